// Stand-in for an obfuscated class of a bundled library (emoji2).
package y3;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public class c_2 {
    public static MappedByteBuffer q(Context context, Uri uri) {
        return null;
    }

    public static X.b_2 u(MappedByteBuffer buffer) {
        return null;
    }
}
