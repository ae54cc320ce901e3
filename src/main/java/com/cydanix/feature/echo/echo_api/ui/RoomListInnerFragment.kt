/*
 * Shows one tab's paged list of rooms, picks a layout and adapter by room mode, and opens a live
 * room when a card is tapped. Arguments written by create are read in onCreate. onCreateView then
 * builds the view once, runs initView and loads page one. The host calls refreshData and
 * loadMoreData, which issue later requests through the shared mCurrentPage and mHasMore. Exposure
 * analytics fire after a visible first page loads and whenever scrolling settles, deduplicated per
 * room id by mSensorMap and exposedRoomIds. Visibility checks depend on tab data pushed in through
 * setGlobalTabData.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.common.request.request
import app.event.bus.EventBusProxy
import app.log6.LogFacade
import router.Router
import app.tag.TagHolder
import app.task3.Threads
import com.cydanix.dp2px
import com.cydanix.dpToPx
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import behavior.BehaviorTrackService
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.decoration.LinearSpacingItemDecoration
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.adapter.ILeagueRoomListAdapter
import com.cydanix.feature.echo.echo_api.adapter.LeagueRoomListStyle1Adapter
import com.cydanix.feature.echo.echo_api.adapter.LeagueRoomListStyle2Adapter
import com.cydanix.feature.echo.echo_api.adapter.LeagueRoomListStyle4Adapter
import com.cydanix.feature.echo.echo_api.adapter.RoomClickListener
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.cydanix.feature.echo.echo_api.databinding.FragmentLayoutRoomListBinding
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import echo.api.EchoApi
import java.util.UUID

/**
 * isEmbed is only the fallback for the "is_embed" argument that onCreate hands to setImmersive.
 */
class RoomListInnerFragment(val isEmbed: Boolean = false) : BaseRoomListFragment() {
    private var mBinding: FragmentLayoutRoomListBinding? = null
    /**
     * Stays null only when the fragment has no arguments; getRoomListData then requests mode 20.
     */
    private var room_mode: Int? = null
    private var sub_requires = 0 // 附加参数
    /**
     * Zero means a top-level tab; any other value makes checkIsVisible look for room_mode among
     * that parent's sub_tabs.
     */
    private var parentMode = 0 // 父mode, 在tab结构中的定位
    private val TAG = RoomListInnerFragment::class.java.simpleName

    private var mAdapter: ILeagueRoomListAdapter? = null

    private var mGlobalTabs: List<RoomTabItem>? = null

    /**
     * Next page to request: starts at 1, goes up after every successful response, and is reset to
     * 1 by refreshData.
     */
    private var mCurrentPage: Int = 1

    private var refreshView: UiKitRefreshLayout? = null

    /**
     * Shows linearLayout whenever the adapter is null or holds no rooms, and hides it otherwise.
     */
    private fun checkEmpty() {
        mBinding?.linearLayout?.run {
            visibility = if (mAdapter?.getData()?.isNotEmpty() == true) View.GONE else View.VISIBLE
        }
    }

    /**
     * 判断当前Fragment是否可见
     */
    private fun checkIsVisible(): Boolean {
        var isVisible = false
        LogFacade.info(TAG, "checkIsVisible :: $parentMode")
        // For a nested tab, both the parent tab and the matching sub-tab must be selected. With
        // parentMode 5 and room_mode 22, tab 5 must be selected and its sub-tab 22 must be
        // selected too; null tab data yields false.
        if (parentMode != 0) {
            val findTab = mGlobalTabs?.find { it.mode == parentMode }
            isVisible = findTab?.tab_selected == true && findTab.sub_tabs?.find { it.mode == room_mode }?.tab_selected == true
        } else {
            isVisible = mGlobalTabs?.find { it.mode == room_mode }?.tab_selected == true
        }
        return isVisible
    }

    /**
     * Maps a room mode to the element name used in analytics; any unknown mode reports
     * "public_audio", the same as 20.
     */
    private fun getElementByMode(mode: Int): String {
        return when (mode) {
            20 -> "public_audio"
            22 -> "MakeFriends9"
            24 -> "AudioTrystTriadic"
            26 -> "league_room"
            else -> "public_audio"
        }
    }

