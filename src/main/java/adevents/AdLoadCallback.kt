/*
 * Notified when an ad has loaded, with no details of the ad.
 */
package adevents

interface AdLoadCallback {
    fun onAdLoaded()
}
