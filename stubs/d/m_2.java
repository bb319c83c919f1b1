// Stand-in for an obfuscated class of a bundled library (activity).
package d;

public class m_2 {
    public static void b(m_2 target) {
    }
}
