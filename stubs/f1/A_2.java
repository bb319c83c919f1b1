// Stand-in for an obfuscated class of a bundled library (play-services-base).
package f1;

public class A_2 {
    public Object p;
}
