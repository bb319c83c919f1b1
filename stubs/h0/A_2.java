// Stand-in for an obfuscated class of a bundled library (paging).
package h0;

import java.util.List;

public class A_2 {
    public List b() {
        return null;
    }
}
