// Stand-in for an obfuscated class of a bundled library (okhttp, TaskRunner).
package n4;

import java.util.logging.Logger;

public class d_2 {
    public static final Logger i = Logger.getLogger(d_2.class.getName());

    public h0.L a;

    public static void a(d_2 runner, a task) {
    }

    public a c() {
        return null;
    }
}
