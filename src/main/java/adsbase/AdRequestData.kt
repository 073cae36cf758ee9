package adsbase

import com.google.android.gms.ads.AdRequest

/** The ad request built from the builder. */
class AdRequestData(builder: AdRequest.Builder) {
    val request: AdRequest = builder.build()
}
