// Stand-in for an obfuscated class of a bundled library (play-services-base, API client).
package g2;

public class c_2 {
    public void d(String reason) {
    }
}