    /**
     * Time of the last accepted sensorExpose call, used to throttle it.
     */
    private var mLastSensorTime: Long = 0
    private fun sensorExpose() {
        LogFacade.info(TAG, "sensorExpose")
        // A call that comes within 100 ms of the last accepted one is dropped, not deferred.
        if (System.currentTimeMillis() - mLastSensorTime < 100) {
            //曝光每次回调间隔至少100ms
            return
        }
        mLastSensorTime = System.currentTimeMillis()
        val manager = mBinding?.recyclerView?.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so the grid layouts from initView pass
        // this check as well.
        if (manager is LinearLayoutManager) {
            val firstVisiblePosition = manager.findFirstVisibleItemPosition()
            val lastVisiblePosition = manager.findLastVisibleItemPosition()

            // Both positions are -1 when nothing is laid out, for example while the list is empty.
            if (firstVisiblePosition == -1 || lastVisiblePosition == -1) {
                return
            }
            LogFacade.info(
                TAG, "LinearLayoutManager" +
                        " firstVisiblePosition: $firstVisiblePosition" +
                        " lastVisiblePosition: $lastVisiblePosition"
            )
            //更新需要上报的房间id
            for (index in firstVisiblePosition..lastVisiblePosition) {
                // getOrNull keeps a position past the end of the adapter data from throwing; such
                // an item is skipped below because its id is null.
                val dataItem =
                    mAdapter?.getData()?.getOrNull(index)
                LogFacade.info(TAG, "是否是重复数据 ${mSensorMap.containsKey(dataItem?.id.toString())}  上次曝光时间 ${mSensorMap[dataItem?.id.toString()].toString()}")
                // Skips rooms without an id and rooms reported less than 600,000 ms ago. A room
                // reported at t is skipped at t+5 min and reported again at t+11 min.
                if (dataItem?.id == null || (mSensorMap.containsKey(dataItem.id.toString()) && System.currentTimeMillis() - (mSensorMap[dataItem.id.toString()]
                        ?: 0) < 10 * 60 * 1000L)
                ) {
                    // 10分钟内上报过滤
                    LogFacade.info(TAG, "上报过的${dataItem?.id}，不再重复上报")
                    continue
                }
                LogFacade.info(TAG, "上报房间ID${dataItem.id}  房主${dataItem.ext?.leader?.nickname}")
                AnalyticsSdk.getService(AnalyticsTracker::class.java)
                    ?.handleEvent(
                        AnalyticsEvent("room_list_expose")
                            .put("\$title", "room_list")
                            .put("\$element_content", getElementByMode(dataItem.mode ?: 0))
                            .put("room_id", dataItem.id.toString())
                    )
                // Records the report time, which starts the ten-minute window checked above.
                mSensorMap[dataItem.id.toString()] = System.currentTimeMillis()
                dataItem.id?.let { itemId ->
                    if (exposedRoomIds.add(itemId.toString())) {
                        BehaviorTrackService.trackEvent("recom_room", "exposure", dataItem.batchRecomId ?: "", block = {
                            event = "homepage"
                            scene = mGlobalTabs?.find { it.tab_selected }?.name ?: ""
                            pageName = "房间"
                            operationType = "曝光"
                            targetId = dataItem.ext?.leader?.member_id.toString()
                            targetSex = dataItem.ext?.leader?.sex
                            roomId = dataItem.ext?.related_id?.toString()
                                ?: dataItem.id?.toString()
                            page = dataItem.batchPage
                            this.index = index + 1
                        })
                    }
                }
            }
        }
    }

    /**
     * Room id as a string, mapped to the time that room was last reported to AnalyticsTracker.
     */
    private var mSensorMap = hashMapOf<String, Long>()

