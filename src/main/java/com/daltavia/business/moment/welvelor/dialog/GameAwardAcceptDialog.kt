/*
 * Shows a message with two buttons and passes each button's click to one of the two callbacks
 * given to bindData, then dismisses itself. bindData only stores the text and callbacks.
 * onCreateView inflates the binding once, and initView copies the text into it then, so bindData
 * must come before the view is first created for the text to appear. The callback fields are read
 * at click time, so a later bindData still changes what the buttons run.
 */
package com.daltavia.business.moment.welvelor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.business.moment.databinding.DialogGameAwardAcceptBinding
import com.daltavia.business.moment.view.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener

class GameAwardAcceptDialog : BaseDialogFragment() {

    /**
     * Kept after the first inflate and returned again on later onCreateView calls, so the views
     * are wired only once.
     */
    private var mBinding: DialogGameAwardAcceptBinding? = null

    private var mContent = ""
    private fun initView() {
        mBinding?.apply {
            messageText.text = mContent
            cancelButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mOnClickOkAction.invoke()
                    dismissAllowingStateLoss()
                }
            })
            confirmButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mOnClickCancelAction.invoke()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    /*点击确定按钮*/
    private var mOnClickOkAction: () -> Unit = {}

    /*点击取消按钮*/
    private var mOnClickCancelAction: () -> Unit = {}

    fun bindData(content: String, onClickOkAction: () -> Unit, onClickCancelAction: () -> Unit) {
        mContent = content
        mOnClickCancelAction = onClickCancelAction
        mOnClickOkAction = onClickOkAction
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogGameAwardAcceptBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
