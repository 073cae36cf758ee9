// Stand-in for the Moloco SDK's Banner: holds the ad show listener it is given.
package com.moloco.sdk.publisher;

public class Banner {
    private final Object adShowListener;
    public Banner(Object adShowListener) {
        this.adShowListener = adShowListener;
    }
    public Object getAdShowListener() {
        return adShowListener;
    }
}
