package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call that sends a zzbw request. Its zzx callback completes a Boolean task using only the
 * returned status.
 */
public final class zzt implements RemoteCall {
    public final zzab a;
    public final zzbw b;

    public zzt(zzab service, zzbw request) {
        this.a = service;
        this.b = request;
    }

    @Override
    public final void a(Object api, Object taskSource) throws RemoteException {
        zzp clientService = (zzp) ((zzi) api).L();
        clientService.t4(
                new zzx(a, (TaskCompletionSource<Boolean>)taskSource),
                b
        );
    }
}
