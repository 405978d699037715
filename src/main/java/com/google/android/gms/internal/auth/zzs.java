/*
 * Wraps one request for account change events as a remote call: accept takes the service from the
 * api object, which must be a zzi, and passes the request with a zzz callback that forwards the
 * status and response to zzab.setResultOrApiException, completing the task source.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzs implements RemoteCall {
    public final zzab client;
    public final AccountChangeEventsRequest request;

    public zzs(zzab client, AccountChangeEventsRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void accept(Object api, Object taskSource) throws RemoteException {
        zzp clientService = ((zzi) api).getService();
        clientService.getAccountChangeEvents(
                new zzz(client, (TaskCompletionSource<AccountChangeEventsResponse>)taskSource),
                request
        );
    }
}
