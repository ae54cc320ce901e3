/*
 * Callback pair notified when something is shown and when it is hidden.
 */
package app.lifecycle3

interface ComponentListener {
    fun onShow()

    fun onHide()
}
