/*
 * Shows a non-cancelable dialog, 80% of the screen width, that sends the user to this app's
 * details page in system settings. The open tap builds a settings intent for the current package,
 * starts it, then dismisses. As in the sibling dialogs, registration on the event bus runs from
 * onCreateView to onDestroyView, so a kick-out event dismisses the dialog. onDismiss passes false
 * to AccountMessageApproach.setPermissionDialogShow on every close.
 */
package cn.com.elradex.account.banned

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.account.banned.databinding.AccountPermissionGrantedDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.main.member.account.banned.BannedDialogManager as AccountMessageApproach
import app.util7.ScreenUtils as ScreenMetrics
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import org.greenrobot.eventbus.Subscribe

class PermissionGrantedDialog(permissionType: String = "相册") : BaseDialogFragment() {
    private var binding: AccountPermissionGrantedDialogLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AccountPermissionGrantedDialogLayoutBinding.inflate(inflater, container, false)
        // Must stay paired with the unregister in onDestroyView; registering twice without it
        // would fail on the bus.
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
        // Resets the permission-dialog flag on every dismissal path.
        AccountMessageApproach.setPermissionDialogShow(false)
    }

    @Subscribe
    fun accountKitOutEvent(accountKitOutEvent: AccountKitOutEvent) {
        if (accountKitOutEvent.isKitOut()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()
        // Without a close icon, the settings tap or a kick-out event is the only way out.
        isCancelable = false
        binding!!.openPermissionText.setOnClickListener {
            val localIntent = Intent()
            // NEW_TASK lets the intent start even if the context is not an activity.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            // Builds a URI of the form package:<packageName>, which identifies this app to the
            // details-settings action.
            localIntent.data = Uri.fromParts("package", context?.packageName, null)
            // If the fragment is detached, context is null and no activity starts, but the dialog
            // is still dismissed below.
            context?.startActivity(localIntent)
            dismissAllowingStateLoss()
        }
    }
}
