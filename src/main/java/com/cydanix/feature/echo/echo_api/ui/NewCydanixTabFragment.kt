/*
 * Builds a two-page tab screen in a view pager, where the together-play page is added only when a
 * remote config switch allows it and the wall page is always added. It also wires header buttons
 * to routes and analytics. onCreateView inflates the binding once and runs initView, which sets
 * the top background, builds the tabs through TabLayoutManager, applies teen-mode header
 * visibility and attaches click listeners. Page positions are looked up by title after the tabs
 * are added, and mCurrentPosition records the selected page so onResume and the event-bus handlers
 * can tell whether the together-play page is showing. Event-bus registration lasts from onCreate
 * to onDestroy, so handlers can run while there is no binding, and their null-checked calls then
 * do nothing.
 */
package com.cydanix.feature.echo.echo_api.ui

import app.analytics3.AnalyticsSdk
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.common3.AppGlobals
import app.event.bus.EventBusProxy
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTabCydanixNewBinding
import com.cydanix.feature.echo.echo_api.other.tablayout.TabLayoutManager
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.config6.ConfigManager
import app.echo.EchoViewModel
import app.image2.ImageLoader
import app.log6.LogUtil as LogApi
import app.chat.message.EmptyImMessage
import app.dranolor.dialog.NavigatorHolder
import org.greenrobot.eventbus.ThreadMode
import com.cydanix.feature.echo.echo_api.R
import app.event.model.EventStubI
import router.Router
import app.util7.ScreenUtils
import app.session.AuthSession
import app.event3.EventTracker
import org.greenrobot.eventbus.Subscribe
import app.tag.TagHolder
import app.event2.TeenEventNoneC
import app.common.util.isNullish
import analytics.event2.AnalyticsEvent
import analytics.AnalyticsTracker

class NewCydanixTabFragment : BaseImmersiveFragment() {

    val TAG: String = "NewCydanixTabFragment"

    /**
     * Kept for the fragment's lifetime; onCreateView reuses it rather than inflating again, so
     * tabs and listeners are built once per instance.
     */
    private var mBinding: EchoFragmentTabCydanixNewBinding? = null
    private var mTabLayoutManager: TabLayoutManager? = null

    /**
     * Set in onFragmentInit when the together-play page is created; stays null when the config
     * switch leaves that page out, so refresh calls on it then do nothing.
     */
    private var mTogetherPlayFragment: TogetherPlayFragment? = null

    /**
     * Titles also serve as lookup keys through indexOfTitle, so the two titles must differ.
     */
    private var mTogetherPlayTitle: String = AppGlobals.getAppName()
    private var mTtWallTitle: String = "${AppGlobals.getAppName()}墙"
    /**
     * Both positions stay -1 until initTabView runs; with the switch on they become 0 and 1, with
     * it off the wall is 0 and together-play stays -1.
     */
    private var mTogetherPlayPosition: Int = -1
    private var mTtWallPosition: Int = -1
    /**
     * Updated in onPageSelected and read by onResume and the event handlers to decide what to
     * track or refresh.
     */
    private var mCurrentPosition: Int = -1

    /**
     * Milliseconds of the last together-play showing; 0 means never shown, so the first showing
     * never triggers an auto refresh.
     */
    private var lastShowTogetherPlayTime: Long = 0

    private val service = EchoViewModel()

