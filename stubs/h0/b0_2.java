// Stand-in for an obfuscated class of a bundled library (paging, load event).
package h0;

public class b0_2 {
}
