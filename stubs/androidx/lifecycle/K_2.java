// Stand-in for an obfuscated class of a bundled library (lifecycle-viewmodel-savedstate).
package androidx.lifecycle;

public class K_2 {
    public static Object e(ViewModelStoreOwner owner) {
        return null;
    }
}
