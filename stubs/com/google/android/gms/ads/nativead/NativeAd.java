// Stand-in for the Google Mobile Ads SDK's NativeAd and its loaded listener: keeps its paid-event listener and response info.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.OnPaidEventListener;

public abstract class NativeAd {
    public OnPaidEventListener paidEventListener;
    public Object responseInfo;

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }

    public Object getResponseInfo() {
        return responseInfo;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
