/*
 * Implements one callback class whose role is fixed per instance by the integer kind and the
 * target object, and every method casts target to whatever type that role needs. Replies to
 * pigeon_newInstance messages are checked and turned into channel errors, and incoming channel
 * calls are decoded, run and answered with a wrapped result list. Billing purchase updates are
 * serialized into JSON events, and task continuations either log and clean up crash reports,
 * release a latch, chain a callable or run a runnable. Kind values without their own branch fall
 * to each method's else branch, and a target of the wrong type fails with a ClassCastException at
 * the cast.
 */
package app.channel

import A5.DeferredImpl
import B5.ValueCallback
import E2.ChannelHandler
import E2.Task
import E2.TaskListener
import M.ViewPredicate
import M.WindowInsetsCompat
import O4.PluginCallback
import O4.PluginListener
import S0.PigeonCodec
import T.CompleterRunnable
import T4.PostTask
import V3.MethodResult
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.WebStorage
import c3.CrashlyticsCore
import c3.CrashlyticsLogger
import c5.MessageListener
import channel.ChannelBinding
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.services.core.webview.WebView
import f3.CrashReport
import f5.ErrorFactory
import f5.ListUtils
import i1.ResponseCodeMapper
import j1.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import l3.ReportSender
import o1.BillingHandler
import org.json.JSONException
import org.json.JSONObject
import q5.SetIdCallback
import s2.ResultFactory
import t.CompleterCallback
import t.FutureCompleter
import y3.ComponentProvider
import y3.CrashlyticsComponent

