// Stand-in for an obfuscated class of a bundled library (play-services-base).
package h2;

public class i_2 {
}
