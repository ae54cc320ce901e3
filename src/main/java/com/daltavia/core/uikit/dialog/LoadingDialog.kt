/*
 * Shows a loading dialog fragment whose cancel behaviour and background dim are fixed when it is
 * created. newInstance writes the three options into the arguments bundle. onCreate reads them
 * back, falling back to true, true and 0.5. onStart applies them to the dialog each time the
 * fragment starts. Keeping them in arguments lets the options survive the fragment being
 * recreated. onCreateView inflates the binding once and shows the loading view, and onDestroyView
 * hides it.
 */
package com.daltavia.core.uikit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.databinding.UikitDialogLoadingBinding
import app.router.config.Router

class LoadingDialog : BaseDialogFragment() {
    private var mBinding: UikitDialogLoadingBinding? = null
    private var mCancelable: Boolean = true
    private var canceledOnTouchOutside: Boolean = true
    private var dimAmount: Float = 0.5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis fallback covers a null arguments bundle, for example when the dialog is
        // constructed directly instead of through newInstance.
        mCancelable = arguments?.getBoolean(KEY_CANCELABLE, true) ?: true
        canceledOnTouchOutside =
            arguments?.getBoolean(KEY_CANCELED_ON_TOUCH_OUT_SIDE, true) ?: true
        dimAmount = arguments?.getFloat(KEY_DIM_AMOUNT, 0.5f) ?: 0.5f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only when null, so a second onCreateView returns the same root
        // view.
        if (mBinding == null) {
            mBinding = UikitDialogLoadingBinding.inflateWithParent(inflater, container, false)
        }
        mBinding?.loadingView?.show()
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.loadingView?.hide()
    }


    /**
     * DialogFragment creates its dialog before onStart, so dialog and window are available here.
     * The settings are reapplied on every start.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog?.setCancelable(mCancelable)
        // The window dims behind the dialog from 0, meaning no dimming, to 1, meaning fully dark.
        // The default 0.5 darkens it by half.
        dialog?.window?.setDimAmount(dimAmount)
    }

    companion object {
        private const val KEY_CANCELABLE = "key_cancelable"
        private const val KEY_CANCELED_ON_TOUCH_OUT_SIDE = "key_canceled_on_touch_out_side"
        private const val KEY_DIM_AMOUNT = "key_dim_amount"

        /**
         * 构建 [LoadingDialog] 实例
         * @param cancelable 是否可以点击返回键取消，默认为 true
         * @param canceledOnTouchOutside 是否可以点击外部取消，默认为 true
         * @param dimAmount 背景灰度，默认为 0.5
         */
        fun newInstance(
            cancelable: Boolean = true,
            canceledOnTouchOutside: Boolean = true,
            dimAmount: Float = 0.5f
        ): LoadingDialog {
            return LoadingDialog().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putBoolean(KEY_CANCELABLE, cancelable)
                    bundle.putBoolean(KEY_CANCELED_ON_TOUCH_OUT_SIDE, canceledOnTouchOutside)
                    bundle.putFloat(KEY_DIM_AMOUNT, dimAmount)
                }
                Router.inject(this)
            }
        }
    }
}
