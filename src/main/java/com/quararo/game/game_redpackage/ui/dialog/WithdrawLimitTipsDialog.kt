/*
 * Shows a centred withdraw-limit notice in one of two button layouts. One has a single dismiss
 * button, and the other has a cancel button beside a withdraw button that runs a callback from the
 * caller. bindDataAndAction sets the mode, text and callback. It must be called before the view is
 * first created, because initView applies them only once, when the binding is inflated. onStart
 * sets a fixed window width with wrapped height, and the annotated lifecycle overrides report each
 * event to the Sensors Data fragment tracker.
 */
package com.quararo.game.game_redpackage.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.spine.dp as dpToPx
import com.quararo.game.game_redpackage.databinding.DialogWithdrawLimitTipBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.gone
import com.cydanix.visible

class WithdrawLimitTipsDialog : DialogFragment() {

    private var mBinding: DialogWithdrawLimitTipBinding? = null
    /**
     * False by default, so an unbound dialog shows the cancel and withdraw pair.
     */
    private var mSingleButton: Boolean = false
    /**
     * Null by default, and null content leaves textFour empty.
     */
    private var mContent: String? = null
    private var mGotoListener: (() -> Unit)? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogWithdrawLimitTipBinding.inflate(inflater, container, false)
            // Runs only with a fresh binding, so later calls to bindDataAndAction do not update a
            // view that already exists.
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.let {
            it.textFour?.text = mContent
            // Exactly one layout is visible: either the single button, or the cancel and withdraw
            // pair. Gone views take up no space.
            if (mSingleButton) {
                it.btnSingle.visible()
                it.btnCancel.gone()
                it.btnWithdraw.gone()
            } else {
                it.btnSingle.gone()
                it.btnCancel.visible()
                it.btnWithdraw.visible()
            }

            // The single button and the cancel button both only dismiss the dialog.
            it.btnSingle.setOnClickListener { v ->
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            it.btnCancel.setOnClickListener { v ->
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            it.btnWithdraw.setOnClickListener { v ->
                dismissAllowingStateLoss()
                // Only the withdraw button runs the callback, and it does so after the dismiss
                // request.
                mGotoListener?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }


    /**
     * The listener is non-null here, so the nullable field stays null only if this method is never
     * called.
     */
    fun bindDataAndAction(mSingleButton: Boolean, content: String, listener: () -> Unit) {
        this.mSingleButton = mSingleButton
        mContent = content
        mGotoListener = listener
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

    override fun onStart() {
        super.onStart()
        // lp is the window's attribute object. It is edited and assigned back so the new size and
        // gravity take effect.
        val lp = dialog?.window?.attributes
        dialog?.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.CENTER)
            lp?.width = 312.dpToPx()
            // Width is fixed at 312 dp, and height follows the content, so longer text makes the
            // dialog taller.
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // A lighter dim than the 0.7 used by the hand-hold tip dialog.
            setDimAmount(0.5f)
            attributes = lp
            setBackgroundDrawableResource(android.R.color.transparent)
        }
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
