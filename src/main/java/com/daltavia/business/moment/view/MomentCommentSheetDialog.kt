/*
 * Shows a moment's comments in a bottom sheet with two swipeable tabs: a comment list and a page
 * hosted by DynamicCommentEmoJinFragment. Callers pass state through setData and setListener
 * before the dialog is built. setupDialog then inflates the layout, and initView builds both child
 * fragments from argument bundles, binds a pager adapter and the tab layout, and opens the tab
 * chosen by isRouteEmoJin. Event streams observed in onCreate either retitle the second tab or
 * close the sheet, and notifyCommentChanged retitles the first tab.
 */
package com.daltavia.business.moment.view


import com.daltavia.business.moment.R
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import android.app.Dialog
import app.analytics3.AnalyticsSdk
import app.flags.VisibilityFlag
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.util7.dp2px
import com.cydanix.view.bottomSheet.BitmapImageSpan
import com.cydanix.view.bottomSheet.ViewPagerBottomSheetDialogFragment
import com.daltavia.business.moment.ui.fragment.DynamicCommentEmoJinFragment
import com.daltavia.business.moment.ui.fragment.MomentCommentFragment
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.core.uikit.view.UiKitTabLayout
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.mvvm.LiveDataRegistry
import moment.event.TypeCountEvent
import moment.listener.MomentListener

class MomentCommentSheetDialog : ViewPagerBottomSheetDialogFragment() {

    private var listener: MomentListener? = null
    private var moment: Moment? = null
    private var commentId: String? = null
    private var model: MomentCardView.CardModel? = MomentCardView.CardModel.RECOMMEND_MOMENT
    private var showMomentCard: Boolean? = false
    private var showCommentTotal: Boolean? = true
    private var comment_total_scroll: Boolean? = true
    private var autoFocus: Boolean? = false
    private var isRouteEmoJin: Boolean? = false

