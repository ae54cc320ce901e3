package popup

import app.dialog3.DialogItem

/**
 * A popup that waits its turn in the dialog queues (DialogQueueManager, DialogEnqueueManager) and
 * can be taken down again.
 */
interface QueuedPopup : DialogItem {

    fun doDismiss()

    override fun getString(): String = DialogItem.DialogItemHelpers.describe(this)
}
