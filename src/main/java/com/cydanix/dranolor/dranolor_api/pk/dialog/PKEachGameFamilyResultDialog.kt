/*
 * Shows a two-sided family result dialog that closes itself after a countdown. The caller passes
 * FamilyResultData to bindData before the view exists. The first onCreateView then inflates the
 * binding and runs initView, which fills icons, titles and scores once and starts the countdown. A
 * main-looper handler runs the tick, and onDismiss or tapping fifthImage ends it.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkEachGameFamilyResultBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PKEachGameFamilyResultDialog: BaseDialogFragment() {
    private var mBinding: DialogPkEachGameFamilyResultBinding? = null
    class FamilyResultData {
        // 左边战队 icon
        var leftIcon: String? = null
        // 左边战队 title
        var leftTitle: String? = null
        var leftName: String? = null
        // 左边战队得分
        var leftScore: Long? = 0
        // 右边战队 icon
        var rightIcon: String? = null
        // 右边战队 title
        var rightTitle: String? = null
        // 右边战队 得分
        var rightScore: Long? = 0

        /**
         * 1 shows only thirdImage, 2 shows only fourthImage, and any other value, null included,
         * hides both.
         */
        var resultType: Int? = 0
        // 自动关闭倒计时时间
        var countDownSeconds: Long? = 0
    }
    private var mCountDownHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Defaults to 5 when the data or its countDownSeconds is null, and each tick decrements it.
     */
    private var mCountDownSeconds: Long = 5L
    private var mData: FamilyResultData? = null

    /**
     * Must be called before the view is created, because initView reads mData only on the first
     * inflation and later calls do not refresh the views.
     */
    fun bindData(data: FamilyResultData?) {
        mData = data
        mCountDownSeconds = data?.countDownSeconds ?: 5L
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 避免重复创建视图
        if (mBinding == null) {
            mBinding = DialogPkEachGameFamilyResultBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removes any pending tick so the runnable cannot touch the binding or dismiss again once
        // the dialog has closed.
        stopCountDown()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        mBinding?.apply {
            fifthImage?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            ImageLoader.loadUrl(firstImage, mData?.leftIcon, circleCrop = true)
            secondText?.text = mData?.leftTitle
            ImageLoader.loadUrl(secondImage, mData?.leftName, circleCrop = true)
            thirdText?.text = mData?.rightTitle
            ImageLoader.loadUrl(sixthImage, mData?.rightIcon, placeHolder = ResourceIds.placeholderRes)
            fourthText?.text = (mData?.leftScore ?: 0).toString()
            sixthText?.text = (mData?.rightScore ?: 0).toString()
            when (mData?.resultType) {
                1 -> {
                    thirdImage?.visibility = View.VISIBLE
                    fourthImage?.visibility = View.GONE
                }
                2 -> {
                    thirdImage?.visibility = View.GONE
                    fourthImage?.visibility = View.VISIBLE
                }
                else -> {
                    thirdImage?.visibility = View.GONE
                    fourthImage?.visibility = View.GONE
                }
            }
            startCountDown()
        }
    }

    private fun startCountDown() {
        // Removing first keeps a single tick chain even if this is called twice.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private var countDownRunnable = @SuppressLint("SetTextI18n")
    object : Runnable {
        override fun run() {
            // Each tick shows the value and then decrements it. With 5 the label reads 5 down to 0
            // one second apart, and the tick that shows 0 drops the value to -1 and dismisses. A
            // value of 0 or less dismisses on the first tick.
            mBinding?.firstText?.text = "${mCountDownSeconds}s后自动关闭"
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                mCountDownHandler?.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)
    }
}
