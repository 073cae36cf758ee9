package adcache

import adunit.LoadedAd

/** The ads that have loaded, by the key of their request. */
class AdCache {
    val loadedAds = HashMap<String, LoadedAd>()
}
