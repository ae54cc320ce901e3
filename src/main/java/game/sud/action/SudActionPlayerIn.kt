package game.sud.action

/**
 * 进入、退出房间 Action
 */
data class SudActionPlayerIn(
    val userId: String?,
    val isIn: Boolean?,
    val isFromClickButton: Boolean?, //是否来自点击按钮
)
