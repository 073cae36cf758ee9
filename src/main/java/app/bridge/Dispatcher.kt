package app.bridge

import expr.parse.AdLoadListener
import expr.parse.Bridged
import expr.parse.DataValue
import expr.parse.ErrorValue
import expr.parse.EventSink
import expr.parse.ExpressionParser
import expr.parse.JsonHolder
import expr.parse.LocalizedStrings
import expr.parse.MethodResult
import expr.parse.ResultValue

import adcache.AdCache
import adevents.AdLoadCallback
import adquery.QueryCallback
import adquery.QueryInfoRequest
import adrequest.AdEventCallback
import adrequest.AdRequestInfo
import adresults.AdResult
import adsbase.AdRequestData
import adsbase.RewardListener
import adtracking.AdTracker
import adunit.LoadedAd
import assets.AssetPaths
import channel.ChannelBinding
import channel.ChannelCall
import channel.ChannelCallHandler
import channel.ChannelResult
import channel.StandardCodec
import compat.HandlerApi28
import di.InstanceSource
import geometry.BoundsJson
import handlers.CallHandlerAdapter
import holders.ValueHolder
import imagecodec.ImageDecoding
import imaging.HeaderListener
import imaging.ImageMetadata
import listeners.PaidEventForwarder
import messaging.MessengerHost
import nativeads.NativeAdBridge
import rewarddata.RewardInfo
import rewards.RewardedAdHolder
import sqlite.QueryResult
import sqlite.ResultCallback
import storage.EventSchemaHelper
import store.CorruptionCallback
import store.CorruptionError
import templates.TemplateStyle
import text.Strings
import views.ViewCreationRequest
import views.ViewTouch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdRequest.Builder
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbxz
import com.google.android.gms.internal.ads.zzdlb
import com.google.android.gms.internal.ads.zzfxo
import com.google.android.gms.internal.ads.zzhbf
import com.ironsource.adqualitysdk.sdk.StringFog

import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.r_2
import io.flutter.plugin.platform.t_2

import org.chromium.net.b_2

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer

import org.json.JSONException
import org.json.JSONObject

