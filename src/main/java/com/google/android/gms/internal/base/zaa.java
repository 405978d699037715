package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
    private final IBinder B;
    private final String C;

    public zaa(IBinder binder, String descriptor) {
        this.B = binder;
        this.C = descriptor;
    }

    /**
     * This is a two-way call, and readException rethrows any exception the remote side wrote. Both
     * parcels are recycled here, so the caller must not reuse data afterwards.
     */
    public final void m1(int opCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.B.transact(opCode, data, reply, 0);
            reply.readException();
            return;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * The caller owns the returned reply and must recycle it. The reply is recycled here only if a
     * RuntimeException escapes.
     */
    public final Parcel d1(int opCode, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.B.transact(opCode, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final IBinder asBinder() {
        return this.B;
    }

    /**
     * The interface token goes first because the receiving side checks it before reading any
     * arguments.
     */
    public final Parcel I() {
        Parcel localParcel = Parcel.obtain();
        localParcel.writeInterfaceToken(this.C);
        return localParcel;
    }

    public final void t4(int opCode, Parcel data) throws RemoteException {
        try {
            // Flag 1 is FLAG_ONEWAY, so there is no reply parcel and the call does not wait.
            this.B.transact(opCode, data, null, 1);
            return;
        } finally {
            data.recycle();
        }
    }
}
