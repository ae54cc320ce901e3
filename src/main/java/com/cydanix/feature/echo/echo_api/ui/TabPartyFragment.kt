/*
 * Builds a tab screen that hosts a room list child fragment inside a pull-to-refresh layout, along
 * with a config-driven banner, a top background shown only within a time window, a teen-mode
 * overlay and several navigation buttons. onCreateView inflates the binding and runs initView only
 * once, but attaches the child fragment on every call. The refresh layout forwards its refresh and
 * load-more callbacks to that child. The fragment stays on the event bus from onCreate to
 * onDestroy, and bus events re-check teen mode or start an automatic refresh.
 */
package com.cydanix.feature.echo.echo_api.ui

import com.cydanix.feature.echo.echo_api.ui.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import analytics.AnalyticsTracker
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.adapter.PartyBannerCreator
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTabPartyBinding
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.common3.AppGlobals
import app.echo.EchoViewModel
import analytics.event2.AnalyticsEvent
import app.image2.ImageLoader
import app.dranolor.dialog.NavigatorHolder as Navigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.model.EventStubI as RefreshRoomListEvent
import router.Router
import app.analytics3.AnalyticsSdk
import app.session.AuthSession
import app.tag.TagHolder
import app.event2.TeenEventNoneC as TeenModeChangeEvent
import app.event3.EventTracker
import app.common.util.isNullish

/**
 * 首页派对 Tab
 */
class TabPartyFragment : BaseImmersiveFragment() {

    val TAG = "NewCydanixTabFragment"

    /**
     * Kept across view recreation, so onCreateView reuses the same views and initView runs once
     * per fragment instance.
     */
    private var mBinding: EchoFragmentTabPartyBinding? = null
    /**
     * Created lazily in initSubFragment and reused afterwards, so refresh callbacks do nothing
     * until it exists.
     */
    private var mPartyFragment: RoomListInnerFragment? = null

    /**
     * Wall-clock milliseconds of the last onResume; zero means the tab has not been shown yet, so
     * the first resume never triggers a refresh.
     */
    private var lastShowTogetherPlayTime: Long = 0
    private var mTogetherPlayPosition = -1

    private val service = EchoViewModel()

    /**
     * banner的view
     */
    private fun initBannerView() {
        // A null configuration, a missing banner config and an empty list all hide the banner.
        val showList =
            ConfigManager.moduleConfigHolder.get()?.party_page_banner_config?.list
        if (showList.isNullOrEmpty()) {
            mBinding?.banner?.visibility = View.GONE
        } else {
            mBinding?.banner?.visibility = View.VISIBLE
            mBinding?.banner?.run {
                setAutoPlay(true)
                // Pages turn every 5000 ms.
                setAutoTurningTime(5000)
                setHolderCreator(PartyBannerCreator())
                setPages(showList)
            }
        }
    }

