// Stand-in for an obfuscated class of a bundled library (appcompat, DropDownListView).
package n;

public class p0_2 {
    public Object z;

    public void drawableStateChanged() {
    }
}
