/*
 * Defines what a queued dialog must provide and routes its show and dismiss events to
 * DialogManager and to the two uikit queue managers.
 */
package app.dialog3

import com.daltavia.core.uikit.DialogController.DialogEnqueueManager
import com.daltavia.core.uikit.DialogController.DialogQueueManager

interface DialogItem {

    fun canShow(): Boolean

    fun doShow()

    fun getPriority(): Int

    fun getString(): String

    /**
     * DialogManager matches items by this value, so dialogs that can be queued together need
     * different names.
     */
    fun getUniqueName(): String

    /** Tells the dialog managers and queues that this item is gone. */
    fun notifyDismiss() {
        DialogItemHelpers.notifyDismissed(this)
    }

    object DialogItemHelpers {

        /**
         * Builds a log label, for example name a with priority 3 gives [name=a,priority:3].
         */
        fun describe(item: DialogItem): String {
            return "[name=${item.getUniqueName()},priority:${item.getPriority()}]"
        }

        /**
         * DialogManager is told first, then the enqueue manager, then the queue manager.
         */
        fun notifyDismissed(item: DialogItem) {
            DialogManager.onDialogDismissed(item)
            DialogEnqueueManager.onDialogClick(item)
            DialogQueueManager.onDialogClick(item)
        }

        fun notifyShown(item: DialogItem) {
            DialogManager.onDialogShown(item)
        }
    }


}
