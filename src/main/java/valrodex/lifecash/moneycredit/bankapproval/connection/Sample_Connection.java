/*
 * Reads one intent extra to decide between starting and stopping the VPN through VpnSdk. A single
 * callback handles both results. On success it records the new state in AppConfig and
 * NetworkUtils, opens First_Activity only after a connect, and then closes. On error it closes
 * without changing anything.
 */
package valrodex.lifecash.moneycredit.bankapproval.connection;

import android.content.Intent;
import android.os.Bundle;

import valrodex.lifecash.moneycredit.bankapproval.Activity.starting.First_Activity;

import app.core.AppConfig;
import app.core.BaseActivity;
import app.core.CompletionCallback;
import app.core.NetworkUtils;
import app.core.VpnError;
import app.core.VpnSdk;

/**
 * Connects or disconnects the VPN, as the "type_connection" extra says: "connection" connects
 * and goes on to the intro screens, "disconnect" stops the VPN and closes.
 */
public class Sample_Connection extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than exactly "connection", including a missing extra, takes the
        // disconnect path.
        boolean connect = "connection".equals(getIntent().getStringExtra("type_connection"));
        CompletionCallback callback = new CompletionCallback() {
            @Override
            public void onComplete() {
                // Both flags are updated only after the SDK reports success, and they are set to
                // the same value so they stay in agreement.
                AppConfig.setIsVpnConnect(connect);
                NetworkUtils.vpnConnected = connect;
                // The intro screen is opened before finish(), so a connect moves the user on
                // instead of leaving an empty screen.
                if (connect) startActivity(new Intent(Sample_Connection.this, First_Activity.class));
                finish();
            }

            @Override
            public void onError(VpnError error) {
                // A failure leaves both flags as they were and opens nothing.
                finish();
            }
        };
        if (connect) VpnSdk.getInstance().getVpn().start(AppConfig.getServerShort(), callback);
        else VpnSdk.getInstance().getVpn().stop("m_ui", callback);
    }
}