// Shared callback; each method dispatches on [kind] to the role this instance was created for.
class PigeonHandler(val target: Any?, val kind: Int) : PluginListener, PluginCallback, CrashlyticsComponent,
    MessageListener, ViewPredicate, ChannelHandler,
    TaskListener<Any?>, FutureCompleter, PurchasesUpdatedListener,
    InAppMessageResponseListener {
    /**
     * Returns true as soon as the view is an instance of any class in the target array, subclasses
     * included because isInstance is used; an empty array always gives false.
     */
    override fun matchesViewClass(view: View): Boolean {
        for (viewClass in target as Array<Class<*>>) if (viewClass.isInstance(view)) return true
        return false
    }

    /**
     * Registers the completer on the deferred target as a CompleterRunnable listener, so it runs
     * when the deferred finishes. The return value is a fixed descriptive string, not a computed
     * value.
     */
    override fun attachCompleter(completer: CompleterCallback): Any {
        val deferred = target as DeferredImpl
        deferred.addListener(CompleterRunnable(2, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    /**
     * Handles Dart's reply to a pigeon_newInstance message. Kind picks the API name and channel
     * name the error is reported under, and any kind without its own branch, including 2 and 11,
     * is reported as X509Certificate.
     */
    override fun onMessage(msg: Any?) {
        when (kind) {
            // A reply that is not a List means the message never reached the Dart side, so a
            // channel-error naming the full channel is reported.
            0 -> if (msg !is List<*>) {
                val channelName =
                    "dev.flutter.pigeon.webview_flutter_android.SslCertificateDName.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "SslCertificateDName",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                // A list of two or more elements is an error reply: index 0 is the code, 1 the
                // message and 2 the optional details. Details are read with getOrNull, so ["bad",
                // "oops"] gives null details. A list of zero or one element counts as success and
                // sends nothing.
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "SslCertificateDName", (target as ChannelBinding).binaryMessenger
                )
            }

            // Same reply handling as kind 0, reported under the SslError API name.
            1 -> if (msg !is List<*>) {
                val channelName =
                    "dev.flutter.pigeon.webview_flutter_android.SslError.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "SslError",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "SslError", (target as ChannelBinding).binaryMessenger
                )
            }

            3 -> if (msg !is List<*>) {
                val channelName =
                    "dev.flutter.pigeon.webview_flutter_android.SslErrorHandler.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "SslErrorHandler",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "SslErrorHandler", (target as ChannelBinding).binaryMessenger
                )
            }

            4 -> if (msg !is List<*>) {
                val channelName = "dev.flutter.pigeon.webview_flutter_android.View.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "View",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "View", (target as ChannelBinding).binaryMessenger
                )
            }

            5 -> if (msg !is List<*>) {
                val channelName =
                    "dev.flutter.pigeon.webview_flutter_android.WebResourceError.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "WebResourceError",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "WebResourceError", (target as ChannelBinding).binaryMessenger
                )
            }

            6 -> if (msg !is List<*>) {
                val channelName =
                    "dev.flutter.pigeon.webview_flutter_android.WebResourceErrorCompat.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "WebResourceErrorCompat",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "WebResourceErrorCompat", (target as ChannelBinding).binaryMessenger
                )
            }

            7 -> if (msg !is List<*>) {
                val channelName =
                    "dev.flutter.pigeon.webview_flutter_android.WebResourceRequest.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "WebResourceRequest",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "WebResourceRequest", (target as ChannelBinding).binaryMessenger
                )
            }

            8 -> if (msg !is List<*>) {
                val channelName =
                    "dev.flutter.pigeon.webview_flutter_android.WebResourceResponse.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "WebResourceResponse",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "WebResourceResponse", (target as ChannelBinding).binaryMessenger
                )
            }

            9 -> if (msg !is List<*>) {
                val channelName =
                    "dev.flutter.pigeon.webview_flutter_android.WebSettings.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "WebSettings",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "WebSettings", (target as ChannelBinding).binaryMessenger
                )
            }

            10 -> if (msg !is List<*>) {
                val channelName =
                    "dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "WebStorage",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "WebStorage", (target as ChannelBinding).binaryMessenger
                )
            }

            12 -> if (msg !is List<*>) {
                val channelName = "dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "WebView",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "WebView", (target as ChannelBinding).binaryMessenger
                )
            }

            13 -> if (msg !is List<*>) {
                val channelName =
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "WebViewClient",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "WebViewClient", (target as ChannelBinding).binaryMessenger
                )
            }

            15 -> if (msg !is List<*>) {
                val channelName =
                    "dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "WebViewPoint",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "WebViewPoint", (target as ChannelBinding).binaryMessenger
                )
            }

            else -> if (msg !is List<*>) {
                val channelName =
                    "dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance"
                PigeonCodec.sendChannelError(
                    "channel-error",
                    "Unable to establish connection on channel: '$channelName'.",
                    "",
                    "X509Certificate",
                    (target as ChannelBinding).binaryMessenger
                )
            } else if (msg.size > 1) {
                PigeonCodec.sendError(
                    PigeonException(
                        msg[0] as String,
                        msg[1] as String,
                        msg.getOrNull(2) as String?
                    ), "X509Certificate", (target as ChannelBinding).binaryMessenger
                )
            }
        }
    }

    /**
     * Kind 19 delegates to AndroidWebViewContainer with this target, and every other kind
     * delegates to WebView. The view and insets are passed through unchanged, and the delegate's
     * returned insets are used as the result.
     */
    override fun applyInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        when (kind) {
            19 -> return AndroidWebViewContainer.b(target as AndroidWebViewContainer, view, windowInsets)
            else -> return WebView.a(target as WebView, view, windowInsets)
        }
    }

    override fun onCrashlyticsReady(crashlyticsDeferredComponent: ComponentProvider) {
        val instance = target as CrashlyticsCore
        // The debug line is written only when the FirebaseCrashlytics tag is loggable at DEBUG
        // level.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d(
            "FirebaseCrashlytics",
            "Crashlytics native component now available.",
            null
        )
        // Publishes the now-available component through the core's componentRef; the provider's
        // get() result must be a CrashlyticsCore or the cast throws.
        instance.componentRef.set(crashlyticsDeferredComponent.get() as CrashlyticsCore)
    }

    /**
     * Answers an incoming channel call. The answer always goes through result.success, and
     * failures are encoded inside the returned list rather than thrown to the caller.
     */
    override fun handleCall(arg: Any?, result: MethodResult) {
        when (kind) {
            2 -> {
                target as SslErrorCallback
                // Arguments arrive as a positional list: index 0 is the SslError instance and
                // index 1 the error type enum.
                val args = arg as List<*>
                val pigeon_instanceArg = args[0] as SslError
                val errorTypeArg = args[1] as SslErrorType
                var wrapped: List<Any?>
                try {
                    // Answers whether the SslError carries the requested error, wrapped as a
                    // success list around the boolean.
                    wrapped = ResultFactory.wrapResult(
                        pigeon_instanceArg.hasError(
                            // Translates the channel enum into the platform SslError code.
                            when (errorTypeArg) {
                                // Each of the six channel enum values maps to one SslError
                                // constant. Any other value throws IllegalArgumentException inside
                                // the try, so it comes back as a wrapped error whose code is
                                // IllegalArgumentException.
                                SslErrorType.DATE_INVALID -> SslError.SSL_DATE_INVALID
                                SslErrorType.EXPIRED -> SslError.SSL_EXPIRED
                                SslErrorType.IDMISMATCH -> SslError.SSL_IDMISMATCH
                                SslErrorType.INVALID -> SslError.SSL_INVALID
                                SslErrorType.NOTYETVALID -> SslError.SSL_NOTYETVALID
                                SslErrorType.UNTRUSTED -> SslError.SSL_UNTRUSTED
                                else -> throw IllegalArgumentException("$errorTypeArg doesn't represent a native value.")
                            }
                        )
                    )
                } catch (exception: Throwable) {
                    // A PigeonException already carries a channel code, message and details, so
                    // they are passed through as they are.
                    wrapped = if (exception is PigeonException) {
                        ErrorFactory.wrapError(
                            exception.code,
                            exception.errorMessage,
                            exception.details
                        )
                    } else {
                        // Any other throwable is described by its simple class name, its toString
                        // and a details string made of its cause plus the full stack trace.
                        ErrorFactory.wrapError(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }
                result.success(wrapped)
            }

            11 -> {
                val instance = target as PigeonPlatformCallback
                val args = arg as List<*>
                // Index 0 is the identifier under which the Dart side refers to this WebStorage
                // object.
                val identifierArg = args[0] as Long
                var wrapped: List<Any?>
                try {
                    // Registers the platform-wide WebStorage instance from WebStorage.getInstance
                    // under that identifier.
                    instance.holder.webStorageApi.setWebStorage(
                        identifierArg,
                        WebStorage.getInstance()
                    )
                    // The call returns nothing, so success is answered with a wrapped null.
                    wrapped = ResultFactory.wrapResult(null)
                } catch (exception: Throwable) {
                    wrapped = if (exception is PigeonException) {
                        ErrorFactory.wrapError(
                            exception.code,
                            exception.errorMessage,
                            exception.details
                        )
                    } else {
                        ErrorFactory.wrapError(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }
                result.success(wrapped)
            }

            else -> {
                // Covers every kind other than 2 and 11.
                val instance = target as WebStorageCallback
                val args = arg as List<*>
                val identifierArg = args[0] as Long
                var wrapped: List<Any?>
                try {
                    // Unlike kind 11, this registers a new WebStorageStub built from this callback
                    // instead of the platform WebStorage instance.
                    instance.holder.webStorageApi.setWebStorage(
                        identifierArg,
                        WebStorageStub(instance)
                    )
                    wrapped = ResultFactory.wrapResult(null)
                } catch (exception: Throwable) {
                    wrapped = if (exception is PigeonException) {
                        ErrorFactory.wrapError(
                            exception.code,
                            exception.errorMessage,
                            exception.details
                        )
                    } else {
                        ErrorFactory.wrapError(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }
                result.success(wrapped)
            }
        }
    }

    override fun onInAppMessageResponse(inAppMessageResult: InAppMessageResult) {
        // The numeric response code is sent as its decimal string, for example 0 becomes "0".
        val responseCode = inAppMessageResult.responseCode.toString()
        val handler = target as BillingHandler
        // Posts a PostTask to the billing handler's handler instead of sending the event directly
        // from this callback.
        handler.handler.post(PostTask(handler, "on-in-app-message", responseCode, 13))
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

        val billingHandler = target as BillingHandler

        try {
            // Any non-OK code is reported as exactly one purchase-error event, and no purchases
            // are processed even if the list is non-null.
            if (billingResult.responseCode != BillingResponseCode.OK) {
                val error = JSONObject()
                error.put("responseCode", billingResult.responseCode)
                error.put("debugMessage", billingResult.debugMessage)

                // The mapper turns the numeric code into the code and message fields that sit
                // beside the raw responseCode and debugMessage.
                val errorCodeRef = ResponseCodeMapper.fromResponseCode(billingResult.responseCode)
                error.put("code", errorCodeRef.code)
                error.put("message", errorCodeRef.message)

                billingHandler.sendEvent("purchase-error", error.toString())
                return
            }

            // late check for null
            if (purchases == null) {
                // An OK result with a null list is still reported as a purchase-error. It keeps
                // the mapper's code but uses a fixed message in place of the mapped one.
                val error = JSONObject()
                error.put("responseCode", billingResult.responseCode)
                error.put("debugMessage", billingResult.debugMessage)

                val errorCodeRef = ResponseCodeMapper.fromResponseCode(billingResult.responseCode)
                error.put("code", errorCodeRef.code)
                error.put("message", "purchases returns null.")

                billingHandler.sendEvent("purchase-error", error.toString())
                return
            }

            // Each purchase is sent as its own purchase-updated event in list order, so two
            // purchases give two events and an empty list sends none.
            for (purchase in purchases) {
                val item = JSONObject()
                // Only the first product id is reported, and a purchase with no products gets an
                // empty string.
                item.put("productId", ListUtils.firstOrNull(purchase.products) ?: "")
                item.put("transactionId", purchase.orderId)
                item.put("transactionDate", purchase.purchaseTime)
                // transactionReceipt and dataAndroid both carry the purchase's raw original JSON.
                item.put("transactionReceipt", purchase.originalJson)
                item.put("purchaseToken", purchase.purchaseToken)

                item.put("dataAndroid", purchase.originalJson)
                item.put("signatureAndroid", purchase.signature)
                item.put("purchaseStateAndroid", purchase.purchaseState)
                item.put("autoRenewingAndroid", purchase.isAutoRenewing)
                item.put("isAcknowledgedAndroid", purchase.isAcknowledged)
                item.put("packageNameAndroid", purchase.packageName)
                // This field is always sent as an empty string.
                item.put("developerPayloadAndroid", "")

                val account = purchase.accountIdentifiers

                // Account identifiers are added only when present, so without them these keys are
                // absent from the JSON rather than null.
                if (account != null) {
                    item.put("obfuscatedAccountIdAndroid", account.obfuscatedAccountId)
                    item.put("obfuscatedProfileIdAndroid", account.obfuscatedProfileId)
                }

                billingHandler.sendEvent("purchase-updated", item.toString())
            }
        } catch (e: JSONException) {
            // A JSON failure sends the exception message as plain text, not as a JSON object.
            // Events already sent for earlier purchases in the loop are not withdrawn.
            billingHandler.sendEvent("purchase-error", e.message)
        }
    }

    /**
     * Kind 20 passes the value together with the SetIdCallback target to
     * AndroidAppSetIdDataSource, and any other kind hands it to the ValueCallback target.
     */
    override fun onSuccess(obj: Any?) {
        when (kind) {
            20 -> AndroidAppSetIdDataSource.a(target as SetIdCallback, obj)
            else -> (target as ValueCallback).invoke(obj)
        }
    }

    /**
     * Runs as a continuation on a finished task, and the returned value becomes the result of the
     * continuation.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            22 -> {
                // The result is true when the report was enqueued and false when the task failed.
                var enqueued = true
                target as ReportSender
                if (task.isSuccessful) {
                    val result = task.result as CrashReport
                    val logger = CrashlyticsLogger.instance
                    logger.log("Crashlytics report successfully enqueued to DataTransport: " + result.reportId)
                    val reportFile = result.reportFile
                    // The local report file is deleted only after a successful enqueue, so a
                    // failed enqueue leaves it on disk. A failed delete is logged as an error, but
                    // the result is still true.
                    if (reportFile.delete()) {
                        logger.log("Deleted report file: " + reportFile.path)
                    } else {
                        logger.error("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                } else {
                    // The task's exception is attached to the warning so the failure cause appears
                    // in the log.
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    enqueued = false
                }
                return enqueued
            }

            23 -> {
                (target as CountDownLatch).countDown()
                return null
            }

            // Returns the Task produced by the callable, so the continuation completes only when
            // that task does.
            24 -> return (target as Callable<*>).call() as Task<Any?>
            else -> {
                (target as Runnable).run()
                return Tasks.forResult(null)
            }
        }
    }
}
