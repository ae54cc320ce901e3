/*
 * A centered dialog fragment shows an avatar, nickname and content taken from a ChatToBossData
 * passed serialized in its arguments. It has a button whose label counts down for ten seconds,
 * after which the dialog dismisses itself. The data is read in onCreate, and onCreateView builds
 * the view once and starts the timer from initView. The timer is cancelled in onDestroy. Tapping
 * the button dismisses the dialog and, when chat_id is present, builds a route to the conversation
 * screen with that id.
 */
package com.cydanix.msg.msg_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.msg.msg_api.databinding.MsgDialogLoveNoticeBinding
import com.cydanix.msg.msg_common.msg.bean.ChatToBossData
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.cydanix.dpToPx
import app.router.config.Router
import app.common.util.isNullish

/**
 * 恋爱通知弹框
 */
class LoveNoticeDialog: BaseDialogFragment() {

    companion object {
        const val LOVE_NOTICE_DATA = "love_notice_data"

        /**
         * A null data is still put in the Bundle; the text views then receive null values.
         */
        fun newInstance(data: ChatToBossData?): LoveNoticeDialog {
            val dialog = LoveNoticeDialog()

            val bundle = Bundle()
            bundle.putSerializable(LOVE_NOTICE_DATA, data)
            dialog.arguments = bundle

            return dialog
        }
    }

    private var mBinding: MsgDialogLoveNoticeBinding? = null
    private var mData: ChatToBossData? = null
    /**
     * Created in startCountDown and cancelled in onDestroy.
     */
    private var mCountDownTimer: CountDownTimer? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.image?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.avatar?.showAvatarWithPath(mData?.avatar_url, mData?.svga_name)
        mBinding?.textThird?.text = mData?.nickname

        mBinding?.textFirst?.text = mData?.content

        // 倒计时
        startCountDown()

        mBinding?.button?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Dismissal comes before the chat_id check, so the dialog closes even when no
                // route is built.
                dismissAllowingStateLoss()
                if (mData?.chat_id.isNullish())
                    return
                // 跳转聊天界面
                Router
                    .buildRoute("/msg/conversation_detail")
                    .addParameter("conversation_id", mData?.chat_id)
                    .build()
            }
        })
    }

    private fun startCountDown() {
        // Runs for 10,000 ms in total, with a tick every 1,000 ms; when it finishes, the dialog
        // dismisses itself.
        mCountDownTimer = object : CountDownTimer(10 * 1000, 1000) {
            override fun onTick(millis: Long) {
                // 每 1 秒回调一次
                val second = (millis / 1000).toInt() + 1
                mBinding?.button?.text = "立即私聊（${second}s）"
            }

            override fun onFinish() {
                dismissAllowingStateLoss()
            }
        }
        mCountDownTimer?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null when the entry is missing or has another type.
        mData = arguments?.getSerializable(LOVE_NOTICE_DATA) as? ChatToBossData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called on every onCreateView, even when the binding already exists.
        Router.inject(this)
        if (mBinding == null) {
            mBinding = MsgDialogLoveNoticeBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending onTick and onFinish calls from updating the button or dismissing the
        // dialog after it is destroyed.
        mCountDownTimer?.cancel()
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        // Fixed size of 302 by 324dp, unlike the wrap-content height used by the invite dialog.
        dialog?.window?.attributes?.width = 302.dpToPx()
        dialog?.window?.attributes?.height = 324.dpToPx()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        super.onStart()

    }
}
