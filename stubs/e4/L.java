// Stand-in for an obfuscated class of a bundled library (kotlinx-coroutines, a flow).
package e4;

public class L {
    public void p(Object value) {
    }
}
