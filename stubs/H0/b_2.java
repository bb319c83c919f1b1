// Stand-in for an obfuscated class of a bundled library (library not evident).
package H0;

public class b_2 {
}
