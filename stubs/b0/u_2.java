// Stand-in for an obfuscated class of a bundled library (fragment, Fragment).
package b0;

import android.os.Bundle;

public class u_2 {
    public Object X;
    public Y_2 d0;
    public Bundle r;

    public Object h() {
        return null;
    }
}
