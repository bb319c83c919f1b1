// Stand-in for an obfuscated class of a bundled library (okhttp, task logging).
package k2;

public class b_2 {
    public static void b(n4.a task, n4.c_2 queue, String message) {
    }

    public static String i(long nanos) {
        return null;
    }
}
