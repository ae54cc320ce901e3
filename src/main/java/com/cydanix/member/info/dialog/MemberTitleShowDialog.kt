package com.cydanix.member.info.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.member.MemberTitleItem
import com.cydanix.member.info.adapter.MemberTitleAdapter
import com.cydanix.member.info.databinding.DialogMemberTitileShowBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 称号展示弹窗：列出会员的称号，selectId 对应的一项高亮。
 */
class MemberTitleShowDialog : BaseDialogFragment() {

    private var mBinding: DialogMemberTitileShowBinding? = null
    private val mAdapter = MemberTitleAdapter()
    private var mItems: List<MemberTitleItem>? = null
    private var mSelectId: Int = -1

    /** The titles to list and the id of the one worn now; may be called before the view exists. */
    fun bindData(items: List<MemberTitleItem>?, selectId: Int) {
        mItems = items
        mSelectId = selectId
        mAdapter.updateItems(items, selectId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogMemberTitileShowBinding.inflate(inflater, container, false)
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            mBinding?.recyclerView?.adapter = mAdapter
            mAdapter.updateItems(mItems, mSelectId)
        }
        return mBinding?.root
    }
}
