// Stand-in for an obfuscated class of a bundled library (library not evident).
package F;

public class m_2 {
    public void e() {
    }
}
