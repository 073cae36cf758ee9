package app.bridge

/** What an ad load needs once it succeeds: the cache, the request and the loaded ad. */
class AdLoadState(val cache: Any?, val request: Any?, val ad: Any?)
