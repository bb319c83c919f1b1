// Stand-in for an obfuscated class of a bundled library (core, ActivityRecreator).
package F;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class b_2 {
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static Handler g;
}
