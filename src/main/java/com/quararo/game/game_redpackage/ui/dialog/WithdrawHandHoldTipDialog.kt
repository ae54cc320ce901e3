/*
 * Shows a centred tip dialog with HTML text that falls back to a built-in message. It has a close
 * icon and a confirm text that runs a callback from the caller. Callers must call bindData before
 * the view is first created, because initView runs only on the first inflation and reads mContent
 * and mConfirmListener at that moment. onStart fixes the window size and dim, and the annotated
 * lifecycle overrides pass each event to the Sensors Data fragment tracker.
 */
package com.quararo.game.game_redpackage.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import app.spine.dp as dpToPx
import com.quararo.game.game_redpackage.databinding.DialogWithdrawHandHoldTipBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class WithdrawHandHoldTipDialog : DialogFragment() {

    companion object {
        /**
         * HTML shown when no content is bound. The font tags colour parts of the text.
         */
        private const val DEFAULT_CONTENT = "<font color='#FF488A'>组成CP</font>并完成<font color='#FF488A'>1次牵手</font>可完成提现～"
    }

    private var mBinding: DialogWithdrawHandHoldTipBinding? = null
    private var mContent: String? = null
    private var mConfirmListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogWithdrawHandHoldTipBinding.inflate(inflater, container, false)
            // Runs once per binding, so content bound after this point does not reach the screen.
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.let {
            // Null or empty content falls back to DEFAULT_CONTENT. Legacy mode renders the font
            // colour tags.
            it.textOne.text = HtmlCompat.fromHtml(if (mContent.isNullOrEmpty()) DEFAULT_CONTENT else mContent!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The close icon only dismisses the dialog and never runs the confirm listener.
            it.imageTwo.setOnClickListener { v ->
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            it.tipText.setOnClickListener { v ->
                dismissAllowingStateLoss()
                // The listener runs after the dismiss request. A null listener makes this a plain
                // close.
                mConfirmListener?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }


    /**
     * Stores the content and callback for initView, so call it before the dialog is shown.
     */
    fun bindData(mContent: String?, mConfirmListener: (() -> Unit)? = null) {
        this.mContent = mContent
        this.mConfirmListener = mConfirmListener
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
        // lp is the window's attribute object. It is edited and then assigned back through
        // attributes so the window applies the new size.
        val lp = dialog?.window?.attributes
        dialog?.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.CENTER)
            // Fixed size of 336 by 242 dp, converted to pixels for the current screen density.
            lp?.width = 336.dpToPx()
            lp?.height = 242.dpToPx()
            setDimAmount(0.7f)
            attributes = lp
            // A transparent window background means only the layout's own drawing is visible.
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
