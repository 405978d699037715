package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call that sends an AccountChangeEventsRequest. The zzz callback built here completes the
 * task with an AccountChangeEventsResponse.
 */
public final class zzs implements RemoteCall {
    public final zzab a;
    public final AccountChangeEventsRequest b;

    public zzs(zzab service, AccountChangeEventsRequest request) {
        this.a = service;
        this.b = request;
    }

    @Override
    public final void a(Object api, Object taskSource) throws RemoteException {
        zzp clientService = (zzp) ((zzi) api).L();
        clientService.H6(
                new zzz(a, (TaskCompletionSource<AccountChangeEventsResponse>)taskSource),
                b
        );
    }
}
