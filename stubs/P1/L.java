// Stand-in for an obfuscated class of a bundled library (play-services-ads).
package P1;

import com.google.android.gms.internal.ads.Z5;

public class L {
    public final Object a = new Object();
    public boolean b;
    public Z5 e;

    public boolean i() {
        return false;
    }

    public boolean j() {
        return false;
    }
}
