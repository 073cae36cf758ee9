/*
 * Told when the user earned a reward, with its info or null.
 */
package adsbase

import rewarddata.RewardInfo

interface RewardListener {
    fun onUserEarnedReward(reward: RewardInfo?)
}
