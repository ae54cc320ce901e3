/*
 * Holds one dialog's id, fragment, fragment manager and show count, and reports it ready once its
 * ShowInterval has elapsed.
 */
package app.dialog2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

internal class DialogState {
    var dialogId: Int = 0
    var dialog: DialogFragment? = null
    var fragmentManager: FragmentManager? = null
    var showTimes: Int? = 0
    var interval: ShowInterval = ShowInterval()

    fun isReadyToShow() = interval.isIntervalElapsed()
}
