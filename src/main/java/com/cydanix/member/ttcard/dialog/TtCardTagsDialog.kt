/*
 * Bottom dialog that lets the user pick tags of one type, up to a per-type cap, and returns the
 * picks through a callback. newInstance puts the type id and tag list in the arguments and stores
 * the callback. onCreateView inflates the binding once, then runs initData and initView. A tap on
 * a tag toggles its selected flag and its place in mSelectedTags, then refreshes the count label
 * and the button look. Confirm hands over mSelectedTags and dismisses. The tag objects from the
 * arguments are changed in place.
 */
package com.cydanix.member.ttcard.dialog

import com.cydanix.member.ttcard.dialog.R

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.core.common.data.member.TtFirstTag
import com.cydanix.member.ttcard.adapter.TtCardTagListAdapter
import com.cydanix.member.ttcard.databinding.TtcardLayoutDialogFirstLevelBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.common3.AppGlobals
import app.common3.ToastUtils
import java.io.Serializable

class TtCardTagsDialog : BaseBottomDialogFragment() {

    private var mBinding: TtcardLayoutDialogFirstLevelBinding? = null
    private var mTypeId = 0
    private var mTags: List<TtFirstTag>? = null
    private var mSelectedTags = mutableListOf<TtFirstTag>()
    private var mSelectedCallback: ((MutableList<TtFirstTag>) -> Unit)? = null
    /**
     * Default only; initData always overwrites it from the type id.
     */
    private var mMaxCount = 4
    // Tag type id -> header icon
    private var mTypeResMap = hashMapOf(
        68 to R.drawable.icon_tag_type68,
        69 to R.drawable.icon_tag_type69,
        70 to R.drawable.icon_tag_type70,
        71 to R.drawable.icon_tag_type71
    )
    /**
     * Type 70 has no entry, so setCount shows an empty prefix for it.
     */
    private var mTitleMap = hashMapOf(
        68 to "喜欢的兴趣是",
        69 to "喜欢的游戏是",
        71 to "喜欢的生活方式是"
    )

    private fun initData() {
        mTypeId = arguments?.getInt(BUNDLE_KEY_TYPE_ID, 0) ?: 0
        // Type 69 allows 4 tags; every other id, including a missing 0, allows 6.
        mMaxCount = if (mTypeId == 69) 4 else 6
        // If the argument is absent or not a MutableList, the safe cast yields null and the
        // adapter gets null.
        mTags = (arguments?.getSerializable(BUNDLE_KEY_SELECTED_FIRST_LEVEL_TAGS) as? MutableList<TtFirstTag>)
        // Seeds the selection with the same instances the adapter shows, so later removes and flag
        // changes stay in sync.
        mTags?.forEach { if (it.selected) mSelectedTags.add(it) }
    }

    private fun initTags() {
        val layoutManager = FlexboxLayoutManager(context)
        // Lays tags out in rows that wrap onto new lines.
        layoutManager.setFlexDirection(0)
        layoutManager.setFlexWrap(1)
        mBinding?.recyclerView?.layoutManager = layoutManager
        val adapter = TtCardTagListAdapter(requireContext(), mTags)
        mBinding?.recyclerView?.adapter = adapter
        // An unselected tag is added only while under the cap. With 4 of 4 picked, a fifth tap
        // just toasts and changes nothing. A selected or null tag goes to the remove branch.
        adapter.listener = { adapter, tag, position ->
            if (tag != null && !tag.selected) {
                // 选中
                if (mSelectedTags.size >= mMaxCount) {
                    ToastUtils.showText("此分类已达最大选择上限哦")
                } else {
                    mSelectedTags.add(tag)
                    tag.selected = true
                    adapter.notifyItemChanged(position)
                }
            } else {
                mSelectedTags.remove(tag)
                tag?.selected = false
                adapter.notifyItemChanged(position)
            }
            setCount()
            refreshButtonState()
        }
    }


    private fun initView() {
        mBinding?.tvTitle?.text = "请创建你的${AppGlobals.getAppName()}卡"

        // An unknown type id falls back to resource 0.
        val iconRes = mTypeResMap[mTypeId] ?: 0
        mBinding?.ivIcon?.setImageResource(iconRes)

        // Runs before initTags so the label already counts the pre-selected tags.
        setCount()
        initTags()
        mBinding?.btnConfirm?.setOnClickListener {
            // The disabled look from refreshButtonState does not block clicks; this check does.
            if (mSelectedTags.isEmpty()) {
                ToastUtils.showText("选中至少一个标签哦")
                return@setOnClickListener
            }
            // Passes the live list, not a copy.
            mSelectedCallback?.invoke(mSelectedTags)
            dismissAllowingStateLoss()
        }
        refreshButtonState()
    }

    private fun refreshButtonState() {
        if (mSelectedTags.size > 0) {
            mBinding?.btnConfirm?.setBackgroundResource(R.drawable.bg_button_enabled)
            mBinding?.btnConfirm?.setTextColor(Color.WHITE)
        } else {
            mBinding?.btnConfirm?.setBackgroundResource(R.drawable.bg_button_disabled)
            mBinding?.btnConfirm?.setTextColor(Color.parseColor("#80FFFFFF"))
        }
    }

    private fun setCount() {
        // For type 68 with two picks, this shows the title followed by "(2/6)".
        mBinding?.tvCount?.text = "${mTitleMap[mTypeId] ?: ""}(${mSelectedTags.size}/$mMaxCount)"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Guard keeps initData from running again, which would append the pre-selected tags to
        // mSelectedTags a second time.
        if (mBinding == null) {
            mBinding = TtcardLayoutDialogFirstLevelBinding.inflate(inflater, container, false)
            initData()
            initView()
        }
        return mBinding?.root
    }

    fun setSelectCallback(callback: (MutableList<TtFirstTag>) -> Unit) {
        mSelectedCallback = callback
    }

    companion object {

        const val BUNDLE_KEY_SELECTED_FIRST_LEVEL_TAGS = "selected_first_level_tags"
        const val BUNDLE_KEY_TYPE_ID = "type_id"

        fun newInstance(
            typeId: Int,
            tags: List<TtFirstTag>?,
            callback: (MutableList<TtFirstTag>) -> Unit
        ): TtCardTagsDialog {
            val args = Bundle()
            // A list that is not Serializable is stored as null, so the dialog shows no tags.
            args.putSerializable(BUNDLE_KEY_SELECTED_FIRST_LEVEL_TAGS, tags as? Serializable)
            args.putInt(BUNDLE_KEY_TYPE_ID, typeId)
            return TtCardTagsDialog().also {
                it.arguments = args
                // The callback is kept only in a field, not in the arguments bundle.
                it.setSelectCallback(callback)
            }
        }

    }


}
