/*
 * The same two values as LoopMode, idle and looping, in their own type.
 */
package app.dialog3

enum class PlaybackState {
    IDLE,
    LOOPING,
}
