/*
 * Invite popup that shows a title, some content and a countdown line, and closes itself when the
 * countdown runs out or its icon is tapped. bindData must come before view creation. onCreateView
 * then fills the texts and starts the main-thread countdown, and onDismiss clears the handler.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkInviteAudienceBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * PK 邀请弹窗
 *
 */
class PKInviteAudienceDialog : BaseDialogFragment() {

    private var mBinding: DialogPkInviteAudienceBinding? = null
    private var mTitle: String? = "PK对战邀请"
    private var mContent: String? = null
    private var mCountDownSeconds: Int = 5

    private val mCountDownHandler = Handler(Looper.getMainLooper())

    /**
     * Unlike the result dialog, this tick decrements before writing. With the default 5 it shows 4
     * down to 0 and dismisses on the sixth tick, about five seconds after start; with 0 or less it
     * dismisses on the first tick.
     */
    private val countDownRunnable: Runnable = object : Runnable {
        override fun run() {
            mCountDownSeconds--
            mBinding?.secondText?.let {
                it.text = "倒计时：${mCountDownSeconds}s"
            }
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Replaces the default title even when null is passed.
     */
    fun bindData(mTitle: String?, mContent: String?, mCountDownSeconds: Int = 5) {
        this.mTitle = mTitle
        this.mContent = mContent
        this.mCountDownSeconds = mCountDownSeconds
    }

    private fun initView() {
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val binding = this.mBinding
        if (binding != null) {
            binding.iconImage?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            binding.thirdText?.text = mTitle
            binding.firstText?.text = mContent
        }
        startCountDown()
    }

    private fun startCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        // Clears every callback and message on this handler, which here only ever holds the
        // countdown runnable.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates once per instance, so values bound after this do not reach an existing view.
        if (mBinding == null) {
            mBinding = DialogPkInviteAudienceBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopCountDown()
    }
}