    private fun getRoomListData() {
        LogFacade.info(TAG, "getRoomListData:: tag = $room_mode")
        // Sends room_mode (20 when null), sub_requires and the current page number.
        val getRoomTabRecommendCall = RetrofitProvider.getInstanceForClass(EchoApi::class.java).getRoomTabRecommend(
            room_mode
                ?: 20, sub_requires, mCurrentPage
        )

        getRoomTabRecommendCall?.request {
            onSuccess { _, body ->
                refreshView?.stopRefreshAndLoadMore()
                // Every room in a response gets the same random batch id and the page number, so
                // later exposure and click events carry the batch they came from.
                val platformUUID = UUID.randomUUID().toString()
                body?.room_list?.forEach {
                    it.batchRecomId = platformUUID
                    it.batchPage = mCurrentPage
                }
                // The first page replaces the adapter data; later pages are appended.
                if (mCurrentPage == 1) {
                    mAdapter?.setData(body?.room_list ?: ArrayList())
                    // 设置数据之后, 开始曝光
                    if (checkIsVisible()) {
                        // Both dedup stores are cleared so that every room of the fresh list is
                        // reported again. post defers the exposure until the RecyclerView has laid
                        // out the new items, so the visible positions are valid.
                        mSensorMap.clear()
                        exposedRoomIds.clear()
                        mBinding?.recyclerView?.post{
                            sensorExpose()
                        }
                    }
                } else {
                    // Rooms whose id is already listed are dropped, and a null id counts as 0.
                    // With existing ids {1, 2} and a new page [2, 3], only 3 is added. A missing
                    // body or list passes null to addData.
                    val keySet = hashSetOf<Int>()
                    mAdapter?.getData()?.forEach { keySet.add(it.id ?: 0) }
                    mAdapter?.addData(if (body == null || body.room_list == null) null else body.room_list?.filterNot {
                        keySet.contains(it.id)
                    })
                }
                checkEmpty()
                // A missing has_more counts as false, which stops loadMoreData from requesting
                // again.
                mHasMore = body?.has_more ?: false
                // The page advances even when the response held no rooms.
                mCurrentPage++
            }
            // On error only the refresh spinner stops; mCurrentPage is unchanged, so the next load
            // asks for the same page again.
            onError { _, _ ->
                refreshView?.stopRefreshAndLoadMore()
            }
            onFailure { _, _ ->
                refreshView?.stopRefreshAndLoadMore()
                checkEmpty()
            }
        }
    }

    /**
     * Starts false, so loadMoreData sends no request until a response or refreshData sets it to
     * true.
     */
    private var mHasMore = false

    /**
     * Room ids already sent to BehaviorTrackService; cleared only when a first page loads while
     * the tab is visible.
     */
    private val exposedRoomIds = mutableSetOf<String>()

