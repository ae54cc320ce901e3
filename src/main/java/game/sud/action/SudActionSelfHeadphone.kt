package game.sud.action

/**
 * 耳机 Action
 */
data class SudActionSelfHeadphone(
    val isOn: Boolean?,
)
