package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Callback that forwards the status and the AccountChangeEventsResponse to zzab.T, together with
 * the task source stored here.
 */
public final class zzz extends zzl {
    public final TaskCompletionSource<AccountChangeEventsResponse> B;

    public zzz(zzab service, TaskCompletionSource<AccountChangeEventsResponse> taskSource) {
        this.B = taskSource;
    }

    @Override
    public final void O5(Status status, AccountChangeEventsResponse response) {
        zzab.T(status, response, B);
    }
}
