// Stand-in for the VPN SDK's default transport configuration.
package app.core;

public class DefaultTransport extends TransportSettings {

    public static TransportSettings create() {
        return new DefaultTransport();
    }
}