    /**
     * 初始化监听器
     */
    private fun initListeners() {
        mBinding?.filterImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventTracker.trackAppClick("public_tab", "search")
                val fragment = TogetherPlaySearchFragment.newInstance()
                NavigatorHolder.navigateTo(fragment)
            }
        })
        // The create-room container is shown only when can_create_room is exactly true; a null
        // member or null flag hides it.
        AuthSession.getStore().observeMember {
            mBinding?.tabContainer?.visibility =
                if (it?.can_create_room == true) View.VISIBLE else View.GONE
        }
        mBinding?.tabContainer?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                    AnalyticsEvent("app_click")
                        .put("\$title", "public_tab")
                        .put("\$element_content", "creat_room")
                )
                Router.buildRoute("/live/create").addParameter(
                    "live_params",
                    LiveParamsBean().apply {
                        n_type = 1
                        room_type = 20001
                        enter_type = "self_create_home"
                    })
                    .build()
            }
        })
        mBinding?.micImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventTracker.trackAppClick("cydanix_tab", "open_task_cydanix")
                // A null anywhere along this config chain gives an empty URL, and the click then
                // does nothing.
                val anchorSettlementSet = ConfigManager.getModuleConfigHolder().get()?.tt_ab_switch?.anchor_settlement_set
                var url = anchorSettlementSet?.family_task_reward_url ?: ""
                if (url.isEmpty()) return
                // Appends with "&" if the URL already has a query, otherwise with "?". For example
                // "a?x=1" becomes "a?x=1&member_id=42".
                url += if (url.contains("?")) "&" else "?"
                url += "member_id=${AuthSession.getUserId()}"
                Router.buildRoute("/webview").addParameter("url", url).build()
            }
        })
        mBinding?.helpImage?.visibility = View.GONE
    }

    /**
     * 初始化Table视图
     */
    private fun initTabView() {
        // Tab layout top margin is the status bar height plus 8dp; for example a 72px status bar
        // and 8dp = 24px at density 3 gives 96px.
        val headerServiceHeight = ScreenUtils.getStatusBarHeight()
        val tabParams = mBinding?.tabLayout?.layoutParams as? ConstraintLayout.LayoutParams
        tabParams?.setMargins(0, (headerServiceHeight + ScreenUtils.dp2px(8)), 0, 0)
        // When the config or field is missing this defaults to true, so the together-play page is
        // shown.
        val tabSwitch = ConfigManager.getModuleConfigHolder().get()?.room_scene_tag_tabs?.new_switch2 ?: true
        mTabLayoutManager = TabLayoutManager(context)
        if (tabSwitch) {
            mTabLayoutManager?.addTitle(mTogetherPlayTitle)
            mTabLayoutManager?.addFragment(TogetherPlayFragment::class.java)
            mBinding?.filterImage?.visibility = View.VISIBLE
            mBinding?.searchImage?.visibility = View.GONE
            EventBusProxy.post(TagHolder(1))
        } else {
            mBinding?.filterImage?.visibility = View.GONE
            mBinding?.searchImage?.visibility = View.VISIBLE
        }
        // The wall page is always added last, so its index depends on whether together-play was
        // added before it.
        mTabLayoutManager?.addTitle(mTtWallTitle)
        mTabLayoutManager?.addFragment(BoxAndCardFragment::class.java)
        // Positions are read only after all titles are added; a null manager result falls back to
        // -1.
        mTogetherPlayPosition = mTabLayoutManager?.indexOfTitle(mTogetherPlayTitle) ?: -1
        mTtWallPosition = mTabLayoutManager?.indexOfTitle(mTtWallTitle) ?: -1
        // Starting page follows the switch: together-play when present, otherwise the wall.
        mCurrentPosition = if (tabSwitch) mTogetherPlayPosition else mTtWallPosition
        mTabLayoutManager?.setPageListener(object : TabLayoutManager.PageEventListener {
            override fun onFragmentInit(fragment: Fragment, page: Int) {
                when (page) {
                    // When branches compare by equality, so a position left at -1 never matches a
                    // real page index.
                    mTogetherPlayPosition -> {
                        mTogetherPlayFragment = fragment as? TogetherPlayFragment
                    }

                    mTtWallPosition -> {}
                }
            }

            override fun onPageSelected(page: Int) {
                when (page) {
                    mTogetherPlayPosition -> {
                        EventBusProxy.post(TagHolder(1))
                        mBinding?.searchImage?.visibility = View.GONE
                        mBinding?.filterImage?.visibility = View.VISIBLE
                        mCurrentPosition = mTogetherPlayPosition
                        EventTracker.trackPageView("public_tab", AuthSession.isLoggedIn())
                        onTogetherPlayShow()
                    }

                    mTtWallPosition -> {
                        // Restores paging that onDisableScrollEvent turns off; selecting the wall
                        // page is the only place it is turned back on.
                        mBinding?.viewPager?.isPagingEnabled = true
                        mBinding?.filterImage?.visibility = View.GONE
                        mBinding?.searchImage?.visibility = View.VISIBLE
                        mCurrentPosition = mTtWallPosition
                        EventTracker.trackPageView("cydanix_home", AuthSession.isLoggedIn())
                    }
                }
            }
        })
        mTabLayoutManager?.setOffscreenLimit(2)
        mTabLayoutManager?.selectTab(mTogetherPlayPosition)
        mTabLayoutManager?.setTabMode("scale")
        mTabLayoutManager?.setTabLayoutResId(12)
        mTabLayoutManager?.setDefaultTextColor("#000000")
        mTabLayoutManager?.setTabSizes(16f, 18f)
        // Called after titles, fragments, page listener and styling have all been set on the
        // manager.
        mTabLayoutManager?.setup(childFragmentManager, mBinding?.viewPager, mBinding?.tabLayout)
        mBinding?.tabLayout?.visibility = View.INVISIBLE

        mBinding?.shareImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                var url =
                    ConfigManager.getModuleConfigHolder().get()?.ktv_score?.ktv_week_rank_link
                // Falls back to a fixed rank page chosen by the test flag when the config link is
                // null or empty.
                if (url.isNullOrEmpty()) {
                    url =
                        if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/rank/index.html" else "https://h5.app.example/webview/page/social/view/rank/index.html"
                }
                Router.buildRoute("/webview").addParameter("url", url).build()
            }
        })
    }

    /**
     * 针对青少年模式，设置顶部布局的显示和隐藏
     */
    private fun initTeenModelLayoutVisible() {
        // Header is shown only when is_young is true, which also routes to remove the float view;
        // false or null hides it.
        val mMember = AuthSession.getStore().getMember()
        val layout = mBinding?.headerLayout
        if (mMember.is_young == true) {
            Router.buildRoute("/destroy/float/view").build()
            layout?.visibility = View.VISIBLE
        } else {
            layout?.visibility = View.GONE
        }
        // Called again on each teen-mode event, so this listener is re-set each time rather than
        // added twice.
        mBinding?.titleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/member/setting/teen/password")
                    .addParameter("page_mode", "mode_close_teen")
                    .build()
            }
        })
    }

    private fun initTopBg() {
        val tabBarIconSwitch = ConfigManager.getModuleConfigHolder().get()?.tabbar_icon_switch
        // Picks the config entry whose app_id equals this app's package name; no match keeps the
        // default drawable.
        val tabBarConfig = tabBarIconSwitch?.apps?.find {
            it.app_id == AppGlobals.appContext.packageName
        }
        // Whole seconds, compared directly with the entry's start_time and end_time.
        val curTime = System.currentTimeMillis() / 1000
        // Window is exclusive at both ends; with start 100 and end 200, time 150 loads the URL
        // while 200 uses the default drawable.
        if (tabBarConfig != null && curTime > tabBarConfig.start_time && curTime < tabBarConfig.end_time && !tabBarConfig.main_bg_url.isNullish()
        ) {
            ImageLoader.loadUrl(mBinding?.closeImage, tabBarConfig.main_bg_url)
        } else {
            mBinding?.closeImage?.setImageResource(R.drawable.echo_main_fun_tb)
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // Runs only from onCreateView on the first inflation.
        initTopBg()
        initTabView()
        //针对青少年模式，设置顶部布局的显示隐藏
        initTeenModelLayoutVisible()
        initListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Later onCreateView calls return the same root and skip initView.
        if (mBinding == null) {
            mBinding = EchoFragmentTabCydanixNewBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; handlers stay active while the fragment exists,
        // even without a visible view.
        EventBusProxy.register(this)
        NetPageUtil.observePage(this, "main_cydanix_page")
    }

    override fun onDestroy() {
        EventBusProxy.unregister(this)
        super.onDestroy()
    }

    /**
     * onPause
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * onResume
     */
    override fun onResume() {
        super.onResume()
        setLightStatus(false)
        // Re-reports the page view of the current tab and may auto-refresh together-play, then
        // always reports the tab-level view.
        if (mCurrentPosition == mTogetherPlayPosition) {
            EventTracker.trackPageView(
                "public_tab",
                AuthSession.isLoggedIn()
            )
            onTogetherPlayShow()
        } else {
            EventTracker.trackPageView("cydanix_home", AuthSession.isLoggedIn())
        }
        EventTracker.trackPageView("cydanix_tab_new", AuthSession.isLoggedIn())
    }

    /**
     * 刷新房间列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRoomList(event: EventStubI) {
        // Refreshes only while together-play is the current page; does nothing when that fragment
        // was never created.
        if (mCurrentPosition == mTogetherPlayPosition) {
            mTogetherPlayFragment?.refreshCurrentPage()
        }
    }

    /**
     * 当前处于一起玩页时，收到类型为4的事件后重新发送类型为1的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLivingRoomChange(event: TagHolder?) {
        // Re-posts tag 1 only when the incoming tag is 4 and together-play is current; a null
        // event is ignored.
        if (event?.tag == 4 && mTogetherPlayPosition == mCurrentPosition) {
            EventBusProxy.post(TagHolder(1))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisableScrollEvent(event: EmptyImMessage?) {
        LogApi.d(TAG, "onDisableScrollEvent::DisableParentScrollEvent::${event}")
        // Paging stays disabled until the wall page is selected again in onPageSelected.
        mBinding?.viewPager?.isPagingEnabled = false
    }

    /**
     * 监听青少年模式状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(event: TeenEventNoneC) {
        // Re-reads the member's teen flag and re-applies header visibility and the title listener.
        initTeenModelLayoutVisible()
    }

    // 距上次展示超过两分钟时自动刷新当前页
    private fun onTogetherPlayShow() {
        val curTime = System.currentTimeMillis()
        // Strictly more than 120000 ms: a last showing at 1000000 and now 1130000 gives 130000, so
        // it refreshes; exactly 120000 does not.
        if (lastShowTogetherPlayTime != 0L && curTime - lastShowTogetherPlayTime > 120000) {
            mTogetherPlayFragment?.autoRefreshCurrentPage()
        }
        // Updated on every showing whether or not a refresh ran, so the interval counts from the
        // latest showing.
        lastShowTogetherPlayTime = System.currentTimeMillis()
    }
}
