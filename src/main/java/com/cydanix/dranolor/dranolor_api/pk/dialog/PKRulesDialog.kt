/*
 * Shows a full-width dialog with a title and body text, dismissed by tapping its image, where the
 * text comes from bindData or the default title.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkRulesBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PKRulesDialog : BaseDialogFragment() {

    private var mBinding: DialogPkRulesBinding? = null
    /**
     * Default title, which bindData replaces even when it is passed null.
     */
    private var mTitle: String? = "PK对战规则"
    private var mContent: String? = null

    private fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding?.image?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.text2?.text = mTitle
        mBinding?.text1?.text = mContent
    }

    /**
     * Only stores the values, so it must be called before onCreateView because initView copies
     * them into the views once.
     */
    fun bindData(mTitle: String?, mContent: String?) {
        this.mTitle = mTitle
        this.mContent = mContent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps the first binding so initView runs only on the first inflation.
        if (mBinding == null) {
            mBinding = DialogPkRulesBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
