// Stand-in for the VPN SDK's client info, with the builder names the splash screen calls:
// e = base URL, g = carrier id, f = build.
package com.anchorfree.partner.api;

public class ClientInfo {

    private final String baseUrl;
    private final String carrierId;

    private ClientInfo(String baseUrl, String carrierId) {
        this.baseUrl = baseUrl;
        this.carrierId = carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private String baseUrl;
        private String carrierId;

        public Builder e(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder g(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo f() {
            return new ClientInfo(baseUrl, carrierId);
        }
    }
}
