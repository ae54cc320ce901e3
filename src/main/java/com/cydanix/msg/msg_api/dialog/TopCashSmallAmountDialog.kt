/*
 * Shows a small tip at the top of the screen with an icon, title and description taken from a
 * CashSmallAmountBean, and dismisses it 10 seconds after its view is first created. bindData must
 * come before view creation, because initView reads mData only once at inflation and later calls
 * do not refresh the views. onStart lays the window out full width with no dim and no background,
 * and onDestroy removes the pending dismiss.
 */
package com.cydanix.msg.msg_api.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.msg.msg_api.databinding.DialogTopReceiveWithdrawTipBinding
import com.cydanix.msg.msg_common.bean.CashSmallAmountBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.image2.ImageLoader

/**
 * 顶部提示展示
 */
class TopCashSmallAmountDialog : BaseDialogFragment() {
    /**
     * Bound to the main Looper, so the dismiss runs on the UI thread whichever thread created the
     * dialog.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    private var _binding: DialogTopReceiveWithdrawTipBinding? = null
    private var mData: CashSmallAmountBean? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (_binding == null) {
            _binding = DialogTopReceiveWithdrawTipBinding.inflate(inflater, container, false)
            initView()
            // Posted only alongside the first inflation. It is removed in onDestroy so that it
            // cannot fire on a destroyed fragment.
            mHandler.postDelayed(Runnable {
                dismissAllowingStateLoss()
            }, 10000L)
        }
        return _binding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.dimAmount = 0.0f
        dialog?.window?.attributes?.gravity = Gravity.TOP //设置dialog显示在屏幕的顶部
        dialog?.window?.setBackgroundDrawable(null) //去除dialog的背景
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0) //背景的padding值 ,0 表示没有
        dialog?.setCanceledOnTouchOutside(true) //设置点击空白地方自动消失
        // The window attributes are set before super.onStart runs.
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    fun bindData(data: CashSmallAmountBean) {
        mData = data
    }

    private fun initView() {
        // If bindData was never called, mData is null, so no image source is passed and both texts
        // are set to null, which a TextView shows as empty.
        ImageLoader.load(_binding?.iconImage, mData?.icon)
        // The title goes to secondText and the description to firstText, not in the order their
        // names suggest.
        _binding?.secondText?.text = mData?.title
        _binding?.firstText?.text = mData?.desc
    }

}
