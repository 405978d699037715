// Stand-in for the play-services account service: each call answers through the callback given.
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.api.internal.IStatusCallback;

public interface zzp {

    /** Sends the account, scope string and extras; answers with a Bundle. */
    void getTokenWithDetails(zzn callback, Account account, String scope, Bundle extras) throws RemoteException;

    /** Asks for account change events; answers with the response. */
    void getAccountChangeEvents(zzl callback, AccountChangeEventsRequest request) throws RemoteException;

    /** Sends a zzbw request; answers with a status only. */
    void t4(IStatusCallback callback, zzbw request) throws RemoteException;

    /** Sends an account name; answers with a Bundle. */
    void r8(zzj callback, String accountName) throws RemoteException;
}
