/*
 * Shows a centered tip dialog with the given text and either one dismiss button or a
 * cancel/withdraw pair. Call bindDataAndAction before the view is created, because initView reads
 * the mode, text and listener only once, when the binding is first inflated. The withdraw button
 * dismisses the dialog and then runs the stored listener. onStart sizes and dims the window. Each
 * lifecycle override reports its event to the Sensors FragmentTrackHelper.
 */
package com.cydanix.feature.member.member_wallet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.display.dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.member.member_wallet.databinding.DialogWithdrawServiceFeeTipBinding
import com.cydanix.gone
import com.cydanix.makeVisible

class WithdrawServiceFeeTipsDialog : DialogFragment() {

    /**
     * Inflated only while null, so later onCreateView calls reuse the same views and keep the
     * listeners set at first inflation.
     */
    private var mBinding: DialogWithdrawServiceFeeTipBinding? = null

    /**
     * True shows only btnSingle; false hides it and shows btnCancel and btnWithdraw.
     */
    private var mSingleButton = false
    private var mContent: String? = null
    private var mGotoListener: (() -> Unit)? = null

    /**
     * Runs once, at inflation, so calling bindDataAndAction afterwards does not change the views
     * already shown.
     */
    private fun initView() {
        mBinding?.run {
            // A null mContent leaves the tip text empty.
            this.tipText?.text = mContent
            if (mSingleButton) {
                this.btnSingle.makeVisible()
                this.btnCancel.gone()
                this.btnWithdraw.gone()
            } else {
                this.btnSingle.gone()
                this.btnCancel.makeVisible()
                this.btnWithdraw.makeVisible()
            }

            this.btnSingle.setOnClickListener {
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            this.btnCancel.setOnClickListener {
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Dismissal is requested before the listener runs, and dismissAllowingStateLoss does
            // not throw if the fragment state was already saved.
            this.btnWithdraw.setOnClickListener {
                dismissAllowingStateLoss()
                mGotoListener?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Only stores the values; they take effect only if this is called before onCreateView first
     * inflates the binding.
     */
    fun bindDataAndAction(mSingleButton: Boolean, content: String, listener: () -> Unit) {
        this.mSingleButton = mSingleButton
        mContent = content
        mGotoListener = listener

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            // Passing false lets the dialog attach the root itself.
            mBinding = DialogWithdrawServiceFeeTipBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onStart() {
        super.onStart()
        // If the dialog or its window is null, lp is null and none of the window settings below
        // are applied.
        val lp = dialog?.window?.attributes
        lp?.run {
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            dialog?.window?.setGravity(Gravity.CENTER)
            this.width = dpToPx(312)
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog?.window?.setDimAmount(0.5f)
            // Reassigning the attributes makes the window apply the changed width and height.
            dialog?.window?.attributes = this
            // Replaces the dialog's default background, so only the inflated layout is drawn.
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
