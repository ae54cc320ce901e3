/*
 * Offers a bottom-sheet choice between two views whose backgrounds depend on the quick-card flag
 * passed in the arguments. onCreateView inflates the layout, runs Router.inject and then initView,
 * which needs the binding to exist. Tapping either view posts a MatchCardSwitchEvent, false for
 * the top view and true for the bottom, and then closes the dialog.
 */
package cn.com.elradex.msg.api.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.databinding.MsgMatchCardSwitchDialogLayoutBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.event.bus.EventBusProxy as EventBusHelper
import lib.core.common.bus.event.MatchCardSwitchEvent
import app.router.config.Router
class MsgMatchCardSwitchDialog : BaseBottomDialogFragment() {

    private var _binding: MsgMatchCardSwitchDialogLayoutBinding? = null

    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding: MsgMatchCardSwitchDialogLayoutBinding
        get() = _binding!!

    private var mIsShowQuickCard: Boolean? = true

    private fun initView() {
        // With no arguments this becomes null and the else branch runs; with arguments but no such
        // key it defaults to true.
        mIsShowQuickCard = arguments?.getBoolean("mIsShowQuickCard", true)
        // The two drawables swap places: when true the top view gets the close shape and the
        // bottom the open shape, otherwise the reverse.
        if (mIsShowQuickCard == true) {

            //关闭
            binding.topView.setBackgroundResource(R.drawable.msg_quick_card_close_bg_shpae)
            //开启
            binding.bottomView.setBackgroundResource(R.drawable.msg_quick_card_open_bg_shape)

        } else {

            //关闭
            binding.topView.setBackgroundResource(R.drawable.msg_quick_card_open_bg_shape)
            //开启
            binding.bottomView.setBackgroundResource(R.drawable.msg_quick_card_close_bg_shpae)
        }

        binding.topView.setOnClickListener {
            EventBusHelper.post(MatchCardSwitchEvent(false))
            // Dismissing while allowing state loss lets the tap close the dialog even after the
            // host has saved its state.
            dismissAllowingStateLoss()
        }

        binding.bottomView.setOnClickListener {
            EventBusHelper.post(MatchCardSwitchEvent(true))
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = MsgMatchCardSwitchDialogLayoutBinding.inflate(
            inflater,
            container, false
        )
        Router.inject(this)
        initView()
        return binding.root
    }

}
