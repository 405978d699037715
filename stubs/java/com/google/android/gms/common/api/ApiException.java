// Stand-in for the play-services ApiException: a failed call, described by its Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    public ApiException(Status status) {
        // Unlike the library's ApiException, this one keeps no Status, so there is no
        // getStatusCode() here.
        super(status.getStatusCode() + ": " + status.getStatusMessage());
    }
}
