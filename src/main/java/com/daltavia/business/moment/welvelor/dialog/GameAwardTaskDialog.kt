/*
 * Shows a message with one confirm button that runs the callback from bindData and then dismisses
 * the dialog. The text is copied into the view only when the binding is first inflated in
 * onCreateView, so bindData has to be called before the dialog is shown. The callback field is
 * read when the button is clicked, so a later bindData still changes what it does.
 */
package com.daltavia.business.moment.welvelor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.business.moment.databinding.DialogGameAwardTaskBinding
import com.daltavia.business.moment.view.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener

class GameAwardTaskDialog : BaseDialogFragment() {

    private var mBinding: DialogGameAwardTaskBinding? = null

    private var mContent = ""
    private fun initView() {
        mBinding?.apply {
            messageText.text = mContent
            confirmButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mOnClickOkAction.invoke()
                    // dismissAllowingStateLoss does not throw if the fragment's state has already
                    // been saved.
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    /*点击确定按钮*/
    private var mOnClickOkAction: () -> Unit = {}

    fun bindData(content: String, onClickOkAction: () -> Unit) {
        mContent = content
        mOnClickOkAction = onClickOkAction
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogGameAwardTaskBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
