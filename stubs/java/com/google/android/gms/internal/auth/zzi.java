// Stand-in for the play-services account client connection: getService() hands out its service.
package com.google.android.gms.internal.auth;

public class zzi {

    private final zzp service;

    public zzi(zzp service) {
        this.service = service;
    }

    public zzp getService() {
        return service;
    }
}
