/*
 * Shows a text version of the AI moment template preview: a title, the input text and the output
 * text from the bound data. As with the image variant, bindData must come before view creation.
 * The binding is inflated and filled once, and each inflation reports one "ai_moment_word" popup
 * exposure.
 */
package com.daltavia.feature.moment.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.moment.common.bean.MomentAiTemplateData
import com.daltavia.feature.moment.common.databinding.DialogAiMomentTemplateTextBinding
import app.tracking3.AnalyticsTracker

class AiMomentTemplateTextDialog : BaseDialogFragment() {

    /**
     * Non-null after the first onCreateView, which makes later calls skip setup and reuse this
     * root.
     */
    private var mBinding: DialogAiMomentTemplateTextBinding? = null
    private var mData: MomentAiTemplateData? = null
    private var mAction: (() -> Unit)? = null

    private fun initView() {
        mBinding?.run {
            btnClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvTitle.text = mData?.title
            tvInput.text = mData?.input
            // A null input or output from the data leaves the text view empty.
            tvOutput.text = mData?.output
            btnConfirm.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    mAction?.invoke()
                    // Dismissal follows the action, so the callback still runs even if it shows
                    // another screen.
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    private fun sensorsPopupExpose() {
        AnalyticsTracker.reportPopupExpose(
            title = "ai_moment_template",
            popupType = "ai_moment_word"
        )
    }

    fun bindData(data: MomentAiTemplateData, action: () -> Unit) {
        mData = data
        mAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Skipping this block on repeated calls stops the exposure event from being reported twice
        // for one instance.
        if (mBinding == null) {
            mBinding = DialogAiMomentTemplateTextBinding.inflate(inflater, container, false)
            initView()
            sensorsPopupExpose()
        }
        return mBinding?.root
    }
}
