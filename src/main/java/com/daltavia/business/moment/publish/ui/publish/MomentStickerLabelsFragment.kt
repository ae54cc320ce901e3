/*
 * Shows sticker labels in a wrapping flex list and reports selection changes to the caller.
 * createFragment hands over the labels and the add and remove callbacks, onCreateView builds the
 * binding and adapter from them, and the adapter's selection listener sends each toggled label to
 * one callback by its selected flag. notifySelectedCount lets the caller push a count into the
 * adapter afterwards.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayoutManager
import com.daltavia.business.moment.publish.bean.StickerLabelBean
import com.daltavia.business.moment.publish.databinding.FragmentPublicStickerLabelsBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentStickerLabelAdapter
import com.daltavia.core.uikit.containers.BaseFragment

class MomentStickerLabelsFragment : BaseFragment() {

    private var mBinding: FragmentPublicStickerLabelsBinding? = null
    private var mLabelList: List<StickerLabelBean>? = null
    private var mLabelAdapter: MomentStickerLabelAdapter? = null
    private var mAddCallback: ((StickerLabelBean) -> Unit)? = null
    private var mRemoveCallback: ((StickerLabelBean) -> Unit)? = null

    private fun bindData(labels: List<StickerLabelBean>?) {
        mLabelList = labels
    }

    companion object {
        /**
         * Labels and callbacks are set on the instance before it is attached, so initLabels can
         * read them when the view is first built.
         */
        fun createFragment(
            labels: List<StickerLabelBean>?,
            addCallback: ((StickerLabelBean) -> Unit),
            removeCallback: ((StickerLabelBean) -> Unit)
        ): MomentStickerLabelsFragment {
            val instance = MomentStickerLabelsFragment()
            instance.bindData(labels)
            instance.mAddCallback = addCallback
            instance.mRemoveCallback = removeCallback
            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so inflating and initLabels run only on the
        // first call.
        if (mBinding == null) {
            mBinding = FragmentPublicStickerLabelsBinding.inflate(inflater, container, false)
            initLabels() // 初始化视图数据
        }
        return mBinding?.root
    }

    private fun initLabels() {
        mBinding?.recyclerView?.layoutManager = FlexboxLayoutManager(this.context)
        // With no context the adapter stays null, and later selection and count updates are
        // skipped.
        mLabelAdapter = context?.let { MomentStickerLabelAdapter(it, mLabelList) }
        mBinding?.recyclerView?.adapter = mLabelAdapter
        // Selected labels are reported as added, deselected ones as removed
        mLabelAdapter?.selectionListener = { label: StickerLabelBean ->
            if (label.selected) {
                mAddCallback?.invoke(label)
            } else {
                mRemoveCallback?.invoke(label)
            }
        }
    }

    fun notifySelectedCount(count: Int) {
        // The fragment keeps no count of its own.
        mLabelAdapter?.selectedCount = count
    }
}
