// Stand-in for the VPN SDK's configuration, with the builder names the splash screen calls:
// b = advertising-id use on/off, a = build.
package com.anchorfree.sdk;

public class UnifiedSDKConfig {

    private final boolean idfaEnabled;

    private UnifiedSDKConfig(boolean idfaEnabled) {
        this.idfaEnabled = idfaEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private boolean idfaEnabled;

        public Builder b(boolean idfaEnabled) {
            this.idfaEnabled = idfaEnabled;
            return this;
        }

        public UnifiedSDKConfig a() {
            return new UnifiedSDKConfig(idfaEnabled);
        }
    }
}
