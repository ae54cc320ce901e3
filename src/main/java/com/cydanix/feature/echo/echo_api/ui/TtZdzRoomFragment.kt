/*
 * Shows a paged, two-column grid of recommended rooms, with a collapsing header of quick-entry
 * shortcuts above it. The grid is filled by loadRecomRooms, whose page counter advances only while
 * the server reports more rooms. sensorExpose reports which rooms are on screen and uses
 * mSensorMap to skip repeats; a refresh or onResume clears that map. On each resume the fragment
 * reloads the remaining-count label, the avatar rows and the create-room button, and restarts a
 * Handler loop that slides two fleet panels in turn; onPause and onDestroy stop that loop. Clicks
 * on header shortcuts fetch a suitable room and open it through Router, or show a toast when none
 * is returned.
 */
package com.cydanix.feature.echo.echo_api.ui

import com.cydanix.feature.echo.echo_api.ui.R

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ChannelRiskChecker
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AnchorSettlementSet
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.ChannelSetting
import com.cydanix.feature.echo.echo_api.adapter.TtZdzRoomListAdapter
import com.cydanix.feature.echo.echo_api.bean.EchoQuickAddCpBean
import com.cydanix.feature.echo.echo_api.bean.EchoRandomAvatarsWrapper
import com.cydanix.feature.echo.echo_api.bean.EncounterRemainCount
import com.cydanix.feature.echo.echo_api.bean.Ext
import com.cydanix.feature.echo.echo_api.bean.FleetQuickMatchResult
import com.cydanix.feature.echo.echo_api.bean.PublicLiveRoomListBean
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTabZdzBinding
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider as ApiClient
import retrofit2.Call
import app.common.request.request
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import echo.api.EchoApi
import app.event3.EventTracker
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader
import app.log6.LogFacade
import app.router.config.Router
import app.session.AuthSession
import com.cydanix.dpToPx
import app.storage2.StorageManager
import app.task3.Threads
import app.time.ServerClock
import app.util7.isContextAlive
import kotlin.math.abs
import parameter.ParameterType

