// Stand-in for an obfuscated class of a bundled library (emoji2, FontRequestEmojiCompatConfig's metadata loader).
package W;

import android.content.Context;

public class r_2 {
    public final Object r = new Object();
    public Context o;
    public f2.i_2 q;
    public s4.d_2 v;

    public void a() {
    }

    public N.i_2 b() {
        return null;
    }
}