    private var mDialogDismissListener: OnDialogDestroyListener? = null
    private var mTabLayout: UiKitTabLayout? = null
    private var mViewPager: ViewPager? = null
    /**
     * The inner SimplePagerAdapter reads this list directly, and each initCommentTabLayout call
     * clears and refills it, so the page count stays in step with mNameFragments.
     */
    private val mFragments: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>()
    }
    private var mNameFragments = ArrayList<String>()
    private var mView: View? = null
    private var mPageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches
     * RESUMED, while the other page stays at STARTED.
     */
    inner class SimplePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int) = mFragments.get(position)

        /**
         * Matches the pager's item object against each fragment's root view, and with no match the
         * page keeps its position.
         */
        override fun getItemPosition(`object`: Any) = mFragments.find { it.view == `object` }?.let { mFragments.indexOf(it) }
            ?: POSITION_UNCHANGED

        override fun getPageTitle(position: Int): CharSequence {
            return mNameFragments.get(position)
        }
    }

    private fun handleLiveData() {
        // Any VisibilityFlag event closes the sheet, whatever its payload, and both subscriptions
        // use this fragment as their lifecycle owner.
        LiveDataRegistry.getInstance().getLiveData(VisibilityFlag::class.java).observe(this) {
            dismiss()
        }

        LiveDataRegistry.getInstance().getLiveData(TypeCountEvent::class.java).observe(this) {
            val mCount = it.count
            val type = it.type
            "handleLiveData .. mCount = $mCount,event.type = $type".let {
            }
            // The second tab's title shows the event count with negatives clamped, so a count of 5
            // ends in 5 and a count of -3 ends in 0.
            var text = "贴 $mCount"
            if (mCount <= 0) {
                text = "贴 0"
            }
            mTabLayout?.setTabText(1, text)
        }
    }

    private fun initCommentTabLayout() {
        val isRouteEmoJin = this.isRouteEmoJin
        val mTabLayout = mTabLayout
        "initCommentTabLayout ...isRouteEmoJin = $isRouteEmoJin, mTabLayout = $mTabLayout".let {
        }
        // Clearing first stops a repeated setupDialog from appending a second copy of both pages.
        mFragments.clear()
        mNameFragments.clear()

        //仔评论tab添加fragment
        val momentCommentFragment = MomentCommentFragment()
        val bundle = Bundle()
        bundle.putSerializable("moment", moment)
        bundle.putSerializable("model", model)
        // commentId goes only to the fragment on the tab being opened, and the second fragment's
        // bundle uses the mirrored condition.
        bundle.putString("comment_id", if (this.isRouteEmoJin == true) "" else commentId)
        // Flags travel as the strings true or false, so a null flag is sent as false.
        bundle.putString("show_moment_card", if (showMomentCard == true) "true" else "false")
        bundle.putString("show_comment_total", if (showCommentTotal == true) "true" else "false")
        bundle.putString("comment_total_scroll", if (comment_total_scroll == true) "true" else "false")
        bundle.putString("auto_focus", if (autoFocus == true) "true" else "false")
        bundle.putString("dot_page", "dt_blog")
        bundle.putString("recom_id", moment?.recomId)
        bundle.putString("is_from", "MomentCommentSheetDialog")
        momentCommentFragment.arguments = bundle
        // The listener is read from the field at this point, so setListener must be called before
        // the dialog is set up for the comment fragment to receive it.
        momentCommentFragment.setMomentCommentFragmentCallback(listener)

        val emoJingFragment = DynamicCommentEmoJinFragment()
        val bundle2 = Bundle()
        bundle2.putSerializable("moment", moment)
        bundle2.putString("comment_id", if (this.isRouteEmoJin == true) commentId else "")
        emoJingFragment.arguments = bundle2

        mFragments.addAll(listOf(momentCommentFragment, emoJingFragment))
        // Titles are added in the same order as mFragments because the adapter looks both up by
        // position. The first title shows moment.comment_count, and the second starts at zero
        // until a TypeCountEvent arrives.
        mNameFragments.addAll(
            listOf(
                "评论 ${moment?.comment_count}",
                "贴 0"
            )
        )

        notifyTabLayout()
        BitmapImageSpan.setupViewPager(mViewPager)
        // mView is non-null here because setupDialog inflates it before calling initView.
        dialog?.setContentView(mView!!)
    }

    private fun initView() {
        // Touching the window's decor view hides the keyboard, and returning false leaves the
        // touch unconsumed so normal handling goes on.
        dialog?.window?.decorView?.setOnTouchListener { _, _ ->
            MomentUtils.hideKeyboardAndClear(view, null)
            false
        }

        initCommentTabLayout()
    }

    private fun notifyTabLayout() {
        // All pager wiring sits inside this block, so if the layout has no tabLayout view, the
        // pager gets no adapter and no page is routed.
        mTabLayout?.let { tabLayout ->
            val mCount = moment?.comment_count
            val mFragmentsSize = mFragments.size
            val mNameListSize = mNameFragments.size

            "testMoment ..notifyTabLayout mCount = $mCount,mFragments size =$mFragmentsSize, nameList =$mNameListSize".let {

            }

            //设置viewPager的适配器
            mViewPager?.let {
                // A fresh adapter on childFragmentManager picks up the just-rebuilt mFragments.
                it.adapter = SimplePagerAdapter(childFragmentManager)
            }

            // Removing the previous listener keeps repeated setup from stacking several listeners
            // that would each log the same page selection.
            mPageChangeListener?.let { old -> mViewPager?.removeOnPageChangeListener(old) }
            mPageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                }

                // Each page selection logs half_page_expose, naming page 0 comment_halfpage and
                // any other page like_halfpage.
                override fun onPageSelected(p0: Int) {
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
                        AnalyticsEvent("half_page_expose")
                            .put(
                                "\$title",
                                "full_moment_detail"
                            )
                            .put("half_page_title", if (p0 == 0) "comment_halfpage" else "like_halfpage")
                    )
                }

                override fun onPageScrollStateChanged(p0: Int) {
                }
            }
            mViewPager?.addOnPageChangeListener(mPageChangeListener!!)

            // The tab layout is bound only after the pager has its adapter, and its titles come
            // from mNameFragments with an 8dp spacing converted by dp2px.
            tabLayout.setTabSize(16f, 16f)
            //设置UiKitTabLayout的模式
            tabLayout.setTabLayoutMode("scale")
            //为UiKitTabLayout绑定viewPager
            tabLayout.setViewPager(requireContext(), mViewPager, mNameFragments, dp2px(8))

            //路由到对应的页面
            routeChildFragment()
        }
    }

    private fun routeChildFragment() {

        // Opens tab 1 when isRouteEmoJin is true and tab 0 otherwise, without animation, and logs
        // the opening page under the same event name used for page selection.
        val position = if (this.isRouteEmoJin == true) 1 else 0
        mViewPager?.setCurrentItem(position, false)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
            AnalyticsEvent("half_page_expose")
                .put(
                    "\$title",
                    "full_moment_detail"
                )
                .put("half_page_title", if (position == 0) "comment_halfpage" else "like_halfpage")
        )
    }


    /**
     * 外部通知评论更新
     */
    fun notifyCommentChanged(moment: Moment?) {
        // Only the stored moment and the first tab's title change here, and the child fragments
        // keep the moment they received in their bundles.
        this.moment = moment
        mTabLayout?.setTabText(0, "评论 ${moment?.comment_count}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscriptions start here, once per fragment instance, rather than in setupDialog, which
        // runs each time a dialog is built.
        handleLiveData()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // ADJUST_PAN on the host activity's window pans the content instead of resizing it when
        // the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The destroy listener fires after the view is torn down, every time onDestroyView runs.
        mDialogDismissListener?.onDialogDestroy()
    }

    /**
     * Stores the state that initCommentTabLayout reads, so this must be called before setupDialog
     * to affect the pages. autoFocus defaults to true here, while the field itself starts as
     * false.
     */
    fun setData(
        moment: Moment?,
        model: MomentCardView.CardModel?,
        commentId: String?,
        showMomentCard: Boolean? = false,
        showCommentTotal: Boolean? = true,
        comment_total_scroll: Boolean? = true,
        autoFocus: Boolean? = true,
        isRouteEmoJin: Boolean? = false
        ) {
        this.moment = moment
        this.model = model
        this.commentId = commentId
        this.showMomentCard = showMomentCard
        this.showCommentTotal = showCommentTotal
        this.comment_total_scroll = comment_total_scroll
        this.autoFocus = autoFocus
        this.isRouteEmoJin = isRouteEmoJin
    }

    fun setDialogDismissListener(listener: OnDialogDestroyListener) {
        mDialogDismissListener = listener
    }

    fun setListener(listener: MomentListener?) {
        this.listener = listener
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.setGravity(Gravity.BOTTOM)

        // The view is inflated once and reused across dialog rebuilds. Detaching it from any old
        // parent is needed because a view that still has a parent cannot become another dialog's
        // content.
        if (mView == null) {
            mView = View.inflate(context, R.layout.moment_comment_sheet, null)
        }
        (mView?.parent as? ViewGroup)?.removeView(mView)

        // Both references must be set before initView, since the tab and pager setup uses them.
        mTabLayout = mView?.findViewById(R.id.tabLayout)
        mViewPager = mView?.findViewById(R.id.viewPager)
        initView()
    }

}
