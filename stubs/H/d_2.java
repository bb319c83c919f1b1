// Stand-in for an obfuscated class of a bundled library (paging).
package H;

public class d_2 {
    public Object c;
}
