// Stand-in for an obfuscated class of a bundled library (play-services-ads).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class fd {
    public void C(int errorCode) throws RemoteException {
    }
}
