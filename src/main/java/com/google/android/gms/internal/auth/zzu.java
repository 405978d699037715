package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call that passes only the account name. Its zzy callback completes the task source with
 * the returned Bundle.
 */
public final class zzu implements RemoteCall {
    public final zzab a;
    public final String b;

    public zzu(zzab service, String accountName) {
        this.a = service;
        this.b = accountName;
    }

    @Override
    public final void a(Object api, Object taskSource) throws RemoteException {
        zzp clientService = (zzp) ((zzi) api).L();
        clientService.r8(
                new zzy(a, (TaskCompletionSource<Bundle>)taskSource),
                b
        );
    }
}
