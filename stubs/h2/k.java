// Stand-in for an obfuscated class of a bundled library (play-services-base).
package h2;

public class k {
    public g2.c_2 p;

    public void e() {
    }
}
