/*
 * Checks under Robolectric what each Dispatcher and PigeonHandler constructor form does to the
 * object it wraps. The load helper feeds an ad into a NativeAdBridge with id 7 and checks that the
 * shared listener saw both the load and the paid event; the view tests build on the bridge it
 * returns.
 */
package app.bridge

import B5.ValueCallback
import M.WindowInsetsCompat
import adcache.AdCache
import adquery.QueryInfoRequest
import adrequest.AdRequestInfo
import adresults.AdResult
import adtracking.AdTracker
import adunit.LoadedAd
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.*
import app.channel.PigeonHandler
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzbxz
import com.google.android.gms.internal.ads.zzdlb
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.services.core.webview.WebView
import expr.parse.AdLoadListener
import holders.ValueHolder
import java.lang.ref.WeakReference
import nativeads.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import q5.SetIdCallback
import rewarddata.RewardInfo
import rewards.RewardedAdHolder

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One listener is shared by every load call, and its maps are keyed by ad id.
     */
    private val listener = AdLoadListener()

    /**
     * With full false, the icon, rating and call-to-action arguments are null, which
     * missingAssetsGoneOrInvisible relies on.
     */
    private fun ad(full: Boolean) = (if (full) zzbxz("Tea", "$3", NativeAd.Image(ColorDrawable(1)), 4.5, "Buy")
        else zzbxz("Tea", "$3", null, null, null)).also { it.responseInfo = "info" }

    // Loads the ad through Dispatcher(bridge), then checks the listener got the load and the forwarded paid event.
    private fun load(config: TemplateConfig?, variant: Int, ad: zzbxz): NativeAdBridge {
        val b = NativeAdBridge(app, config, ViewFactory(variant, LayoutInflater.from(app)), listener, 7)
        Dispatcher(b).onNativeAdLoaded(ad)
        assertSame("info", listener.loaded[7])
        val paid = AdValue(5, "USD")
        // Firing the listener that the load installed on the ad shows it forwards to the bridge's
        // listener under the same id.
        ad.paidEventListener.onPaidEvent(paid)
        assertSame(paid, listener.paid[7])
        return b
    }

    @Test fun adRequestWithAndWithoutAdString() {
        val d = Dispatcher(QueryInfoRequest("agent"), 0)
        // Both an empty and a non-empty ad string are tried: the empty one must leave adString
        // null, while the other must pass through as is.
        for (s in listOf("", "ad")) {
            val r = d.createAdRequest(s).request
            assertEquals("agent", r.requestAgent)
            assertEquals("requester_type_5", r.networkExtras[AdMobAdapter::class.java]!!.getString("query_info_type"))
            assertEquals(s.ifEmpty { null }, r.adString)
        }
    }

    @Test fun loadedAdCachedUnderKey() {
        val cache = AdCache()
        val ad = LoadedAd(1)
        Dispatcher(AdLoadState(cache, AdRequestInfo("k"), ad), 0).onAdLoaded()
        assertEquals(mapOf("k" to ad), cache.loadedAds)
    }

    @Test fun templateStyledFromConfig() {
        val f = FontStyle.values()
        // Role i gets background i, text color i + 10, font f[i] and size i + 20f, so primary (i =
        // 1) expects 1, 11, BOLD's typeface and 21f.
        fun ts(i: Int) = TextStyle(ColorDrawable(i), ColorDrawable(i + 10), f[i], i + 20f)
        val main = ColorDrawable(9)
        val ad = ad(true)
        // When a config is given, the bridge's templateView must be set.
        val v = load(TemplateConfig(TemplateType.MEDIUM, main, ts(0), ts(1), ts(2), ts(3)), 0, ad).templateView!!
        val s = v.styles
        assertSame(ad, v.nativeAd)
        assertSame(main, v.background)
        assertEquals((0..3).map { listOf(it, it + 10, f[it].toTypeface(), it + 20f) }, listOf(
            listOf(s.ctaBackground!!.color, s.ctaTextColor, s.ctaTypeface, s.ctaTextSize),
            listOf(s.primaryBackground!!.color, s.primaryTextColor, s.primaryTypeface, s.primaryTextSize),
            listOf(s.secondaryBackground!!.color, s.secondaryTextColor, s.secondaryTypeface, s.secondaryTextSize),
            listOf(s.tertiaryBackground!!.color, s.tertiaryTextColor, s.tertiaryTypeface, s.tertiaryTextSize)))
    }

    @Test fun factoryVariantsInflatedAndFilled() {
        for (variant in 0..1) {
            val ad = ad(true)
            val v = load(null, variant, ad).adView!!
            assertSame(ad, v.nativeAd)
            // Only variant 0 gets a MediaView; in both variants, mediaView must be whatever the
            // layout holds at ad_media.
            assertEquals(variant == 0, v.mediaView is MediaView)
            assertSame(v.findViewById<View>(R.id.ad_media), v.mediaView)
            assertEquals(listOf("Tea", "$3", "Buy"),
                listOf(v.headlineView, v.priceView, v.callToActionView).map { (it as TextView).text.toString() })
            assertSame(ad.icon.drawable, (v.iconView as ImageView).drawable)
            // The 4.5 rating, passed in as a Double, must reach the RatingBar as 4.5f.
            assertEquals(4.5f, (v.starRatingView as RatingBar).rating)
        }
    }

    @Test fun missingAssetsGoneOrInvisible() {
        for (variant in 0..1) {
            val v = load(null, variant, ad(false)).adView!!
            // With icon, rating and call to action missing, the icon and the button become GONE,
            // while the rating stays INVISIBLE and keeps its space.
            assertEquals(listOf(View.GONE, View.INVISIBLE, View.GONE),
                listOf(v.iconView, v.starRatingView, v.callToActionView).map { it.visibility })
        }
    }

    @Test fun goneBridgeDoesNothing() {
        val ad = ad(true)
        // With a WeakReference holding null, onNativeAdLoaded must return without installing a
        // paid event listener on the ad.
        Dispatcher(WeakReference<NativeAdBridge>(null), 18).onNativeAdLoaded(ad)
        assertNull(ad.paidEventListener)
    }

    @Test fun rewardTellsCallback() {
        var told = false
        Dispatcher(RewardedAdHolder { told = true }, 0).onUserEarnedReward(RewardInfo("coin", 1))
        assertTrue(told)
    }

    @Test fun trackerReportsElapsed() {
        val r = AdTracker.Reporter()
        // Since start lies a second back, each event's second element must be at least 1000, and
        // max, read after the calls, bounds it from above.
        val start = System.currentTimeMillis() - 1000
        Dispatcher(AdTracker(r)).apply { zzb(3, start, "m"); zza(4, start) }
        val max = System.currentTimeMillis() - start
        // The events must be (3, "m") and then (4, null), comparing the first and third element of
        // each.
        assertEquals(listOf(3 to "m", 4 to null), r.events.map { it.first to it.third })
        assertTrue(r.events.all { it.second in 1000..max })
    }

    @Test fun holderValue() = assertEquals("v", Dispatcher(ValueHolder("v"), 0).zza_3())

    @Test fun futureResultAndError() {
        val z = zzdlb()
        val res = AdResult(1)
        Dispatcher(z, 0).apply { zzb(res); zza(Exception("boom")) }
        // The zzb result and the zza exception's message must both land on z.
        assertSame(res, z.result)
        assertEquals("boom", z.error)
    }

    @Test fun insetsByKind() {
        val view = View(app)
        val ins = WindowInsetsCompat(1, 2, 3, 4)
        assertSame(ins, PigeonHandler(WebView(), 0).applyInsets(view, ins))
        // Kind 19 over an AndroidWebViewContainer must return zero insets and set the view's
        // padding to 1, 2, 3 and 4, from left to bottom.
        val out = PigeonHandler(AndroidWebViewContainer(), 19).applyInsets(view, ins)
        assertEquals(listOf(0, 0, 0, 0, 1, 2, 3, 4), listOf(out.left, out.top, out.right, out.bottom,
            view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
    }

    @Test fun successByKind() {
        val got = ArrayList<Any?>()
        // Kind 20 takes a SetIdCallback and kind 0 a ValueCallback, and each must receive its
        // value in call order.
        PigeonHandler(SetIdCallback { got.add(it) }, 20).onSuccess("id")
        PigeonHandler(ValueCallback { got.add(it) }, 0).onSuccess("v")
        assertEquals(listOf("id", "v"), got)
    }
}
