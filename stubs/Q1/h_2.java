// Stand-in for an obfuscated class of a bundled library (play-services-ads, logging).
package Q1;

public class h_2 {
    public static void d(String message) {
    }

    public static void h(String message) {
    }

    public static void j(String message, Throwable error) {
    }

    public static void k(String message, Throwable error) {
    }
}
