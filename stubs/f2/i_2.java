// Stand-in for an obfuscated class of a bundled library (emoji2, FontProviderHelper).
package f2;

public class i_2 {
}
