/*
 * Takes a Banner from the first call parameter and returns the ad-show listener that the banner
 * already holds.
 */
package expr.parse;

import com.moloco.sdk.publisher.Banner;

import coroutine.Continuation;

import java.util.ArrayList;

/** Banner 监听器处理器：返回 Banner 的展示监听器 */
public final class BannerListenerHandler implements Listener {
    public final BannerHost bannerHolder;
    public BannerListenerHandler(BannerHost banner) {
        this.bannerHolder = banner;
    }
    @Override
    public final Object invoke(ArrayList params, Continuation continuation) {
        // An empty list or a first parameter that is not a Banner throws out of invoke uncaught.
        Banner banner = (Banner) params.get(0);
        return banner.getAdShowListener();
    }
}
