/*
 * Shows a banned-account message in a dialog 80% of the screen wide. The back key and outside taps
 * do not close it. It closes only from the confirm button or from an account kick-out event on the
 * event bus, and the bus registration lasts from onCreateView to onDestroyView. Every dismissal
 * clears the banned-dialog showing flag in BannedDialogManager.
 */
package cn.com.elradex.account.banned

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.member.account.banned.BannedDialogManager
import cn.com.elradex.account.banned.databinding.AccountBannedDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import app.util7.ScreenUtils as ScreenMetrics
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
/**
 * 账号已封禁
 */
class AccountBannedDialog(private val error: String) : BaseDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter throws outside
     * that span.
     */
    private var _binding: AccountBannedDialogLayoutBinding? = null
    private val binding: AccountBannedDialogLayoutBinding
        get() = _binding!!

    @Subscribe
    fun accountKitOutEvent(event: AccountKitOutEvent) {
        // Only kick-out events whose isKitOut() is true close the dialog.
        if (event.isKitOut()) {
            // Allowing state loss lets the dismissal go through even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = AccountBannedDialogLayoutBinding.inflate(inflater, container, false)
        EventBusHelper.register(this)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        BannedDialogManager.setAccountBannedShowing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a 1080-pixel-wide screen this sets the root width to 864.
        binding.root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()
        binding.messageTv.text = error
        setCancelable(false)

        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }
}
