/*
 * Shows a bottom-sheet dialog where the user picks sub-tags inside each first-level tag group for
 * one card type, then returns the picked sub-tags through a callback. create() puts the type id
 * and tag list into the arguments bundle, and onCreateView reads them back in initData before
 * initView builds the header, list and confirm button. The adapter is handed mTags itself, and
 * selectTags and isAllSubTagSelected read the selected flags on those same objects. Each adapter
 * change calls refreshButtonState, and the callback fires only once every remaining group has at
 * least one selected sub-tag.
 */
package com.cydanix.member.ttcard.dialog

import com.cydanix.member.ttcard.dialog.R

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.TtFirstTag
import com.cydanix.core.common.data.member.TtSubTag
import com.cydanix.member.ttcard.adapter.TtCardTagGroupAdapter
import com.cydanix.member.ttcard.databinding.TtcardLayoutDialogSubTagsBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import java.io.Serializable
import app.common3.AppGlobals
import app.common3.ToastUtils

/**
 * 标签分组弹窗
 */
class TtCardTagsGroupDialog : BaseBottomDialogFragment() {

    private var mBinding: TtcardLayoutDialogSubTagsBinding? = null
    /**
     * Set by create() or setSelectCallback; invoked with selectTags on a successful confirm.
     */
    private var mSelectedCallback: ((List<TtSubTag>) -> Unit)? = null

    private var mTypeId = 0  // 卡片类型id
    private var mTags: List<TtFirstTag>? = null
    private var mMaxCount = 4  // 选标签的数量

    // 每个卡片类型对应的图标
    private val mTypeResMap = hashMapOf(
        68 to R.drawable.style68,
        69 to R.drawable.style69,
        70 to R.drawable.style70,
        71 to R.drawable.style71
    )

    companion object {
        // 选择的标签
        const val BUNDLE_KEY_SELECTED_FIRST_LEVEL_TAGS = "selected_first_level_tags"
        // 卡片类型id
        const val BUNDLE_KEY_TYPE_ID = "type_id"

        // The returned dialog reads its data only when its view is first created, so callers just
        // need to show it after calling this.
        fun create(typeId: Int, tags: List<TtFirstTag>?, callback: (List<TtSubTag>) -> Unit): TtCardTagsGroupDialog {
            val bundle = Bundle()
            // A null list, or one that is not Serializable, is stored as null, and initData then
            // leaves mTags null.
            bundle.putSerializable(BUNDLE_KEY_SELECTED_FIRST_LEVEL_TAGS, tags as? Serializable)
            bundle.putInt(BUNDLE_KEY_TYPE_ID, typeId)
            return TtCardTagsGroupDialog().apply {
                arguments = bundle
                setSelectCallback(callback)
            }
        }
    }

    // 把选中的数据放到集合内
    private val selectTags: List<TtSubTag>
        get() {
            // Collects selected sub-tags across all groups in group order, so several picks in one
            // group all end up in the list.
            val tags = ArrayList<TtSubTag>()
            this.mTags?.forEach {
                it.subsets?.forEach { subTag ->
                    if (subTag.selected) {
                        tags.add(subTag)
                    }
                }
            }
            return tags
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so arguments are parsed and views set up
        // only the first time.
        if (mBinding == null) {
            mBinding = TtcardLayoutDialogSubTagsBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        return mBinding?.root
    }

    private fun initData() {
        mTypeId = arguments?.getInt(BUNDLE_KEY_TYPE_ID, 0) ?: 0
        mMaxCount = if (mTypeId == 69) {
            4
        } else {
            6
        }

        var tags: MutableList<TtFirstTag>? = null
        val selectTagsSerializable: Serializable? = arguments?.getSerializable(BUNDLE_KEY_SELECTED_FIRST_LEVEL_TAGS)
        if (selectTagsSerializable is MutableList<*>) {
            // Unchecked cast: the element type is not verified here.
            tags = selectTagsSerializable as MutableList<TtFirstTag>
        }
        // mTags and tags are the same list, so the removal loop below also filters mTags.
        mTags = tags
        // 去掉没有子标签的分类
        val iterator = tags?.iterator()
        while (iterator != null && iterator.hasNext()) {
            if (iterator.next().subsets.isNullOrEmpty()) {
                iterator.remove()
            }
        }
    }

    private fun initTags() {
        mBinding?.recyclerView?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val adapter = TtCardTagGroupAdapter(requireContext(), mTags)
        mBinding?.recyclerView?.adapter = adapter
        adapter.listener = {
            refreshButtonState()
        }
    }

    private fun initView() {
        mBinding?.titleText?.text = "请创建你的" + AppGlobals.getAppName() + "卡"
        // A type id outside 68–71 passes resource 0.
        mBinding?.iconImage?.setImageResource(mTypeResMap[mTypeId] ?: 0)
        mBinding?.subtitleText?.text = if (mTypeId == 69) "你的风格是" else "详细描述下吧"
        initTags()
        mBinding?.confirmButton?.setOnClickListener {
            if (isAllSubTagSelected()) {
                mSelectedCallback?.invoke(selectTags)
                dismissAllowingStateLoss()
            } else {
                ToastUtils.showText("每个分类都要选择标签哦")
            }
            // Reports the click to the analytics auto-track helper whether or not the callback
            // fired.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        refreshButtonState()
    }

    private fun isAllSubTagSelected(): Boolean {
        // Holds the tag_id of every group with at least one selected sub-tag, each counted once.
        // Example: three groups with picks in only two gives size 2 against 3, so the result is
        // false.
        val hashSet = HashSet<Any?>()
        this.mTags?.forEach {
            it.subsets?.forEach { subTag ->
                if (subTag.selected) {
                    hashSet.add(it.tag_id)
                }
            }
        }
        val currentSize = hashSet.size
        // Null or empty mTags yields false, because zero never counts as complete.
        return currentSize != 0 && currentSize == this.mTags?.size
    }

    private fun refreshButtonState() {
        if (isAllSubTagSelected()) {
            mBinding?.confirmButton?.setBackgroundResource(R.drawable.button_enabled_bg)
            mBinding?.confirmButton?.setTextColor(Color.WHITE)
        } else {
            mBinding?.confirmButton?.setBackgroundResource(R.drawable.button_disabled_bg)
            mBinding?.confirmButton?.setTextColor(Color.parseColor("#80FFFFFF"))
        }
    }

    fun setSelectCallback(callback: (List<TtSubTag>) -> Unit) {
        mSelectedCallback = callback
    }
}
