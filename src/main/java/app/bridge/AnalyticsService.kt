/*
 * Keeps logged analytics events in memory as "origin/name" pairs with their Bundle, and gives
 * access to a worker thread and to stored preferences for a pending deferred link. With a null
 * context, worker and prefs stay null. In that case checkWorker and checkPrefs throw
 * IllegalStateException. When they return, their contracts let the compiler treat the checked
 * value as non-null.
 */
package app.bridge

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import java.util.concurrent.Executors
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Keeps analytics events and the pending deferred link; its parts exist once it is created with a context. */
class AnalyticsService(context: Context?) : AnalyticsEventLogger {
    val worker: Worker? = context?.let { Worker() }
    val prefs: Prefs? = context?.let { Prefs(it.getSharedPreferences("analytics", Context.MODE_PRIVATE)) }
    val config = Config()
    val events = ArrayList<Pair<String, Bundle?>>()
    var disabled = false

    fun isDisabled() = disabled

    override fun logEvent(origin: String, name: String, params: Bundle?) {
        events.add("$origin/$name" to params)
    }

    class Worker {
        private var thread: Thread? = null
        /**
         * The factory records each thread it creates, so checkOnWorkerThread compares the caller
         * by identity against the executor's current thread.
         */
        val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "analytics-worker").also { thread = it } }

        fun checkOnWorkerThread() = check(Thread.currentThread() === thread) { "Call expected from worker thread" }
    }

    class Prefs(prefs: SharedPreferences) {
        val pendingUri = Pref<String?>(prefs, "pending_uri", null)
        val pendingUriTime = Pref(prefs, "pending_uri_time", 0L)
    }

    class Pref<T>(private val prefs: SharedPreferences, private val key: String, private val default: T) {
        /**
         * Reads the whole preference map and falls back to the default when the key is absent or
         * maps to null.
         */
        @Suppress("UNCHECKED_CAST")
        fun get(): T = prefs.all[key] as T? ?: default

        /**
         * Longs go through putLong and anything else through putString; apply commits the edit
         * asynchronously.
         */
        fun set(value: T) = prefs.edit().apply {
            if (value is Long) putLong(key, value) else putString(key, value as String?)
        }.apply()
    }

    class Config {
        fun getLong(key: String?, flag: Long): Long = flag
    }

    @OptIn(ExperimentalContracts::class)
    companion object {
        @JvmStatic
        fun checkWorker(worker: Worker?) {
            contract { returns() implies (worker != null) }
            checkNotNull(worker) { "Component not created" }
        }

        @JvmStatic
        fun checkPrefs(prefs: Prefs?) {
            contract { returns() implies (prefs != null) }
            checkNotNull(prefs) { "Component not created" }
        }
    }
}
