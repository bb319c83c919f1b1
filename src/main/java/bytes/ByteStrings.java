package bytes;

import java.nio.charset.StandardCharsets;

import app.io.ByteString;

/**
 * Factory for ByteString values.
 */
public final class ByteStrings {
    /** Returns the UTF-8 bytes of string. */
    public static ByteString fromString(String string) {
        // The charset is fixed at UTF-8, so the bytes never depend on the device default. A null
        // string throws.
        return new ByteString(string.getBytes(StandardCharsets.UTF_8));
    }
}
