/*
 * Shows a non-cancelable dialog, 80% of the screen width, that points the user to notification
 * permission. Tapping the close icon only dismisses it. Tapping the title dismisses it and then
 * hands the host activity to NotificationHelper. While the view exists the dialog is registered on
 * the event bus, so a kick-out event closes it. Each dismissal reaches onDismiss, which passes
 * false to AccountMessageApproach.setNotificationDialogShow.
 */
package cn.com.elradex.account.banned

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.account.banned.databinding.OpenNotificationDiaogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.main.member.account.banned.BannedDialogManager as AccountMessageApproach
import app.notification.NotificationHelper
import app.util7.ScreenUtils as ScreenMetrics
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import org.greenrobot.eventbus.Subscribe

class OpenNotificationDialog : BaseDialogFragment() {
    private var binding: OpenNotificationDiaogLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OpenNotificationDiaogLayoutBinding.inflate(inflater, container, false)
        // Unregistered in onDestroyView, so kick-out events only reach this dialog while its view
        // is alive.
        EventBusHelper.register(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the notification-dialog flag whichever way the dialog was closed.
        AccountMessageApproach.setNotificationDialogShow(false)
    }

    @Subscribe
    fun accountKitOutEvent(accountKitOutEvent: AccountKitOutEvent) {
        // Events where isKitOut() is false leave the dialog open.
        if (accountKitOutEvent.isKitOut()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The width is truncated to whole pixels, for example 720 * 0.8 = 576.
        binding!!.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()
        // Back press and outside touch are ignored; only the taps below or a kick-out close it.
        isCancelable = false
        binding!!.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()

        }
        // The permission request is triggered by the title text rather than a separate button.
        // Dismissal is requested first, then the activity is passed on.
        binding!!.titleText.setOnClickListener {
            dismissAllowingStateLoss()
            NotificationHelper.requestPermissionOrOpenSettings(activity)
        }

    }
}
