// Stand-in for the VPN SDK: no tunnel is opened; it keeps a connection state (IDLE until
// started), start/stop change it and call back at once, and sign-in answers an anonymous user.
package app.core;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.List;

public class VpnSdk {

    private static final VpnSdk INSTANCE = new VpnSdk();
    private static ConnectionState state = ConnectionState.IDLE;
    private static long lastUserId = 1000;

    private final Vpn vpn = new Vpn();
    private final Backend backend = new Backend();

    public static VpnSdk getInstance() {
        return INSTANCE;
    }

    public Vpn getVpn() {
        return vpn;
    }

    public Backend getBackend() {
        return backend;
    }

    public static void getVpnState(VpnCallback<ConnectionState> callback) {
        callback.onSuccess(state);
    }

    public static void updateTransports(List<TransportSettings> transports, CompletionCallback callback) {
        callback.onComplete();
    }

    public static SdkHandle initialize(ClientInfo clientInfo, UnifiedSDKConfig config) {
        return new SdkHandle();
    }

    public static void updateNotification(NotificationConfig config) {
    }

    public static void setTunnelingMode(int mode) {
    }

    /**
     * For tests: back to IDLE.
     */
    public static void reset() {
        state = ConnectionState.IDLE;
    }

    public static class Vpn {

        public void start(String location, CompletionCallback callback) {
            state = ConnectionState.CONNECTED;
            callback.onComplete();
        }

        public void stop(String reason, CompletionCallback callback) {
            state = ConnectionState.IDLE;
            callback.onComplete();
        }
    }

    public static class Backend {

        /**
         * Each sign-in gets the next id of a counter (1001, 1002, ...).
         */
        public void authenticate(AuthType type, VpnCallback<VpnUser> callback) {
            callback.onSuccess(new VpnUser(++lastUserId));
        }
    }
}
