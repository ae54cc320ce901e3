/*
 * Shows dialogs one at a time. enqueue adds a dialog to a FIFO and tries to show it. Each shown
 * dialog gets a dismiss listener that clears busy and pulls the next one.
 */
package app.ui.dialog

import app.dranolor.dialog.NavigatorHolder

import com.daltavia.core.uikit.containers.BaseDialogFragment

import java.util.LinkedList
import java.util.Queue

/**
 * 简单的弹窗队列：同一时刻只弹一个，关闭后再拉取下一个。
 */
class DialogQueue {

    private val pending: Queue<BaseDialogFragment> = LinkedList()
    private var busy: Boolean = false

    fun enqueue(dialog: BaseDialogFragment) {
        pending.add(dialog)
        showNext()
    }

    /**
     * Drops only the waiting dialogs; a dialog already showing keeps busy set until it is
     * dismissed.
     */
    fun clear() {
        pending.clear()
    }

    private fun showNext() {
        if (busy || pending.isEmpty()) return
        val dialog = pending.poll()
        busy = true
        dialog?.setCustomOnDismissListener {
            busy = false
            // 当前弹窗关闭后弹出下一个
            showNext()
        }
        NavigatorHolder.showDialog(dialog!!)
    }
}
