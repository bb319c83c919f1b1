// Stand-in for an obfuscated class of a bundled library (paging).
package h0;

public class V_2 {
    public V_2 b;
    public Object p;
}
