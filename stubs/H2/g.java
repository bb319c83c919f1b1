// Stand-in for an obfuscated class of a bundled library (material, sheet state settling tracker).
package H2;

public class g {
}
