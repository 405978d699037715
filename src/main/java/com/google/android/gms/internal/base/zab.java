package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
    public zab(String descriptor) {
        attachInterface(this, descriptor);
    }

    public final IBinder asBinder() {
        return this;
    }

    public boolean H6(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    /**
     * Codes above 16777215 (LAST_CALL_TRANSACTION) are system transactions, which Binder handles
     * first. App codes must carry the interface token before H6 dispatches them.
     */
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return H6(code, data, reply, flags);
    }
}
