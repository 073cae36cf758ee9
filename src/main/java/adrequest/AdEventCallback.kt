/*
 * Reports an ad event's code and start time, one form adding a message.
 */
package adrequest

interface AdEventCallback {
    fun zzb(code: Int, startTime: Long, message: String?)

    fun zza(code: Int, startTime: Long)
}
