/*
 * Robolectric tests of Sample_Connection, which acts on its type_connection extra. With
 * connection, the VPN stub must end CONNECTED, the AppConfig and NetworkUtils flags must turn true
 * and First_Activity must open. With disconnect, a running VPN stops, both flags turn false and no
 * screen opens. The activity finishes in both cases.
 */
package valrodex.lifecash.moneycredit.bankapproval.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.core.AppConfig;
import app.core.CompletionCallback;
import app.core.ConnectionState;
import app.core.NetworkUtils;
import app.core.VpnCallback;
import app.core.VpnError;
import app.core.VpnSdk;
import valrodex.lifecash.moneycredit.bankapproval.Activity.starting.First_Activity;

@RunWith(RobolectricTestRunner.class)
public class Sample_ConnectionTest {

    @Before
    public void setUp() {
        // VpnSdk.reset runs before each test, so one test's connection does not carry into the
        // next.
        VpnSdk.reset();
    }

    private static Sample_Connection start(String type) {
        Intent intent = new Intent().putExtra("type_connection", type);
        return Robolectric.buildActivity(Sample_Connection.class, intent).setup().get();
    }

    private static ConnectionState vpnState() {
        // getVpnState answers through a callback. Reading the AtomicReference right after the call
        // only works if the callback ran before getVpnState returned; otherwise the state reads as
        // null.
        AtomicReference<ConnectionState> state = new AtomicReference<>();
        VpnSdk.getVpnState(new VpnCallback<ConnectionState>() {
            @Override
            public void onError(VpnError error) {
            }

            @Override
            public void onSuccess(ConnectionState value) {
                state.set(value);
            }
        });
        return state.get();
    }

    @Test
    public void connectionConnectsAndOpensFirstScreen() {
        Sample_Connection activity = start("connection");
        assertEquals(ConnectionState.CONNECTED, vpnState());
        assertTrue(AppConfig.getIsVpnConnect());
        assertTrue(NetworkUtils.vpnConnected);
        assertEquals(First_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disconnectStopsAndCloses() {
        // A connected VPN and both flags are set up first, so the test can see disconnect turn
        // each of them off.
        VpnSdk.getInstance().getVpn().start("in", CompletionCallback.EMPTY);
        AppConfig.setIsVpnConnect(true);
        NetworkUtils.vpnConnected = true;
        Sample_Connection activity = start("disconnect");
        assertEquals(ConnectionState.IDLE, vpnState());
        assertFalse(AppConfig.getIsVpnConnect());
        assertFalse(NetworkUtils.vpnConnected);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
