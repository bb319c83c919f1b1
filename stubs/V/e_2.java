// Stand-in for an obfuscated class of a bundled library (customview, ViewDragHelper).
package V;

public class e_2 {
    public void n(int state) {
    }
}
