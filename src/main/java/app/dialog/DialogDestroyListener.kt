/*
 * Callback contract that is invoked when a dialog is destroyed.
 */
package app.dialog

interface DialogDestroyListener {
    fun onDialogDestroy()
}
