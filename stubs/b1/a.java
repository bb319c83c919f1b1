// Stand-in for an obfuscated class of a bundled library (library not evident; an entry taken from a ReferenceQueue).
package b1;

public interface a {
}
