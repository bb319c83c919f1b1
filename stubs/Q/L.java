// Stand-in for an obfuscated class of a bundled library (core, ViewCompat).
package Q;

import java.util.WeakHashMap;

public class L {
    public static WeakHashMap a;
}
