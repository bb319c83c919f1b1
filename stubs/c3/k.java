// Stand-in for an obfuscated class of a bundled library (material, dropdown menu end icon delegate).
package c3;

import android.widget.AutoCompleteTextView;

public class k {
    public AutoCompleteTextView h;
    public boolean m;

    public void t(boolean checked) {
    }
}
