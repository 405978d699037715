// Stand-in for the VPN SDK's connection state.
package app.core;

public enum ConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTING
}
