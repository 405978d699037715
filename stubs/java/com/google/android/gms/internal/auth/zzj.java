// Stand-in for the play-services account service callback that answers r8 with a Bundle.
package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public abstract class zzj {

    public abstract void onResult(Status status, Bundle data);
}
