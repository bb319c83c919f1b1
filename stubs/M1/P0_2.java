// Stand-in for an obfuscated class of a bundled library (play-services-ads).
package M1;

import com.google.android.gms.internal.ads.aa;

public class P0_2 {
    public aa o;
}
