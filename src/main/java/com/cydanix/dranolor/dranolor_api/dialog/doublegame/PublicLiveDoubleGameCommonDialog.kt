/*
 * Shows a confirm dialog with a title, negative, middle and positive actions, and an optional
 * countdown that closes it by itself. Callers must set texts and listeners through the setters
 * before the view is created, because initView reads those fields only once. Each click runs its
 * listener and then dismisses. The countdown runs on a main-looper Handler that rewrites the
 * positive label every second, and onDismiss empties that Handler.
 */
package com.cydanix.dranolor.dranolor_api.dialog.doublegame

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import util.isNullish
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogDoubleGameCommonBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PublicLiveDoubleGameCommonDialog : BaseDialogFragment() {

    private var mTitle: String? = null
    private var mPositiveText: String? = null
    private var mSubPositiveText: String? = null
    private var mDisCountText: String? = null
    private var mNegativeText: String? = null
    private var mMiddleText: String? = null
    private var mBinding: PublicLiveDialogDoubleGameCommonBinding? = null

    // 单独控制倒计时逻辑
    private var mCountDownSeconds = 0
    /**
     * Runs when the countdown passes zero, just after dismissal is requested; null means the
     * timeout only closes the dialog.
     */
    private var mCountDownFinishAction: (() -> Unit)? = null


    private var mPositiveAction: (() -> Unit)? = null
    private var mNegativeAction: (() -> Unit)? = null
    private var mMiddleAction: (() -> Unit)? = null
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Each run shows the current count, decrements it and reschedules itself after one second.
     * Once the count is below zero it dismisses instead. With 3 seconds the label reads (3s),
     * (2s), (1s), (0s), and the fifth run, about four seconds in, closes the dialog.
     */
    private var countDownRunnable = object : Runnable {
        override fun run() {
            if (mCountDownSeconds >= 0) {
                mBinding?.secondText?.text = "${mPositiveText}(${mCountDownSeconds}s)"
                mCountDownSeconds--
                mHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
                mCountDownFinishAction?.invoke()
            }
        }
    }

    private fun startCountDown() {
        mHandler.post(countDownRunnable)
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras = CreationExtras.Empty

    /**
     * Runs once from onCreateView, so setter calls made later never reach the views. Rows whose
     * text isNullish reports as missing are hidden.
     */
    fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding?.fifthText?.text = mTitle
        mBinding?.firstText?.text = mNegativeText
        mBinding?.secondText?.text = mPositiveText
        mBinding?.stateText?.text = mMiddleText
        if (isNullish(mSubPositiveText).not()) {
            mBinding?.thirdText?.let {
                it.visibility = View.VISIBLE
                it.text = mSubPositiveText
                // A sub text containing the unlock card wording gets the unlock card icon at its
                // start; any other sub text loses its icons.
                if (mSubPositiveText?.contains("解锁卡") == true) {
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceIds.unlockCardIcon, 0, 0, 0)
                } else {
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        } else {
            mBinding?.thirdText?.visibility = View.GONE
        }

        if (isNullish(mDisCountText)) {
            mBinding?.fourthText?.visibility = View.GONE
        } else {
            mBinding?.fourthText?.visibility = View.VISIBLE
            mBinding?.fourthText?.text = mDisCountText
            mBinding?.fourthText?.apply {
                // ORs in the strike-through flag, so other paint flags are kept.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        mBinding?.firstText?.setOnClickListener {
            mNegativeAction?.invoke()
            this.dismissAllowingStateLoss()
        }
        if (isNullish(mMiddleText).not()) {
            mBinding?.stateText?.visibility = View.VISIBLE
        } else {
            mBinding?.stateText?.visibility = View.GONE
        }
        mBinding?.stateText?.setOnClickListener {
            mMiddleAction?.invoke()
            this.dismissAllowingStateLoss()
        }
        // The positive action is bound to the whole stateLayout, not to secondText.
        mBinding?.stateLayout?.setOnClickListener {
            mPositiveAction?.invoke()
            this.dismissAllowingStateLoss()
        }
        // Zero or negative seconds skip the timer; positive seconds start countDownView and the
        // label countdown with the same value.
        if (mCountDownSeconds > 0) {
            mBinding?.countDownView?.visibility = View.VISIBLE
            mBinding?.countDownView?.startCountDown(mCountDownSeconds)
            startCountDown()
        } else {
            mBinding?.countDownView?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates once; a re-created view reuses the old binding and skips initView.
        if (mBinding == null) {
            mBinding = PublicLiveDialogDoubleGameCommonBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops pending ticks, so a dialog closed by a button never fires the finish action later.
        mHandler.removeCallbacksAndMessages(null)
    }

    fun setTitle(title: String?) {
        mTitle = title
    }

    fun setCountDown(seconds: Int, action: (() -> Unit)?) {
        mCountDownSeconds = seconds
        mCountDownFinishAction = action
    }

    fun setPositiveBtn(text: String?, subText: String?, disCountText: String? = null, listener: (() -> Unit)?) {
        mPositiveText = text
        mSubPositiveText = subText
        mDisCountText = disCountText
        mPositiveAction = listener
    }

    fun setNegativeBtn(text: String?, listener: (() -> Unit)?) {
        mNegativeText = text
        mNegativeAction = listener
    }

    fun setMiddleBtn(text: String?, listener: (() -> Unit)?) {
        mMiddleText = text
        mMiddleAction = listener
    }
}
