// Stand-in for an obfuscated class of a bundled library (play-services-ads).
package M1;

public class O0_2 {
    public x_2 o;
}
