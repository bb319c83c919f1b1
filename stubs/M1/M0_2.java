// Stand-in for an obfuscated class of a bundled library (play-services-ads).
package M1;

public class M0_2 {
    public O0_2 o;
}
