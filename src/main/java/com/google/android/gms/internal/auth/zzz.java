package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Callback that forwards the status and the AccountChangeEventsResponse to
 * zzab.setResultOrApiException, together with the task source stored here.
 */
public final class zzz extends zzl {
    public final TaskCompletionSource<AccountChangeEventsResponse> taskSource;

    public zzz(zzab client, TaskCompletionSource<AccountChangeEventsResponse> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status, AccountChangeEventsResponse response) {
        zzab.setResultOrApiException(status, response, taskSource);
    }
}
