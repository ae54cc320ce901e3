package library.shared.base.utils.device

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Closes the progress (loading) dialog of an activity: the DialogFragment shown under the tag
 * TAG, if any; onHidden runs afterwards.
 */
object ProgressDialogUtil {

    const val TAG = "progress_dialog"

    @JvmStatic
    fun hide(activity: Activity?, onHidden: (() -> Unit)?) {
        val fragment = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag(TAG)
        (fragment as? DialogFragment)?.dismissAllowingStateLoss()
        onHidden?.invoke()
    }

    @JvmStatic
    fun dismiss(activity: Activity?, onHidden: (() -> Unit)?) = hide(activity, onHidden)
}
