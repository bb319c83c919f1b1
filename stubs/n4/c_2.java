// Stand-in for an obfuscated class of a bundled library (okhttp, TaskQueue).
package n4;

public class c_2 {
    public d_2 a;
}
