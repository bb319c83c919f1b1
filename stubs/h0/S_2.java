// Stand-in for an obfuscated class of a bundled library (paging, LoadType).
package h0;

public enum S_2 {
    REFRESH
}
