// Stand-in for an obfuscated class of a bundled library (core, AutoScrollHelper).
package T;

import android.view.View;
import android.widget.ListView;

public class d_2 {
    public boolean A;
    public boolean B;
    public boolean C;
    public ListView E;
    public a o;
    public View q;

    public boolean h() {
        return false;
    }
}
