/*
 * Builds a "play together" screen with three parts: a horizontal tab strip bound to a ViewPager of
 * room-list child fragments, a bottom bar of game entry icons, and a clickable background image.
 * onCreateView inflates the binding once and forwards pull-to-refresh and load-more to whichever
 * child is current. Each onResume builds the tabs if the strip has no adapter yet, reloads the
 * bottom-bar icons (guide first, then game tabs) and refreshes the encounter count. The guide,
 * room tabs and game tabs are cached in fields so later calls skip the network, and game tabs are
 * also persisted so they can be shown before the request returns. EventBus stays registered from
 * onCreate to onDestroy and drives the loading overlay, tab switching and push-triggered match
 * joins.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.cydanix.ChannelRiskChecker
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.echo.echo_api.R
import com.cydanix.feature.echo.echo_api.adapter.TogetherPlayTabAdapter
import com.cydanix.feature.echo.echo_api.bean.CallTogetherInfoBean
import com.cydanix.feature.echo.echo_api.bean.GameCheckGuideBeanEcho
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.cydanix.feature.echo.echo_api.bean.TopEnterBean
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTogetherPlayBinding
import com.cydanix.guide.GameHandClickGuidePopup
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import java.lang.reflect.Type
import kotlin.math.max
import app.session.AuthSession
import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.config6.ConfigManager
import behavior.BehaviorTrackService
import app.time.ServerClock
import echo.api.EchoApi
import app.echo.EchoViewModel
import app.event.bus.EventBusProxy
import eventbus.RegisterChatGuideShowedEvent
import app.event.bus.ShowEvent
import app.common.request.request
import app.image2.ImageLoader
import app.util7.JsonUtils
import app.api4.RetrofitProvider
import app.event.model.SceneEvent
import app.router.config.Router
import app.storage2.StorageManager
import app.common.util.isNullish
import event.value.CydanixSubTabEvent
import app.common3.CachedValues
import app.common3.ToastUtils
import app.event3.EventTracker
import analytics.event2.AnalyticsEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.cydanix.core.common.data.live.GameMatchExtras
import com.cydanix.feature.echo.echo_api.bean.EncounterRemainCount
import com.daltavia.core.analysis.behavior.BehaviorEventDto
import com.daltavia.core.common.api.ResponseBaseBean
import app.log6.LogFacade
import app.common.request.ResponseCallbacks
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router as RouterBuilder
import retrofit2.Call

/**
 * 一起玩页面
 * */
class TogetherPlayFragment : BaseFragment(true) {
    /**
     * Cached getNeedGuide response. It is stored on any non-null success, even when need_guide is
     * false, so the request is made only once; gotoMatch also reads it.
     */
    internal var mGuideBean: GameCheckGuideBeanEcho? = null
    /**
     * Remaining encounter uses, written by refreshRemainCount. It starts at 0, so the encounter
     * icon shows the "used up" toast until a count has been loaded.
     */
    private var mEncounterRemainCount = 0
    private var mIsExpand: Boolean = false
    private var selfMemberInfo: Member? = null
    private val TAG = "TogetherPlayFragment"
    /**
     * Kept across view destruction so the same inflated layout is reused; every access is
     * null-safe because event handlers can run while no view exists.
     */
    private var mBinding: EchoFragmentTogetherPlayBinding? = null
    private var mCallTogetherList: List<CallTogetherInfoBean>? = null
    /**
     * Child that receives refresh and load-more; initTabs sets it to the selected tab and each
     * page change replaces it.
     */
    private var mCurrentFragment: BaseRoomListFragment? = null
    /**
     * One child per tab in tab order, so a pager position indexes both the tab list and this list;
     * initTabs clears and rebuilds it.
     */
    private val mFragments: MutableList<BaseRoomListFragment> = ArrayList()
    private var isFirstVisible = true
    private var mHandler = Handler(Looper.getMainLooper())
    val service = EchoViewModel()
    private val mEnterMap: Map<Int, String> by lazy { mutableMapOf<Int, String>() }
    /**
     * In-memory copy of the game tabs; getCachedGameTabs fills it from storage on demand and
     * setCachedGameTabs replaces it.
     */
    internal var cachedGameTabs: List<TopEnterBean>? = null
    /**
     * Reads the web URL from remote config and opens it with the current device time in
     * milliseconds appended as the t parameter, then records the click.
     */
    private fun enterAiFriend() {
        val aiFriendConfig = ConfigManager.getConfiguration().get()?.ai_friend_cfg
        val aiFriendConfigUrl = aiFriendConfig?.ai_friend_game_url
        // 设置时间戳
        Router.buildRoute("/ai/h5/main").addParameter("url", "$aiFriendConfigUrl" + "?t=${System.currentTimeMillis()}").build()

        sensorAiFriendClick()
    }

