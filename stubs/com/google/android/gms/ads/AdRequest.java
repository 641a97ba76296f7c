/*
 * Stand-in for the ad SDK (com.google.android.gms.ads), which is not served here: an ad request.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Ignores the agent, unlike the SDK.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
