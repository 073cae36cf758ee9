package app.bridge

object ConfigFlags {
    /** Milliseconds after which a stored deferred link is due to be sent. */
    const val pendingUriTimeout = 10_000L
}
