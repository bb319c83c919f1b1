package app.io;

import bytes.ByteStrings;

public abstract class Base64 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        // Reading the field makes sure ByteString is initialized first.
        final ByteString empty = ByteString.EMPTY;
        // Entry i is the ASCII character for the 6-bit value i, so 26 maps to 'a'.
        STANDARD_ALPHABET = ByteStrings.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteStrings.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
