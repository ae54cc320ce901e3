/*
 * A dialog fragment that shows a title and a message and runs a caller-supplied action when its
 * confirm button is tapped, then closes itself. bindData stores the text and the action in fields,
 * and initView copies them into the inflated views, so bindData has to be called before the view
 * is created for its values to appear.
 */
package com.daltavia.business.moment.welvelor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltavia.business.moment.databinding.DialogGameWaringBinding
import com.daltavia.business.moment.view.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener

class GameWaringDialog : BaseDialogFragment() {

    private var mBinding: DialogGameWaringBinding? = null
    private var mTitle = ""
    private var mContent = ""
    private var mOnClickAction: () -> Unit = {}

    /**
     * init
     */
    private fun initView() {
        // If no binding exists, nothing is filled in and no click listener is attached.
        mBinding?.let { binding ->
            binding.messageText.text = mContent
            binding.titleText.text = mTitle
            binding.confirmButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    mOnClickAction.invoke()
                    // The action runs first, then the dialog closes even if the host's state has
                    // already been saved.
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    /**
     * bind data
     */
    fun bindData(
        title: String,
        content: String,
        onClickAction: () -> Unit,
    ) {
        mTitle = title
        mContent = content
        mOnClickAction = onClickAction
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept across calls, so a later onCreateView returns the same root without
        // running initView again, and bindData called after that no longer changes the shown text.
        if (mBinding == null) {
            mBinding = DialogGameWaringBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
