/*
 * Chooses where TaskQueue runs each task: DEFAULT on its worker thread, UI on the main thread.
 */
package app.task3

enum class Dispatcher {
    DEFAULT,
    UI
}
