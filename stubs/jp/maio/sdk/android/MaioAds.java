// Stand-in for the maio SDK's MaioAds: keeps the listener it is given.
package jp.maio.sdk.android;

public final class MaioAds {
    public static MaioAdsListenerInterface listener;
    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListener) {
        listener = maioAdsListener;
    }
}
