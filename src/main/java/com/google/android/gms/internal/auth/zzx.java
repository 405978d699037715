package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Status-only callback. It passes null as the result value alongside the status to
 * zzab.setResultOrApiException.
 */
public final class zzx extends IStatusCallback.Stub {
    public final TaskCompletionSource<Boolean> taskSource;

    public zzx(zzab client, TaskCompletionSource<Boolean> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status) {
        zzab.setResultOrApiException(status, null, taskSource);
    }
}
