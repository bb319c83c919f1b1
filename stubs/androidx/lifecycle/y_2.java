// Stand-in for an obfuscated class of a bundled library (lifecycle-livedata-core, LiveData).
package androidx.lifecycle;

public class y_2 {
    public static final Object k = new Object();

    public final Object a_2 = new Object();
    public Object f;

    public void d(Object value) {
    }
}
