// Stand-in for an obfuscated class of a bundled library (play-services-ads, content hash thread).
package com.google.android.gms.internal.ads;

public class Z5 extends Thread {
    public final Object q = new Object();
    public boolean o;
}
