/*
 * Shows a list of gift banners in a paging pager, with a row of dot indicators, and moves to the
 * next page on a timer. setData copies the list into mList, builds the adapter once (later calls
 * only notify it), rebuilds the dots and restarts the timer. A page-change listener maps pager
 * positions to list indices to move the selected dot and, when enabled, report each shown banner.
 * The timer is a Handler runnable that advances one page every 5 seconds until stopPlay clears and
 * drops the handler. Corner, point size and the flags should be set before the first setData,
 * since the adapter and dots are built from them then.
 */
package com.daltavia.business.gift.view.panel.banner


import com.daltavia.business.moment.R
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import app.gift.panel.GiftBannerPanel
import app.log6.LogFacade
import app.util7.ScreenUtils as DpConverter
import app.tracking2.GiftTrackingReporter
import app.util7.AppUtils
import app.util7.dp2px
import com.daltavia.business.gift.common.bean.GiftBannerBean
import com.daltavia.business.gift.view.panel.databinding.GiftViewBannerPagerBinding

class GiftBannerPagerView : RelativeLayout, GiftBannerPanel {
    private val TAG = "GiftBannerPagerView"
    private var mAdapter: GiftBannerAdapter? = null
    /**
     * Created up front; stopPlay sets it to null and setAutoPlay creates a new one when needed.
     */
    private var mHandler: Handler? = Handler()
    private val mList = ArrayList<GiftBannerBean>()
    private var mListener: GiftBannerPanel.BannerSelectListener? = null
    private var mPointSize = dp2px(4)
    private val mSeatImageMargin = dp2px(4)
    /**
     * List index of the highlighted dot; it starts at 0, so the first dot is selected when dots
     * are first built.
     */
    private var mPreviousPosition = 0
    /**
     * Prefix joined with each banner's order to form the tracking label; set replaces it.
     */
    private var mSensorsValue: String = "三方轮播banner"
    /**
     * Read only when the adapter is first created, so setCorner has no effect once an adapter
     * exists.
     */
    private var mCorner = 5f
    private var _binding: GiftViewBannerPagerBinding? = null
    private val binding get() = _binding!!
    private var mHasDirector = false
    private var mReportShowSensors = false

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Inflates the layout as a child of this view, then reads hasDirector (default true) and
     * reportShowSensors (default false); the typed array is recycled after reading.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        _binding = GiftViewBannerPagerBinding.inflate(LayoutInflater.from(context), this, true)
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.GiftBannerPagerView)
        mHasDirector = typeArray.getBoolean(R.styleable.GiftBannerPagerView_hasDirector, true)
        mReportShowSensors = typeArray.getBoolean(R.styleable.GiftBannerPagerView_reportShowSensors, false)
        typeArray.recycle()
    }

    /**
     * The adapter keeps a reference to mList, which initView refills in place, so a notify is
     * enough on later calls.
     */
    private fun initPagerAdapter() {
        if (mAdapter == null) {
            mAdapter = GiftBannerAdapter(mCorner, mList, mListener)
            binding.viewPager?.adapter = mAdapter
            binding.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // 找出数据所在的位置 currentPosition
                    val currentPosition = position % mList.size
                    LogFacade.info(TAG, "BannerPagerView -> initPagerAdapter :: onPageSelected :: actualPosition = $currentPosition, previousPosition = $mPreviousPosition")

                    // 轮播图 展示 埋点
                    if (mReportShowSensors && currentPosition >= 0 && currentPosition < mList.size) {
                        GiftTrackingReporter.let {
                            val bean = mList[currentPosition]
                            it.trackGiftBanner(bean.skip_url, mSensorsValue + bean.order)
                        }
                    }

                    // The bounds check also covers hasDirector false, where no dots exist and
                    // childCount is 0.
                    if (currentPosition >= 0 && currentPosition < (binding.indicatorLayout?.childCount ?: 0)) {
                        (binding.indicatorLayout?.getChildAt(currentPosition) as ImageView).setImageResource(
                                R.drawable.dot_selected
                        )//选中
                    }
                    // Only a different old dot is reset, otherwise the dot just selected would be
                    // turned back to normal.
                    if (mPreviousPosition != currentPosition//不是上一个位置
                            && mPreviousPosition >= 0//上一个位置是有效值
                            && mPreviousPosition < (binding.indicatorLayout?.childCount ?: 0)) {//存在创建好的点点控件
                        (binding.indicatorLayout?.getChildAt(mPreviousPosition) as ImageView).setImageResource(
                                R.drawable.dot_normal
                        )//取消选中
                    }
                    mPreviousPosition = currentPosition
                }
            })
        } else {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds one size-by-size dot per banner with a 4 dp margin on each side, marking the dot at
     * mPreviousPosition as selected.
     */
    private fun initSeatView(size: Int) {
        binding.indicatorLayout?.removeAllViews()
        for (i in 0 until this.mList.size) {
            val imageView = ImageView(context)
            val layoutParams = LinearLayout.LayoutParams(size, size)
            layoutParams.setMargins(mSeatImageMargin, 0, mSeatImageMargin, 0)
            imageView.layoutParams = layoutParams
            imageView.setImageResource(
                    if (mPreviousPosition == i) {
                        R.drawable.dot_selected
                    } else {
                        R.drawable.dot_normal
                    }
            )
            binding.indicatorLayout?.addView(imageView)
        }
    }

    /**
     * mList is cleared and refilled rather than replaced, so the adapter still sees the current
     * data.
     */
    private fun <T : GiftBannerBean> initView(bannerList: List<T>, size: Int) {
        mList.clear()
        mList.addAll(bannerList)
        LogFacade.error("LiveVideoActivity2", "init ::$bannerList")
        initPagerAdapter()
        // Without the indicator, the dot row is hidden and no dots are created.
        if (mHasDirector) {
            initSeatView(size)
            LogFacade.debug(TAG, "init :: hasDirector = $mHasDirector")
        } else {
            binding.indicatorLayout?.visibility = GONE
        }
        // 设置自动播放
        setAutoPlay()
    }

    override fun hide() {
        visibility = GONE
    }

    fun refresh() {
    }

    /**
     * 短时间（5秒）轮播
     */

    private fun setAutoPlay() {
        // 判断view是否处于未释放状态
        if (binding == null || mAdapter == null) {
            return
        }

        // 和viewPager轮播
        if (!(visibility == View.VISIBLE && mList.size > 1)) {
            // Rotation needs the view to be visible and at least two banners; with one banner the
            // timer is not started.
            return
        }

        // 初始化handler
        if (mHandler == null) {
            mHandler = Handler()
        }

        // 移除消息
        mHandler?.removeCallbacksAndMessages(null)

        // Pending callbacks were removed just above, so repeated setData calls leave a single
        // timer; the runnable posts itself again after each 5000 ms step.
        mHandler?.postDelayed(object : Runnable {
            override fun run() {
                // Stops the loop once the context is no longer alive.
                if (!AppUtils.isContextAlive(context) || binding == null) {
                    LogFacade.info(TAG, "BannerPagerView -> setAutoPlay :: stop play inner runnable!")
                    stopPlay()
                    return
                }
                // Moves one page forward; e.g. item 4 becomes 5, which onPageSelected maps to
                // index 5 % list size.
                binding.viewPager?.currentItem = (binding.viewPager?.currentItem ?: 0) + 1
                mHandler?.postDelayed(this, 5000L)
                LogFacade.info(TAG, "BannerPagerView -> setAutoPlay :: post delayed inner runnable!")
            }
        }, 5000L)

        LogFacade.info(TAG, "BannerPagerView -> setAutoPlay ::")
    }

    fun set(sensorsValue: String) {
        mSensorsValue = sensorsValue
    }

    /**
     * The height is given in dp and converted to pixels before being applied to the pager's layout
     * params.
     */
    fun setBannerHeight(height: Float) {
        val layoutParams = binding.viewPager?.layoutParams
        layoutParams?.height = DpConverter.toPx(height)
        binding.viewPager?.layoutParams = layoutParams
    }

    fun setCorner(corner: Float) {
        this.mCorner = corner
    }

    /**
     * Kept for an adapter built later and also passed to an adapter that already exists.
     */
    override fun setListener(listener: GiftBannerPanel.BannerSelectListener?) {
        this.mListener = listener
        mAdapter?.setListener(this.mListener)
    }

    fun setHasDirector(mHasDirector: Boolean) {
        this.mHasDirector = mHasDirector
    }

    fun setISReportShowSensors(mReportShowSensors: Boolean) {
        this.mReportShowSensors = mReportShowSensors
    }

    /**
     * With the handler set to null, the next setAutoPlay has to create a new one.
     */
    fun stopPlay() {
        LogFacade.info(TAG, "BannerPagerView -> stopPlay :: ")
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    /**
     * A null list does nothing after the context check, and an empty list hides the view. A
     * non-empty list makes the view visible before building, so setAutoPlay finds it visible.
     */
    override fun <T : GiftBannerBean> setData(bannerList: List<T>?) {
        if (!AppUtils.isContextAlive(context)) {
            return
        }

        if (bannerList?.isEmpty() == true) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }

        if (bannerList != null) {
            // mPointSize is 4 dp unless setPointSize was called before this point.
            initView(bannerList, mPointSize)
        }
    }

    fun setPointSize(size: Int) {
        mPointSize = size
    }

    fun show() {
        visibility = VISIBLE
    }
}
