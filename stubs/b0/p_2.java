// Stand-in for an obfuscated class of a bundled library (fragment, DialogFragment).
package b0;

import android.app.Dialog;
import android.content.DialogInterface;

public class p_2 {
    public DialogInterface.OnDismissListener m0;
    public Dialog u0;
}
