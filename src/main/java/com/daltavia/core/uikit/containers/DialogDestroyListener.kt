package com.daltavia.core.uikit.containers

/**
 * @property onDialogDestroy callback 当Dialog 销毁时
 */
interface DialogDestroyListener {

    /**
     * Takes no arguments, so a listener shared by several dialogs cannot tell which one was
     * destroyed.
     */
    fun onDialogDestroy()
}
