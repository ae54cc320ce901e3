/*
 * Callback that reports a boolean state change for a key that may be null.
 */
package app.prinolia.callback

interface PrinoLiaStateCallback {

    fun onStateChanged(
        key: String?,
        state: Boolean
    )
}
