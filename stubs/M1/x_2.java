// Stand-in for an obfuscated class of a bundled library (play-services-ads).
package M1;

import android.os.RemoteException;

public class x_2 {
    public void C(int errorCode) throws RemoteException {
    }
}
