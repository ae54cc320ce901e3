/*
 * Reports a user, identified by ID, going in or out; either field may be null.
 */
package game.engine.action

data class ZegoActionPlayerIn(
    val userId: String?,
    val isIn: Boolean?
)
