// Stands in for an obfuscated bounds-check helper (checkOffsetAndCount) of a bundled library.
package com.bumptech.glide;

public final class d_2 {
    /** Throws if offset and byteCount do not describe a range within size. */
    public static void d(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }
}
