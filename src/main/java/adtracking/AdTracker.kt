package adtracking

/** Reports the outcome of ad events with the time that they took. */
class AdTracker(val reporter: Reporter) {
    class Reporter {
        /** code, elapsed milliseconds and message of each event reported. */
        val events = ArrayList<Triple<Int, Long, String?>>()

        fun zzf(code: Int, elapsed: Long, message: String?) {
            events.add(Triple(code, elapsed, message))
        }

        fun zzb(code: Int, elapsed: Long) = zzf(code, elapsed, null)
    }
}
