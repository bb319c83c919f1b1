/*
 * Holds two fixed arrays of attribute resource IDs, one for theme attributes and one for layout
 * attributes.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] themeAttrIds = {
            2130969207,
            2130969613
    };
    public static final int[] layoutAttrIds = {
            16842931,
            2130969219,
            2130969220,
            2130969221,
            2130969270,
            2130969280,
            2130969281
    };
}
