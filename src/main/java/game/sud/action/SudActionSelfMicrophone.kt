package game.sud.action

/**
 * 点击麦克风 Action
 */
data class SudActionSelfMicrophone(
    val isOn: Boolean?,
)