    /**
     * Records the click in three trackers, then opens the match page with the fixed game_ty -100
     * and the server-clock time as click_timestamp.
     */
    private fun findCp() {
        BehaviorTrackService.trackEvent("play", "click_page") { element_content("find_cp") }
        val currentNow = ServerClock.now()
        val event = AnalyticsEvent("app_click").put("\$title", "cydanix_tab_new").put("\$element_content", "find_cp")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
        EventTracker.trackAppClick("public_tab", "ActivityTryst2CP")
        Router.buildRoute("/find/cp/match").addParameter("event_source", "game_find_cp")
            .addParameter("game_ty", -100).addParameter("click_timestamp", currentNow).build()
    }

    /**
     * The callback runs exactly once per call. If the channel risk game switch is on, it gets null
     * and no request is made. A cached bean is passed as is, whatever its need_guide value, while
     * a fresh response is passed only when need_guide is true; callers therefore check need_guide
     * themselves.
     */
    private fun getGameGuide(callback: (content: GameCheckGuideBeanEcho?) -> Unit) {
        if (ChannelRiskChecker.getChannelRiskSetting()?.game_enable?.switch == true) {
            callback(null);
        } else {

            if (mGuideBean != null) {
                callback(mGuideBean)
            } else {

                val call = RetrofitProvider.getService(EchoApi::class.java).getNeedGuide()
                call.request {
                    // A null body leaves mGuideBean unset, so the next call requests again.
                    setOnSuccess { response, body ->
                        if (body != null) {
                            val requireGuide = body.need_guide
                            mGuideBean = body
                            callback.invoke(if (requireGuide) body else null);
                        } else {
                            callback.invoke(null);
                        }
                    };
                    // 把api error当做请求失败来处理
                    setOnError { response, body ->
                        callback.invoke(null)
                    }

                    // 请求失败
                    setOnFailure { th, isNetworkError ->
                        callback.invoke(null)
                    };
                };
            }
        }
    }

    /**
     * The callback may run twice: first synchronously with the stored tabs (fromNetwork false)
     * when any exist, then with the server tabs (true) on success. Errors and failures produce no
     * second call, so the stored list stays on screen.
     */
    private fun getGameTabs(callback: (tabs: List<TopEnterBean>?, fromNetwork: Boolean) -> Unit) {
        // The second getCachedGameTabs call returns the field filled by the first, so storage is
        // parsed only once.
        getCachedGameTabs()?.let {
            callback.invoke(getCachedGameTabs(), false)
        }
        val call = RetrofitProvider.getService(EchoApi::class.java).getGameTabs()
        call.request {
            // 请求成功
            setOnSuccess { response, body ->
                setCachedGameTabs(body?.game_tabs)
                callback.invoke(body?.game_tabs, true)
            };
            setOnError { response, body ->
            }
            // 请求失败
            setOnFailure { th, isNetworkError ->
            };
        }
    }

    /**
     * Storage is read only while the field is null. A nullish stored string leaves the result
     * null; once parsed, the field is reused without reading storage again.
     */
    private fun getCachedGameTabs(): List<TopEnterBean>? {
        if (cachedGameTabs == null) {
            val result = StorageManager.notClearStorage.getStringWithDefault("key_together_play_game_tabs", "")
            if (!result.isNullish()) {
                // TypeToken supplies the full List<TopEnterBean> type, which a plain class literal
                // would lose to erasure.
                val type: Type = object : TypeToken<List<TopEnterBean>>() {}.type
                cachedGameTabs = JsonUtils.fromJson<List<TopEnterBean>>(result, type)
            }
        }
        return cachedGameTabs
    }

