package game.sud.action

/**
 * 游戏用户变化的 Action
 */
data class SudActionPlayerPlaying(
    val userId: String?,
    val isPlaying: Boolean?,
)
