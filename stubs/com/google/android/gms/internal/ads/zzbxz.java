// Stand-in for the Google Mobile Ads SDK's internal native ad: the assets that it was loaded with.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class zzbxz extends NativeAd {
    private final String headline, price, callToAction;
    private final NativeAd.Image icon;
    private final Double starRating;

    public zzbxz(String headline, String price, NativeAd.Image icon, Double starRating, String callToAction) {
        this.headline = headline;
        this.price = price;
        this.icon = icon;
        this.starRating = starRating;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getPrice() {
        return price;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
