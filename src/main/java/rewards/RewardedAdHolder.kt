/*
 * Keeps one Callback, a no-argument fun interface that a lambda can fill.
 */
package rewards

class RewardedAdHolder(val callback: Callback) {
    fun interface Callback {
        fun onUserEarnedReward()
    }
}
