/*
 * Names two states, idle and looping, for a loop.
 */
package app.dialog3

enum class LoopMode {
    IDLE,
    LOOPING,
}
