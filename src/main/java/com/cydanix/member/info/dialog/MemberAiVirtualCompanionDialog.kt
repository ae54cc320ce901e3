package com.cydanix.member.info.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.member.info.databinding.DialogMemberAiVirtualCompanionBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * AI 虚拟伴侣说明弹窗：点击弹窗任意处关闭。
 */
class MemberAiVirtualCompanionDialog : BaseDialogFragment() {

    private var mBinding: DialogMemberAiVirtualCompanionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogMemberAiVirtualCompanionBinding.inflate(inflater, container, false)
            mBinding?.root?.setOnClickListener { dismissAllowingStateLoss() }
        }
        return mBinding?.root
    }
}