class TtZdzRoomFragment : BaseImmersiveFragment() {
    /**
     * Nullable and kept once inflated, so a recreated view reuses the same binding; every callback
     * reads it through ?. and does nothing once it is null.
     */
    var mBinding: EchoFragmentTabZdzBinding? = null
    private val TAG: String = "MomentPlayTogetherFragment"
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a non-empty page that
     * reports has_more.
     */
    var mRoomPage: Int = 1
    private var mAdapter: TtZdzRoomListAdapter? = null
    /**
     * Wall-clock time of the last sensorExpose run that passed its debounce check.
     */
    private var mLastSensorTime = 0L
    //车队动画相关变量
    private var mCurrentView: View? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after every run, so panels swap every 3300 ms; since each slide lasts 300 ms,
     * a panel stays still for about 3 s. Only removeCallbacks in onPause or onDestroy stops the
     * loop.
     */
    private val mDelayAnimationRunnable = object : Runnable {
        override fun run() {
            startFleetChangeAnimation()
            mHandler.postDelayed(this, 3300)
        }
    }
    /**
     * Maps a room id, as a string, to the System.currentTimeMillis() value of its last exposure
     * report.
     */
    val mSensorMap: HashMap<String, Long> = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first load and the listener setup run only when there is no binding yet, so coming
        // back to a retained fragment keeps the list and page state it had.
        if (mBinding == null) {
            mBinding =
                EchoFragmentTabZdzBinding.inflate(inflater, container, false)
            initView()
            loadRecomRooms(true)
        }
        return mBinding?.root
    }

    private fun initView() {
        initOpMenu()
        initTopEnter()
        initZdzRooms()
    }

    /**
     * Wires the header shortcuts and the fade between toolbar and header; in game-hall mode both
     * are hidden and none of these listeners are attached.
     */
    private fun initTopEnter() {
        val binding: EchoFragmentTabZdzBinding? = mBinding
        if (binding == null) {
            return
        }
        //当前是否是游戏大厅模式
        val channelRiskSetting: ChannelSetting? = ChannelRiskChecker.getChannelRiskSetting()
        val isGameHall: Boolean = channelRiskSetting?.game_enable?.switch ?: false
        if (isGameHall) {
            binding.toolbar.setVisibility(View.GONE)
            binding.ninthConstraintLayout.setVisibility(View.GONE)
            return
        } else {
            binding.toolbar.setVisibility(View.VISIBLE)
            binding.ninthConstraintLayout.setVisibility(View.VISIBLE)
        }

        // NoDoubleClickListener filters fast repeat taps, so the container clicks below delegate
        // here rather than repeating the logic.
        binding.firstImageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                //快速加CP
                quickAddCp()
            }

        })
        binding.fifthImageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // One timestamp is used both for the tracking call and as click_timestamp for the
                // match route, so both records carry the same value.
                val currentTime: Long = ServerClock.now()
                EventTracker.trackMutualClick(
                    "cydanix_game_upper_icon",
                    "-100",
                    currentTime.toString()
                )
                //找CP
                findCp(-100, currentTime)
            }
        })
        binding.thirdImageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val event: AnalyticsEvent = AnalyticsEvent("app_click")
                    .put("\$title", "public_tab")
                    .put("\$element_content", "meet_ring")

                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.trackEvent(event)
                // The tag is the Int stored by refreshRemainCount; until that request succeeds the
                // tag is null, count is 0 and the toast is shown instead of navigating.
                val tag = mBinding?.firstTextView?.tag
                val count = if (tag is Int) tag else 0
                if (count <= 0) {
                    ToastUtils.showToast("今日次数使用完毕，请明日再来")
                } else {
                    //跳转对戒模式页面
                    Router.navigate2("/encounter/match")
                }
            }
        })
        binding.sixthImageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The argument is passed to getRecommendMotorcade as roomNum; sixthImageView sends
                // 2 and seventhImageView sends 1.
                quickJoinFleet(2)
            }
        })
        binding.seventhImageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                quickJoinFleet(1)
            }
        })
        // Each container forwards its tap to the matching image view's performClick, so the
        // debounce and the action live in one place. The same tap is then also recorded through
        // SensorsDataAutoTrackHelper.
        binding.secondConstraintLayout.setOnClickListener { v: View? ->
            binding.firstImageView.performClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        binding.fifthConstraintLayout.setOnClickListener { v: View? ->
            binding.fifthImageView.performClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.fourthConstraintLayout.setOnClickListener { v: View? ->
            binding.thirdImageView.performClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // The third container forwards to seventhImageView, not thirdImageView.
        binding.thirdConstraintLayout.setOnClickListener { v: View? ->
            binding.seventhImageView.performClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.sixthConstraintLayout.setOnClickListener { v: View? ->
            binding.sixthImageView.performClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Cross-fades toolbar and header as the app bar collapses: the header alpha is always 1
        // minus the toolbar alpha.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            val totalScrollRange = appBarLayout.totalScrollRange
            val toolBarHeight = binding.toolbar.measuredHeight
            val offset = abs(verticalOffset)
            // The toolbar's measured height counts as 0 while it is GONE, and then the else branch
            // fades over the whole scroll range.
            if (toolBarHeight > 0 && totalScrollRange > 0) {
                // Fading starts only past 80% of the range. For range 400 and toolbar 100: offset
                // 350 gives consumed 50 and progress 0.5, and offset 400 gives 1. Offsets between
                // 320 and 300 give a negative consumed value, which coerceIn clamps to 0.
                if ((offset > (totalScrollRange * 0.8f))) {
                    val consumed = offset - (totalScrollRange - toolBarHeight)
                    val progress =
                        (consumed.toFloat() / toolBarHeight).coerceIn(
                            0f,
                            1f
                        )
                    binding.toolbar.alpha = progress
                    binding.toolbar.setVisibility(View.VISIBLE)
                    binding.ninthConstraintLayout.alpha = (1f - progress)
                } else {
                    // Below the threshold the toolbar is removed from layout, so it takes no
                    // touches while it is invisible.
                    binding.toolbar.alpha = 0f
                    binding.toolbar.setVisibility(View.GONE)
                    binding.ninthConstraintLayout.alpha = (1f)
                }
            } else {
                // Linear fade over the whole range, e.g. offset 100 of range 400 gives toolbar
                // alpha 0.25.
                val progress = ((offset.toFloat() / totalScrollRange).coerceIn(
                    0f,
                    1f
                ))
                binding.toolbar.alpha = progress
                binding.ninthConstraintLayout.alpha = (1f - progress)
            }
            LogFacade.info(
                TAG,
                ("addOnOffsetChangedListener::totalScrollRange=" + totalScrollRange
                        + ",verticalOffset=" + verticalOffset + ",alpha=" + binding.toolbar.alpha
                        + ",toolBarHeight=" + toolBarHeight
                        + ",layout_top_enter=" + binding.ninthConstraintLayout.height
                        + ",offset=" + offset)
            )
        })
    }

    /**
     * Expects AuthSession to hold a member, because getMember() is dereferenced with !!. Young
     * mode blocks the feature with a toast before any tracking or navigation happens.
     */
    private fun findCp(gameTy: Int?, timestamp: Long?) {
        val youngMode: Boolean? = AuthSession.getStore().getMember()!!.is_young
        if (youngMode == true) {
            ToastUtils.showToast("未成年人模式下，该功能禁用")
            return
        }
        // 开始匹配的时候-打点
        val event: AnalyticsEvent = AnalyticsEvent("app_click")
            .put("\$title", "cydanix_tab_new")
            .put("\$element_content", "find_cp")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.trackEvent(event)

        EventTracker.trackAppClick("public_tab", "ActivityTryst2CP")

        // gameTy and timestamp are passed as nullable route parameters just as they were received.
        Router.buildRoute("/find/cp/match")
            .addParameter("event_source", "game_find_cp")
            .addParameter("game_ty", gameTy)
            .addParameter("click_timestamp", timestamp)
            .build()
    }

    private fun initZdzRooms() {
        // The first lambda is the pull-to-refresh action, which resets to page 1. The second is
        // load-more, which requests the current mRoomPage.
        mBinding?.refreshLayout?.setListener(
            { loadRecomRooms(true) }
        ) { loadRecomRooms(false) }
        mBinding?.recyclerView?.setLayoutManager(GridLayoutManager(getContext(), 2))

        val mAdapter =
            TtZdzRoomListAdapter()
        // Item taps go to the RoomItemClickAction singleton, which keeps no reference to this
        // fragment.
        mAdapter.setOnItemClick { room: PublicRoomListData -> RoomItemClickAction.invoke(room) }
        this.mAdapter = mAdapter
        mBinding?.recyclerView?.setAdapter(this.mAdapter)

        mBinding?.recyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is reported only when scrolling settles, not for each scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sensorExpose()
                }
            }
        })
    }


    /**
     * Reports every visible room not reported in the last 10 minutes. Runs closer than 100 ms
     * apart are dropped, so the post after a refresh and a scroll-idle event do not double-report.
     */
    fun sensorExpose() {
        LogFacade.info(TAG, "sensorExpose")
        if (System.currentTimeMillis() - mLastSensorTime < 100) { // 防抖时间：100 毫秒
            return
        }
        mLastSensorTime = System.currentTimeMillis()

        val manager: RecyclerView.LayoutManager? = mBinding?.recyclerView?.layoutManager
        if (manager is GridLayoutManager) {
            val gridLayoutManager: GridLayoutManager = manager
            val firstVisiblePosition: Int = gridLayoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition: Int = gridLayoutManager.findLastVisibleItemPosition()

            // Positions are -1 while the grid has no laid-out items, and then nothing is reported.
            if (firstVisiblePosition == -1 || lastVisiblePosition == -1) {
                return
            }
            LogFacade.info(
                TAG, "LinearLayoutManager firstVisiblePosition: " + firstVisiblePosition +
                        " lastVisiblePosition: " + lastVisiblePosition
            )

            for (i in firstVisiblePosition..lastVisiblePosition) {
                // getOrNull covers positions beyond the adapter's list, and such a position yields
                // a null room that is skipped.
                val room: PublicRoomListData? = mAdapter?.rooms?.getOrNull(i)
                // 曝光上报
                val roomId = room?.id.toString()
                LogFacade.info(
                    TAG,
                    "是否是重复数据 " + mSensorMap.containsKey(roomId).toString() + "  上次曝光时间 " + mSensorMap.get(roomId).toString()
                )
                // A room is reported when it has an id and either has no entry or its entry is at
                // least 600000 ms old. Example: room 42 reported at time t is skipped at t+5 min
                // and reported again at t+11 min.
                val needSensor: Boolean = room?.id != null
                        && !(mSensorMap.containsKey(roomId)
                        && (System.currentTimeMillis() - (mSensorMap.get(roomId) ?: 0L) < 1000 * 60 * 10))
                if (needSensor) {
                    LogFacade.info(
                        TAG,
                        "上报房间ID" + room?.id + "  房主" + room?.ext?.leader?.nickname
                    )

                    val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                    tracker?.trackEvent(
                        AnalyticsEvent("room_list_expose")
                            .put("\$title", "room_list")
                            .put("tab", "cydanix")
                            .put("\$element_content", EventTracker.getModeLabel(room?.mode ?: 0))
                            .put("room_id", room?.id.toString())
                    )

                    // The time is stored only after a report, so the 10-minute window is counted
                    // from the last report, not the last sighting.
                    mSensorMap.put(roomId, System.currentTimeMillis())
                } else {
                    LogFacade.info(TAG, "上报过的" + room?.id + "，不再重复上报")
                }
                if (i == lastVisiblePosition) {
                    break
                }
            }
        }
    }

    private fun initOpMenu() {

        mBinding?.eighthImageView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                EventTracker.trackAppClick("public_tab", "search")
                NavigatorHolder.navigateTo(TogetherPlaySearchFragment.newInstance())
            }
        })

        mBinding?.ninthImageView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                EventTracker.trackAppClick("cydanix_tab", "open_task_cydanix")

                val config: AppConfiguration? =
                    ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
                val anchorSetting: AnchorSettlementSet? =
                    config?.tt_ab_switch?.anchor_settlement_set
                // Adds member_id with the right separator: "a?x=1" becomes "a?x=1&member_id=<id>",
                // while a URL with no "?" gets "?member_id=<id>".
                var url: String = anchorSetting?.family_task_reward_url ?: ""
                url += if (url.contains("?")) "&" else "?"
                url = url + "member_id=" + AuthSession.getUserId()

                Router.buildRoute("/webview").addParameter("url", url).build()
            }
        })

        mBinding?.svgImageView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val moduleConfig: AppConfiguration? =
                    ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
                var rankUrl: String? = moduleConfig?.ktv_score?.ktv_week_rank_link
                // When the configured rank link is null or empty, it falls back to one of two
                // fixed addresses chosen by AppGlobals.isTestEnabled().
                if (rankUrl.isNullOrEmpty()) {
                    rankUrl = if (AppGlobals.isTestEnabled()) {
                        "https://h5-test.app.example/webview/page/social/view/rank/index.html"
                    } else {
                        "https://h5.app.example/webview/page/social/view/rank/index.html"
                    }
                }
                Router.buildRoute("/webview").addParameter("url", rankUrl).build()
            }
        })

        // The create-room entry; onResume shows it only when the member's can_create_room is true.
        mBinding?.stateLinearLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.trackEvent(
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
    }

    /**
     * Loads one page of recommended rooms. Only a success callback is set here, and it ends both
     * the refresh and the load-more indicators, whichever one was active.
     */
    private fun loadRecomRooms(fromRefresh: Boolean) {
        if (fromRefresh) {
            mRoomPage = 1
        }

        val roomsGi: Call<ResponseBaseBean<PublicLiveRoomListBean>> =
            ApiClient.getApi(EchoApi::class.java).getRecommendInsertRooms(mRoomPage)
        roomsGi.request {
            setOnSuccess(object :
                Function2<Call<ResponseBaseBean<PublicLiveRoomListBean>>, PublicLiveRoomListBean?, Unit> {
                override fun invoke(
                    apiCall: Call<ResponseBaseBean<PublicLiveRoomListBean>>,
                    data: PublicLiveRoomListBean?
                ) {
                    val binding: EchoFragmentTabZdzBinding? = mBinding
                    binding?.refreshLayout?.also {
                        it.finishRefresh()
                        it.finishLoadMore()
                    }
                    val adapter: TtZdzRoomListAdapter? = mBinding?.recyclerView?.adapter as? TtZdzRoomListAdapter
                    if (adapter != null) {
                        // Replace-or-append depends on mRoomPage, not on fromRefresh, so a
                        // load-more that is still on page 1 (after an empty page) also replaces
                        // the list.
                        val isRefresh: Boolean = mRoomPage == 1
                        val rooms =
                            data?.room_list ?: emptyList()
                        adapter.updateRooms(
                            isRefresh,
                            rooms
                        )
                    }
                    if (fromRefresh) {
                        // A refresh forgets all past exposures. The post waits until the new items
                        // are laid out, so sensorExpose sees their positions.
                        mSensorMap.clear()
                        mBinding?.recyclerView?.post {
                            sensorExpose()
                        }
                    }
                    val roomList = data?.room_list
                    if (data != null && data.has_more) {
                        // An empty page with has_more leaves mRoomPage unchanged, so the next
                        // load-more asks for the same page again.
                        if (!roomList.isNullOrEmpty()) {
                            mRoomPage++
                        }
                        mBinding?.refreshLayout?.setLoadMoreEnable(true)
                    } else {
                        mBinding?.refreshLayout?.setLoadMoreEnable(false)
                    }
                    val headerLayout: View? = mBinding?.headerLayout
                    if (headerLayout != null) {
                        val adapter2: TtZdzRoomListAdapter? =
                            mBinding?.recyclerView?.getAdapter() as? TtZdzRoomListAdapter
                        // headerLayout is shown only when the adapter holds no rooms, as the empty
                        // state.
                        val visible = adapter2?.rooms?.isNotEmpty() ?: false
                        headerLayout.visibility = if (visible) View.GONE else View.VISIBLE
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Asks the server for one room to join; a missing or 0 room_id shows a toast instead of
     * navigating.
     */
    private fun quickAddCp() {
        val getRoom3QuickEntry: Call<ResponseBaseBean<EchoQuickAddCpBean>> =
            ApiClient.getApi(EchoApi::class.java).getRoom3QuickEntry()
        getRoom3QuickEntry.request {
            setOnSuccess(object :
                Function2<Call<ResponseBaseBean<EchoQuickAddCpBean>>, EchoQuickAddCpBean?, Unit> {
                override fun invoke(
                    apiCall: Call<ResponseBaseBean<EchoQuickAddCpBean>>,
                    data: EchoQuickAddCpBean?
                ) {
                    if (data?.room_id == null) {
                        ToastUtils.showToast("当前暂无合适房间~")
                        return
                    } else if (data.room_id == 0) {
                        ToastUtils.showToast("当前暂无合适房间~")
                        return
                    }

                    // ensure_join is set and the room type is copied from the response; the bean
                    // is sent to the live route as JSON.
                    val bean: LiveParamsBean = LiveParamsBean()
                    bean.room_id = data?.room_id
                    bean.n_type = 1
                    bean.ensure_join = true
                    bean.room_type = data?.room_type
                    bean.come_from = "cydanix_quick_cp"
                    bean.enter_type = "cydanix_quick_cp"

                    Router.buildRoute("/friend/live")
                        .addParameter("live_params", bean, ParameterType.JSON)
                        .build()
                }
            })
        }
    }

    /**
     * Refills three avatar rows from one response: up to 3 avatars in topFrameLayout, and up to 5
     * plus a trailing "more" icon in each fleet row. A null list clears the row.
     */
    private fun refreshAvatars() {
        val getAvatarList: Call<ResponseBaseBean<EchoRandomAvatarsWrapper>> =
            ApiClient.getApi(EchoApi::class.java)
                .getRandomAvatarList()
        getAvatarList.request {
            setOnSuccess(object :
                Function2<Call<ResponseBaseBean<EchoRandomAvatarsWrapper>>, EchoRandomAvatarsWrapper?, Unit> {
                override fun invoke(
                    apiCall: Call<ResponseBaseBean<EchoRandomAvatarsWrapper>>,
                    data: EchoRandomAvatarsWrapper?
                ) {
                    addAvatars(
                        mBinding?.topFrameLayout,
                        data?.make_cps_avatar_list?.take(3)
                    )
                    addAvatars(
                        mBinding?.fifthFrameLayout,
                        data?.motorcade_avatar_list_tag1?.take(5), true
                    )
                    addAvatars(
                        mBinding?.sixthFrameLayout,
                        data?.motorcade_avatar_list_tag2?.take(5), true
                    )
                }
            })
        }
    }

    /**
     * Joins the first room of the returned list; a null or empty list, or a first room with id 0,
     * shows a toast instead.
     */
    private fun quickJoinFleet(roomNum: Int) {
        val fleet: Call<ResponseBaseBean<FleetQuickMatchResult>> =
            ApiClient.getApi(EchoApi::class.java).getRecommendMotorcade(roomNum)
        fleet.request {
            setOnSuccess(object :
                Function2<Call<ResponseBaseBean<FleetQuickMatchResult>>, FleetQuickMatchResult?, Unit> {
                override fun invoke(
                    apiCall: Call<ResponseBaseBean<FleetQuickMatchResult>>,
                    data: FleetQuickMatchResult?
                ) {
                    if (data?.room_list.isNullOrEmpty() || (data?.room_list?.firstOrNull() == null
                                || (data?.room_list?.firstOrNull()?.id == 0))
                    ) {
                        ToastUtils.showToast("当前暂无合适车队~")
                        return
                    }

                    val bean: LiveParamsBean = LiveParamsBean()

                    // Unlike quickAddCp, no room_type is set here, only the room id.
                    bean.room_id = data?.room_list?.firstOrNull()?.id
                    bean.n_type = 1
                    bean.ensure_join = true
                    bean.come_from = "play_with_friends"
                    bean.enter_type = "play_with_friends"

                    Router.buildRoute("/friend/live")
                        .addParameter("live_params", bean, ParameterType.JSON)
                        .build()
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshRemainCount() {
        val countEcho: Call<ResponseBaseBean<EncounterRemainCount>> =
            ApiClient.getApi(EchoApi::class.java)
                .getEncounterRemainCount()
        countEcho.request {
            setOnSuccess(object :
                Function2<Call<ResponseBaseBean<EncounterRemainCount>>, EncounterRemainCount?, Unit> {
                override fun invoke(
                    apiCall: Call<ResponseBaseBean<EncounterRemainCount>>,
                    data: EncounterRemainCount?
                ) {
                    val label: TextView? = mBinding?.firstTextView
                    label?.visibility = View.VISIBLE
                    label?.text = "剩余" + (data?.left_num ?: 0) + "次"
                    label?.setTag((data?.left_num ?: 0))
                }
            })
        }
    }

    /**
     * Slides the current fleet panel out to the left by its own width while the other slides in
     * from the right. Widths are read now, so a panel that is not yet laid out has width 0 and
     * does not move.
     */
    private fun startFleetChangeAnimation() {
        if (mCurrentView == null) {
            mCurrentView = mBinding?.secondFrameLayout
        }

        // The two panels alternate: if the current one is secondFrameLayout the incoming one is
        // fourthFrameLayout, and otherwise it is secondFrameLayout.
        val inViewLayout =
            if ((mCurrentView == mBinding?.secondFrameLayout)) mBinding?.fourthFrameLayout else mBinding?.secondFrameLayout

        // Both panels must be visible while they animate; the listener hides the outgoing one when
        // the slide ends.
        inViewLayout?.visibility = View.VISIBLE
        mCurrentView?.visibility = View.VISIBLE

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                mCurrentView,
                "translationX",
                0f,
                (-(mCurrentView?.width ?: 0)).toFloat()
            ),
            ObjectAnimator.ofFloat(
                inViewLayout,
                "translationX",
                (inViewLayout?.width ?: 0).toFloat(),
                0f
            )
        )
        animatorSet.duration = 300
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.addListener(
            FleetChangeAnimatorListener(
                mCurrentView,
                inViewLayout
            )
        )
        animatorSet.start()
        // mCurrentView is switched as soon as the slide starts, so the next run, 3300 ms later,
        // slides this panel out.
        mCurrentView = inViewLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the panel loop; any AnimatorSet already running still finishes and calls its
        // listener.
        mHandler.removeCallbacks(mDelayAnimationRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Stops the panel loop while the fragment is not resumed, and onResume starts it again.
        mHandler.removeCallbacks(mDelayAnimationRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Reads the member 500 ms later; if there is no member, the create-room entry is hidden.
        Threads.runOnMainDelayed(500L) {
            val visible: Member? = AuthSession.getStore().getMember()
            mBinding?.stateLinearLayout?.visibility =
                (if (visible?.can_create_room == true) View.VISIBLE else View.GONE)
        }

        refreshRemainCount()

        // Removing first keeps one pending run, so resuming more than once does not stack several
        // loops.
        mHandler.removeCallbacks(mDelayAnimationRunnable)
        mHandler.postDelayed(mDelayAnimationRunnable, 3000)
        refreshAvatars()
        // An adapter exists only after the first onCreateView. Clearing the map makes every
        // visible room report again on each resume.
        if (mAdapter != null) {
            LogFacade.info(TAG, "onResume :: 真实可见")
            mSensorMap.clear()
            sensorExpose()
            mAdapter?.notifyDataSetChanged()
        }
        checkTitleName()
        mBinding?.svgImageView?.setmLoops(-1)
        mBinding?.svgImageView?.showEffect("echo_top_rank_enter.svga")
    }

    /**
     * Reads a locally stored switch that defaults to 1. A value of 1 picks the first title, and
     * any other value picks the second.
     */
    private fun checkTitleName() {
        val notClearStorage = StorageManager.notClearStorage
        val isTuiJian: Boolean =
            notClearStorage.getInt("tourist_app_recommendation_switch", 1) == 1
        mBinding?.fourthTextView?.text = if (isTuiJian) "推荐搭子" else "热门房间"
    }

    /**
     * Stateless singleton used as the adapter's item-click function. Tracking sends -1 when
     * related_id or id is missing.
     */
    object RoomItemClickAction : (PublicRoomListData) -> Unit {
        override fun invoke(data: PublicRoomListData) {
            val ext: Ext? = data.ext
            val relatedId = ext?.related_id ?: -1
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.trackEvent(
                AnalyticsEvent("cydanix_click")
                    .put("\$title", "cydanix_page_room_list")
                    .put("\$element_content", "room_item")
                    .put("related_id", relatedId)
                    .put("room_id", (data.id ?: -1))
            )

            // A room whose ext.related_id is positive opens the related room and carries
            // ext.pk_id. Otherwise the room opens by its own id and room_type.
            if ((data.ext?.related_id ?: 0) > 0) {
                Router.buildRoute("/friend/live")
                    .addParameter("live_params", LiveParamsBean().apply {
                        room_id = data.ext?.related_id
                        n_type = 1
                        enter_type = "cydanix_page_room_list"
                        fleet_pk_id = data.ext?.pk_id
                    })
                    .build()
            } else {
                Router.buildRoute("/friend/live")
                    .addParameter("live_params", LiveParamsBean().apply {
                        room_id = data.id
                        n_type = 1
                        room_type = data.room_type
                        enter_type = "cydanix_page_room_list"
                    })
                    .build()
            }
        }
    }

    /**
     * Rebuilds the given row from scratch and returns early if the fragment's context is no longer
     * alive. Each avatar is a 16 dp circle with 1 dp padding placed 12 dp after the one before it,
     * so neighbours overlap by 4 dp.
     */
    fun addAvatars(layout: FrameLayout?, avatars: List<String>?, needMore: Boolean = false) {

        val context: Context? = context
        if (!context.isContextAlive()) {
            return
        }

        layout?.removeAllViews()
        var count = 0
        avatars?.forEach {
                    val imageView = ImageView((context))
                    // For three avatars the start margins are 0, 12 and 24 dp.
                    val marginLeft = count * 12.dpToPx()
                    imageView.setPadding(1.dpToPx(), 1.dpToPx(), 1.dpToPx(), 1.dpToPx())
                    imageView.setBackgroundResource(R.drawable.resource_id43)
                    ImageLoader.loadUrl(imageView, it, isCircle = true)
                    val layoutParams = FrameLayout.LayoutParams(16.dpToPx(), 16.dpToPx())
                    layoutParams.marginStart = marginLeft
                    layout?.addView(imageView, layoutParams)
                    count++
        }
        if (needMore) {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.resource_id18)
            val layoutParams = FrameLayout.LayoutParams(16.dpToPx(), 16.dpToPx())
            // The "more" icon goes in the next slot after the avatars: after 5 avatars its margin
            // is 60 dp, and with no avatars it sits at 0.
            layoutParams.marginStart = 12.dpToPx() * (avatars?.size ?: 0)
            layout?.addView(imageView, layoutParams)
        }

    }

    /**
     * Holds the two panels of one slide, so its end handler acts on them even after mCurrentView
     * has moved on.
     */
    private class FleetChangeAnimatorListener(
        private val mOutViewLayout: View?,
        private val inViewLayout: FrameLayout?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            mOutViewLayout?.visibility = View.GONE
            // Resetting translationX puts the hidden panel back at its resting position while it
            // waits for its next turn.
            mOutViewLayout?.translationX = 0f
            inViewLayout?.visibility = View.VISIBLE
        }
    }
}
