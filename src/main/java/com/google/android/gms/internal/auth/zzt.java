/*
 * Wraps a call to t4 on the service from the api object, passing the stored zzbw request and a zzx
 * callback, which completes the Boolean task source through zzab.setResultOrApiException with a
 * null value.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzt implements RemoteCall {
    public final zzab client;
    public final zzbw request;

    public zzt(zzab client, zzbw request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void accept(Object api, Object taskSource) throws RemoteException {
        zzp clientService = ((zzi) api).getService();
        clientService.t4(
                new zzx(client, (TaskCompletionSource<Boolean>)taskSource),
                request
        );
    }
}
