// Stand-in for an obfuscated class of a bundled library (activity).
package d;

public class i_2 {
    public Runnable p;
}
