// Stand-in for an obfuscated class of a bundled library (emoji2, metadata loader callback).
package s4;

public class d_2 {
    public static void c(String sectionName) {
    }

    public void n(Throwable error) {
    }

    public void o(Q0.h_2 metadataRepo) {
    }
}
