// Stand-in for an obfuscated class of a bundled library (play-services-ads).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public class aa {
    public void D1(List list) throws RemoteException {
    }
}
