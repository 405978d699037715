// Stand-in for the play-services account service request sent by t4; it carries nothing here.
package com.google.android.gms.internal.auth;

public class zzbw {
}
