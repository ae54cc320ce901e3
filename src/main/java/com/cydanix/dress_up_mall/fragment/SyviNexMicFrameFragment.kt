/*
 * Shows a three-column grid of mic frame items under a header avatar that previews the frame being
 * worn or selected. Loading goes through mPresenter.onSelectChanged, and results return through
 * the SyviNexView callbacks. showContentList and showLoadFailed rebuild the header from the item
 * flagged is_using and refill the adapter. Item clicks either ask the presenter to wear or take
 * off a frame, or only preview it locally. The wear and take-off success callbacks update the
 * session member's brand mic_frame, redraw the header and reload the list.
 */
package com.cydanix.dress_up_mall.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common3.ToastUtils
import app.gift.SyviNexContentListener
import app.gift.SyviNexView
import app.gift.mount.SyviNexPresenter
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.session.AuthSession
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import app.util7.DateUtils
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dress_up_mall.adapter.SyviNexTitleAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.databinding.SyviNexMicFrameRecyclerFragmentBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.containers.BaseFragment

class SyviNexMicFrameFragment : BaseFragment(), SyviNexView {

    /**
     * Only set on the first onCreateView, then reused, so initView and the first load run once
     * even if the view is recreated.
     */
    private var mBinding: SyviNexMicFrameRecyclerFragmentBinding? = null
    private var mPresenter: SyviNexContentListener? = null

    private var mAdapter: SyviNexTitleAdapter? = null
    /**
     * Last bean drawn by bindHeader, kept so onCreateView on reuse and onResume can redraw the
     * header.
     */
    private var headerData: SyviNexContentBean? = null

    companion object
    {
        fun create(): SyviNexMicFrameFragment
        {
            return SyviNexMicFrameFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = SyviNexPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null)
        {
            mBinding = SyviNexMicFrameRecyclerFragmentBinding.inflate(inflater, container, false)
            initView()
            loadData(true)
        }
        else {
            headerData?.let {
                bindHeader(it)
            }
        }
        return mBinding?.root
    }

    override fun onPause() {
        // Stops the frame animation while hidden; onResume rebinds the header, and bindHeader
        // restarts it because the fragment is then resumed.
        mBinding?.header?.avatar?.stopSpeakSound()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        headerData?.let { bindHeader(it) }
    }

    private fun bindHeader(headerData: SyviNexContentBean) {
        this.headerData = headerData
        val member = AuthSession.store.member
        // A positive id maps to that gift's SVGA name. A missing or non-positive id falls back to
        // the member's current brand mic_frame, so an empty bean shows what the member already
        // wears.
        val micFrame = headerData.id?.takeIf { it.toInt() > 0 }?.let {
            GiftResUtil.getMicGiftSvgaName(context, it.toInt())
        } ?: member.brand?.mic_frame
        mBinding?.header?.let {
            it.avatar.apply {
                showAvatarWithPath(member.avatar, GiftResUtil.getSvgaFilePath(context, member.brand?.svga_name))
                if (micFrame.isNullOrEmpty()) {
                    setMember(null)
                    stopSpeakSound()
                }
                else {
                    // Builds a throwaway member carrying only the frame name, since the avatar
                    // image is already set by showAvatarWithPath.
                    setMember(DranoLorMember().apply {
                        brand?.mic_frame = micFrame
                    })
                    // bindHeader can run from onCreateView before the fragment resumes, so
                    // animation starts only when resumed.
                    if (isResumed) {
                        startSpeakSound(false)
                    }
                    else
                    {
                        stopSpeakSound()
                    }
                }
            }
            // The expiry is in seconds and is scaled to milliseconds for formatting, e.g.
            // 1700000000 becomes 1700000000000.
            if (headerData.package_gift_expire > 0) {
                it.descText.text = "有效期至 ${DateUtils.formatTimestamp(headerData.package_gift_expire * 1000)}"
                makeVisible(it.descText)
            }
            else
            {
                gone(it.descText)
            }
        }
    }

