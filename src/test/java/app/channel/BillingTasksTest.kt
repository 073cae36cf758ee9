/*
 * Checks PigeonHandler across its target kinds: matching view classes, passing a Deferred's
 * outcome to a completer, storing a Crashlytics component, turning billing results into channel
 * events and finishing report, latch and runnable tasks. Billing events arrive on
 * BillingHandler.CHANNEL, where the init block collects each one into ev as a list of an event
 * name and a JSON string, in the order they were sent.
 */
package app.channel

import A5.DeferredImpl
import E2.Task
import android.view.View
import android.widget.Button
import android.widget.TextView
import c3.CrashlyticsCore
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.Purchase
import f3.CrashReport
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import l3.ReportSender
import messaging.MessengerHost
import o1.BillingHandler
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowLooper
import t.CompleterCallback
import y3.ComponentProvider

@RunWith(RobolectricTestRunner::class)
class BillingTasksTest {
    private val m = MessengerHost()
    private val ev = mutableListOf<List<*>>()
    private val billing = PigeonHandler(BillingHandler(m), 0)

    init { m.setMessageHandler(BillingHandler.CHANNEL) { msg, _ -> ev += msg as List<*> } }

    private fun json(i: Int) = JSONObject(ev[i][1] as String)
    /**
     * The debug message is always "dbg"; a null list is passed as null.
     */
    private fun update(code: Int, list: List<Purchase>?) = billing.onPurchasesUpdated(BillingResult(code, "dbg"), list?.toMutableList())
    /**
     * extra is spliced inside the JSON object, so it must start with a comma.
     */
    private fun p(id: String, extra: String = "") = Purchase("""{"productId":"$id","orderId":"o","purchaseTime":1700000000000,"purchaseToken":"tk"$extra}""", "sig")
    private fun report() = File.createTempFile("rep", null).also { it.deleteOnExit() }

    @Test fun matchesViewClass() {
        val app = getApplication()
        // Button matches because it extends TextView; a plain View does not, and an empty class
        // array matches nothing.
        assertTrue(PigeonHandler(arrayOf<Class<*>>(TextView::class.java), 0).matchesViewClass(Button(app)))
        assertFalse(PigeonHandler(arrayOf<Class<*>>(TextView::class.java), 0).matchesViewClass(View(app)))
        assertFalse(PigeonHandler(arrayOf<Class<*>>(), 0).matchesViewClass(View(app)))
    }

    @Test fun attachCompleterValue() {
        val d = DeferredImpl(); val c = CompleterCallback()
        // attachCompleter returns its description string at once and leaves the completer pending
        // until the Deferred completes.
        assertEquals("Deferred.asListenableFuture", PigeonHandler(d, 0).attachCompleter(c))
        assertFalse(c.isDone)
        d.complete(5)
        assertEquals(5, c.value)
    }

    @Test fun attachCompleterException() {
        val d = DeferredImpl(); val c = CompleterCallback(); val e = RuntimeException()
        PigeonHandler(d, 0).attachCompleter(c)
        d.completeExceptionally(e)
        assertSame(e, c.exception)
    }

    @Test fun onCrashlyticsReadyStoresComponent() {
        val core = CrashlyticsCore(); val comp = CrashlyticsCore()
        PigeonHandler(core, 0).onCrashlyticsReady(object : ComponentProvider { override fun get() = comp })
        assertSame(comp, core.componentRef.get())
    }

    @Test fun inAppMessagePosted() {
        // The event is posted to the main looper, so nothing arrives until the looper is idled;
        // the code travels as the string "3".
        billing.onInAppMessageResponse(InAppMessageResult(3))
        assertTrue(ev.isEmpty())
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(listOf("on-in-app-message", "3")), ev)
    }

    @Test fun purchaseUpdated() {
        val pu = p("a", ""","obfuscatedAccountId":"acc","obfuscatedProfileId":"pro"""")
        update(0, listOf(pu))
        assertEquals(1, ev.size); assertEquals("purchase-updated", ev[0][0])
        val j = json(0)
        // Purchase fields are renamed: orderId becomes transactionId, purchaseTime becomes
        // transactionDate, the raw JSON becomes dataAndroid and the signature becomes
        // signatureAndroid.
        assertEquals(listOf("a", "o", 1700000000000, "tk", pu.originalJson, "sig", "acc", "pro"), listOf("productId", "transactionId",
            "transactionDate", "purchaseToken", "dataAndroid", "signatureAndroid", "obfuscatedAccountIdAndroid",
            "obfuscatedProfileIdAndroid").map { j[it] })
    }

    @Test fun errorCodeAndNullList() {
        // Code 1 gives purchase-error with E_USER_CANCELLED even though a purchase is supplied; OK
        // with a null list also gives purchase-error, as E_OK.
        update(1, listOf(p("a")))
        update(0, null)
        assertEquals(listOf("purchase-error", "purchase-error"), ev.map { it[0] })
        val (a, b) = listOf(json(0), json(1))
        assertEquals(listOf(1, "dbg", "E_USER_CANCELLED", "The user cancelled the purchase."), listOf(a["responseCode"], a["debugMessage"], a["code"], a["message"]))
        assertEquals(listOf("E_OK", "purchases returns null."), listOf(b["code"], b["message"]))
    }

    @Test fun eachPurchaseOneEventAccountIdsOnlyWhenPresent() {
        // OK with an empty list sends nothing; each purchase then gets its own event, and account
        // and profile ids appear only when the purchase has them.
        update(0, emptyList())
        assertTrue(ev.isEmpty())
        update(0, listOf(p("a"), p("b")))
        assertEquals(listOf("a", "b"), listOf(json(0)["productId"], json(1)["productId"]))
        assertFalse(json(1).has("obfuscatedAccountIdAndroid") || json(1).has("obfuscatedProfileIdAndroid"))
    }

    @Test fun reportSentDeletesFile() {
        val f = report()
        // Kind 22 returns true and deletes the report file for a successful task; a failed task
        // returns false and keeps the file.
        assertEquals(true, PigeonHandler(ReportSender(), 22).then(Task(CrashReport("1", f), null)))
        assertFalse(f.exists())
    }

    @Test fun failedReportKeepsFile() {
        val f = report()
        assertEquals(false, PigeonHandler(ReportSender(), 22).then(Task(CrashReport("1", f), Exception())))
        assertTrue(f.exists())
    }

    @Test fun thenByOtherKinds() {
        val failed = Task<Any?>(null, Exception())
        val latch = CountDownLatch(1)
        // Kind 23 counts the latch down and returns null even for a failed task; kind 24 returns
        // the Callable's task whatever the input.
        assertNull(PigeonHandler(latch, 23).then(failed))
        assertEquals(0L, latch.count)
        assertSame(failed, PigeonHandler(Callable { failed }, 24).then(Task(1, null)))
        var ran = false
        // With a Runnable, kind 0 runs it and returns a successful task with a null result, even
        // when given a failed one.
        val t = PigeonHandler(Runnable { ran = true }, 0).then(failed) as Task<*>
        assertTrue(ran && t.isSuccessful && t.result == null)
    }
}
