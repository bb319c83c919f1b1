// Stand-in for an obfuscated class of a bundled library (lifecycle-common, Lifecycle.Event).
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE,
    ON_STOP
}
