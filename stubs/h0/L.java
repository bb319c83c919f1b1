// Stand-in for an obfuscated class of a bundled library (okhttp, TaskRunner backend).
package h0;

public class L {
    public Object o;
}
