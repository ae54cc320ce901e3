/*
 * Callback contract for being told that a dialog has been destroyed.
 */
package com.daltavia.business.moment.view

interface OnDialogDestroyListener {
    fun onDialogDestroy()
}
