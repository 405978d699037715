/*
 * Public fields; either stays null when the answer omits it.
 */
package app.core;

/**
 * The VPN partner API's answer: "OK" in status, and for a login the access token.
 */
public class PartnerResponse {
    public String status;
    public String accessToken;
}
