/*
 * Installs the listener given as the first call parameter as the MaioAds listener and gives back
 * no result, so the call matters only for its side effect.
 */
package expr.parse;

import coroutine.Continuation;

import java.util.ArrayList;

import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;

/** Maio 监听器处理器：把传入的监听器设置给 MaioAds */
public final class MaioListenerHandler implements Listener {
    public final MaioAdsHost listenerHolder;
    public MaioListenerHandler(MaioAdsHost listener) {
        this.listenerHolder = listener;
    }
    @Override
    public final Object invoke(ArrayList params, Continuation continuation) {
        MaioAdsListenerInterface maioAdsListener = (MaioAdsListenerInterface) params.get(0);
        // This is a static setter on MaioAds, so each invoke replaces whatever listener an earlier
        // call installed.
        MaioAds.setMaioAdsListener(maioAdsListener);
        // Null is the only result; callers must not expect a value.
        return null;
    }
}
