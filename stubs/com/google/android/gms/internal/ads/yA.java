// Stand-in for an obfuscated class of a bundled library (play-services-ads).
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public class yA {
    public static RuntimeException c(Iterator iterator) {
        return null;
    }
}
