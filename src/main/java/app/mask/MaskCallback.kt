/*
 * Callback with one hook, onClear; MaskController implements it to drop every mask.
 */
package app.mask

interface MaskCallback {
    fun onClear()
}
