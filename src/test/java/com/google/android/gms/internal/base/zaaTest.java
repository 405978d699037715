/*
 * Uses a local Binder to check that zaa's two-way and one-way transactions pass their operation
 * code through unchanged.
 */
package com.google.android.gms.internal.base;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zaaTest {

    /**
     * Keeps the code of the last transaction so each call can be checked right after it runs.
     */
    private static class RecordingBinder extends Binder {
        int code;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // One-way calls get no reply parcel. A two-way call gets an empty no-exception header,
            // so the side reading the reply finds no error.
            if (reply != null) reply.writeNoException();
            return true;
        }
    }

    @Test
    public void twoWayAndOneWayCallsSendTheGivenOpCode() throws Exception {
        RecordingBinder binder = new RecordingBinder();
        zaa proxy = new zaa(binder, "test.Service");

        // The reply is recycled straight away because the test only cares about the code the
        // binder saw.
        proxy.transactAndReadException(7, proxy.obtainAndWriteInterfaceToken()).recycle();
        assertEquals(7, binder.code);

        proxy.transactOneway(9, proxy.obtainAndWriteInterfaceToken());
        assertEquals(9, binder.code);
    }
}