class Dispatcher : EventReceiver, InstanceSource, ImageDecoding, QueryCallback, ChannelCallHandler, zzfxo,
    CorruptionCallback, EventSink, Bridged, NativeAd.OnNativeAdLoadedListener, zzhbf, AdLoadCallback, AdEventCallback,
    ResultCallback, RewardListener, QueryResult {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28)
                    HandlerApi28.createAsync(mainLooper)
                else
                    try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        ).newInstance(mainLooper, null, true) as Handler
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        } else {
                            if (cause is Error) {
                                throw cause
                            }
                            throw RuntimeException(cause)
                        }
                    }
                target = handler
            }
            else -> {
                target = IntArray(2)
            }
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(k: AnalyticsEventLogger) {
        kind = 1
        target = k
    }

    constructor(k: AdTracker) {
        kind = 11
        target = k
    }

    constructor(produceNewData: (CorruptionError?) -> Any?) {
        kind = 14
        target = produceNewData
    }

    constructor(nativeAdBridge: NativeAdBridge) {
        kind = 18
        target = WeakReference(nativeAdBridge)
    }

    constructor(messenger: MessengerHost) {
        kind = 10
        val handler = CallHandlerAdapter(this, 10)
        ChannelBinding(messenger, "flutter/sensitivecontent", StandardCodec.INSTANCE, null).setCallHandler(handler)
    }

    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val logger = target as AnalyticsEventLogger
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.logEvent("auto", "_err", params)
    }

    override fun onStringResult(str: String?) {
        val holder = target as JsonHolder
        if (!TextUtils.isEmpty(str)) {
            try {
                holder.json = JSONObject(str)
            } catch (unused: JSONException) {
                // malformed JSON leaves the previous value in place
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleCorruption(error: CorruptionError?): Any? =
        (target as (CorruptionError?) -> Any?).invoke(error)

    override fun onSuccess(result: Serializable?) {
        (target as ChannelResult).success(result)
    }

    override fun evaluateArgs(arrayList: ArrayList<*>?): Any? {
        val expressionParser = target as ExpressionParser
        val value: DataValue = expressionParser.evaluate(arrayList)
        if (value !is ResultValue && value !is ErrorValue) {
            expressionParser.fail(StringFog.decrypt("", "") + value)
            throw NullPointerException()
        }
        return value
    }

    override fun onError(str: String?, hashMap: HashMap<*, *>?) {
        (target as ChannelResult).error("sqlite_error", str, hashMap)
    }

    fun viewToJson(view: View?): JSONObject {
        if (view == null)
            return BoundsJson.create(0, 0, 0, 0)

        val width = view.width
        val height = view.height
        val location = target as IntArray
        view.getLocationOnScreen(location)
        return BoundsJson.create(location[0], location[1], width, height)
    }

    override fun get(): Any {
        val context = (target as b_2).v as Context
        return EventSchemaHelper(context, "com.google.android.datatransport.events", EventSchemaHelper.SCHEMA_VERSION)
    }

    fun createAdRequest(str: String): AdRequestData {
        return if (str.isEmpty())
            AdRequestData(buildAdRequest())
        else
            AdRequestData(buildAdRequest().setAdString(str))
    }

    fun decodeImage(byteBuffer: ByteBuffer, metadata: ImageMetadata?): Bitmap? {
        val source = ImageDecoder.createSource(byteBuffer)
        return try {
            ImageDecoder.decodeBitmap(source, HeaderListener(this))
        } catch (e: IOException) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", e)
            null
        }
    }

    fun buildAdRequest(): Builder {
        val builder = Builder().setRequestAgent((target as QueryInfoRequest).requestAgent)
        val bundle = Bundle()
        bundle.putString("query_info_type", "requester_type_5")
        return builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
    }

    fun resolveFilePath(str: String?): String {
        val builder = StringBuilder().append((target as AssetPaths).settings.baseDir as String)
        return Strings.joinTo(File.separator, str, builder)
    }

    fun trackEvent(bundle: Bundle, str: String?) {
        val service = target as AnalyticsService
        val worker = service.worker
        AnalyticsService.checkWorker(worker)
        worker.checkOnWorkerThread()
        if (!service.isDisabled()) {
            val uri: String?
            if (bundle.isEmpty()) {
                uri = null
            } else {
                val builder = Uri.Builder()
                builder.path(str)
                for (key in bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key))
                }
                uri = builder.build().toString()
            }
            if (!TextUtils.isEmpty(uri)) {
                val prefs = service.prefs
                AnalyticsService.checkPrefs(prefs)
                prefs.pendingUri.set(uri)
                val currentTimeMillis = System.currentTimeMillis()
                prefs.pendingUriTime.set(currentTimeMillis)
            }
        }
    }

    fun isSendDue(): Boolean {
        if (hasQueuedEvents()) {
            val service = target as AnalyticsService
            val currentTimeMillis = System.currentTimeMillis()
            val prefs = service.prefs
            AnalyticsService.checkPrefs(prefs)
            val elapsed = currentTimeMillis - prefs.pendingUriTime.get()
            val timeout = ConfigFlags.pendingUriTimeout
            if (elapsed > service.config.getLong(null, timeout)) {
                return true
            }
        }
        return false
    }

    fun hasQueuedEvents(): Boolean {
        val prefs = (target as AnalyticsService).prefs
        AnalyticsService.checkPrefs(prefs)
        return prefs.pendingUriTime.get() > 0L
    }

    override fun onAdLoaded() {
        val state = target as AdLoadState
        (state.cache as AdCache).loadedAds.put((state.request as AdRequestInfo).key, state.ad as LoadedAd)
    }

    override fun onMethodCall(call: ChannelCall, result: ChannelResult) {
        when (kind) {
            8 -> {
                val holder = target as MethodResult
                if ((holder.delegate as LocalizedStrings?) != null) {
                    val method = call.method
                    if (method != "Localization.getStringResource") {
                        result.notImplemented()
                    } else {
                        val args = call.arguments as JSONObject
                        try {
                            val key = args.getString("key")
                            val locale = if (args.has("locale")) args.getString("locale") else null
                            val text = (holder.delegate as LocalizedStrings).getString(key, locale)
                            result.success(text)
                        } catch (e: JSONException) {
                            result.error("error", e.message, null)
                        }
                    }
                }
            }
            10 -> result.notImplemented()
            else -> {
                val holder = target as MethodResult
                if ((holder.delegate as r_2?) != null) {
                    val method = call.method
                    val args = call.arguments
                    when (method) {
                        "create" -> {
                            val map = args as Map<*, *>
                            val buffer = if (map.containsKey("params"))
                                ByteBuffer.wrap(map["params"] as ByteArray) else null
                            try {
                                val id = map["id"] as Int
                                val viewType = map["viewType"] as String?
                                val direction = map["direction"] as Int
                                val request = ViewCreationRequest(id, viewType, 0.0, 0.0, 0.0, 0.0, direction, 0, buffer)
                                (holder.delegate as r_2).c(request)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                val stackTraceString = Log.getStackTraceString(e)
                                result.error("error", stackTraceString, null)
                            }
                        }
                        "clearFocus" -> {
                            val id = args as Int
                            try {
                                (holder.delegate as r_2).p(id)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                val stackTraceString = Log.getStackTraceString(e)
                                result.error("error", stackTraceString, null)
                            }
                        }
                        "touch" -> {
                            val list = args as List<*>
                            val touch = ViewTouch(
                                list[0] as Int, list[1] as Number, list[2] as Number,
                                list[3] as Int, list[4] as Int, list[5], list[6],
                                list[7] as Int, list[8] as Int,
                                (list[9] as Double).toFloat(), (list[10] as Double).toFloat(),
                                list[11] as Int, list[12] as Int, list[13] as Int, list[14] as Int,
                                (list[15] as Number).toLong()
                            )
                            try {
                                (holder.delegate as r_2).k(touch)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                val stackTraceString = Log.getStackTraceString(e)
                                result.error("error", stackTraceString, null)
                            }
                        }
                        "setDirection" -> {
                            val map = args as Map<*, *>
                            val id = map["id"] as Int
                            val direction = map["direction"] as Int
                            try {
                                (holder.delegate as r_2).f(id, direction)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                val stackTraceString = Log.getStackTraceString(e)
                                result.error("error", stackTraceString, null)
                            }
                        }
                        "isSurfaceControlEnabled" -> {
                            val jni: FlutterJNI? = ((holder.delegate as r_2).w as t_2).z
                            val enabled = if (jni != null) jni.IsSurfaceControlEnabled() else false
                            result.success(enabled)
                        }
                        "dispose" -> {
                            val id = (args as Map<*, *>)["id"] as Int
                            try {
                                (holder.delegate as r_2).t(id)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                val stackTraceString = Log.getStackTraceString(e)
                                result.error("error", stackTraceString, null)
                            }
                        }
                        else -> result.notImplemented()
                    }
                }
            }
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        val reference = target as WeakReference<*>
        if (reference.get() != null) {
            val bridge = reference.get() as NativeAdBridge
            val config = bridge.templateConfig
            if (config != null) {
                val view = (bridge.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(config.templateType.layoutId, null) as TemplateView
                val style = TemplateStyle()
                val mainBackground = config.mainBackground
                if (mainBackground != null) {
                    style.mainBackground = mainBackground
                }
                val ctaStyle = config.ctaStyle
                if (ctaStyle != null) {
                    val background = ctaStyle.backgroundColor
                    if (background != null) {
                        style.ctaBackground = background
                    }
                    val textColor = ctaStyle.textColor
                    if (textColor != null) {
                        style.ctaTextColor = textColor.color
                    }
                    val fontStyle = ctaStyle.fontStyle
                    if (fontStyle != null) {
                        style.ctaTypeface = fontStyle.toTypeface()
                    }
                    if (ctaStyle.textSize() != null) {
                        style.ctaTextSize = ctaStyle.textSize()
                    }
                }
                val primaryStyle = config.primaryStyle
                if (primaryStyle != null) {
                    val background = primaryStyle.backgroundColor
                    if (background != null) {
                        style.primaryBackground = background
                    }
                    val textColor = primaryStyle.textColor
                    if (textColor != null) {
                        style.primaryTextColor = textColor.color
                    }
                    val fontStyle = primaryStyle.fontStyle
                    if (fontStyle != null) {
                        style.primaryTypeface = fontStyle.toTypeface()
                    }
                    if (primaryStyle.textSize() != null) {
                        style.primaryTextSize = primaryStyle.textSize()
                    }
                }
                val secondaryStyle = config.secondaryStyle
                if (secondaryStyle != null) {
                    val background = secondaryStyle.backgroundColor
                    if (background != null) {
                        style.secondaryBackground = background
                    }
                    val textColor = secondaryStyle.textColor
                    if (textColor != null) {
                        style.secondaryTextColor = textColor.color
                    }
                    val fontStyle = secondaryStyle.fontStyle
                    if (fontStyle != null) {
                        style.secondaryTypeface = fontStyle.toTypeface()
                    }
                    if (secondaryStyle.textSize() != null) {
                        style.secondaryTextSize = secondaryStyle.textSize()
                    }
                }
                val tertiaryStyle = config.tertiaryStyle
                if (tertiaryStyle != null) {
                    val background = tertiaryStyle.backgroundColor
                    if (background != null) {
                        style.tertiaryBackground = background
                    }
                    val textColor = tertiaryStyle.textColor
                    if (textColor != null) {
                        style.tertiaryTextColor = textColor.color
                    }
                    val fontStyle = tertiaryStyle.fontStyle
                    if (fontStyle != null) {
                        style.tertiaryTypeface = fontStyle.toTypeface()
                    }
                    if (tertiaryStyle.textSize() != null) {
                        style.tertiaryTextSize = tertiaryStyle.textSize()
                    }
                }
                view.setStyles(style)
                bridge.templateView = view
                view.setNativeAd(ad)
            } else {
                val factory = bridge.viewFactory
                val internalAd = ad as zzbxz
                val view: NativeAdView
                when (factory.variant) {
                    0 -> {
                        view = factory.inflater.inflate(R.layout.native_ad_media, null) as NativeAdView
                        val headlineView = view.findViewById<TextView>(R.id.ad_headline)
                        val priceView = view.findViewById<TextView>(R.id.ad_price)
                        val iconView = view.findViewById<ImageView>(R.id.ad_icon)
                        val ratingBar = view.findViewById<RatingBar>(R.id.ad_stars)
                        val button = view.findViewById<Button>(R.id.ad_call_to_action)
                        view.setMediaView(view.findViewById<MediaView>(R.id.ad_media))
                        headlineView.text = internalAd.headline
                        priceView.text = internalAd.price
                        if (internalAd.icon == null) {
                            iconView.visibility = View.GONE
                        } else {
                            iconView.setImageDrawable(internalAd.icon.drawable)
                        }
                        if (internalAd.starRating == null) {
                            ratingBar.visibility = View.INVISIBLE
                        } else {
                            ratingBar.rating = internalAd.starRating.toFloat()
                        }
                        if (internalAd.callToAction != null) {
                            button.text = internalAd.callToAction
                        } else {
                            button.visibility = View.GONE
                        }
                        view.setHeadlineView(headlineView)
                        view.setPriceView(priceView)
                        view.setStarRatingView(ratingBar)
                        view.setIconView(iconView)
                        view.setCallToActionView(button)
                        view.setNativeAd(internalAd)
                    }
                    else -> {
                        view = factory.inflater.inflate(R.layout.native_ad, null) as NativeAdView
                        val headlineView = view.findViewById<TextView>(R.id.ad_headline)
                        val priceView = view.findViewById<TextView>(R.id.ad_price)
                        val iconView = view.findViewById<ImageView>(R.id.ad_icon)
                        val ratingBar = view.findViewById<RatingBar>(R.id.ad_stars)
                        val button = view.findViewById<Button>(R.id.ad_call_to_action)
                        headlineView.text = internalAd.headline
                        priceView.text = internalAd.price
                        if (internalAd.icon == null) {
                            iconView.visibility = View.GONE
                        } else {
                            iconView.setImageDrawable(internalAd.icon.drawable)
                        }
                        if (internalAd.starRating == null) {
                            ratingBar.visibility = View.INVISIBLE
                        } else {
                            ratingBar.rating = internalAd.starRating.toFloat()
                        }
                        if (internalAd.callToAction != null) {
                            button.text = internalAd.callToAction
                        } else {
                            button.visibility = View.GONE
                        }
                        view.setHeadlineView(headlineView)
                        view.setPriceView(priceView)
                        view.setStarRatingView(ratingBar)
                        view.setIconView(iconView)
                        view.setCallToActionView(button)
                        view.setNativeAd(internalAd)
                    }
                }
                bridge.adView = view
            }
            val listener: AdLoadListener = bridge.listener
            ad.setOnPaidEventListener(PaidEventForwarder(16, listener, bridge))
            listener.reportAdLoaded(bridge.adId, ad.responseInfo)
        }
    }

    override fun onUserEarnedReward(reward: RewardInfo?) {
        (target as RewardedAdHolder).callback.onUserEarnedReward()
    }

    override fun zza_3(): Any? = (target as ValueHolder).value

    override fun zzb(code: Int, startTime: Long, message: String?) {
        val elapsed = System.currentTimeMillis() - startTime
        (target as AdTracker).reporter.zzf(code, elapsed, message)
    }

    override fun zza(code: Int, startTime: Long) {
        val elapsed = System.currentTimeMillis() - startTime
        (target as AdTracker).reporter.zzb(code, elapsed)
    }

    override fun zzb(o: Any?) {
        (target as zzdlb).zza(o as AdResult?)
    }

    override fun zza(e: Throwable) {
        (target as zzdlb).zzb(e.message)
    }

    companion object {

        @JvmStatic
        fun isDtmfSymbol(i: Int): Boolean = i in '0'.code..'9'.code || i == '#'.code || i == '*'.code

        @JvmStatic
        fun fromSetting(str: String?): Dispatcher {
            val state = if (!TextUtils.isEmpty(str) && str!!.length <= 1)
                SettingParser.parseChar(str[0])
            else
                SettingState.UNINITIALIZED
            return Dispatcher(state, 0)
        }
    }

}
