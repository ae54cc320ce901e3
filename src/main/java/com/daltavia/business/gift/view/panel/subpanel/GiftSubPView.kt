/*
 * An abstract FrameLayout base for one gift sub-panel, where subclasses supply the root view, the
 * paging RecyclerView, the empty view and the list setup for each orientation. setData switches
 * between the empty view and the list, tunes the list, then hands the gifts to initHorView or
 * initVerView according to mOrientation. addIndicators attaches a page snap helper and a dot row
 * once, and a page listener keeps mCurrentPage current for later dot updates. show and resetIndex
 * bring the list, snap helper, dots and mCurrentPage back to page 0 together.
 */
package com.daltavia.business.gift.view.panel.subpanel

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.gift.view.panel.R
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.common.widget.GiftPagerDots
import com.daltavia.business.gift.common.widget.GiftPagerSnapHelper
import com.daltavia.business.gift.common.widget.GiftRecyclerViewPager
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftClassicAdapter
import app.gift.inflate.GiftLayoutInflater
import app.log6.LogFacade
import app.live.room.PanelPage
import app.live.room.PlayPanelType
import app.util7.ScreenUtils
/**礼物子面板，不同的礼物类型（包裹，普通礼物等）对应不同的 PanelType */
abstract class GiftSubPView @JvmOverloads constructor(
    mcontext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mcontext, attrs, defStyleAttr), IGiftSubPanel {
    private val TAG = "GiftSubPanel"
    override var mPanelType = PanelPage.MaskedParty //当前panel类型
    override var mOrientation = IGiftSubPanel.Orientation.VERTICAL //水平？或者垂直滚动
    override var mEnableSelectMultiNum = false
    var mData = ArrayList<Gift>()//这个panel 的数据源

    var mSelectedGift: Gift? = null//当前选中礼物
    var mIsBlackBg = false            //礼物面板是否为黑色背景

    /**
     * Starts at -1 and is only written by setSelectItem.
     */
    private var mSelectedPosition = -1
    open var mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? = null
    open fun <T : RecyclerView.ViewHolder> setAdapter(adapter: IGiftSubPanel.IAdapter<T>) {
        this.mAdapter = adapter
    }
    /**
     * bindView and getRecyclerView run while the base class is being built, so they run before the
     * subclass's own property initializers; the result must be a ViewGroup because addIndicators
     * casts it to add the dot row.
     */
    private var mView: View = bindView() //子类回去设置
    /**
     * Captured once here; setData calls getRecyclerView() again each time, but addIndicators,
     * resetIndex and getFullTotalSize use this cached instance.
     */
    private var mGiftRecyclerView: GiftRecyclerViewPager? =
        getRecyclerView() //子类回去设置
    private var mDotIndicator: GiftPagerDots? = null  //礼物包裹滑动条
    private var mCurrentPage = 0
    private var mSnapHelper: GiftPagerSnapHelper? = null
    private var mIndicatorsLayout: LinearLayout? = LinearLayout(mcontext)
    companion object {
        // Used as the item cache size, the snap helper's page size and the divisor for the dot
        // count.
        const val PAGE_ITEM_COUNT = 8  //礼物面板每页item 个数
    }

    init {
        // The black-background flag defaults to false when the attribute is absent, and the
        // TypedArray is recycled right after the read.
        val typedArray = mcontext.obtainStyledAttributes(
            attrs, R.styleable.GiftSubPanelStyleable, 0, 0)
        mIsBlackBg = typedArray.getBoolean(R.styleable.GiftSubPanelStyleable_giftSubPanelBlackBg, false)
        typedArray.recycle()
    }

/**   通过反射设置 RecyclerView 的最大滑动速度   */
    private fun setRecyclerViewMaxFlingVelocity(view: RecyclerView, velocity: Int) {
        try {
            // getDeclaredField searches only the class it is called on, so the field must be
            // declared exactly two superclasses above the runtime class; any lookup or access
            // failure is caught below and logged, leaving the speed unchanged.
            val mMaxFlingVelocity = view.javaClass.superclass.superclass.getDeclaredField("mMaxFlingVelocity")
            mMaxFlingVelocity.isAccessible = true
            mMaxFlingVelocity.set(view, velocity)
        } catch (thr: Throwable) {
            LogFacade.info("KTest", Log.getStackTraceString(thr))
        }
    }

    /**
     * Selection is read back from the adapter, not from mSelectedGift, and is null when no adapter
     * is set.
     */
    override fun getSelectItem(): Gift? = mAdapter?.getSelectItem2()
    override fun getSelectPosition(): Int? = mAdapter?.getSelectPosition2()
    /**
     * Keeps a local copy of the selection and forwards the same gift and position to the adapter.
     */
    override fun setSelectItem(gift: Gift?, position: Int) {
        mSelectedGift = gift
        mSelectedPosition = position
        mAdapter?.setSelectItem2(gift, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Gift> setData(list: List<T>?, playPanelType: PlayPanelType?) {
        // With a null or empty list only the visibility changes; neither init method runs, so
        // whatever the list held before is left in place.
        if (list.isNullOrEmpty()) {
            getNoDataView()?.visibility = View.VISIBLE
            getRecyclerView()?.visibility = View.GONE
        } else {
            getNoDataView()?.visibility = View.GONE
            getRecyclerView()?.visibility = View.VISIBLE
            getRecyclerView()?.setItemViewCacheSize(PAGE_ITEM_COUNT)
            val adapter = getRecyclerView()?.adapter
            if (adapter is GiftClassicAdapter) {
                // The shared view pool is only used when the list's current adapter is a
                // GiftClassicAdapter.
                getRecyclerView()?.setRecycledViewPool(GiftLayoutInflater.getViewPool())
            }
            getRecyclerView()?.let {
                // Lowers the fling limit to two thirds, truncated: for example, 8000 becomes 5333.
                val velocity = (it.maxFlingVelocity / 1.5f).toInt()
                setRecyclerViewMaxFlingVelocity(it, velocity)
            }
            // Orientation values other than these two leave the list unbuilt.
            when (mOrientation) {
                IGiftSubPanel.Orientation.HORIZONTAL -> initHorView(list as List<Gift>)
                IGiftSubPanel.Orientation.VERTICAL -> initVerView(list as List<Gift>)
                else -> {}
            }
        }
    }

    open fun getData(): ArrayList<out Gift> = mData
    fun getFullTotalSize(size: Int): Int {
        // Returns 0 when there is no recycler view.
        return mGiftRecyclerView?.applyTotalItemCount(size)?:0
    }

    /** 이 Panel 로 이동 */
    override fun show() {
        visibility = View.VISIBLE
        resetIndex()
    }

    /** 이 Panel 을 숨김 */
    override fun hide() {
        visibility = View.GONE
    }

    /** 동적으로 DotIndicator 초기화 */
    fun addIndicators(giftSize: Int, isDarkPanel: Boolean) {
        LogFacade.info(TAG, "addDotIndicators :: giftSize = $giftSize")
        //添加蓝点和滑动帮助
        if (mGiftRecyclerView != null && (mSnapHelper == null || mDotIndicator == null)) {
            // The 20dp bottom margin leaves room for the 20dp-high dot row that is pinned to the
            // bottom below.
            val layoutParams = mGiftRecyclerView?.layoutParams as FrameLayout.LayoutParams?
            if (layoutParams != null) {
                //设置点距离底部宽度
                layoutParams.bottomMargin = ScreenUtils.dpToPx(20f)
                mGiftRecyclerView?.layoutParams = layoutParams
                LogFacade.debug(TAG, "set MarginBottom 20dp")
            }
            mSnapHelper = GiftPagerSnapHelper(PAGE_ITEM_COUNT).apply {
                attachToRecyclerView(mGiftRecyclerView!!)
            }
            mIndicatorsLayout?.setHorizontalGravity(Gravity.CENTER)
            (mView as ViewGroup).addView(mIndicatorsLayout)
            val layoutParam = mIndicatorsLayout?.layoutParams as FrameLayout.LayoutParams?
            if (layoutParam != null) {
                LogFacade.debug(TAG, "dotIndicator is bottom and center")
                layoutParam.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                layoutParam.width = LinearLayout.LayoutParams.WRAP_CONTENT
                layoutParam.height = ScreenUtils.dpToPx(20f)
                mIndicatorsLayout?.layoutParams = layoutParam
                LogFacade.debug(TAG, "setDotIndicator layoutParam")
            }
            mDotIndicator = GiftPagerDots(context, mIndicatorsLayout, isDarkPanel).apply {
                attachPager(mSnapHelper)
            }
            mSnapHelper?.addPageListener(object : GiftPagerSnapHelper.PageListener {
                override fun onPageChanged(i: Int) {
                    // Tracking the page here lets the delayed setDotCount keep the current page
                    // selected instead of jumping back.
                    mCurrentPage = i
                    LogFacade.debug(TAG, "SnapHelper setPageListener :: $mCurrentPage")
                }
            })
        }

        //设置蓝点数量
        postDelayed({
            // Ceiling division by PAGE_ITEM_COUNT: 17 gifts give 2 full pages plus a remainder, so
            // 3 dots; 16 give 2; 0 gives 0.
            val dotNum =
                if (giftSize % PAGE_ITEM_COUNT == 0) giftSize / PAGE_ITEM_COUNT
                else giftSize / PAGE_ITEM_COUNT + 1
            LogFacade.debug(TAG, "addDotIndicators ::  indocators count is $dotNum")
            mDotIndicator?.setDotCount(dotNum, mCurrentPage)
        }, 100)
    }

    /**
     * All four page trackers are reset together so the list position, snap helper and dots agree
     * on page 0.
     */
    fun resetIndex() {
        mGiftRecyclerView?.scrollToPosition(0)
        mSnapHelper?.setCurrentPageIndex(0)
        mSnapHelper?.setTargetIndex(0)
        mDotIndicator?.setSelectedIndex(0)
        mCurrentPage = 0
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x1 = ev.x
        val y1 = ev.y

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The request on ACTION_DOWN keeps the parent from intercepting the moves of this
                // gesture, so swipes stay within the panel.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
//====================================抽象接口================================================
    abstract fun bindView(): View
    abstract fun getNoDataView(): View?     //子类需要自己实现这个View
    abstract override fun setListener(listener: IGiftSubPanel.AnimationListener? )

    /**
     * Called once at construction and again on every setData, so it should return the same view
     * each time.
     */
    abstract fun getRecyclerView(): GiftRecyclerViewPager?

    abstract override fun startItemAnimal(
        position: Int,
        panelType: Int,
        duration: Long)          //开始一个礼物动画

    /**
     * Called by setData with a non-empty list when mOrientation is VERTICAL; initHorView is the
     * HORIZONTAL counterpart.
     */
    abstract fun initVerView(list: List<Gift>)

    abstract fun initHorView(list: List<Gift>)

    abstract override fun showLoadingDialog(playPanelType: PlayPanelType)
    abstract override fun hiddenLoadingDialog(playPanelType: PlayPanelType)

}
