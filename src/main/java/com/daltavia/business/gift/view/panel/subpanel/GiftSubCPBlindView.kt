/*
 * Shows gift sub-panel content as a paged grid, with an SVGA loading animation and a no-data area.
 * bindView must run before any other method, because binding throws while _binding is null.
 * initHorView splits the gifts into pages and shows them in a two-row horizontal grid inside post.
 * initVerView fills a four-column grid at once. Both hand mData to the adapter and mark the gift
 * matching mSelectedGift. setListener shares one listener between the adapter and the content
 * layout's click.
 */
package com.daltavia.business.gift.view.panel.subpanel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.common.widget.GiftRecyclerViewPager
import com.daltavia.business.gift.view.panel.databinding.GiftViewSubPanelCpBlindBinding
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftBaseAdapter
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftCPBlindAdapter
import app.log6.LogFacade
import app.live.room.PanelPage
import app.live.room.PlayPanelType
import app.util8.GiftPaginator

class GiftSubCPBlindView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GiftSubPView(context, attrs, defStyleAttr) {

    private val TAG = "GiftSubPanelRucksack"

    private var _binding: GiftViewSubPanelCpBlindBinding? = null

    private val binding get() = _binding!!

    override var mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? = GiftCPBlindAdapter()

    private var mListener: IGiftSubPanel.AnimationListener? = null

    /**
     * The text is white on the MemberEdit page and grey on every other page. The null-checked
     * calls do nothing before the layout is inflated.
     */
    private fun initNoDataViewStyle() {
        when (mPanelType) {
            PanelPage.MemberEdit -> {
                _binding?.textView?.setTextColor(Color.parseColor("#FFFFFF"))
            }
            else -> {
                _binding?.textView?.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    /**
     * The layout is inflated only on the first call, so later calls return the same root. The text
     * colour is applied again on every call, so it follows the current mPanelType.
     */
    override fun bindView(): View {
        if (_binding == null) {
            _binding = GiftViewSubPanelCpBlindBinding.inflate(LayoutInflater.from(context), this, true)
        }
        initNoDataViewStyle()
        return binding.root
    }

    override fun getNoDataView(): View {
        return binding.contentLayout
    }

    override fun getRecyclerView(): GiftRecyclerViewPager? {
        return binding.giftViewPager
    }

    override fun hiddenLoadingDialog(panelType: PlayPanelType) {
        binding.svgaImageView.stopEffect()
        binding.svgaImageView.visibility = GONE
    }

    override fun initHorView(list: List<Gift>) {
        mData.clear()
        // Nulls in the paginator's result are dropped before the size is counted. If
        // getFullTotalSize gives zero or less, the method returns with mData already replaced but
        // the adapter untouched.
        GiftPaginator.paginateGifts(list).let { mData.addAll(it.filterNotNull()) }
        val fullTotalSize = getFullTotalSize(mData.size)
        if (fullTotalSize <= 0) return
        // The block is posted, so it runs later on the UI thread before itemWidth is read. A
        // two-row sideways grid is created only when the pager has no layout manager yet. Without
        // post, itemWidth falls back to 0 only if the pager is null.
        getRecyclerView()?.post {
            if (binding.giftViewPager.layoutManager == null) {
                getRecyclerView()?.setLayoutManager(GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false))
            }
            // 填充itemadapter
            val itemWidth = getRecyclerView()?.itemWidth ?: 0
            LogFacade.debug(TAG, "calc itemWidth = $itemWidth")
            (mAdapter as? GiftBaseAdapter<*>)?.fixedItemCount = fullTotalSize
            (mAdapter as? GiftBaseAdapter<*>)?.itemWidth = itemWidth
            mAdapter?.setData2(context, mData, mPanelType, mOrientation)
            getRecyclerView()?.setAdapter(mAdapter)
            // Both the id and the bind_member id must match. A gift with the same id but bound to
            // another member is therefore not selected. The matching Gift, or null, goes to
            // setCurrentGift.
            val giftPosition = mData.firstOrNull {
                it?.id == mSelectedGift?.id && it?.bind_member?.id == mSelectedGift?.bind_member?.id
            }
            mAdapter?.setCurrentGift(giftPosition)
            mAdapter?.notifyDataSetChanged()
            this.addIndicators(mData.size, mIsBlackBg)
            resetIndex()
        }
    }

    /**
     * The list goes into a four-column grid without paging and without post. Unlike initHorView,
     * this method also passes mListener to the adapter.
     */
    override fun initVerView(list: List<Gift>) {
        mData.clear()
        mData.addAll(list)

        if (binding.giftViewPager.layoutManager == null) {
            binding.giftViewPager.setLayoutManager(GridLayoutManager(context, 4))
        }
        mAdapter?.setData2(context, mData, mPanelType, mOrientation)
        binding.giftViewPager.setAdapter(mAdapter)
        val giftPosition = mData.firstOrNull {
            it?.id == mSelectedGift?.id && it?.bind_member?.id == mSelectedGift?.bind_member?.id
        }
        mAdapter?.setCurrentGift(giftPosition)
        mAdapter?.notifyDataSetChanged()
        mAdapter?.setListener2(mListener)
    }

    /**
     * The click lambda captures this parameter rather than the field. Each call replaces both the
     * stored listener and the click handler.
     */
    override fun setListener(mListener: IGiftSubPanel.AnimationListener?) {
        this.mListener = mListener
        mAdapter?.setListener2(this.mListener)
        binding.contentLayout.setOnClickListener {
            mListener?.onPanelClick(it)
        }
    }

    override fun showLoadingDialog(panelType: PlayPanelType) {
        binding.svgaImageView.setmLoops(-1)
        binding.svgaImageView.visibility = VISIBLE
        binding.svgaImageView.showEffect("uikit_loading_res.svga")
    }

    override fun startItemAnimal(position: Int, itemCount: Int, delay: Long) {
    }

}
