package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Status-only callback. It passes null as the result value alongside the status to zzab.T.
 */
public final class zzx extends IStatusCallback.Stub {
    public final TaskCompletionSource<Boolean> B;

    public zzx(zzab service, TaskCompletionSource<Boolean> taskSource) {
        this.B = taskSource;
    }

    @Override
    public final void p3(Status status) {
        zzab.T(status, null, B);
    }
}
