// Stand-in for the VPN SDK's transport configuration.
package app.core;

public class TransportSettings {
}
