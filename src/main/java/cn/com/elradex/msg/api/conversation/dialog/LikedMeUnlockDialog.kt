/*
 * Shows a dialog 80% of the screen wide with two buttons, each of which dismisses it and calls one
 * method of the optional UnlockDialogListener. The card button's label takes a count from the
 * no-auth config. onViewCreated sizes the root first, then sets the label and the click handlers.
 */
package cn.com.elradex.msg.api.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.databinding.MsgDialogLikedMeUnlockBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util7.ScreenUtils as ScreenMetrics
import base.kit.common.core.util.NoAuthConfigHelper as AuthConfigHelper
import app.view.click.DebouncedClickListener
import kotlin.math.round

class LikedMeUnlockDialog(val listener: UnlockDialogListener? = null) : BaseDialogFragment() {

    /**
     * The config is read once, when the dialog object is built, and is not read again.
     */
    private val noAuthConfig = AuthConfigHelper.getAuthConfig()

    private var binding: MsgDialogLikedMeUnlockBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once, so a recreated view reuses the same one.
        if (binding == null) {
            binding = MsgDialogLikedMeUnlockBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置宽度
        binding?.root?.layoutParams?.width = round(ScreenMetrics.screenWidth.times(0.8)).toInt()
        initView()
        initListener()
    }

    fun initListener() {
        binding?.apply {
            goLiveButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // This dismisses even after the state has been saved; the listener is called
                    // afterwards, and with a null listener the dialog only closes.
                    dismissAllowingStateLoss()
                    listener?.onClose()
                }
            })
            goCardButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    dismissAllowingStateLoss()
                    listener?.onGoCard()
                }
            })
        }
    }

    fun initView() {
        binding?.apply {
            goCardButton.text = this@LikedMeUnlockDialog.getString(
                R.string.msg_dialog_liked_me_unlock_go_card,
                noAuthConfig?.unlock_liked_right_card_count ?: 20
            )
        }
    }

    // region Interface
    interface UnlockDialogListener {
        /**
         * 关闭
         */
        fun onClose()

        /**
         * 去约聊
         */
        fun onGoCard()
    }
    // endregion
}
