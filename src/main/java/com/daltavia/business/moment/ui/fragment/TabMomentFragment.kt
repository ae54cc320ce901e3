/*
 * Hosts the moment tab as a fragment with two swappable pager setups and reacts to app-wide bus
 * events to adjust them. onCreateView inflates the binding once and runs initView, which sizes the
 * status-bar spacer, picks the top background and builds the tab pagers, the top banner and the
 * click handlers. A teen-mode member gets a single-page sub pager, and everyone else gets a
 * two-page main pager. mView and mFragments are shared by the setup code, the bus handlers and
 * refreshCurrentPage. EventBus registration spans onCreate to onDestroy, so handlers can run while
 * no view is attached, and each one reaches views only through mView's null-safe calls.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import events.TeenModeEvent
import app.image2.ImageLoader
import app.resources3.LogHolder
import app.resources3.MomentRouteActions
import app.router.config.Router
import app.session.AuthSession as AppSession
import app.spine.StatusBarUtils
import app.storage2.StorageManager
import app.tag.TagHolder
import app.task3.Threads
import app.util7.dp2px
import com.cydanix.ChannelRiskChecker
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.business.moment.databinding.MomentTabFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.adapter.CommonSimplePagerAdapter
import event.value.FloatValue
import event.value.IntegerValue
import event.value.JsonValue
import moment.event.PlainMomentEvent
import moment.event.ShowFlagEvent
import moment.event.TabIndexEvent
import org.greenrobot.eventbus.ThreadMode
import com.daltavia.business.moment.R
import com.daltavia.feature.moment.common.bean.MomentRewardBean
import org.greenrobot.eventbus.Subscribe
import result.LiveResult

class TabMomentFragment : BaseFragment(true) {
    private val TAG = TabMomentFragment::class.java.simpleName
    private var mCurrentMember: Member? = AppSession.getInstance().member
    /**
     * Holds the fragments behind whichever pager adapter was built last, and refreshCurrentPage
     * indexes into it by the visible pager's current item.
     */
    private var mFragments: List<Fragment>? = null
    /**
     * Null until the first onCreateView, then kept for the life of the fragment, so later
     * onCreateView calls return the same root without running initView again.
     */
    private var mView: MomentTabFragmentBinding? = null
    /**
     * The first onResume skips the per-page report, and later ones send it; see onResume.
     */
    private var isFirst = true

    private fun checkPublishEnterGuide() {
        // The cast is unchecked and uses as?, so if the service is missing or of another type,
        // checker is null and the guide stays as it is.
        @Suppress("UNCHECKED_CAST")
        val checker = Router.findService("/publish/check/reward_guide") as? LiveResult<MomentRewardBean?>
        // Shows the guide only when the bean is non-null and can_show_pop is exactly 1; any other
        // value, or null, hides it.
        checker?.observe { bean ->
            if (bean != null && bean.can_show_pop == 1) {
                mView?.publishEnterGuideView?.visibility = View.VISIBLE
                mView?.publishEnterGuideView?.bindData(bean.pop_promote)
                // Tapping the guide opens the reward preview, built from the award fields of the
                // same bean that made it visible.
                mView?.publishEnterGuideView?.setGuideListener {
                    Router.buildRoute("/publish/moment/reward_preview")
                        .addParameter("preview_url", bean.award_pic)
                        .addParameter("reward_name", bean.award_name)
                        .addParameter("reward_time", bean.time_promote.toString())
                        .addParameter("reward_desc", bean.promote)
                        .build()
                }
            } else {
                mView?.publishEnterGuideView?.visibility = View.GONE
            }
        }
    }

    private fun enterAiFriend() {
        // The URL is read from configuration on every call, and a timestamp query parameter is
        // appended to it.
        val configuration = ConfigManager.getConfiguration().get()
        val ai_friend_game_url = configuration?.ai_friend_cfg?.ai_friend_game_url
        Router.buildRoute("/ai/h5/main")
            .addParameter("url", ai_friend_game_url + "?t=" + System.currentTimeMillis())
            .build()
        sensorAiFriendClick()
    }

    private fun findCp(gameTy: Int?, clickTopGameItemTimestamp: Long?) {
        // Teen mode stops here with a toast, so nothing is tracked or routed.
        if (AppSession.getInstance().member.is_young == true) {
            ToastUtils.show("未成年人模式下，该功能禁用")
            return
        }
        val event = AnalyticsEvent("app_click")
            .put("\$title", "cydanix_tab_new")
            .put("\$element_content", "find_cp")
        val analyticsTracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        analyticsTracker?.trackEvent(event)
        Router.buildRoute("/find/cp/match")
            .addParameter("event_source", "game_find_cp")
            .addParameter("game_ty", gameTy)
            .addParameter("click_timestamp", clickTopGameItemTimestamp)
            .build()
    }

    private fun initListener() {
        mView?.messageImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                MomentRouteActions.openAddMoment()
            }
        })
        mView?.backgroundImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                app.tracking3.AnalyticsTracker.reportAppClick("friends_moment", "invite")
                Router.buildRoute("/moment/close_friend/invite").build()
            }
        })
        mView?.closeImage?.setOnClickListener(object : NoDoubleClickListener() {
            // These fields are set once, when the listener object is built in initListener, so a
            // later configuration change does not reach this click handler.
            val config: AppConfiguration? = ConfigManager.getConfiguration().get()
            val aiFriendGameUrl: String? = config?.ai_friend_cfg?.ai_friend_game_url

            override fun onNoDoubleClick(view: View) {
                sensorAiFriendClick()
                Router.buildRoute("/ai/h5/main")
                    .addParameter("url", aiFriendGameUrl + "?t=" + System.currentTimeMillis())
                    .build()
            }
        })
    }

    private fun initView() {
        val context = context ?: return
        // The spacer view takes the status bar's height, and assigning layoutParams back makes the
        // new height take effect.
        val layoutParams = mView?.shadowView?.layoutParams
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtils.getStatusBarHeight(context)
            mView?.shadowView?.layoutParams = layoutParams
        }
        val configuration = ConfigManager.getCachedConfigHolder().get() as AppConfiguration?
        // Tab bar skin configured for this app package, if any
        val tabBarConfig = configuration?.tabbar_icon_switch?.apps?.firstOrNull {
            it.app_id == AppGlobals.appContext.packageName
        }
        val currentTimeSeconds = System.currentTimeMillis() / 1000
        // The configured skin applies only strictly inside its window and only with a non-empty
        // URL: with start_time 100 and end_time 200, a current time of 150 loads main_bg_url,
        // while 200 falls back.
        if (tabBarConfig != null && currentTimeSeconds > tabBarConfig.start_time && currentTimeSeconds < tabBarConfig.end_time && !isNullish(tabBarConfig.main_bg_url)) {
            ImageLoader.loadUrl(mView?.guideImage, tabBarConfig.main_bg_url)
        } else {
            mView?.guideImage?.let { guideImage ->
                val build = Router.buildRoute("/cydanix/top/bg").build()
                // The router result is used only if it is an Int; otherwise resource 0 is set.
                val num = build as? Int
                guideImage.setImageResource(num ?: 0)
            }
        }
        initTabLayout()
        initTopBanner()
        initListener()
    }

    private fun initTabLayout() {
        initNormalTabLayout()
        initTabLayoutVisible()
    }

    private fun initTabLayoutVisible() {
        // Runs at setup and again on each TeenModeEvent, so it must handle both directions of the
        // switch.
        val is_young = AppSession.getInstance().member.is_young == true
        if (is_young) {
            // Teen mode only shows the close-friend pager
            mView?.mainViewPager?.visibility = View.INVISIBLE
            mView?.mainTabLayout?.visibility = View.INVISIBLE
            mView?.subViewPager?.visibility = View.VISIBLE
            mView?.subTabLayout?.visibility = View.VISIBLE
            initTeenModelTabLayout()
        } else {
            mView?.mainViewPager?.visibility = View.VISIBLE
            mView?.mainTabLayout?.visibility = View.VISIBLE
            mView?.subViewPager?.visibility = View.INVISIBLE
            mView?.subTabLayout?.visibility = View.INVISIBLE
        }
        // This line runs after either branch, so the main tab strip is hidden in both modes.
        mView?.mainTabLayout?.visibility = View.GONE
    }

    private fun initNormalTabLayout() {
        // Page 0 is RecommendFragment and page 1 is the close-friend list, and onPageSelected,
        // onResume and onFriendPublishMoment rely on these indexes.
        val fragments = listOf<BaseFragment>(RecommendFragment.newInstance(), NewZenraRioMomentListFragment())
        this.mFragments = fragments
        // The first title depends on the stored switch, which defaults to 1, and
        // updateTabLayoutText applies the same rule later.
        val titles = listOf(if (StorageManager.notClearStorage.getInt("tourist_app_recommendation_switch", 1) == 1) "推荐" else "世界", "密友")
        mView?.mainViewPager?.adapter = CommonSimplePagerAdapter(childFragmentManager, fragments)
        mView?.mainViewPager?.setCurrentItem(0, false)
        mView?.mainTabLayout?.setViewPager(requireContext(), mView?.mainViewPager, titles, dp2px(4))
        mView?.mainTabLayout?.setTabLayoutMode("scale")
        mView?.mainViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Page 1 shows backgroundImage, which is the close-friend invite button set up in
            // initListener, and page 0 hides it; each selection also posts TagHolder(1) and
            // reports a page view.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    EventBusProxy.post(TagHolder(1))
                    mView?.backgroundImage?.visibility = View.GONE
                    app.tracking3.AnalyticsTracker.reportPageView("moment_page", AppSession.isVisitorMode())
                } else if (position == 1) {
                    EventBusProxy.post(TagHolder(1))
                    mView?.backgroundImage?.visibility = View.VISIBLE
                    app.tracking3.AnalyticsTracker.reportPageView("friends_moment", AppSession.isVisitorMode())
                }
            }
        })
        val config = ConfigManager.getCachedConfigHolder().get() as AppConfiguration?
        if (config?.switch_default_tab_on_find == 1) {
            mView?.mainViewPager?.setCurrentItem(0)
            mView?.backgroundImage?.visibility = View.GONE
        } else {
            mView?.mainViewPager?.setCurrentItem(1)
        }
    }

    private fun initTopBanner() {
        val config = ConfigManager.getConfiguration().get()
        // The banner needs three things: the same-city switch is true, is_banner_show is true, and
        // the image URL is non-empty. Missing any of them hides searchImage.
        if (config?.tt_ab_switch?.same_city_people_recommend_switch2 == true) {
            val banner_img_url = config?.information_flow_risk_control_new?.home_banner?.banner_img_url
            val banner_jump_url = config?.information_flow_risk_control_new?.home_banner?.banner_jump_url
            val bannerShow = config?.information_flow_risk_control_new?.home_banner?.is_banner_show == true
            if (bannerShow && !isNullish(banner_img_url)) {
                ImageLoader.loadUrl(mView?.searchImage, banner_img_url)
                mView?.searchImage?.makeVisible()
                // The click handler goes on the banner image only.
                mView?.searchImage?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        Router.navigateWithParams("/webview", "url" to banner_jump_url)
                    }
                })
            } else {
                mView?.searchImage?.gone()
            }
        } else {
            mView?.searchImage?.gone()
        }
        // The closeImage view acts as the AI friend entry. It is always hidden for female members.
        if (AppSession.getInstance().member.isFemale()) {
            mView?.closeImage?.gone()
        } else {
            // A missing risk setting or switch counts as false, which still allows the entry.
            val aiChatOpen = ChannelRiskChecker.getChannelRiskSetting()?.ai_chat?.switch ?: false
            val ai_friend_game_url = config?.ai_friend_cfg?.ai_friend_game_url
            // The AI friend entry needs the AI chat channel switch off and a valid network url
            if (!aiChatOpen && !isNullish(ai_friend_game_url) && URLUtil.isNetworkUrl(ai_friend_game_url)) {
                mView?.closeImage?.makeVisible()
            } else {
                mView?.closeImage?.gone()
            }
        }
    }

    private fun initTeenModelTabLayout() {
        // In teen mode this replaces the two-page list with a single page. refreshCurrentPage
        // indexes it by subViewPager's current item while that pager is visible.
        if (mView?.subViewPager?.adapter != null) return
        val fragments = listOf(NewZenraRioMomentListFragment())
        this.mFragments = fragments
        val titles = listOf("密友")
        mView?.subViewPager?.adapter = CommonSimplePagerAdapter(childFragmentManager, fragments)
        mView?.subViewPager?.setCurrentItem(0, false)
        mView?.subTabLayout?.setViewPager(requireContext(), mView?.subViewPager, titles, dp2px(4))
        mView?.subTabLayout?.setTabLayoutMode("scale")
        mView?.subViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    EventBusProxy.post(TagHolder(1))
                    mView?.backgroundImage?.visibility = View.VISIBLE
                    app.tracking3.AnalyticsTracker.reportPageView("friends_moment", AppSession.isVisitorMode())
                }
            }
        })
        // The pager is already at 0, so this call does not fire onPageSelected, and
        // backgroundImage keeps whatever visibility it had before.
        mView?.subViewPager?.setCurrentItem(0)
    }

    private fun sensorAiFriendClick() {
        val analyticsTracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        // Without a tracker service the click is not recorded. The event sends a success flag of
        // true and empty ids.
        if (analyticsTracker != null) {
            val event = AnalyticsEvent("mutual_click_template")
            event.put("\$title", "moment_page_new")
            event.put("\$element_content", "aigf")
            event.put("mutual_click_is_success", true)
            event.put("mutual_object_id", "")
            event.put("attachment_id", "")
            analyticsTracker.trackEvent(event)
        }
    }

    /**
     * Every parameter defaults to null, so callers can pass only the fields they have.
     */
    private fun sensorGame(title: String? = null, element_content: String? = null, mutual_object_id: String? = null, attachment_id: String? = null) {
        val analyticsTracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        analyticsTracker?.trackEvent(
            AnalyticsEvent("mutual_click_template")
                .put("\$title", title)
                .put("\$element_content", element_content)
                .put("mutual_object_id", mutual_object_id)
                .put("attachment_id", attachment_id)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyShowBubbleGuide(event: JsonValue) {
        // The bubble guide is shown only once
        if (!StorageManager.defaultStorage.getBoolean("widget_bubble_guide_show", false)) {
            LogHolder.logger.i(TAG, "onResume :: ")
            StorageManager.defaultStorage.put("widget_bubble_guide_show", true)
            mView?.bubbleGuideImage?.visibility = View.VISIBLE
            // Hides the guide after a delay of 6000, reading mView when the delayed block runs.
            Threads.runOnMainDelayed(6000L) {
                mView?.bubbleGuideImage?.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes after super.onCreate and lasts until onDestroy, so bus events also
        // arrive between onDestroyView and onDestroy.
        EventBusProxy.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (this.mView == null) {
            this.mView = MomentTabFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return mView?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendPublishMoment(plainMomentEvent: PlainMomentEvent?) {
        // Mark the close-friend tab when it is not the current page
        if (mView?.mainViewPager?.currentItem != 1) {
            mView?.mainTabLayout?.getTabAt(1)?.findViewById<View>(R.id.tab_badge)?.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentTabChanged(tabIndexEvent: TabIndexEvent?) {
        // Only the main pager moves. In teen mode it is invisible, so the visible sub pager does
        // not change.
        tabIndexEvent?.tabIndex?.let { mView?.mainViewPager?.setCurrentItem(it) }
    }

    override fun onPause() {
        super.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLivingRoomChange(tagHolder: TagHolder?) {
        // Reacts only to tag 3 and posts tag 1, which this handler ignores, so re-posting cannot
        // loop. backgroundImage is visible only while the close-friend page is selected.
        if (tagHolder != null && tagHolder.tag == 3) {
            if (mView?.backgroundImage?.visibility == View.VISIBLE) {
                EventBusProxy.post(TagHolder(1))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveShowMoodGuide(showFlagEvent: ShowFlagEvent?) {
        // A null event hides the mood guide, the same as show being false.
        if (showFlagEvent != null && showFlagEvent.show) {
            mView?.moodGuideView?.showMoodGuide()
        } else {
            mView?.moodGuideView?.hideMoodGuide()
        }
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)
        // Covers returns to the tab. During the first pass, the setCurrentItem(1) in
        // initNormalTabLayout may already have reported the page through onPageSelected.
        if (!this.isFirst) {
            val currentItem = mView?.mainViewPager?.currentItem
            if (currentItem == 0) {
                app.tracking3.AnalyticsTracker.reportPageView("moment_page", AppSession.isVisitorMode())
            } else if (currentItem == 1) {
                app.tracking3.AnalyticsTracker.reportPageView("friends_moment", AppSession.isVisitorMode())
            }
        }
        this.isFirst = false
        // Called without an event, so the default null argument applies, and the title is
        // refreshed from storage on every resume.
        updateTabLayoutText()
        app.tracking3.AnalyticsTracker.reportPageView("moment_page_new", AppSession.isVisitorMode())
        // Runs on every resume, so the guide's visibility follows the latest result from the
        // router service.
        checkPublishEnterGuide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(teenModeEvent: TeenModeEvent) {
        initTabLayoutVisible()
    }

    fun refreshCurrentPage() {
        // Uses the sub pager while it is visible, as in teen mode. Example: with the sub pager on
        // item 0, mFragments[0] is the close-friend list; with the main pager on item 1,
        // mFragments[1] is the same fragment type.
        val pager = if (mView?.subViewPager?.visibility == View.VISIBLE) mView?.subViewPager else mView?.mainViewPager
        val fragment = mFragments?.getOrNull(pager?.currentItem ?: 0)
        // Fragments that are not BaseMomentFragment are skipped silently, as is an index outside
        // mFragments.
        val baseMomentFragment = fragment as? BaseMomentFragment
        baseMomentFragment?.performRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOnReselectTab(integerValue: IntegerValue) {
        // Refreshes only for index 0; other values are ignored.
        if (integerValue.index == 0) {
            refreshCurrentPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTabLayoutText(floatValue: FloatValue? = null) {
        val i = StorageManager.notClearStorage.getInt("tourist_app_recommendation_switch", 1)
        mView?.mainTabLayout?.setTabText(0, if (i == 1) "推荐" else "世界")
    }
}
