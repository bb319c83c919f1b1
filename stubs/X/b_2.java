// Stand-in for an obfuscated class of a bundled library (emoji2, font metadata list).
package X;

public class b_2 {
}
