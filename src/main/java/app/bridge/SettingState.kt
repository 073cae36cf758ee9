/*
 * Maps one setting character to a state: '+', '0' and '1' are known, and any other character gives
 * UNINITIALIZED.
 */
package app.bridge

enum class SettingState {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}

object SettingParser {
    @JvmStatic
    fun parseChar(c: Char): SettingState = when (c) {
        '+' -> SettingState.POLICY
        '0' -> SettingState.DENIED
        '1' -> SettingState.GRANTED
        else -> SettingState.UNINITIALIZED
    }
}
