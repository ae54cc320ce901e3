/*
 * Shows a play-together screen with a row of top entry buttons, a horizontal game list and a paged
 * two-column grid of recommended rooms, and sends taps to game matching, the game hall, a partner
 * search or a live room. onCreate starts collectors on three view-model flows. onCreateView
 * inflates the binding once and wires the views through initView, which also asks the view model
 * for the game tabs and the first room page. The results come back through the flows, fill the
 * adapters and update the fragment's own state: the cached game tabs for the popup and the next
 * room page to ask for. The channel risk switch hides the top entries and turns off the game hall
 * guide.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.cydanix.core.common.data.live.LiveParamsBean
import com.daltavia.business.moment.adapter.MomentMorePlaylistAdapter
import com.daltavia.business.moment.adapter.RecomRoomListAdapter
import com.daltavia.business.moment.bean.MomentTopEnterBean
import com.daltavia.business.moment.databinding.MomentFragmentPlayTogetherBinding
import com.daltavia.business.moment.welvelor.bean.GameCheckGuideBean
import com.daltavia.business.moment.ui.adapter.MoreGameListAdapter
import com.daltavia.business.moment.ui.dialog.MoreGamePopupWindow
import com.daltavia.business.moment.viewmodel.MomentTogetherPlayViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.privacy.store.MessageUtil
import app.time.ServerClock
import app.route.ChannelRiskSettings
import app.log6.LogUtil as LogUtils
import app.image2.ImageLoader
import app.storage2.BeautyConfig as PrefsManager
import app.router.config.Router as RouteNavigator
import app.session.AuthSession as SessionManager
import app.api4.RetrofitProvider as ServiceLocator
import app.tracking3.TrackEvent
import app.tracking3.AnalyticsRegistry as SensorsService
import app.base.feature.module.game.hall.GameTypeHelper
import app.game.api.GameApi as GameCheckApi
import app.tracking3.AnalyticsTrackerHolder
import app.common.request.enqueueResponse
import app.api4.RetrofitProvider as ApiFactory
import kotlinx.coroutines.launch
import kotlin.math.abs

class MomentPlayTogetherFragment : BaseImmersiveFragment() {

    /**
     * The binding is kept for the fragment's whole life. onCreateView reuses it, so the views are
     * wired only once per instance. Every access is null-safe because the collectors started in
     * onCreate can fire before inflation.
     */
    private var mBinding: MomentFragmentPlayTogetherBinding? = null
    /**
     * Holds the first successful guide response. Errors and failures leave it null, so the next
     * game hall tap asks the server again.
     */
    private var mGuideBean: GameCheckGuideBean? = null
    /**
     * Resolved on first use and scoped to this fragment, so the flows it exposes outlive view
     * recreation.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(MomentTogetherPlayViewModel::class.java) }

    val TAG: String = "MomentPlayTogetherFragment"

    /**
     * 缓存的游戏列表
     */
    private var mCacheGameTabs: List<MomentTopEnterBean>? = null

    /**
     * The page sent with the next room request. A refresh resets it to 1, and the recomRooms
     * collector advances it only when more rooms exist and the page was not empty.
     */
    private var mRoomPage: Int = 1

    /**
     * 搜索另一半
     */
    private fun findCp(gameType: Int?) {
        // One timestamp feeds both the tracking event and the routed click_timestamp, so the two
        // carry the same value.
        val clickTimeStamp = ServerClock.now()
        // Tracking runs before the minor-mode check, so a blocked tap is still recorded. Only
        // allowed taps send app_click and navigate.
        sensorGame("cydanix_game_upper_icon", "-100", clickTimeStamp.toString())

        if (SessionManager.get().getCurrentMember().is_young == true) {
            MessageUtil.showToast("未成年模式下，该功能禁用")
            return
        }

        val event = TrackEvent("app_click")
            .put("\$title", "cydanix_tab_new")
            .put("\$element_content", "find_cp")

        SensorsService.get(AnalyticsTrackerHolder::class.java)?.track(event)

        RouteNavigator.build("/find/cp/match").apply {
            withValue("event_source", "game_find_cp")
            withValue("game_ty", gameType)
            withValue("click_timestamp", clickTimeStamp)
        }.navigate()
    }


    private fun gameMatch(bean: MomentTopEnterBean?) {

        // The order of checks matters: -6 opens the family square, then game hall types go to
        // gotoGameHall, and only the remaining types are tracked and routed to matching.
        if (bean != null && bean.game_ty == -6) {
            //家族广场
            RouteNavigator.open("/family/square")
            return
        }

        if (GameTypeHelper.isGameHall(bean?.game_ty)) {
            //进入游戏厅
            gotoGameHall(bean?.game_ty)
            return
        }

        val clickTime = ServerClock.now()
        sensorGame("cydanix_game_upper_icon", bean?.game_ty.toString(), clickTime.toString())

        RouteNavigator.build("/echo/goto/game/match").apply {
            withValue("game_ty", bean?.game_ty)
            withValue("scene", "rank_games")
            withValue("click_time", clickTime)
        }.navigate()
    }

    /**
     * Delivers the hall guide to the callback: null when the channel game switch is on, the cached
     * bean when there is one, and otherwise the network result. In that last case the callback
     * runs later, when the request completes.
     */
    private fun getGameGuide(callback: (GameCheckGuideBean?) -> Unit) {
        ChannelRiskSettings.getChannelRiskSetting()?.let {
            if (it.game_enable?.switch == true) {
                callback.invoke(null)
                return
            }
        }
        mGuideBean?.let {
            callback(it)
        } ?: run {
            // Only a success is cached. onError and onFailure report null without storing
            // anything, so the request is retried on the next tap.
            ApiFactory.create(GameCheckApi::class.java).checkGameGuide().enqueueResponse {
                onSuccess { call, result ->
                    mGuideBean = result
                    callback(result)
                }
                onError { call, apiResult -> callback(null) }
                onFailure { call, throwable -> callback(null) }
            }
        }
    }

    private fun gotoGameHall(gameTy: Int?) {
        // Navigation waits for the guide, so a slow request delays opening the hall.
        getGameGuide { guide ->
            //是否需要显示引导
            val needGuide = guide?.need_guide == true &&
                    guide.game_type == gameTy &&
                    !(
                            PrefsManager.get().getBoolean("has_show_seat_guide") &&
                                    PrefsManager.get().getBoolean("has_show_ready_guide")
                            )

            RouteNavigator.build("/game_hall/main_page").apply {
                withValue("game_ty", gameTy)
                withValue("need_show_guide", needGuide)
            }.navigate()
        }
    }

    private fun initMoreGames() {
        mBinding?.apply {
            //全部游戏
            gameListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Tapping a game in the horizontal list follows the same routing as the popup, through
            // gameMatch.
            gameListView.adapter = MomentMorePlaylistAdapter().apply {
                setOnItemClickListener {
                    gameMatch(it)
                }
            }

            gameAllText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showAllGame(gameListView)
                }
            })
        }
        GameTypeHelper.track()
        // The tabs arrive later through gameEntries, which fills this adapter and mCacheGameTabs.
        mViewModel.loadGameTabs()
    }

    private fun initRecommendRooms() {
        mBinding?.apply {
            /**
             * 推荐房间列表
             */
            recommendRoomListView.layoutManager = GridLayoutManager(context, 2)
            recommendRoomListView.adapter = RecomRoomListAdapter().apply {
                // Each room opens the live screen with its id, n_type 1 and the entry source
                // recom_rooms.
                onItemClick = { _, data ->
                    RouteNavigator.build("/friend/live").apply {
                        withValue("live_params", LiveParamsBean().apply {
                            room_id = data.id
                            n_type = 1
                            enter_type = "recom_rooms"
                        })
                    }.navigate()
                }
            }

            // The first listener reloads from page one. The second asks for the current mRoomPage,
            // which the collector has already moved past the last page it received.
            refreshLayoutRooms.setListener(
                {
                    loadRecomRooms(true)
                }, {
                    loadRecomRooms(false)
                })
        }

        // The initial load starts at page one, and the collector replaces the adapter contents
        // with it.
        loadRecomRooms(true)
    }

    private fun initTopEnter() {
        mBinding?.apply {

            val configBean = ChannelRiskSettings.getChannelRiskSetting()
            val gameEnable = configBean?.game_enable?.switch == true

            // When the switch is on, both the toolbar and the entry row are hidden and no entry
            // listeners or offset listener are set.
            if (gameEnable) {
                toolbar.visibility = View.GONE
                topEnterLayout.visibility = View.GONE
                return@apply
            }

            toolbar.visibility = View.VISIBLE
            topEnterLayout.visibility = View.VISIBLE

            //游戏厅
            gameHallImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoGameHall(null)
                }
            })

            //找另一半
            findCpImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    findCp(-100)
                }
            })

            ktvImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gameMatch(MomentTopEnterBean().apply { game_ty = -1 })
                }
            })

            // The collapsed-bar shortcuts forward to the full icons with performClick, so both
            // paths run the same handlers.
            hideGameHallLayout.setOnClickListener {
                gameHallImage.performClick()
            }
            hideFindCpLayout.setOnClickListener {
                findCpImage.performClick()
            }
            hideKtvLayout.setOnClickListener {
                ktvImage.performClick()
            }
            hideMorePlayLayout.setOnClickListener {
                // The popup is anchored to the collapsed layout here, and to the game list when
                // opened from gameAllText.
                showAllGame(topEnterHideLayout)
            }

            //监听AppBarLayout滚动偏移量变化
            appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // appBarLayout.getTotalScrollRange() 获取最大可以滚动的值
                    val totalScrollRange = appBarLayout.totalScrollRange
                    // 计算折叠比例(0到1之间)

                    // 计算滚动的相对距离
                    val toolBarHeight = toolbar.measuredHeight
                    // verticalOffset is zero or negative while collapsing, so abs gives the
                    // scrolled distance.
                    val offset = abs(verticalOffset)
                    var alpha = 0F
                    if (toolBarHeight > 0) {
                        // The toolbar fades in only over the last toolBarHeight pixels of the
                        // scroll. Example: a range of 600 and a height of 150 give a threshold of
                        // 450, so an offset of 525 sets alpha (525-450)/150 = 0.5, and any offset
                        // up to 450 hides the toolbar.
                        if (offset > totalScrollRange - toolBarHeight) {
                            alpha = (
                                (offset - (totalScrollRange - toolBarHeight))
                                    .toFloat() / (toolBarHeight)
                                ).toFloat().coerceIn(0f, 1f)
                            toolbar.alpha = alpha
                            toolbar.visibility = View.VISIBLE
                        } else {
                            toolbar.alpha = 0f
                            toolbar.visibility = View.GONE
                        }
                    } else {
                        // With no measured toolbar height, alpha follows the whole range. For
                        // example, 300 of 600 gives 0.5.
                        alpha = (offset.toFloat() / totalScrollRange).coerceIn(0f, 1f)
                        toolbar.alpha = alpha
                    }

                    LogUtils.d(TAG, "addOnOffsetChangedListener::totalScrollRange=" +
                            "$totalScrollRange,verticalOffset=$verticalOffset,alpha=${toolbar.alpha},toolBarHeight=$toolBarHeight,offset=$offset")
                }
            })
        }
    }

    private fun initView() {
        initTopEnter()
        initMoreGames()
        initRecommendRooms()
    }

    /**
     * Only a refresh resets the page. A load-more reuses the value the collector left.
     */
    private fun loadRecomRooms(refresh: Boolean) {
        if (refresh) {
            mRoomPage = 1
        }
        mViewModel.loadRecomRooms(mRoomPage)
    }

    private fun observeDatas() {
        lifecycleScope.launch {
            // The collectors follow the fragment's lifecycle, not the view's. They stop below
            // STARTED and restart on the next start, so the flows must supply their latest value
            // again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // toList makes a copy, so the popup's list does not change if the emitted list
                    // is mutated later.
                    mViewModel.gameEntries.collect { mutableList ->
                        mCacheGameTabs = mutableList.toList()
                        (mBinding?.gameListView?.adapter as? MomentMorePlaylistAdapter)
                            ?.setData(
                                mCacheGameTabs.orEmpty().toMutableList()
                            )
                    }
                }
                launch {
                    mViewModel.lobbyCount.collect { countBean ->
                        mBinding?.apply {
                            // Slots 0 to 2 show the first three avatars. A missing or empty entry
                            // hides its slot.
                            showGameHallAvatarItem(
                                avatarImage1,
                                countBean?.avatar_list?.getOrNull(0)
                            )
                            showGameHallAvatarItem(
                                avatarImage2,
                                countBean?.avatar_list?.getOrNull(1)
                            )
                            showGameHallAvatarItem(
                                avatarImage3,
                                countBean?.avatar_list?.getOrNull(2)
                            )

                            // A null bean counts as 0. For example, 1500 shows 999+, 42 shows 42,
                            // and 0 or below shows a fixed word instead of a number.
                            val count = countBean?.lobby_members_count ?: 0
                            val countStr = when {
                                count > 999 -> "999+"
                                count <= 0 -> "好多"
                                else -> count.toString()
                            }
                            memberCountText.text = "${countStr}人正在玩"
                        }
                    }
                }

                launch {
                    mViewModel.recomRooms.collect { roomWrapper ->

                        LogUtils.d(TAG, "collect::recomRoomList::" +
                                "${roomWrapper?.room_list?.size},has_more=${roomWrapper?.has_more}")

                        //关闭刷新状态
                        mBinding?.refreshLayoutRooms?.apply {
                            // Both the refresh and the load-more indicators are closed, because
                            // the same flow answers both kinds of request.
                            finishRefresh()
                            finishLoadMore()
                        }

                        (mBinding?.recommendRoomListView?.adapter as? RecomRoomListAdapter)
                            ?.updateRooms(mRoomPage == 1, roomWrapper?.room_list.orEmpty())

                        // The adapter replaces its rooms when mRoomPage is 1 and appends
                        // otherwise, and this is checked before the increment. Example: a refresh
                        // sets page 1, the reply replaces the rooms, and has_more with rooms moves
                        // the page to 2. If has_more comes with an empty list, the page stays the
                        // same and the next load-more asks for that page again.
                        if (roomWrapper?.has_more == true) {
                            if (!roomWrapper.room_list.isNullOrEmpty()) {
                                mRoomPage++
                            }
                            mBinding?.refreshLayoutRooms?.setLoadMoreEnable(true)
                        } else {
                            mBinding?.refreshLayoutRooms?.setLoadMoreEnable(false)
                        }

                        //推荐房间列表为空时显示空提示
                        mBinding?.apply {
                            // The empty hint follows everything the adapter holds, so an empty
                            // later page keeps the rooms already shown visible.
                            roomEmptyText.visibility = if ((recommendRoomListView
                                    .adapter as? RecomRoomListAdapter)
                                    ?.getRooms()
                                    .isNullOrEmpty()
                            ) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 埋点 - 事件：mutual_click_template
     */
    private fun sensorGame(
        title: String? = null,
        content: String? = null,
        objectId: String? = null,
        attachmentId: String? = null,
    ) {
        // Sends one mutual_click_template event. Parameters left out are sent as null.
        SensorsService.get(AnalyticsTrackerHolder::class.java)?.track(
            TrackEvent("mutual_click_template")
                .put("\$title", title)
                .put("\$element_content", content)
                .put("mutual_object_id", objectId)
                .put("attachment_id", attachmentId)
        )
    }

    /**
     * Does nothing without an attached context or an anchor. Before the tabs arrive, the popup
     * shows an empty list, and a picked game goes through gameMatch.
     */
    fun showAllGame(view: View?) {
        val context = context ?: return
        view?.let {
            MoreGamePopupWindow.showWithStyle2(
                context,
                it,
                mCacheGameTabs ?: emptyList(),
                object : MoreGameListAdapter.GameSelectListener {
                    override fun onGameSelected(item: MomentTopEnterBean) {
                        gameMatch(item)
                    }
                })
        }
    }

    /**
     * A null or empty URL hides the slot, so stale avatars are not shown when the list shrinks.
     */
    private fun showGameHallAvatarItem(avatar: ImageView?, icon: String?) {
        if (icon.isNullOrEmpty()) {
            avatar?.visibility = View.GONE
            return
        }
        avatar?.visibility = View.VISIBLE
        ImageLoader.load(avatar, icon, isCircle = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collectors start here, before any view exists. They are registered once per fragment
        // instance.
        observeDatas()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // On a later onCreateView the existing root is returned without running initView again, so
        // the listeners and the initial loads are not repeated.
        if (mBinding == null) {
            mBinding = MomentFragmentPlayTogetherBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
