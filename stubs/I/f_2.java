// Stand-in for an obfuscated class of a bundled library (core, TypefaceCompat).
package I;

import android.content.Context;
import android.graphics.Typeface;

public class f_2 {
    public static final f_2 a = new f_2();

    public Typeface e(Context context, N.i_2[] fonts, int style) {
        return null;
    }
}
