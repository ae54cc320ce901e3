/*
 * Carries a single flag that tells listeners whether the game has loaded.
 */
package game.engine.action

data class ZegoActionGameLoad(
    val isLoad: Boolean
)
