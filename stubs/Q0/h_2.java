// Stand-in for an obfuscated class of a bundled library (emoji2, MetadataRepo).
package Q0;

import android.graphics.Typeface;

public class h_2 {
    public Object q;

    public h_2(Typeface typeface, X.b_2 metadataList) {
    }

    public void g(b1.a reference) {
    }
}
