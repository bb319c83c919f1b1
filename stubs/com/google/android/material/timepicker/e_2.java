// Stand-in for an obfuscated class of a bundled library (material).
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
