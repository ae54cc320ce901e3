/*
 * Shows a prompt to set a real avatar: one button closes it and opens the avatar upload route, and
 * the cancel button only closes it. The binding and the event bus registration both last from
 * onCreateView to onDestroyView, so the kit-out subscriber only fires while the view exists. Every
 * way of closing the dialog passes through onDismiss, which sets the manager's showing flag back
 * to false.
 */
package cn.com.elradex.account.banned

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.member.account.banned.BannedDialogManager as DialogShowManager
import cn.com.elradex.account.banned.databinding.LiveOpenRealAvatarDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
import app.router.config.Router
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import org.greenrobot.eventbus.Subscribe

/**
 * @Description: 直播提示上传真实头像dialog
 */
class LiveOpenRealAvatarDialog : BaseDialogFragment() {

    private var _binding: LiveOpenRealAvatarDialogLayoutBinding? = null

    /**
     * Non-null accessor for _binding; it throws if read before onCreateView or after
     * onDestroyView.
     */
    val binding: LiveOpenRealAvatarDialogLayoutBinding
        get() = _binding!!

    @Subscribe
    fun accountKitOutEvent(event: AccountKitOutEvent) {
        // A kit-out event closes the dialog, and dismissAllowingStateLoss lets this happen even
        // after the host has saved its state.
        if (event.isKitOut()){
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LiveOpenRealAvatarDialogLayoutBinding.inflate(inflater, container, false)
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
        DialogShowManager.setLiveOpenRealAvatarDialogShowing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding.root
        // 根据屏幕比例调整宽度
        root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()

        binding.setRealAvatarText.setOnClickListener {
            dismissAllowingStateLoss()
            // The dialog is dismissed before navigating, and the route receives upload = true.
            Router.navigateWithParams("/mine/upload_avatar", "upload" to true)
        }
        binding.cancelText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
