// Stand-in for an obfuscated class of a bundled library (okhttp, Task).
package n4;

public class a {
    public c_2 c;
}
