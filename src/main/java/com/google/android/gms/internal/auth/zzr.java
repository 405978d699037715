/*
 * Packages one remote call that passes an account, a scope string and an extras bundle to
 * getTokenWithDetails on the service taken from the api object. The result comes back through a
 * zzw callback, which hands the status and the possibly null bundle to
 * zzab.setResultOrApiException to complete the task source.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzr implements RemoteCall {
    public final zzab client;
    public final Account account;
    public final String scope;
    public final Bundle extras;

    /**
     * Stores the arguments unchanged, with no null checks; accept reads them each time it runs.
     */
    public zzr(zzab client, Account account, String scope, Bundle extras) {
        this.client = client;
        this.account = account;
        this.scope = scope;
        this.extras = extras;
    }

    @Override
    public final void accept(Object api, Object taskSource) throws RemoteException {
        // The api object must be a zzi, or this cast throws ClassCastException.
        zzp clientService = ((zzi) api).getService();
        clientService.getTokenWithDetails(
                new zzw(client, (TaskCompletionSource<Bundle>)taskSource),
                account,
                scope,
                extras
        );
    }
}
