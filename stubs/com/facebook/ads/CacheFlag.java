// Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): only what the app calls.
package com.facebook.ads;

import java.util.EnumSet;

public enum CacheFlag {
    NONE;

    public static final EnumSet<CacheFlag> ALL = EnumSet.allOf(CacheFlag.class);
}
