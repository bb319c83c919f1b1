package app.io;

/**
 * Byte strings to choose from with BufferedSource.select, in order of preference.
 */
public final class Options {
    public final ByteString[] byteStrings;

    public Options(ByteString... byteStrings) {
        // The array is cloned, so later changes to the caller's array leave the choices unchanged.
        this.byteStrings = byteStrings.clone();
    }
}
