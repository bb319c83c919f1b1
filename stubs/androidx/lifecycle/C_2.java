// Stand-in for an obfuscated class of a bundled library (lifecycle-process, ProcessLifecycleOwner).
package androidx.lifecycle;

public class C_2 {
    public int o;
    public int p;
    public boolean q;
    public boolean r;
    public C_2 t;

    public void d(m_2 event) {
    }
}
