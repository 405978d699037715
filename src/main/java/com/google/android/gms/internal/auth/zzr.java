package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call that hands the account, scope string and extras bundle to the client service. The
 * zzw built here completes the Bundle task source.
 */
public final class zzr implements RemoteCall {
    public final zzab a;
    public final Account b;
    public final String c;
    public final Bundle d;

    public zzr(zzab service, Account account, String scope, Bundle extras) {
        this.a = service;
        this.b = account;
        this.c = scope;
        this.d = extras;
    }

    @Override
    public final void a(Object api, Object taskSource) throws RemoteException {
        // The api object must be a zzi and L() must return a zzp, or these casts throw
        // ClassCastException.
        zzp clientService = (zzp) ((zzi) api).L();
        clientService.w7(
                new zzw(a, (TaskCompletionSource<Bundle>)taskSource),
                b,
                c,
                d
        );
    }
}
