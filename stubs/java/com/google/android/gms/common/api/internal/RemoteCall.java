// Stand-in for the play-services RemoteCall: one call to a client service, which completes the
// given task source when the service answers.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall {

    /**
     * @param api        the client (a zzi in the auth package)
     * @param taskSource the TaskCompletionSource the answer completes
     */
    void accept(Object api, Object taskSource) throws RemoteException;
}
