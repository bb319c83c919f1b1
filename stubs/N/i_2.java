// Stand-in for an obfuscated class of a bundled library (core, FontsContractCompat.FontInfo).
package N;

import android.net.Uri;

public class i_2 {
    public Uri a;
    public int e;
}
