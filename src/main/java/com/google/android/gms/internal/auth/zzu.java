/*
 * Wraps a call to r8 on the service from the api object, passing an account name and a zzy
 * callback; the callback hands the status and the possibly null bundle to
 * zzab.setResultOrApiException to complete the task source.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzu implements RemoteCall {
    public final zzab client;
    public final String accountName;

    public zzu(zzab client, String accountName) {
        this.client = client;
        this.accountName = accountName;
    }

    @Override
    public final void accept(Object api, Object taskSource) throws RemoteException {
        zzp clientService = ((zzi) api).getService();
        clientService.r8(
                new zzy(client, (TaskCompletionSource<Bundle>)taskSource),
                accountName
        );
    }
}
