package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.annotation.Nullable;

/**
 * Callback that forwards the status and the possibly null bundle to zzab.T, together with its task
 * source.
 */
public final class zzw extends zzn {
    public final TaskCompletionSource<Bundle> B;

    public zzw(zzab service, TaskCompletionSource<Bundle> taskSource) {
        this.B = taskSource;
    }

    @Override
    public final void f1(Status status, @Nullable Bundle data) {
        zzab.T(status, data, B);
    }
}
