// Stand-in for the play-services status callback: a service answer that carries only a Status.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public interface IStatusCallback {

    void onResult(Status status);

    /**
     * Base for callbacks written by subclassing, as the service-side callbacks are.
     */
    abstract class Stub implements IStatusCallback {
    }
}