    private fun initListeners() {
        // The first lambda handles pull-to-refresh and the trailing one handles load-more; both
        // are no-ops while the child fragment is null.
        mBinding?.refreshLayout?.setListener(
            { mPartyFragment?.refreshData() }
        ) { mPartyFragment?.loadMoreData() }
        mBinding?.searchButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventTracker.trackAppClick("public_tab", "search")
                val togetherPlaySearchFragment = TogetherPlaySearchFragment.newInstance()
                Navigator.navigateTo(togetherPlaySearchFragment)
            }
        })
        // The create-room entry shows only when can_create_room is exactly true; a null member or
        // a null flag hides it.
        AuthSession.store.observeMember {
            mBinding?.listLayout?.isVisible = (it?.can_create_room == true)
        }
        mBinding?.listLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsSdk.getService<AnalyticsTracker>(AnalyticsTracker::class.java)?.handleEvent(
                    AnalyticsEvent("app_click")
                        .put("\$title", "public_tab")
                        .put("\$element_content", "creat_room")
                )
                Router.buildRoute("/live/create")
                    .addParameter("live_params", LiveParamsBean().apply {
                        n_type = 1
                        room_type = 20001
                        enter_type = "self_create_home"
                    })
                    .build()
            }
        })
        mBinding?.taskButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EventTracker.trackAppClick("cydanix_tab", "open_task_cydanix")
                // Any missing config level falls back to an empty string, and an empty URL returns
                // without navigating.
                var url =
                    ConfigManager.moduleConfigHolder.get()?.tt_ab_switch?.anchor_settlement_set?.family_task_reward_url
                        ?: ""
                if (url.isEmpty()) return
                // Appends member_id with the right separator, so "page" becomes
                // "page?member_id=42" and "page?a=1" becomes "page?a=1&member_id=42".
                url += if (url.contains("?")) "&" else "?"
                url += "member_id=${AuthSession.getUserId()}"
                Router.buildRoute("/webview").addParameter("url", url).build()
            }
        })
        // Hidden here, but the listener is still attached, so making the button visible elsewhere
        // is enough to enable it.
        mBinding?.memorialWallButton?.run {
            visibility = View.GONE
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The page comes from the test or production host, depending on
                    // AppGlobals.isTestEnabled().
                    val h5Url = if (AppGlobals.isTestEnabled()) {
                        "https://h5-test.app.example/webview/page/social/view/wedding/memorial_wall/index.html"
                    } else {
                        "https://h5.app.example/webview/page/social/view/wedding/memorial_wall/index.html"
                    }
                    Router.buildRoute("/webview").addParameter("url", h5Url).build()
                }
            })
        }
        mBinding?.ktvRankButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val h5Url =
                    ConfigManager.moduleConfigHolder.get()?.ktv_score?.ktv_week_rank_link
                // A non-empty configured link wins; otherwise the environment-specific default
                // page is used.
                val realH5Url = if (h5Url.isNullOrEmpty()) {
                    if (AppGlobals.isTestEnabled()) {
                        "https://h5-test.app.example/webview/page/social/view/rank/index.html"
                    } else {
                        "https://h5.app.example/webview/page/social/view/rank/index.html"
                    }
                } else {
                    h5Url
                }
                Router.buildRoute("/webview").addParameter("url", realH5Url).build()
            }
        })
    }

    private fun initSubFragment() {
        if (mPartyFragment == null) {
            mPartyFragment = RoomListInnerFragment.create(
                25,
                true,
                0
            )
        }
        // The refresh layout is handed to the child on every onCreateView, so the child always
        // drives the layout currently in use.
        mPartyFragment?.setRefreshView(mBinding?.refreshLayout)
        mPartyFragment?.let { fragment ->
            if (!fragment.isAdded) {
                childFragmentManager.beginTransaction().add(
                    R.id.fragmentContainer, fragment
                ).commit()
            }
        }
    }

    private fun initTeenModelLayoutVisible() {
        val member = AuthSession.store.getMember()
        // The overlay shows only when is_young is exactly true, and in that case a route to the
        // float-view destroy path is also built.
        if (member.is_young == true) {
            Router.buildRoute("/destroy/float/view").build()
            mBinding?.emptyLayout?.visibility = View.VISIBLE
        } else {
            mBinding?.emptyLayout?.visibility = View.GONE
        }
        // Set on every teen-mode check; tapping the title opens the teen password page in close
        // mode.
        mBinding?.titleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/member/setting/teen/password")
                    .addParameter("page_mode", "mode_close_teen")
                    .build()
            }
        })
    }

    private fun initTopBg() {
        val configuration = ConfigManager.moduleConfigHolder.get()
        // Takes the first entry whose app_id equals this app's package name.
        val info = configuration?.tabbar_icon_switch?.apps?.firstOrNull {
            it.app_id == AppGlobals.appContext.packageName
        }
        // Converted to seconds for comparison with start_time and end_time; both bounds are
        // exclusive, so a time equal to either bound falls back to the default drawable.
        val time = System.currentTimeMillis() / 1000
        if (info != null && (time > info.start_time) && (time < info.end_time) && !info.main_bg_url.isNullish()) {
            ImageLoader.loadUrl(mBinding?.topBg, info.main_bg_url)
        } else {
            mBinding?.topBg?.setImageResource(R.drawable.default_top_bg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate rather than when the view is created means events also arrive
        // while the view is gone; the handlers only touch the binding through null-safe calls.
        EventBusProxy.register(this)
        NetPageUtil.observePage(this, "main_cydanix_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated and initialised only on the first call.
        if (mBinding == null) {
            mBinding = EchoFragmentTabPartyBinding.inflate(inflater, container, false)
            initView()
        }
        initSubFragment()
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
        EventTracker.trackPageView("party", AuthSession.isLoggedIn())
        // Runs on every resume and decides whether a stale list should refresh.
        onTogetherPlayShow()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        EventBusProxy.unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLivingRoomChange(clickEvent: TagHolder?) {
        // A tag of 4 is answered by posting tag 1, and any other tag or a null event is ignored.
        if (clickEvent?.tag == 4) {
            EventBusProxy.post(TagHolder(1))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(event: TeenModeChangeEvent) {
        // Re-evaluates the overlay after teen mode changes and also reattaches the title listener.
        initTeenModelLayoutVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRoomList(event: RefreshRoomListEvent) {
        // autoRefresh goes through the refresh layout's listener, which calls the child's
        // refreshData.
        mBinding?.refreshLayout?.autoRefresh()
    }

    private fun onTogetherPlayShow() {
        // 超过2分钟不曝光时再刷新
        if (lastShowTogetherPlayTime != 0L && System.currentTimeMillis() - lastShowTogetherPlayTime > 120000L) {
            mBinding?.refreshLayout?.autoRefresh()
        }
        // Updated on every resume, so the interval is measured between resumes, not since the last
        // refresh.
        lastShowTogetherPlayTime = System.currentTimeMillis()
    }

    /**
     * Runs once per binding; the background and banner read module config only at this moment, so
     * later config changes are not applied until the binding is recreated.
     */
    private fun initView() {
        initTopBg()
        initBannerView()
        initTeenModelLayoutVisible()
        initListeners()
    }

}
