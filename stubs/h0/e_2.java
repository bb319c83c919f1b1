// Stand-in for an obfuscated class of a bundled library (paging).
package h0;

public class e_2 {
    public e4.L k_2;
}
