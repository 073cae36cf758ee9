/*
 * Drives call handlers through a MessengerHost using the standard codec. bind installs a
 * Dispatcher, wrapped in MethodResult and CallHandlerAdapter, on channel "c"; call sends an
 * encoded call and returns the reply; handle invokes a PigeonHandler directly; and errors collects
 * what is sent on a pigeon error channel. In these tests a success reply is a one-item list, a
 * failure is a list starting with "error", and an unhandled method gives null.
 */
package app.channel

import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.WebStorage
import app.bridge.Dispatcher
import channel.ChannelBinding
import channel.StandardCodec.Companion.INSTANCE as codec
import expr.parse.LocalizedStrings
import expr.parse.MethodResult
import handlers.CallHandlerAdapter
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.r_2
import io.flutter.plugin.platform.t_2
import messaging.MessengerHost
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    val host = MessengerHost()
    val jni = FlutterJNI()
    /**
     * views is built on jni, so the flag set on jni is what isSurfaceControlEnabled reports.
     */
    val views = r_2(t_2(jni))

    // Binds a Dispatcher of kind k on channel "c"; call(method, args) gives the reply.
    fun bind(target: Any, k: Int) =
        ChannelBinding(host, "c", codec, null).setCallHandler(CallHandlerAdapter(Dispatcher(MethodResult(target), k), k))

    fun call(m: String, a: Any?): Any? {
        // "none" tells a missing reply apart from a null one; reading r right after send assumes
        // the host replies synchronously.
        var r: Any? = "none"
        host.send("c", codec.encodeCall(m, a)) { r = it }
        return r
    }

    fun strings() = bind(LocalizedStrings(RuntimeEnvironment.getApplication()), 8)

    fun errors(type: String): MutableList<Any?> {
        val got = mutableListOf<Any?>()
        host.setMessageHandler("pigeon.error.$type") { m, _ -> got.add(m) }
        return got
    }

    fun handle(k: Int, target: Any, arg: List<Any?>): List<*> {
        var r: Any? = null
        // Only success is overridden, so the tests rely on handleCall replying through success
        // even when the host call fails.
        PigeonHandler(target, k).handleCall(arg, object : V3.MethodResult { override fun success(result: Any?) { r = result } })
        return r as List<*>
    }

    @Test fun localizationChannel() {
        strings()
        val key = JSONObject().put("key", "call_to_action")
        assertEquals(listOf("Open"), call("Localization.getStringResource", key))
        assertEquals(listOf("Ouvrir"), call("Localization.getStringResource", key.put("locale", "fr")))
    }

    @Test fun platformViewsChannel() {
        bind(views, 0)
        jni.surfaceControlEnabled = true
        assertEquals(listOf(null), call("create", mapOf("id" to 1, "viewType" to "v", "direction" to 0)))
        assertEquals("v", views.views[1]!!.viewType)
        assertEquals(listOf(null), call("dispose", mapOf("id" to 1)))
        assertTrue(views.views.isEmpty())
        assertEquals(listOf(true), call("isSurfaceControlEnabled", null))
    }

    @Test fun sensitiveContentCallIsNotImplemented() {
        host.setMessageHandler("flutter/sensitivecontent") { _, reply -> reply("other handler") }
        // Building the Dispatcher replaces the handler registered just above, since the call then
        // gets a null reply instead of "other handler".
        Dispatcher(host)
        var r: Any? = "none"
        host.send("flutter/sensitivecontent", codec.encodeCall("SensitiveContent.isSupported", null)) { r = it }
        assertNull(r)
    }

    @Test fun unknownMethodsAreNotImplemented() {
        strings()
        assertNull(call("other", null))
        bind(views, 0)
        assertNull(call("other", null))
    }

    @Test fun failuresReplyWithError() {
        strings()
        assertEquals(listOf("error", "No value for key", null), call("Localization.getStringResource", JSONObject()))
        bind(views, 0)
        val r = call("clearFocus", 5) as List<*>
        assertEquals("error", r[0])
        assertTrue((r[1] as String).contains("IllegalStateException: No platform view with id 5"))
    }

    @Test fun errorReplySentForType() {
        val got = errors("SslError")
        // A two-item list is re-sent on the error channel with null appended as a third item.
        PigeonHandler(ChannelBinding(host, "c", codec, null), 1).onMessage(listOf("c", "m"))
        assertEquals(listOf(listOf("c", "m", null)), got)
    }

    @Test fun onMessageNoListIsChannelErrorShortListNothing() {
        val got = errors("SslError")
        val h = PigeonHandler(ChannelBinding(host, "c", codec, null), 1)
        // A single-item list sends nothing, while null reports a channel-error that names the
        // pigeon_newInstance channel, with empty details.
        h.onMessage(listOf("x"))
        assertTrue(got.isEmpty())
        h.onMessage(null)
        assertEquals(listOf(listOf("channel-error", "Unable to establish connection on channel: " +
            "'dev.flutter.pigeon.webview_flutter_android.SslError.pigeon_newInstance'.", "")), got)
    }

    @Test fun sslErrorHasError() {
        val e = SslError(SslError.SSL_EXPIRED, SslCertificate("a", "b", "c", "d"), "u")
        val cb = SslErrorCallback(ApiHolder())
        // The reply tells whether the SslError has the given type: SSL_EXPIRED matches EXPIRED but
        // not UNTRUSTED.
        assertEquals(listOf(true), handle(2, cb, listOf(e, SslErrorType.EXPIRED)))
        assertEquals(listOf(false), handle(2, cb, listOf(e, SslErrorType.UNTRUSTED)))
    }

    @Test fun webStorageRegisteredUnderId() {
        val api = WebStorageApi()
        // Kind 11 registers a real WebStorage under id 7, while kind 0 with WebStorageCallback
        // registers a stub that keeps the callback.
        assertEquals(listOf(null), handle(11, PigeonPlatformCallback(ApiHolder(api)), listOf(7L)))
        assertEquals(WebStorage::class.java, api.storages[7L]!!.javaClass)
        val cb = WebStorageCallback(ApiHolder(api))
        assertEquals(listOf(null), handle(0, cb, listOf(8L)))
        assertSame(cb, (api.storages[8L] as WebStorageStub).callback)
    }

    @Test fun failingHostCallRepliesThroughSuccess() {
        val e = SslError(SslError.SSL_EXPIRED, SslCertificate("a", "b", "c", "d"), "u")
        val r = handle(2, SslErrorCallback(ApiHolder()), listOf(e, SslErrorType.UNKNOWN))
        // A type with no mapping yields the class name, the exception's toString and a
        // cause-and-stacktrace string, all as the success value.
        assertEquals(listOf("IllegalArgumentException",
            "java.lang.IllegalArgumentException: UNKNOWN doesn't represent a native value."), r.take(2))
        assertTrue((r[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"))
    }
}
