// Stand-in for an obfuscated class of a bundled library (material, text field end icon delegate).
package c3;

public class e_2 {
    public void t(boolean checked) {
    }
}
