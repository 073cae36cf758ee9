/*
 * An immutable pair of a reward type name and its amount.
 */
package rewarddata

class RewardInfo(val type: String, val amount: Int)
