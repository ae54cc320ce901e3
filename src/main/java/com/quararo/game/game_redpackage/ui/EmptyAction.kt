/*
 * A stateless singleton function that does nothing when invoked.
 */
package com.quararo.game.game_redpackage.ui

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