    private fun getMShowEncounter(): Boolean {
        // Remote AB switch for the encounter entry; a missing config or flag counts as off.
        return ConfigManager.getConfiguration().get()?.tt_ab_switch?.ab_encouter_enter_switch ?: false
    }

    /**
     * Once non-empty, getTabs returns it without a request. Only a non-empty server list replaces
     * it.
     */
    var mTabItems: ArrayList<RoomTabItem> = arrayListOf()
    /**
     * The callback always runs once, with the current mTabItems on error or failure, which may be
     * empty.
     */
    private fun getTabs(callback: (tabs: List<RoomTabItem>) -> Unit) {
        if (mTabItems.isNotEmpty()) {
            callback(mTabItems)
            return
        }
        val call = RetrofitProvider.getService(EchoApi::class.java).getRoomTabRecommend(0, 0, 1)
        call?.request {
            // 请求成功
            setOnSuccess { response, body ->
                if (body?.publicLiveRoomList?.isNotEmpty() == true) {
                    mTabItems = body.publicLiveRoomList as ArrayList<RoomTabItem>
                }
                callback(mTabItems)
            }
            setOnError { _, _ ->
                callback(mTabItems)
            }
            // 请求失败
            setOnFailure { _, _ ->
                callback(mTabItems)
            }
        }
    }

    /**
     * -6 goes straight to the family square. Otherwise a route decides whether the game hall
     * handles this type. If it does, the hall opens and the method returns; if not, the click is
     * tracked and the game joins the match pool. Its response is handled by GameMatchRequestBlock.
     */
    private fun gotoMatch(gameData: Int, gameTitle: String) {
        BehaviorTrackService.trackEvent("play", "click_page") { element_content(gameTitle) }
        if (gameData == -6) {
            Router.navigate2("/family/square")
            return
        }
        val navigate2 = Router.buildRoute("/check/game_hall/game_type").addParameter("game_type", gameData).build()
        // navigate2 is compared with true, so both false and null fall through to joining the
        // pool.
        if (navigate2 == true) {// 有跳转直接返回
            // True only when the guide still needs showing for this exact game type and at least
            // one of the seat or ready guides has not been shown. For example, with a guide for
            // type 5 and only the ready guide pending, clicking 5 gives true and clicking 3 gives
            // false.
            var needShowGuide = mGuideBean != null && mGuideBean!!.need_guide && (mGuideBean!!.game_type == gameData && (!StorageManager.defaultStorage.getBoolean("has_show_seat_guide") || !StorageManager.defaultStorage.getBoolean(
                "has_show_ready_guide"
            )))
            Router.buildRoute("/game_hall/main_page").addParameter("game_ty", gameData).addParameter("need_show_guide", needShowGuide).build()

            return
        }
        val currentNow = ServerClock.now()
        EventTracker.trackMutualClick("cydanix_game_upper_icon", gameData.toString(), currentNow.toString())
        // The game type and click time are stored in shared cached values before the join request
        // is sent.
        CachedValues.lastInt = gameData
        CachedValues.lastLong = currentNow
        val call = RetrofitProvider.getService(EchoApi::class.java).joinPlayTogetherPool(gameData, 0L, "")
        call.request(callback = GameMatchRequestBlock(gameData, 0L))
    }

    /**
     * Triggers the relation update route and keeps the logged-in member for later use.
     */
    private fun initData() {
        Router.buildRoute("/live/member/update_relation").build()
        selfMemberInfo = AuthSession.getInstance().getMember()
    }

    /**
     * When the channel risk game switch is on, the bottom bar is simply hidden. Otherwise the
     * background opens the CP match, and the bar is filled once the guide is known. Child i gets
     * tab i; children beyond the tab count get a null bean.
     */
    private fun initHeaderLogo() {
        if (ChannelRiskChecker.getChannelRiskSetting()?.game_enable?.switch == true) {
            mBinding?.contentBinding?.bottomBar?.visibility = View.GONE
        } else {
            if (context != null) {
                mBinding?.contentBinding?.backgroundImage?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        findCp()
                    }
                })

