/*
 * Shows a moment's comments in a bottom-sheet dialog: a ViewPager holds the page fragments and a
 * tab strip shows their titles. Callers first store their inputs with setData, setListener and
 * setDialogDismissListener. setupDialog then inflates the layout, or reuses it, and finds the tab
 * layout and pager. It builds the comment fragment, whose arguments bundle is filled from those
 * stored fields, and the inner adapter serves it. Tab texts are changed later by
 * notifyCommentChanged and by a count event from the registry, a visibility event dismisses the
 * sheet, and onDestroyView notifies the destroy listener.
 */
package com.daltavia.business.moment.tourist.view


import com.daltavia.business.moment.R
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cydanix.view.bottomSheet.BitmapImageSpan
import com.cydanix.view.bottomSheet.ViewPagerBottomSheetDialogFragment
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentCommentFragment
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.uikit.view.UiKitTabLayout
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.mvvm.LiveDataRegistry
import app.util7.dp2px
import app.dialog.DialogDestroyListener
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.flags.VisibilityFlag
import moment.event.TypeCountEvent
import moment.listener.MomentListener
class TouristMomentCommentSheetDialog : ViewPagerBottomSheetDialogFragment() {

    /**
     * Inflated at most once; setupDialog keeps this instance and detaches it from any earlier
     * parent before it is reused.
     */
    private var mView: View? = null
    private var mTabLayout: UiKitTabLayout? = null
    private var mViewPager: ViewPager? = null
    /**
     * Everywhere it is read, each nullable Boolean below is compared with == true, so null acts as
     * false, even for the flags whose default is true.
     */
    private var commentId: String? = null
    private var showMomentCard: Boolean? = false
    private var showCommentTotal: Boolean? = true
    private var comment_total_scroll: Boolean? = true
    private var autoFocus: Boolean? = false
    private var isRouteEmoJin: Boolean? = false
    private var moment: Moment? = null
    private var listener: MomentListener? = null
    private var model: MomentCardView.CardModel? = MomentCardView.CardModel.RECOMMEND_MOMENT
    /**
     * Parallel to mNameFragments: entry i of that list is the tab title of page i, and the adapter
     * reads both lists by the same position, so they must stay the same length.
     */
    private val mFragments: ArrayList<Fragment> by lazy { arrayListOf<Fragment>() }
    private var mNameFragments = arrayListOf<String>()
    private var mDialogDismissListener: DialogDestroyListener? = null


    /**
     * Clears both lists first, so calling this again replaces the page instead of adding a
     * duplicate; the Boolean flags reach the fragment as the strings "true" or "false".
     */
    private fun initCommentTabLayout() {
        StringBuilder().append("initCommentTabLayout ...isRouteEmoJin = ").append(isRouteEmoJin)
            .append(", mTabLayout = ").append(mTabLayout)
        mFragments.clear()
        mNameFragments.clear()
        mFragments.add(
            TouristMomentCommentFragment()
                .also {
                    it.arguments = Bundle().apply {
                        putSerializable("moment", moment)
                        putSerializable("model", model)
                        putString(
                            "comment_id",
                            if (isRouteEmoJin == true) {
                                ""
                            } else {
                                // On the emoji route the fragment gets an empty id; otherwise it
                                // gets commentId, which may be null.
                                commentId
                            }
                        )
                        putString(
                            "show_moment_card",
                            if (showMomentCard == true) "true" else "false"
                        )
                        putString(
                            "show_comment_total",
                            if (showCommentTotal == true) "true" else "false"
                        )
                        putString(
                            "comment_total_scroll",
                            if (comment_total_scroll == true) "true" else "false"
                        )
                        putString("auto_focus", if (autoFocus == true) "true" else "false")
                        putString("dot_page", "dt_blog")
                        putString("recom_id", moment?.recomId)
                        putString("is_from", "MomentCommentSheetDialog")
                    }
                    it.setMomentCommentFragmentCallback(listener)
                }
        )

        // For a comment_count of 12 the title is "评论 12"; a null moment puts "null" into the
        // template.
        mNameFragments.add("评论 ${moment?.comment_count}")

        // Must run after both lists are filled, because the adapter and setViewPager read them.
        notifyTabLayout()

        BitmapImageSpan.setupViewPager(mViewPager)

        // mView is set in setupDialog before initView runs, so the !! holds on that path.
        dialog?.setContentView(mView!!)
    }


    private fun initView() {
        // Touching outside the fields hides the keyboard; returning false leaves the touch
        // unconsumed, so normal handling goes on.
        dialog?.window?.decorView?.setOnTouchListener { _, _ ->
            MomentUtils.hideKeyboardAndClear(view, null)
            false
        }

        initCommentTabLayout()
    }

