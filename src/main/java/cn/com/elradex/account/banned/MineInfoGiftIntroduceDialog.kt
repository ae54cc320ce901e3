/*
 * Shows a gift introduction dialog at 80% of the screen width that back press and outside taps
 * cannot close. Tapping the title text is the only control wired here to close it. A kit-out event
 * also closes it while the view exists, because the binding and the event bus registration both
 * last from onCreateView to onDestroyView. Every way of closing the dialog passes through
 * onDismiss, which sets the manager's showing flag to false.
 */
package cn.com.elradex.account.banned

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.member.account.banned.BannedDialogManager as DialogShowManager
import cn.com.elradex.account.banned.databinding.MineInfoGiftIntroduceDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
import app.event.bus.AccountKitOutEvent
import app.event.bus.EventBusProxy as EventBusHelper
import org.greenrobot.eventbus.Subscribe

/**
 * @Description: 礼物介绍dialog
 */
class MineInfoGiftIntroduceDialog : BaseDialogFragment() {

    private var _binding: MineInfoGiftIntroduceDialogLayoutBinding? = null

    /**
     * It throws if read outside the span between onCreateView and onDestroyView.
     */
    val binding: MineInfoGiftIntroduceDialogLayoutBinding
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
        _binding = MineInfoGiftIntroduceDialogLayoutBinding.inflate(inflater, container, false)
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
        DialogShowManager.setMineInfoGiftIntroduceDialogShowing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding.root
        // 根据屏幕比例调整宽度
        root.layoutParams.width = (ScreenMetrics.screenWidth * 0.8).toInt()

        // Back press and outside taps are ignored from here on.
        setCancelable(false)

        // The title view serves as the close control. No other view here has a click listener.
        binding.titleText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
