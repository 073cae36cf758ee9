// Stand-in for the Google Mobile Ads SDK's AdRequest: keeps what its builder is given.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields here are public, unlike in the SDK's AdRequest, which does not expose its data as
 * fields.
 */
public final class AdRequest {
    public final String requestAgent;
    public final Map<Class<?>, Bundle> networkExtras;
    public final String adString;

    AdRequest(Builder builder) {
        requestAgent = builder.requestAgent;
        networkExtras = builder.networkExtras;
        adString = builder.adString;
    }

    public static final class Builder {
        String requestAgent;
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        String adString;

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
