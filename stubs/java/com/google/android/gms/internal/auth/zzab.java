// Stand-in for the play-services account client: only the helper its callbacks use to turn a
// service answer into a task outcome.
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class zzab {

    /**
     * Completes the source with the result on a successful status, else with an ApiException.
     */
    public static <T> void setResultOrApiException(Status status, T result, TaskCompletionSource<T> taskSource) {
        if (status.isSuccess()) {
            taskSource.setResult(result);
        } else {
            taskSource.setException(new ApiException(status));
        }
    }
}
