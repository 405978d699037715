// Stand-in for the play-services account service callback that answers getAccountChangeEvents with
// account change events.
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;

public abstract class zzl {

    public abstract void onResult(Status status, AccountChangeEventsResponse response);
}
