// Stand-in for an obfuscated class of a bundled library (paging, load event).
package h0;

public class Z_2 extends b0_2 {
    public S_2 a;
}
