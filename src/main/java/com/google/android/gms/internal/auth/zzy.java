package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.annotation.Nullable;

/**
 * Callback that forwards the status and the possibly null bundle to
 * zzab.setResultOrApiException, together with its task source.
 */
public final class zzy extends zzj {
    public final TaskCompletionSource<Bundle> taskSource;

    public zzy(zzab client, TaskCompletionSource<Bundle> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status, @Nullable Bundle data) {
        zzab.setResultOrApiException(status, data, taskSource);
    }
}