                // Nesting keeps the guide type available when icons are set. Because getGameTabs
                // can call back twice, the bar is first painted from storage and then repainted
                // from the network.
                getGameGuide { guide ->
                    getGameTabs { tabs, fromNetwork ->
                        // 按顺序把游戏入口设置到底部栏的图标上
                        val bar = mBinding?.contentBinding?.bottomBar as? ViewGroup ?: return@getGameTabs
                        for (index in 0 until bar.childCount) {
                            // A guide type is passed only when need_guide is true, otherwise 0. A
                            // child that is not an ImageView is passed as null, and setGameLogo
                            // tolerates that.
                            setGameLogo(bar.getChildAt(index) as? ImageView, tabs?.getOrNull(index), guide?.takeIf { it.need_guide }?.game_type ?: 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both actions go to the current child, so they do nothing until initTabs has built the
     * children.
     */
    private fun initListeners() {
        mBinding?.refreshLayout?.setListener({
            mCurrentFragment?.refreshData()
        }) {
            mCurrentFragment?.loadMoreData()
        }

    }


    /**
     * Runs once there are tabs. It marks the first tab selected if none is, then creates one child
     * per tab and binds the tab strip and pager to the same index order. setDefaultIcon fills in
     * missing icons on the shared tab objects before the adapter sees them.
     */
    private fun initTabs() {
        getTabs { tabs ->
            if (mBinding?.contentBinding?.contentList == null || tabs.isEmpty()) return@getTabs
            if (tabs.firstOrNull { it.tab_selected } == null) {
                tabs.firstOrNull()?.apply {
                    tab_selected = true
                }
            }
            // A detached fragment has no context; returning here avoids building children that
            // cannot be shown.
            val context = context ?: return@getTabs
            mBinding?.contentBinding?.contentList?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            mFragments.clear()
            tabs.forEach { tab ->
                if (tab.sub_tabs?.isNotEmpty() == true) {
                    mFragments.add(
                        RoomListWrapperFragment.create(
                            tab.sub_tabs?.toMutableList(), tab.mode
                        ).apply {
                            setRefreshView(mBinding?.refreshLayout)
                            setGlobalTabData(tabs)
                        })
                } else {
                    mFragments.add(
                        RoomListInnerFragment.create(
                            tab.mode, false, tab.sub_requires
                        ).apply {
                            setRefreshView(mBinding?.refreshLayout)
                            setGlobalTabData(tabs)
                        })
                }
                setDefaultIcon(tab)
            }
            // indexOfFirst returns -1 when nothing is selected, and max clamps that to 0. For
            // example, tabs [a, b selected, c] give 1.
            val currentIndex = max(0, tabs.indexOfFirst { it.tab_selected })
            // Set directly here so refresh works even if setting the pager's item does not fire
            // onPageSelected.
            mCurrentFragment = mFragments[currentIndex]

            // 创建tab的adapter
            val adapter = TogetherPlayTabAdapter(context, tabs.toMutableList())
            mBinding?.contentBinding?.contentList?.adapter = adapter
            // A tab click only moves the pager; onPageSelected then updates the strip highlight
            // and the current child, so both paths stay in sync.
            adapter.itemClickListener = { position, _ ->
                mBinding?.contentBinding?.viewPager?.currentItem = position
            }

            // childFragmentManager ties the children's lifecycle to this fragment.
            mBinding?.contentBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, mFragments)
            mBinding?.contentBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    adapter.selectTab(position)
                    mCurrentFragment = mFragments[position]
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            // Opens the pager on the selected tab.
            mBinding?.contentBinding?.viewPager?.currentItem = currentIndex
        }
    }

    /**
     * Called only when the binding is first inflated, so listeners are attached once.
     */
    private fun initView() {
        initListeners()
        initData()
    }

    private fun joinCallTogether(bean: CallTogetherInfoBean) {
        Router.buildRoute("/friend/live").addParameter("live_params", LiveParamsBean().also {
            it.room_id = bean.room?.id
            it.n_type = 1
            bean.room?.room_type?.let { roomType ->
                it.room_type = bean.room?.room_type
            }
            it.enter_type = "expansion_column"
        }).build()
    }

    /**
     * Sends the AI-friend click with success always true and empty object and attachment ids.
     */
    private fun sensorAiFriendClick() {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("mutual_click_template")
                .put("\$title", "cydanix_tab_new").put("\$element_content", "aigf")
                .put("mutual_click_is_success", true).put("mutual_object_id", "").put("attachment_id", "")
        )
    }


    /**
     * Updates memory and persistent storage together so a new instance starts from these tabs.
     */
    private fun setCachedGameTabs(value: List<TopEnterBean>?) {
        cachedGameTabs = value
        StorageManager.notClearStorage.putString("key_together_play_game_tabs", JsonUtils.toJson(value))
    }

    /**
     * Fills only empty icons, and only for modes 20, 24 and 25; other modes keep what the server
     * sent. The item is changed in place, so the tab adapter sees the result.
     */
    private fun setDefaultIcon(item: RoomTabItem) {
        if (item.selected_icon.isNullish()) {
            when (item.mode) {
                20 -> item.selected_icon = "https://img.assets.example/upload/files/202308/2023080918420487671210.png"
                24 -> item.selected_icon = "https://img.assets.example/upload/files/202308/2023080918411559317714.png"
                25 -> item.selected_icon = "https://img.assets.example/upload/files/202308/2023080918424480112823.png"
            }
        }
        if (item.unselected_icon.isNullish()) {
            when (item.mode) {
                20 -> item.unselected_icon = "https://img.assets.example/upload/files/202308/2023080918422348119314.png"
                24 -> item.unselected_icon = "https://img.assets.example/upload/files/202308/2023080918414480658746.png"
                25 -> item.unselected_icon = "https://img.assets.example/upload/files/202308/202308091843084213476.png"
            }
        }
    }

    /**
     * Opens the route, then tracks the click.
     */
    private fun toCydaNixWall() {
        Router.buildRoute("/main_box_and_card").build()
        EventTracker.trackAppClick("public_tab", "CydanixWall")
    }

    @SuppressLint("SetTextI18n")
    private fun refreshRemainCount(){
        if (!getMShowEncounter()) {
            return
        }
        val call = RetrofitProvider.getService(EchoApi::class.java).getEncounterRemainCount()
        call.request {
            setOnSuccess { response, body ->
                if (body != null) {
                    mEncounterRemainCount = body.left_num
                }
            };
        }
    }
    /**
     * Order matters: tabs are built at most once, while the header icons and encounter count are
     * reloaded on every resume so config and server changes show up.
     */
    override fun onResume() {
        super.onResume()
        setLightStatus(true)
        // Any result other than true, including null, hides the loading overlay.
        if(Router.navigate2("/is/joining") != true){
            mBinding?.loadingView?.hide()
        }
        // A null strip means there is no view; a non-null adapter means the tabs are already
        // built.
        if (mBinding?.contentBinding?.contentList != null && mBinding?.contentBinding?.contentList?.adapter == null) {
            initTabs()
        }
        initHeaderLogo()
        mIsExpand = false
        refreshRemainCount()
        isFirstVisible = false
    }



    /**
     * Registration covers the whole fragment life, longer than the view, which is why the handlers
     * null-check the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    /**
     * After the view is destroyed and recreated, the same root is returned and initView is not
     * repeated. The tag is reset each time from the fragment_type argument.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = EchoFragmentTogetherPlayBinding.inflate(inflater, container, false)
            initView()
        }
        mBinding?.root?.tag = arguments?.getInt("fragment_type")
        return mBinding?.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Starts the refresh layout's own refresh, which reaches the current child through the
     * listener set in initListeners.
     */
    fun autoRefreshCurrentPage() {
        mBinding?.refreshLayout?.autoRefresh()
    }

    /**
     * Refreshes the current child directly, without the refresh layout's indicator.
     */
    fun refreshCurrentPage() {

        mCurrentFragment?.refreshData()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingView(event: ShowEvent) {
        if (event.show) {
            mBinding?.loadingView?.setLoadingText("匹配中...")
            mBinding?.loadingView?.show()
        } else {
            mBinding?.loadingView?.hide()
        }
    }

    /**
     * Chooses one of three cases for the icon. The encounter type (-2, shown only while the switch
     * is on) uses a fixed drawable and refuses clicks when no uses remain. Type 1015 uses a fixed
     * drawable and opens the AI friend. Everything else, including a null bean, loads the bean's
     * icon URL and starts a match on click; a null bean calls gotoMatch with 0 and an empty title.
     */
    private fun setGameLogo(logo: ImageView?, bean: TopEnterBean?, countDownGameType: Int = 0) {
        if (bean?.game_ty == -2 && getMShowEncounter()) { // 缘分
            logo?.setImageResource(R.drawable.echo_icon_room_button_encounter)
            logo?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val event = AnalyticsEvent("app_click").put("\$title", "public_tab").put("\$element_content", "meet_ring")
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
                    if (mEncounterRemainCount <= 0) {
                        ToastUtils.showText("今日次数使用完毕，请明日再来")
                        return
                    }
                    Router.navigate2("/encounter/match")
                }
            })
        } else if (bean?.game_ty == 1015) { // AI视频
            logo?.setImageResource(R.drawable.echo_ic_ai_video)
            logo?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    BehaviorTrackService.trackEvent("play", "click_page") { element_content(bean?.nickname ?: "") }
                    enterAiFriend()
                }
            })
        } else {
            ImageLoader.loadUrl(
                logo,
                bean?.icon,
            )
            // The flag is saved right away, before the posted popup runs, so the hand guide
            // appears at most once per stored flag, even across repeated icon reloads.
            if (bean?.game_ty == countDownGameType && !StorageManager.defaultStorage.getBoolean("has_show_out_guide_click")) {
                context?.let {
                    logo?.apply {
                        // post defers the popup to the view's message queue, after the current
                        // pass, so it is shown with the logo as its anchor.
                        post {
                            GameHandClickGuidePopup.show(it, this)
                        }
                    }
                }
                StorageManager.defaultStorage.putBoolean("has_show_out_guide_click", true)
            }
            logo?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoMatch(bean?.game_ty ?: 0, bean?.nickname ?: "")
                }
            })

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowedRegisterChatGuide(event: RegisterChatGuideShowedEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveTabChangEvent(event: CydanixSubTabEvent) {
        // ViewPager clamps an out-of-range subTab to the valid pages.
        mBinding?.contentBinding?.viewPager?.currentItem = event.subTab
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinGameMatchFromPush(event: SceneEvent) {
        val call = RetrofitProvider.getService(EchoApi::class.java).joinPlayTogetherPool(event.game_ty, event.scene_id, "")
        call.request(callback = NoOpRequestBlock)

    }


    /**
     * Sets the success handler to the shared GameMatchSuccessCallback and the error handler to a
     * new GameMatchApiFailCallback that carries this game type and match id. No failure handler is
     * set.
     */
    private class GameMatchRequestBlock(
        private val gameType: Int,
        private val matchId: Long
    ) : Function1<ResponseCallbacks<GameMatchExtras>, Unit> {

        override fun invoke(request: ResponseCallbacks<GameMatchExtras>) {
            request.onSuccess = GameMatchSuccessCallback
            request.onError = GameMatchApiFailCallback(gameType, matchId)
        }
    }

    /**
     * Leaves every handler unset.
     */
    private object NoOpRequestBlock : Function1<ResponseCallbacks<GameMatchExtras>, Unit> {

        override fun invoke(request: ResponseCallbacks<GameMatchExtras>) = Unit
    }

    /**
     * Writes left_num into the fragment, or 0 when the body is null.
     */
    private class EncounterCountCallback(
        private val fragment: TogetherPlayFragment
    ) : Function2<Call<ResponseBaseBean<EncounterRemainCount>>, EncounterRemainCount?, Unit> {

        override fun invoke(
            call: Call<ResponseBaseBean<EncounterRemainCount>>,
            remain: EncounterRemainCount?
        ) {
            fragment.mEncounterRemainCount = remain?.left_num ?: 0
        }
    }

    /**
     * Builds a new map from game type to icon name on each call.
     */
    private object GameIconMapProvider : Function0<Map<Int, String>> {

        override fun invoke(): Map<Int, String> = mapOf(
            -4 to "wangzhe_icon",
            -3 to "peace_icon",
            -2 to "listen_icon",
            -1 to "sing_icon",
            1 to "cat_icon",
            2 to "umo_icon",
            3 to "wodi_icon",
            4 to "xiaoxiaole_icon",
            5 to "wolf_icon",
            6 to "billiard_icon",
            7 to "shopping_icon",
            9 to "five_game",
            10 to "fly_game",
        )
    }

    /**
     * Fills a behavior event with click_page, the bean's nickname and a fixed title.
     */
    private class TopEnterTrackBlock(
        private val bean: TopEnterBean
    ) : Function1<BehaviorEventDto, Unit> {

        override fun invoke(track: BehaviorEventDto) {
            track.event = "click_page"
            track.name = bean.nickname
            track.title = "组cp"
        }
    }

    /**
     * Opens the more-games list with the list it was built with.
     */
    private class GameListClickListener(
        private val list: List<TopEnterBean>
    ) : NoDoubleClickListener() {

        override fun onNoDoubleClick(v: View?) {
            NavigatorHolder.navigateTo(MoreGameListFragment.newInstance(list))
        }
    }

    /**
     * Drops game types -100 and -200, then fills the avatar, cover and banner images with the
     * first three remaining tabs, in order. The gift image opens the full filtered list. A guide
     * type is passed only when need_guide is true.
     */
    private class HeaderLogoLoader(
        private val fragment: TogetherPlayFragment,
        private val echo: GameCheckGuideBeanEcho?
    ) : Function2<List<TopEnterBean>?, Boolean, Unit> {

        override fun invoke(list: List<TopEnterBean>?, isRefresh: Boolean) {
            LogFacade.info(fragment.TAG, "getGameTabs ::isRefresh:$isRefresh")
            val gameTabs = ArrayList<TopEnterBean>()
            // Example: types [-100, 5, -200, 3, 7, 9] become [5, 3, 7, 9], giving avatar 5, cover
            // 3 and banner 7, while the gift list holds all four.
            list?.filterTo(gameTabs) { (it.game_ty != -100 && it.game_ty != -200) }
            val defaultGemType = if (echo?.need_guide == true) echo.game_type else 0
            val binding = fragment.mBinding
            fragment.setGameLogo(
                binding?.contentBinding?.avatarImage,
                gameTabs.getOrNull(0),
                defaultGemType
            )
            fragment.setGameLogo(
                binding?.contentBinding?.coverImage,
                gameTabs.getOrNull(1),
                defaultGemType
            )
            fragment.setGameLogo(
                binding?.contentBinding?.bannerImage,
                gameTabs.getOrNull(2),
                defaultGemType
            )
            fragment.mBinding?.contentBinding?.giftImage?.setOnClickListener(
                GameListClickListener(
                    gameTabs
                )
            )
        }
    }

    /**
     * Moves the pager to the clicked tab's index; the item itself is not used.
     */
    private class TabPageSwitcher(
        private val fragment: TogetherPlayFragment
    ) : Function2<Int, RoomTabItem, Unit> {

        override fun invoke(index: Int, item: RoomTabItem) {
            fragment.mBinding?.contentBinding?.viewPager?.setCurrentItem(index)
        }
    }

    /**
     * Mirrors the inline listener in initTabs: it highlights the selected tab and makes that
     * page's child the one that gets refresh calls.
     */
    private class TabPageChangeListener(
        private val adapter: TogetherPlayTabAdapter,
        private val fragment: TogetherPlayFragment
    ) : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) = Unit

        override fun onPageSelected(position: Int) {
            adapter.selectTab(position)
            fragment.mCurrentFragment =
                fragment.mFragments[position] as BaseRoomListFragment
        }

        override fun onPageScrollStateChanged(state: Int) = Unit
    }

    /**
     * Opens the game hall for type 1015 with auto_sit on and the guide off.
     */
    private class GameLogoClickListener : NoDoubleClickListener() {

        override fun onNoDoubleClick(v: View?) {
            RouterBuilder.build("/game_hall/main_page")
                .addParameter("game_ty", 1015)
                .addParameter("auto_sit", true)
                .addParameter("need_show_guide", false)
                .build()
        }
    }
}
