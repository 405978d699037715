// Stand-in for the VPN SDK's error.
package app.core;

public class VpnError extends Exception {

    public VpnError(String message) {
        super(message);
    }
}
