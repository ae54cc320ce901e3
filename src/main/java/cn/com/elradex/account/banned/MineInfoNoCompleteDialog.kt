/*
 * Shows a prompt, which back press and outside taps cannot close, asking the user to complete
 * their profile. Its confirm button opens the profile edit route and then dismisses. The close
 * icon is made visible only when the app channel name, lowercased, contains a fixed marker.
 * Otherwise it keeps the visibility the layout gives it, although its click listener is set either
 * way. The binding and the event bus registration last from onCreateView to onDestroyView, and
 * onDismiss sets the manager's showing flag to false.
 */
package cn.com.elradex.account.banned

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.member.account.banned.BannedDialogManager as DialogShowManager
import cn.com.elradex.account.banned.databinding.MineInfoNoCompleteDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
import app.router.config.Router
import app.common3.AppGlobals
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

/**
 * @Description: 完善个人信息dialog
 */
class MineInfoNoCompleteDialog : BaseDialogFragment() {

    private var _binding: MineInfoNoCompleteDialogLayoutBinding? = null

    val binding: MineInfoNoCompleteDialogLayoutBinding
        get() = _binding!!

    @Subscribe
    fun accountKitOutEvent(event: AccountKitOutEvent) {
        if (event.isKitOut()){
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MineInfoNoCompleteDialogLayoutBinding.inflate(inflater, container, false)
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
        // Runs for every way of closing the dialog, including the close icon, the confirm button
        // and a kit-out event.
        DialogShowManager.setMineInfoNoCompleteDialogShowing(false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding.root
        // 根据屏幕比例调整宽度
        root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()

        setCancelable(false)
        // The channel check runs only while a context is attached. The context value itself is not
        // used.
        context?.let {
            // A null channel name becomes empty and so never matches. Locale.ROOT keeps the
            // lowercasing the same regardless of the device language.
            if ((AppGlobals.getChannelName() ?: "").lowercase(Locale.ROOT).contains("huawei")) {
                binding.closeIcon.visibility = View.VISIBLE
            }
        }
        binding.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            // Navigation starts before the dialog is dismissed.
            Router.build("/mine/mine_edit_info").navigate()
            dismissAllowingStateLoss()
        }
    }

}
