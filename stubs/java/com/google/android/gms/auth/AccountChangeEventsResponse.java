// Stand-in for the play-services answer with an account's change events; it carries nothing here.
package com.google.android.gms.auth;

public class AccountChangeEventsResponse {
}
