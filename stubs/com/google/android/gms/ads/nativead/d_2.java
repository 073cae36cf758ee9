// Stand-in for the Google Mobile Ads SDK's native-ad-loaded listener.
package com.google.android.gms.ads.nativead;

public interface d_2 {
    void onNativeAdLoaded(NativeAd ad);
}