    private fun buildHeader(contentList: List<SyviNexContentBean>?) {
        // Every item's selected flag mirrors is_using, and the last using item is copied for the
        // header so later edits do not touch the adapter's item. A null list, or one with no item
        // in use, yields an empty bean, so the header falls back to the member's own frame.
        val headerData = contentList?.let {
            var headerData: SyviNexContentBean? = null
            it.forEach { syviNexContentBean ->
                syviNexContentBean.selected = syviNexContentBean.is_using
                if (syviNexContentBean.is_using) {
                    headerData = syviNexContentBean.copy()
                }
            }
            headerData
        } ?: SyviNexContentBean()
        bindHeader(headerData)
    }

    private fun initView() {
        setImmersive(true)
        val context = this.context ?: return
        mBinding?.let {
            ImageLoader.loadResource(it.backgroundImage, R.drawable.mic_frame_background)
            (it.header.contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.apply {
                // The screen is immersive, so the header is pushed down by 98dp plus the status
                // bar height.
                setMargins(0, 98.dpToPx() + StatusBarUtils.getStatusBarHeight(context), 0, 0)
                it.header.contentLayout.layoutParams = this
            }
            mAdapter = SyviNexTitleAdapter()
            it.recyclerView.apply {
                layoutManager = GridLayoutManager(context, 3)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        outRect.top = 10.dpToPx()
                    }
                })
                adapter = mAdapter
            }
            // Load more is switched off right after, so in practice only pull-to-refresh triggers
            // a reload.
            it.refreshLayout.setListener({ loadData(true) }, { loadData(false) })
            it.refreshLayout.setLoadMoreEnable(false)
            mAdapter?.setItemClickListener { type, position, data ->
//                类型：1脱下，2佩戴，3选中（预览）
                when (type) {
                    1 -> { mPresenter?.onTakeOff(data, position) }
                    2 -> { mPresenter?.onSyviNex(data, position) }
                    // Preview only redraws the header and sends nothing to the presenter.
                    3 -> { bindHeader(data) }
                }
            }
        }
    }

    private fun loadData(refresh: Boolean) {
        mPresenter?.onSelectChanged(refresh, 13)
    }

    override fun syviNexFail(code: Int) {
        ToastUtils.showText("佩戴失败")
    }

    override fun syviNexSuccess(title: SyviNexContentBean?, position: Int) {
        ToastUtils.showText("佩戴成功")
        val brand = AuthSession.store.member.brand
        // Updates the session copy first, so later header fallbacks show the frame just worn. A
        // non-positive id leaves it null.
        brand?.mic_frame = title?.id?.takeIf { it.toInt() > 0 }?.let { GiftResUtil.getMicGiftSvgaName(context, it.toInt()) }
        mAdapter?.selectItem(position)
        title?.let { bindHeader(it) }
        // Reloads so buildHeader recomputes selection and the header from the new list.
        loadData(true)
    }

    override fun showContentList(list: List<SyviNexContentBean>?, refresh: Boolean, page: Int) {
        buildHeader(list)
        mAdapter?.updateItems(list, refresh)
        val bind = mBinding ?: return
        bind.refreshLayout?.stopRefreshAndLoadMore()
        if (list.isNullOrEmpty()) {
            makeVisible(bind.emptyText)
            gone(bind.recyclerView)
        }
        else
        {
            gone(bind.emptyText)
            makeVisible(bind.recyclerView)
        }
    }

    override fun showLoadFailed(refresh: Boolean, page: Int) {
        buildHeader(null)
        // On failure, the grid is cleared and the empty text shown, and the header reverts to the
        // member's stored frame.
        mAdapter?.updateItems(emptyList(), true)
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        mBinding?.let { makeVisible(it.emptyText); gone(it.recyclerView) }
    }

    override fun takeOffFail(code: Int) {
        ToastUtils.showText("摘下失败")
    }

    override fun takeOffSuccess(code: Int) {
        ToastUtils.showText("摘下成功")
        // Cleared before bindHeader, so the empty bean's fallback finds no frame and the header
        // stops its animation.
        AuthSession.store.member.brand?.mic_frame = null
        bindHeader(SyviNexContentBean())
        loadData(true)
    }
}
