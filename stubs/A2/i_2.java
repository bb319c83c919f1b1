// Stand-in for an obfuscated class of a bundled library (library not evident).
package A2;

public class i_2 implements Runnable {
    public i_2(Object first, Object second, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
