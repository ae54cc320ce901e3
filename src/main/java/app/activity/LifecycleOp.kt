/*
 * Lifecycle steps in call order. ActivityRecord compares them by ordinal, so this order matters.
 */
package app.activity

enum class LifecycleOp {
    NONE,
    INIT,
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
