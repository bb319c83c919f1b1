// Stand-in for an obfuscated class of a bundled library (play-services-ads, a flag).
package com.google.android.gms.internal.ads;

public class f8 {
    public static final f8 b = new f8();

    public Object p() {
        return Boolean.FALSE;
    }
}
