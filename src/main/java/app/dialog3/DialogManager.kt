/*
 * Tracks dialog items through two lists: currentQueue holds waiting items and shownQueue holds
 * items on screen. When an item is shown it moves from the first list to the second, and when it
 * is dismissed it is dropped from the second. Items are matched by unique name, not by identity,
 * and every list change runs under one lock. init stores the application and starts activity
 * tracking, and showDialog hands a DialogFragment to the navigator.
 */
package app.dialog3

import android.app.Application
import android.os.Handler
import app.log6.LogFacade
import androidx.fragment.app.DialogFragment
import app.dranolor.dialog.NavigatorHolder

object DialogManager {

    val TAG = DialogManager::class.java.simpleName
    var application: Application? = null

    /**
     * The no-arg constructor binds to the looper of the thread that first accesses this object.
     */
    private val handler = Handler()
    private val currentQueue = ArrayList<DialogItem>()
    private val shownQueue = ArrayList<DialogItem>()

    /**
     * Both values are milliseconds, 10 s and 30 s by default, and setTimeouts can replace them.
     */
    private var shownTimeout = 10 * 1000L
    private var dismissTimeout = 30 * 1000L

    private var lastShownTime = 0L
    private var lastDismissTime = 0L

    private val lock: Any = Any()

    /** Shows the dialog on the current fragment through the app's navigator. */
    fun showDialog(dialog: DialogFragment) = NavigatorHolder.showDialog(dialog)

    fun show(dialog: DialogFragment) = showDialog(dialog)

    fun init(context: Application) {
        application = context
        ActivityTracker.register(context)
    }

    /**
     * Concatenates each item's getString with no separator, for the log lines below.
     */
    fun joinQueueStrings(list: ArrayList<DialogItem>): String {
        return StringBuilder().apply {
            for (item in list) {
                append(item.getString())
            }
        }.toString()
    }

    /**
     * A null item, or a name not in shownQueue, changes nothing, so a second dismissal of the same
     * item has no effect.
     */
    fun onDialogDismissed(item: DialogItem?) {

        LogFacade.info(TAG, "notifyDialogDismiss, ${item?.getUniqueName()}")

        synchronized(lock) {

            val iterator = shownQueue
            val count = iterator.size
            var index = -1

            for (i in 0 until count) {
                // The first match wins, so if two shown items share a name only the earlier one is
                // removed.
                if (shownQueue[i].getUniqueName() == item?.getUniqueName()) {
                    index = i
                    break
                }
            }
            if (index != -1 && item != null) {
                LogFacade.info(
                    TAG,
                    "notifyDialogDismiss, index=$index,${item.getUniqueName()},success,currentList=${currentQueue.size},${joinQueueStrings(currentQueue)}"
                )
                lastDismissTime = System.currentTimeMillis()
                shownQueue.removeAt(index)
            }
        }
    }

    /**
     * Moves a matching item from currentQueue to shownQueue, and the object stored is the argument
     * rather than the queued one with the same name.
     */
    fun onDialogShown(item: DialogItem?) {
        LogFacade.info(TAG, "notifyDialogShown, ${item?.getUniqueName()}")

        synchronized(lock) {
            val iterator = currentQueue
            val count = iterator.size
            var index = -1

            for (i in 0 until count) {
                if (currentQueue[i].getUniqueName() == item?.getUniqueName()) {
                    index = i
                    break
                }
            }

            // For a null item the name compared is null, which never equals a queued item's name,
            // so index stays -1.
            if (index != -1 && item != null) {
                LogFacade.info(
                    TAG,
                    "notifyDialogShown, index=$index,${item.getUniqueName()},success,currentList=${currentQueue.size},${joinQueueStrings(currentQueue)}"
                )
                lastShownTime = System.currentTimeMillis()
                shownQueue.add(item)
                currentQueue.removeAt(index)
            }
        }
    }

    fun cancelPendingCallbacks() {
        // Passing null removes every pending callback and message on this handler, not only those
        // tied to dialogs.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The values are stored as given, with no range check.
     */
    fun setTimeouts(shownTimeout: Long, dismissTimeout: Long) {
        this.shownTimeout = shownTimeout
        this.dismissTimeout = dismissTimeout
    }
}
