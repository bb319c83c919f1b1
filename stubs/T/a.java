// Stand-in for an obfuscated class of a bundled library (core, AutoScrollHelper's scroller).
package T;

public class a {
    public float d;
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;

    public float a(long currentTime) {
        return 0f;
    }
}
