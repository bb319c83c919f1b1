// Stand-in for an obfuscated class of a bundled library (play-services-base).
package h2;

public class s_2 {
    public s_2 v;

    public void b(f2.b_2 result) {
    }
}
