package game.sud.action

import android.view.View

/**
 * 游戏View附着 Action
 */
data class SudActionGameViewAttach(
    val view: View?
)
