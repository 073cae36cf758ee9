package nativeads

import android.content.Context
import android.view.LayoutInflater
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAdView
import expr.parse.AdLoadListener

/** One native ad on its way to the screen: how to show it, who is told, and the view that shows it. */
class NativeAdBridge(
    val context: Context, val templateConfig: TemplateConfig?, val viewFactory: ViewFactory,
    val listener: AdLoadListener, val adId: Int
) {
    var templateView: TemplateView? = null
    var adView: NativeAdView? = null
}

/** Inflates the factory's own layout: variant 0 with a media view, any other without. */
class ViewFactory(val variant: Int, val inflater: LayoutInflater)
