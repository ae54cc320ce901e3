package game.sud.action

/**
 * 游戏用户分数 Action
 */
data class SudActionGamePlayerScore(
    val value: String?,
)