    private fun notifyTabLayout() {
        // The whole body, including the adapter setup and the routing, runs only when the tab
        // layout was found.
        mTabLayout?.run {
            val mCount: Int? = moment?.comment_count
            val fragmentsSize: Int = mFragments.size
            val nameList: Int? = mNameFragments.size
            StringBuilder().append("testMoment ..notifyTabLayout mCount = ").append(mCount)
                .append(",mFragments size =").append(fragmentsSize).append(", nameList =")
                .append(nameList)
            mViewPager?.run {
                adapter = SimplePagerAdapter(childFragmentManager)
            }
            mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Each page selection logs an exposure: position 0 is reported as
                // "comment_halfpage" and any other position as "like_halfpage".
                override fun onPageSelected(position: Int) {
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)
                        ?.handleEvent(
                            AnalyticsEvent(
                                "half_page_expose"
                            ).put("\$title", "full_moment_detail")
                                .put(
                                    "half_page_title", if (position == 0) {
                                        "comment_halfpage"
                                    } else {
                                        "like_halfpage"
                                    }

                                )
                        )
                }
            })
            setTabSize(16f, 16f)
            setTabLayoutMode("scale")
            // Binds the titles to the pager, with 8 dp converted to pixels as the last argument.
            setViewPager(requireContext(), mViewPager, mNameFragments, 8.dp2px())

            // Runs last so the adapter already has its pages when setCurrentItem is called.
            routeChildFragment()
        }
    }

    private fun routeChildFragment() {
        val isRouteEmoji = isRouteEmoJin == true
        // The emoji route selects index 1 when that page exists, and every other case index 0.
        val targetIndex = if (isRouteEmoji && mFragments.size > 1) {
            1
        } else {
            0
        }
        // No animation, so the sheet opens directly on the chosen page.
        mViewPager?.setCurrentItem(targetIndex, false)
        // Sends the same exposure event as onPageSelected directly, for the page chosen here.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)
            ?.handleEvent(
                AnalyticsEvent(
                    "half_page_expose"
                ).put("\$title", "full_moment_detail")
                    .put(
                        "half_page_title", if (targetIndex == 0) {
                            "comment_halfpage"
                        } else {
                            "like_halfpage"
                        }

                    )
            )
    }

    /**
     * Updates only the stored moment and the title of tab 0; the page fragment and its arguments
     * are not rebuilt.
     */
    fun notifyCommentChanged(moment: Moment?) {
        this.moment = moment
        mTabLayout?.run {
            setTabText(0, "评论 ${moment?.comment_count}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both observers use this fragment as lifecycle owner, so events arrive only while it is
        // active.
        handleLiveData()

        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
        }
        activity?.window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    private fun handleLiveData() {
        LiveDataRegistry.getInstance().getLiveData(VisibilityFlag::class.java)
            .observe(this, onDismissEvent@{
                dismiss()
            })

        LiveDataRegistry.getInstance().getLiveData(TypeCountEvent::class.java)
            .observe(this, onCountChanged@{
                val mCount = it.count
                val type = it.type
                StringBuilder().append("handleLiveData .. mCount = ").append(mCount)
                    .append(",event.type = ").append(type)
                // A count of 5 gives "贴 5"; zero or a negative count gives "贴 0", and the text
                // goes to tab index 1.
                val mTitle = if (it.count > 0) {
                    "贴 ${it.count}"
                } else {
                    "贴 0"
                }
                mTabLayout?.run {
                    setTabText(1, mTitle)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The destroy listener is called after the base class has torn down the view.
        mDialogDismissListener?.onDialogDestroy()
    }

    /**
     * Only stores values, which are read when setupDialog builds the page, so it must be called
     * before the dialog is set up; autoFocus defaults to true here although the field starts as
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

    fun setDialogDismissListener(listener: DialogDestroyListener) {
        mDialogDismissListener = listener
    }

    fun setListener(listener: MomentListener?) {
        this.listener = listener
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.setGravity(Gravity.BOTTOM)
        if (mView == null) {
            mView = View.inflate(context, R.layout.tourist_moment_comment_dialog, null)
        }
        (mView?.parent as? ViewGroup)?.removeView(mView)
        mTabLayout = mView?.findViewById(R.id.tabLayout)
        mViewPager = mView?.findViewById(R.id.viewPager)

        initView()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state;
     * the others stay started.
     */
    inner class SimplePagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // Returns the index of the fragment whose view equals the given object, or
            // POSITION_UNCHANGED if none matches, so the pager keeps its page at the current
            // position.
            val findFragment =
                mFragments.firstOrNull { fragment -> fragment.view == `object` }
            return findFragment?.let { mFragments.indexOf(it) } ?: POSITION_UNCHANGED
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mNameFragments[position]
        }
    }

}
