package app.io;

import bytes.ByteStrings;

public abstract class Base64 {
    public static final byte[] STANDARD_ALPHABET;
    // The URL- and file-safe alphabet: '-' and '_' take the places of '+' and '/'.
    public static final byte[] URL_SAFE_ALPHABET;

    static {
        // Reading the field makes sure ByteString is initialized first.
        final ByteString empty = ByteString.EMPTY;
        // Entry i is the ASCII character for the 6-bit value i, so 26 maps to 'a'.
        STANDARD_ALPHABET = ByteStrings.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        URL_SAFE_ALPHABET = ByteStrings.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").data;
    }
}
