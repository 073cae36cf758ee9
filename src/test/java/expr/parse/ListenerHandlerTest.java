/*
 * Each handler is invoked with a one-item argument list and a null second argument: the banner one
 * returns the listener the Banner holds, the Maio one stores its listener in MaioAds and returns
 * null, and the session one returns the presenter's id.
 */
package expr.parse;

import static org.junit.Assert.*;

import com.moloco.sdk.publisher.Banner;
import com.smaato.sdk.core.ad.AdPresenter;
import java.util.*;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;
import org.junit.Test;

public class ListenerHandlerTest {
    @Test
    public void givesBannersAdShowListener() {
        Object l = new Object();
        assertSame(l, new BannerListenerHandler(null).invoke(new ArrayList<>(List.of(new Banner(l))), null));
    }

    @Test
    public void setsMaioListener() {
        MaioAdsListenerInterface l = new MaioAdsListenerInterface() {};
        assertNull(new MaioListenerHandler(null).invoke(new ArrayList<>(List.of(l)), null));
        assertSame(l, MaioAds.listener);
    }

    @Test
    public void givesPresentersSessionId() {
        assertEquals("sid", new SessionIdHandler(null).invoke(new ArrayList<>(List.of(new AdPresenter("sid"))), null));
    }
}
