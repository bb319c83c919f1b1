// Stand-in for an obfuscated class of a bundled library (library not evident).
package O1;

public class d_2 {
    public void q() {
    }
}
