/*
 * Each test wraps one target, often with an integer kind, in a Dispatcher and checks what that
 * pairing does: event logging, JSON keeping, error and SQLite replies, view bounds, the event
 * database, image decoding, deferred links and small parsers. Each test makes its own targets, so
 * no test relies on state or order from another.
 */
package app.bridge

import android.os.Bundle
import android.os.Looper
import android.view.View
import assets.AssetPaths
import channel.ChannelResult
import expr.parse.JsonHolder
import org.chromium.net.b_2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import storage.EventSchemaHelper
import store.CorruptionError
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class AppRolesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun onEventLogsErrorsOfEmptyOriginOnly() {
        val service = AnalyticsService(app)
        val params = Bundle()
        // An empty origin is logged as the single entry "auto/_err", paired with the very Bundle
        // passed, whatever name was given.
        Dispatcher(service as AnalyticsEventLogger).onEvent("", "ignored", params)
        assertEquals(listOf("auto/_err" to params), service.events)
        // A non-empty origin such as "app" throws IllegalStateException rather than logging.
        assertThrows(IllegalStateException::class.java) { Dispatcher(service as AnalyticsEventLogger).onEvent("app", "e", params) }
    }

    @Test
    fun onStringResultKeepsLastValidJson() {
        val holder = JsonHolder()
        val dispatcher = Dispatcher(holder, 0)
        // Only text that parses as JSON replaces the held object, so "{broken" and the empty
        // string leave {"a":1} in place.
        dispatcher.onStringResult("{\"a\":1}")
        dispatcher.onStringResult("{broken")
        dispatcher.onStringResult("")
        assertEquals(1, holder.json.getInt("a"))
    }

    @Test
    fun corruptionAndSqliteResultsReachTheirTargets() {
        val error = CorruptionError("bad file")
        assertEquals("fresh bad file", Dispatcher { e: CorruptionError? -> "fresh " + e?.message }.handleCorruption(error))
        val replies = ArrayList<Any?>()
        val result = object : ChannelResult {
            override fun success(result: Any?) { replies.add(result) }
            override fun error(code: String?, message: String?, details: Any?) { replies.add(listOf(code, message, details)) }
            override fun notImplemented() {}
        }
        // With kind 3, onSuccess passes the value to success, and onError reports code
        // "sqlite_error" with the message and the same details map.
        val details = hashMapOf("sql" to "SELECT")
        Dispatcher(result, 3).onSuccess(42)
        Dispatcher(result, 3).onError("no table", details)
        assertEquals(listOf(42, listOf("sqlite_error", "no table", details)), replies)
    }

    @Test
    fun viewToJsonGivesScreenBounds() {
        assertEquals("{\"x\":0,\"y\":0,\"width\":0,\"height\":0}", Dispatcher(0).viewToJson(null).toString())
        val view = View(app)
        // layout(0, 0, 30, 20) gives width 30 and height 20; the view is not attached, so its
        // position stays 0, 0.
        view.layout(0, 0, 30, 20)
        val json = Dispatcher(0).viewToJson(view)
        assertEquals(listOf(0, 0, 30, 20), listOf("x", "y", "width", "height").map(json::getInt))
    }

    @Test
    fun getOpensEventStore() {
        // Kind 2 returns an EventSchemaHelper whose database must have the name shown, contain an
        // events table and carry SCHEMA_VERSION once opened.
        val helper = Dispatcher(b_2(app), 2).get() as EventSchemaHelper
        assertEquals("com.google.android.datatransport.events", helper.databaseName)
        helper.writableDatabase.use { db ->
            db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", arrayOf("table")).use {
                assertTrue(generateSequence { if (it.moveToNext()) it.getString(0) else null }.contains("events"))
            }
            assertEquals(EventSchemaHelper.SCHEMA_VERSION, db.version)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun decodeImageDecodesPngAndRejectsOtherBytes() {
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", out)
        val bitmap = Dispatcher(0).decodeImage(ByteBuffer.wrap(out.toByteArray()), null)!!
        assertEquals(listOf(4, 3), listOf(bitmap.width, bitmap.height))
        assertNull(Dispatcher(0).decodeImage(ByteBuffer.wrap("no image".toByteArray()), null))
    }

    @Test
    fun resolveFilePathJoinsBaseAndName() {
        val paths = AssetPaths(AssetPaths.Settings("/data/assets"))
        assertEquals("/data/assets" + File.separator + "a.png", Dispatcher(paths, 0).resolveFilePath("a.png"))
    }

    @Test
    fun deferredLinkIsStoredOnWorkerAndDueAfterTimeout() {
        val service = AnalyticsService(app)
        val dispatcher = Dispatcher(service, 0)
        val bundle = Bundle().apply { putString("utm", "x") }
        // Calling off the worker thread throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { dispatcher.trackEvent(bundle, "path") }
        // On the worker, an empty Bundle queues nothing.
        service.worker!!.executor.submit { dispatcher.trackEvent(Bundle(), "path") }.get()
        assertFalse(dispatcher.hasQueuedEvents())
        // While the service is disabled, even a Bundle with values queues nothing.
        service.disabled = true
        service.worker.executor.submit { dispatcher.trackEvent(bundle, "path") }.get()
        assertFalse(dispatcher.hasQueuedEvents())
        service.disabled = false
        service.worker.executor.submit { dispatcher.trackEvent(bundle, "path") }.get()
        // Once enabled, the Bundle's pair is appended to the path as a query, giving "path?utm=x",
        // and the link counts as queued but not yet due.
        assertEquals("path?utm=x", service.prefs!!.pendingUri.get())
        assertTrue(dispatcher.hasQueuedEvents())
        assertFalse(dispatcher.isSendDue())
        // Backdating the stored time by the timeout plus 1 ms makes the link due.
        service.prefs.pendingUriTime.set(System.currentTimeMillis() - ConfigFlags.pendingUriTimeout - 1)
        assertTrue(dispatcher.isSendDue())
        assertThrows(IllegalStateException::class.java) { Dispatcher(AnalyticsService(null), 0).hasQueuedEvents() }
    }

    @Test
    fun dtmfSymbols() {
        // Digits, # and * count as DTMF symbols; A and / do not.
        assertEquals(listOf(true, true, true, true, false, false), "09#*A/".map { Dispatcher.isDtmfSymbol(it.code) })
    }

    @Test
    fun fromSettingTakesOneKnownCharacter() {
        assertEquals(SettingState.GRANTED, Dispatcher.fromSetting("1").target)
        assertEquals(SettingState.DENIED, Dispatcher.fromSetting("0").target)
        // "1" and "0" map to GRANTED and DENIED; null, the empty string, an unknown character and
        // "11" all give UNINITIALIZED.
        listOf(null, "", "x", "11").forEach { assertEquals(SettingState.UNINITIALIZED, Dispatcher.fromSetting(it).target) }
    }

    @Test
    fun kind13TargetsAsyncMainHandler() {
        // Kind 13 targets a Handler on the main looper whose messages are marked asynchronous.
        val handler = Dispatcher(13).target as android.os.Handler
        assertSame(Looper.getMainLooper(), handler.looper)
        assertTrue(handler.obtainMessage().also { handler.sendMessage(it) }.isAsynchronous)
    }
}
