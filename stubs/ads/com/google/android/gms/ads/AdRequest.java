/*
 * Stand-in for the Google Mobile Ads SDK (not served here). There is no ad network: nothing ever
 * loads, isLoaded() is false and show() shows nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        /**
         * The id is dropped; the SDK keeps it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
