// Stand-in for the Google Mobile Ads SDK's NativeAdView: keeps the views that show each asset, and the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public MediaView mediaView;
    public View headlineView, priceView, starRatingView, iconView, callToActionView;
    public NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /**
     * Only stores the ad here, while the SDK's own NativeAdView also registers it for impression
     * and click tracking.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }
}
