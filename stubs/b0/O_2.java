// Stand-in for an obfuscated class of a bundled library (fragment, FragmentManager).
package b0;

import java.util.ArrayList;

public class O_2 {
    public final ArrayList n = new ArrayList();

    public void z(boolean force) {
    }
}
