// Stand-in for an obfuscated class of a bundled library (fragment).
package b0;

import android.os.Bundle;

public class Y_2 {
    public Y_2 t;

    public void g(Bundle savedState) {
    }
}
