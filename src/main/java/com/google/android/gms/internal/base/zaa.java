/*
 * Client-side proxy over a Binder: callers build a request parcel with
 * obtainAndWriteInterfaceToken, write their arguments, then pass it with an operation code to a
 * transact method. Each transact method recycles the request parcel, so it must not be reused
 * afterwards. The two-way methods rethrow any remote exception written into the reply.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    public zaa(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final void transactAndReadExceptionReturnVoid(int opCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(opCode, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * The reply is returned unrecycled, so the caller owns it and must recycle it after reading.
     */
    public final Parcel transactAndReadException(int opCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(opCode, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // The reply never reaches the caller on this path, so it is recycled here before
            // rethrowing.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public final void transactOneway(int opCode, Parcel data) throws RemoteException {
        try {
            // FLAG_ONEWAY: there is no reply parcel and the call does not wait.
            this.binder.transact(opCode, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
