package app.io;

/**
 * Immutable bytes. The array is shared, not copied, and must not be changed.
 */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    /**
     * equals is not overridden, so two ByteStrings holding equal bytes are not equal.
     */
    public final byte[] data;

    public ByteString(byte[] data) {
        this.data = data;
    }
}
