/*
 * A no-argument callback that, when invoked, marks the given player's user id as in game through
 * PublicLiveGameHelper.
 */
package com.cydanix.dranolor.dranolor_api

import app.enter.PublicLiveGameHelper
import game.sud.action.SudActionPlayerIn

class ToggleFlagCallback(
    private val player: SudActionPlayerIn
) : () -> Unit {
    override fun invoke() {
        PublicLiveGameHelper.handlePlayerInGame(player.userId, true)
    }
}
