/*
 * Shows gift pieces either as a paged grid of two rows scrolling sideways, with indicators, or as
 * a four-column vertical grid. Both use one pager, inflated by bindView. bindView must run before
 * the other overrides, because they reach the views through a non-null accessor. Both init paths
 * reload mData, hand it to the shared adapter and select the gift whose id matches mSelectedGift.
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
import com.daltavia.business.gift.view.panel.databinding.GiftViewSubPanelPiecePacketBinding
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftBaseAdapter
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftPiecePacketAdapter
import app.live.room.PanelPage
import app.live.room.PlayPanelType
import app.util8.GiftPaginator

/**
 * Sub-panel for gift pieces (the piece packet tab). Horizontal mode pages pieces in a two-row grid
 * with indicators; vertical mode shows the list in four columns.
 */
class GiftSubPiecePackageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GiftSubPView(context, attrs, defStyleAttr) {

    private var _binding: GiftViewSubPanelPiecePacketBinding? = null

    /**
     * Throws a NullPointerException if read before bindView has inflated the layout.
     */
    private val binding get() = _binding!!

    override var mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? = GiftPiecePacketAdapter()

    private var mListener: IGiftSubPanel.AnimationListener? = null

    /**
     * Uses safe calls, so it does nothing before inflation. It applies mPanelType as it stands
     * when bindView runs.
     */
    private fun initNoDataViewStyle() {
        when (mPanelType) {
            PanelPage.MemberEdit -> _binding?.textView?.setTextColor(Color.parseColor("#FFFFFF"))
            else -> _binding?.textView?.setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun bindView(): View {
        // Inflates once and attaches to this view. Later calls reuse the binding but reapply the
        // text colour, so a changed panel type takes effect.
        if (_binding == null) {
            _binding = GiftViewSubPanelPiecePacketBinding.inflate(LayoutInflater.from(context), this, true)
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
        // Replaces the data rather than appending to it. Null pages are dropped, so mData.size
        // counts only real entries.
        GiftPaginator.paginateGifts(list).let { mData.addAll(it.filterNotNull()) }
        val fullTotalSize = getFullTotalSize(mData.size)
        // When getFullTotalSize reports nothing, returns before touching the pager or the adapter.
        if (fullTotalSize <= 0) return
        // Deferred with post, so the pager's item width is read, and the adapter set, only after
        // this call has returned.
        getRecyclerView()?.post {
            if (binding.giftViewPager.layoutManager == null) {
                // Two spans in horizontal orientation make two rows. An existing layout manager is
                // kept, so whichever init path runs first fixes the grid shape.
                getRecyclerView()?.setLayoutManager(GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false))
            }
            val itemWidth = getRecyclerView()?.itemWidth ?: 0
            (mAdapter as? GiftBaseAdapter<*>)?.fixedItemCount = fullTotalSize
            (mAdapter as? GiftBaseAdapter<*>)?.itemWidth = itemWidth
            mAdapter?.setData2(context, mData, mPanelType, mOrientation)
            getRecyclerView()?.setAdapter(mAdapter)
            // Picks the first item whose id equals the selected gift's id, or null when none
            // matches.
            mAdapter?.setCurrentGift(mData.firstOrNull { it?.id == mSelectedGift?.id })
            mAdapter?.notifyDataSetChanged()
            this.addIndicators(mData.size, mIsBlackBg)
            resetIndex()
        }
    }

    override fun initVerView(list: List<Gift>) {
        mData.clear()
        mData.addAll(list)
        if (binding.giftViewPager.layoutManager == null) {
            binding.giftViewPager.setLayoutManager(GridLayoutManager(context, 4))
        }
        mAdapter?.setData2(context, mData, mPanelType, mOrientation)
        binding.giftViewPager.setAdapter(mAdapter)
        mAdapter?.setCurrentGift(mData.firstOrNull { it?.id == mSelectedGift?.id })
        mAdapter?.notifyDataSetChanged()
        mAdapter?.setListener2(mListener)
    }

    override fun setListener(mListener: IGiftSubPanel.AnimationListener?) {
        this.mListener = mListener
        mAdapter?.setListener2(this.mListener)
        // Uses the parameter rather than the field, and fires on taps on the no-data view.
        binding.contentLayout.setOnClickListener {
            mListener?.onPanelClick(it)
        }
    }

    override fun showLoadingDialog(panelType: PlayPanelType) {
        binding.svgaImageView.setmLoops(-1)
        binding.svgaImageView.visibility = VISIBLE
        binding.svgaImageView.showEffect("uikit_loading_res.svga")
    }

    /**
     * This panel plays no per-item animation.
     */
    override fun startItemAnimal(position: Int, itemCount: Int, delay: Long) {
    }
}
