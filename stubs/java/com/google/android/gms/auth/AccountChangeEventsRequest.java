// Stand-in for the play-services request for an account's change events; it carries nothing here.
package com.google.android.gms.auth;

public class AccountChangeEventsRequest {
}
