/*
 * Shows an AI moment template preview in a dialog: a title plus the template's input and output
 * images with rounded corners. bindData must run before the view is created, because onCreateView
 * reads the stored data and action only when the binding is first inflated. Confirm runs the
 * stored action and then dismisses. Close only dismisses.
 */
package com.daltavia.feature.moment.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.moment.common.bean.MomentAiTemplateData
import com.daltavia.feature.moment.common.databinding.DialogAiMomentTemplateImageBinding
import image.loadImage
import com.cydanix.dp
import app.tracking3.AnalyticsTracker

class AiMomentTemplateImageDialog : BaseDialogFragment() {

    /**
     * Kept across onCreateView calls, so a later call returns the same root instead of inflating
     * again.
     */
    private var mBinding: DialogAiMomentTemplateImageBinding? = null
    private var mData: MomentAiTemplateData? = null
    private var mAction: (() -> Unit)? = null

    private fun initView() {
        mBinding?.run {
            btnClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvTitle.text = mData?.title
            ivInput.loadImage(url = mData?.input, radius = 8.dp)
            ivOutput.loadImage(url = mData?.output, radius = 8.dp)
            btnConfirm.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    mAction?.invoke()
                    // The action runs before dismissal, so the caller's callback executes while
                    // the dialog is still showing.
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    private fun sensorsPopupExpose() {
        AnalyticsTracker.reportPopupExpose(
            title = "ai_moment_template",
            popupType = "ai_moment_picture"
        )
    }

    /**
     * Calls after the view exists replace the stored values but leave the filled views unchanged.
     * A later confirm tap still invokes the newest action.
     */
    fun bindData(data: MomentAiTemplateData, action: () -> Unit) {
        mData = data
        mAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflation, view setup and the exposure report happen once per fragment instance, even if
        // onCreateView runs again.
        if (mBinding == null) {
            mBinding = DialogAiMomentTemplateImageBinding.inflate(inflater, container, false)
            initView()
            sensorsPopupExpose()
        }
        return mBinding?.root
    }
}
