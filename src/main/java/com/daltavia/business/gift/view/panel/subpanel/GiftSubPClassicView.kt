/*
 * Shows gift sub-panel content as a paged grid, with a loading animation and a clickable title
 * used as the no-data view. bindView must run first, because binding throws while _binding is
 * null. initHorView splits the gifts into pages and fills a two-row horizontal grid inside post.
 * initVerView fills a four-column grid directly. In both layouts the adapter's enabled flag is
 * taken from mIsBlackBg and the listener is passed to the adapter.
 */
package com.daltavia.business.gift.view.panel.subpanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.common.widget.GiftRecyclerViewPager
import com.daltavia.business.gift.view.panel.databinding.GiftViewSubPanelClassicBinding
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftBaseAdapter
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftClassicAdapter
import app.log6.LogFacade
import app.live.room.PlayPanelType
import app.util8.GiftPaginator

open class GiftSubPClassicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GiftSubPView(context, attrs, defStyleAttr) {

    private val TAG = "GiftClassicSubPanel"

    private var _binding: GiftViewSubPanelClassicBinding? = null

    private val binding get() = _binding!!

    override var mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? = GiftClassicAdapter()

    private var mListener: IGiftSubPanel.AnimationListener? = null

    override fun bindView(): View {
        if (_binding == null) {
            _binding = GiftViewSubPanelClassicBinding.inflate(LayoutInflater.from(context), this, true)
        }
        return binding.root
    }

    /**
     * This returns mData itself, not a copy, so callers see each later clear and refill.
     */
    override fun getData(): ArrayList<out Gift> {
        return mData
    }

    override fun getNoDataView(): View {
        return binding.titleText
    }

    override fun getRecyclerView(): GiftRecyclerViewPager {
        return binding.giftPager
    }

    override fun hiddenLoadingDialog(panelType: PlayPanelType) {
        binding.svgaView.stopEffect()
        binding.svgaView.visibility = GONE
    }

    override fun initHorView(list: List<Gift>) {
        mData.clear()
        // Null entries from the paginator are removed before the size is counted. When
        // getFullTotalSize gives zero or less, the method stops with mData replaced and the
        // adapter unchanged.
        GiftPaginator.paginateGifts(list).let { mData.addAll(it.filterNotNull()) }
        val fullTotalSize = getFullTotalSize(mData.size)
        if (fullTotalSize <= 0) return

        // The work is posted, so itemWidth is read later than this call. The horizontal two-row
        // grid is created only when no layout manager is set. The enabled flag, data and listener
        // reach the adapter before it is attached and refreshed.
        binding.giftPager.post {
            val layoutManager = binding.giftPager.layoutManager
            if (layoutManager == null) {
                binding.giftPager.setLayoutManager(GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false))
            }
            // 填充itemadapter
            val itemWidth = binding.giftPager.itemWidth
            LogFacade.debug(TAG, "calc itemWidth = $itemWidth")
            (mAdapter as? GiftBaseAdapter<*>)?.fixedItemCount = fullTotalSize
            (mAdapter as? GiftBaseAdapter<*>)?.itemWidth = itemWidth
            mAdapter?.enabled = mIsBlackBg
            mAdapter?.setData2(context, mData, mPanelType, mOrientation)
            mAdapter?.setListener2(mListener)
            binding.giftPager.setAdapter(mAdapter)
            LogFacade.debug(TAG, "fillData notifyDataSetChanged :: ")
            mAdapter?.notifyDataSetChanged()
            this.addIndicators(mData.size, mIsBlackBg)
            resetIndex()
        }
    }

    /**
     * The adapter is attached before mData is replaced and handed over through setData2. This
     * method makes no notify call itself and marks no selected gift.
     */
    override fun initVerView(list: List<Gift>) {
        val layoutManager = binding.giftPager.layoutManager
        if (layoutManager == null) {
            binding.giftPager.setLayoutManager(GridLayoutManager(context, 4))
        }
        // 填充itemadapter
        mAdapter?.enabled = mIsBlackBg
        mAdapter?.setListener2(mListener)
        binding.giftPager.setAdapter(mAdapter)
        mData.clear()
        mData.addAll(list)
        mAdapter?.setData2(context, mData, mPanelType, mOrientation)
    }

    /**
     * The click lambda reads the field at click time, so it uses the listener most recently given
     * here.
     */
    override fun setListener(mListener: IGiftSubPanel.AnimationListener?) {
        this.mListener = mListener
        mAdapter?.setListener2(this.mListener)
        binding.titleText.setOnClickListener {
            this@GiftSubPClassicView.mListener?.onPanelClick(it)
        }
    }

    override fun showLoadingDialog(panelType: PlayPanelType) {
        binding.svgaView.setmLoops(-1)
        binding.svgaView.visibility = VISIBLE
        binding.svgaView.showEffect("uikit_loading_res.svga")
    }

    override fun startItemAnimal(position: Int, itemCount: Int, delay: Long) {

    }
}
