// Stand-in for an obfuscated class of a bundled library (library not evident).
package u3;

public class c_2 {
    public boolean j;

    public void n() {
    }
}