    private fun initView() {
        // Modes 22 and 24 use a two-column grid, mode 25 a margined linear list, and every other
        // mode, 0 included, a plain linear list with the style 1 adapter.
        when (room_mode) {
            22 -> {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
                mAdapter = LeagueRoomListStyle4Adapter(room_mode ?: 22)
                mBinding?.recyclerView?.apply {
                    addItemDecoration(
                        GridSpacingItemDecoration(2, 10.dp2px(), false)
                    )
                }
            }
            24 -> {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
                mAdapter = LeagueRoomListStyle2Adapter()
                mBinding?.recyclerView?.apply {
                    addItemDecoration(
                        GridSpacingItemDecoration(2, 10.dp2px(), false)
                    )
                }
            }
            25 -> {
                mBinding?.recyclerView?.run {
                    layoutManager = LinearLayoutManager(this@RoomListInnerFragment.context)
                    (layoutParams as? FrameLayout.LayoutParams)?.run {
                        topMargin = 8.dpToPx()
                        marginStart = 8.dpToPx()
                        marginEnd = 8.dpToPx()
                    }
                }
                // room_mode is 25 in this branch, so the adapter receives 25, not the fallback 22.
                mAdapter = LeagueRoomListStyle4Adapter(room_mode ?: 22)
                mBinding?.recyclerView?.apply {
                    addItemDecoration(
                        LinearSpacingItemDecoration(8.dp2px())
                    )
                }
            }
            else -> {
                mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                mAdapter = LeagueRoomListStyle1Adapter(context)
                mBinding?.recyclerView?.apply {
                    addItemDecoration(
                        LinearSpacingItemDecoration(8.dp2px())
                    )
                }
            }
        }
        // The adapter is attached only after the branch above has chosen it.
        mBinding?.recyclerView?.adapter = mAdapter
        mAdapter?.setOnItemClickListener(object : RoomClickListener {
            override fun onRoomClick(data: PublicRoomListData?) {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)
                    ?.handleEvent(
                        AnalyticsEvent("cydanix_click")
                            .put("\$title", "room_list")
                            .put("\$element_content", "room_item")
                            .put("related_id", data?.ext?.related_id ?: -1)
                            .put("room_id", data?.id ?: -1)
                    )

                // indexOf gives -1 for a room no longer in the list, which is reported as index 0.
                val index = mAdapter?.getData()?.indexOf(data) ?: -1
                BehaviorTrackService.trackEvent("recom_room", "click_card", data?.batchRecomId ?: "", block = {
                    event = "homepage"
                    scene = mGlobalTabs?.find { it.tab_selected }?.name ?: ""
                    pageName = "房间"
                    operationType = "点击"
                    targetId = data?.ext?.leader?.member_id?.toString()
                    targetSex = data?.ext?.leader?.sex
                    roomId = data?.ext?.related_id?.toString()
                        ?: data?.id?.toString()
                    page = data?.batchPage
                    this.index = index + 1
                })

                // A positive related_id routes to the related room together with its pk_id;
                // otherwise the route uses the room's own id and room_type.
                if ((data?.ext?.related_id ?: 0) > 0) {
                    Router.buildRoute("/friend/live").addParameter(
                        "live_params",
                        LiveParamsBean().apply {
                            room_id = data?.ext?.related_id
                            n_type = 1
                            enter_type = "cydanix_tab_list"
                            fleet_pk_id = data?.ext?.pk_id
                        }
                    ).build()
                } else {
                    Router.buildRoute("/friend/live").addParameter(
                        "live_params",
                        LiveParamsBean().apply {
                            room_id = data?.id
                            n_type = 1
                            room_type = data?.room_type
                            enter_type = "cydanix_tab_list"
                        }
                    ).build()
                }
            }
        })
        // Exposure is recomputed each time scrolling comes to rest.
        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sensorExpose()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "is_embed" argument takes precedence over the constructor value.
        setImmersive(arguments?.getBoolean("is_embed", isEmbed) ?: isEmbed)
        // Bundle.getInt returns 0 for a missing key, so a bundle without "room_mode" gives 0,
        // which initView handles in its else branch.
        room_mode = arguments?.getInt("room_mode")
        sub_requires = arguments?.getInt("sub_requires") ?: 0
        parentMode = arguments?.getInt("parent_mode") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so initView and the first load run only once; on
        // later calls an existing list is just redrawn.
        if (mBinding == null) {
            mBinding = FragmentLayoutRoomListBinding.inflate(inflater, container, false)
            // Tags the root with the "fragment_type" argument, or -1 when it is absent.
            mBinding?.root?.tag = arguments?.getInt("fragment_type", -1) ?: -1
            initView()
            getRoomListData()
        }
        if (mAdapter?.getData()?.isNotEmpty() == true) {
            mAdapter?.notifyDataSetChanged()
        }
        return mBinding?.root
    }

    companion object {
        /**
         * Writes every value that onCreate reads into the arguments.
         */
        fun create(mode: Int, isEmbed: Boolean = false, sub_requires: Int, parentMode: Int = 0): RoomListInnerFragment {
            return RoomListInnerFragment(isEmbed).apply {
                arguments = Bundle().apply {
                    putInt("room_mode", mode)
                    putInt("sub_requires", sub_requires)
                    putInt("parent_mode", parentMode)
                    putBoolean("is_embed", isEmbed)
                }
            }
        }
    }


    override fun setRefreshView(refreshView: UiKitRefreshLayout?) {
        this.refreshView = refreshView
    }

    /**
     * Posts TagHolder(0) on the event bus, then restarts from page 1 with mHasMore set so the load
     * proceeds.
     */
    override fun refreshData() {
        EventBusProxy.post(TagHolder(0))
        mCurrentPage = 1
        mHasMore = true
        getRoomListData()
    }

    override fun setGlobalTabData(mGlobalTabs: List<RoomTabItem>?) {
        this.mGlobalTabs = mGlobalTabs
    }

    /**
     * When nothing is left to load, no request is made and the load-more indicator is stopped
     * after 300 ms.
     */
    override fun loadMoreData() {
        if (mHasMore) {
            getRoomListData()
        } else {
            Threads.runOnMainDelayed(300) {
                refreshView?.stopRefreshAndLoadMore()
            }
        }
    }

}
