/*
 * Shows a two-column grid of rooms for one room mode, fetched page by page from EchoApi, and opens
 * a room when it is tapped. refreshData resets paging and getRoomListData sends the request; its
 * success callback replaces or appends rooms, updates the empty view and moves the page counter
 * forward. sensorExpose reports the rooms in view to analytics when the list first loads, when the
 * fragment resumes and when scrolling stops. It keeps a per-room timestamp so a room is not
 * reported twice within ten minutes. An EventBus subscription re-applies the `is_young` header
 * whenever a TeenModeEvent arrives.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import echo.api.EchoApi
import app.event.bus.EventBusProxy
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.adapter.TtPartyRoomListAdapter
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTabPartyListTtBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import events.TeenModeEvent
import app.log6.LogFacade
import app.api4.RetrofitProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.request.HttpLauncher
import router.Router
import app.analytics3.AnalyticsSdk
import app.session.AuthSession
import analytics.event2.AnalyticsEvent
import app.task3.Threads
import app.event3.EventTracker

class TtPartyRoomListFragment : BaseImmersiveFragment() {

    private val TAG = "TtPartyRoomFragment"

    private var mBinding: EchoFragmentTabPartyListTtBinding? = null

    private var mAdapter: TtPartyRoomListAdapter? = null

    /**
     * Room mode sent with every request. It is read once in onCreate and falls back to 22 when the
     * argument is missing.
     */
    private var mRoomMode = 0

    /**
     * The next page to request. It starts at 1 and rises only after a successful response, so a
     * failed load asks for the same page again.
     */
    private var mCurrentPage = 1

    /**
     * Set to true on refresh and then taken from the response's has_more flag, which counts as
     * false when absent. While it is false, pull-up does not send a request.
     */
    private var mHasMore = false

    /**
     * Time of the last sensorExpose pass that was not throttled. Calls that come less than 100 ms
     * later are dropped.
     */
    private var mLastSensorTime = 0L

    /**
     * Maps a room id, as a string, to the time it was last reported. It is cleared on resume and
     * on page-1 loads so that visible rooms are reported again.
     */
    private var mSensorMap = HashMap<String, Long>()

    companion object {
        const val KEY_ROOM_MODE = "room_mode"

        fun newInstance(mode: Int): TtPartyRoomListFragment {
            val fragment = TtPartyRoomListFragment()
            val args = Bundle()
            args.putInt(KEY_ROOM_MODE, mode)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProxy.register(this)
        // The bundle can be absent, and so can the key inside it. Both cases give 22.
        mRoomMode = arguments?.getInt(KEY_ROOM_MODE, 22) ?: 22
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so inflation, listener setup and the first
        // load happen once per fragment instance. Later onCreateView calls return the same root
        // view without reloading.
        if (null == mBinding) {

            mBinding = EchoFragmentTabPartyListTtBinding.inflate(inflater, container, false)
            initView()
            initListeners()

            refreshData()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in onCreate, so events stop reaching a
        // destroyed fragment.
        EventBusProxy.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The adapter is only set after initView, so this skips exposure before the view is built.
        // Clearing the map makes every visible room count as new on each resume.
        if (null != mBinding?.recyclerView?.adapter) {
            LogFacade.info(TAG, "onResume :: 真实可见 room_mode = $mRoomMode")
            mSensorMap.clear()
            sensorExpose()
        }
    }

    private fun initListeners() {
        // The first lambda handles pull-to-refresh and the second handles load-more.
        mBinding?.refreshLayout?.setListener({ refreshData() }, { loadMoreData() })
        mAdapter?.onItemClick = RoomClickHandler
    }

    private fun initView() {

        // Two columns, so one visible range in sensorExpose covers both cells of each row.
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        mAdapter = TtPartyRoomListAdapter()
        mBinding?.recyclerView?.adapter = mAdapter

        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sensorExpose()
                }
            }
        })

        //未成年
        initTeenModelLayoutVisible()
    }


    /**
     * This re-runs on every TeenModeEvent, so it recomputes visibility from the current member
     * and re-sets the click listener.
     */
    private fun initTeenModelLayoutVisible() {
        // Visibility is recomputed from the current member each time, so a TeenModeEvent can both
        // show and hide the header.
        val curMember = AuthSession.store.member
        //判断是否开启未成年模式
        if (curMember.is_young == true) {
            Router.buildRoute("/destroy/float/view").build()
            mBinding?.titleLayout?.visibility = View.VISIBLE
        } else {
            mBinding?.titleLayout?.visibility = View.GONE
        }

        mBinding?.titleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                Router.buildRoute("/member/setting/teen/password")
                    .withParameter("page_mode", "mode_close_teen")
                    .build()
            }
        })
    }

    private fun refreshData() {
        mCurrentPage = 1
        mHasMore = true
        getRoomListData()
    }

    private fun loadMoreData() {
        if (mHasMore) {
            getRoomListData()
        } else {
            // When there is no further page, no request is made. The load-more indicator is simply
            // stopped after 300 ms.
            Threads.runOnMainDelayed(300) {
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        }
    }

    private fun getRoomListData() {
        val call = RetrofitProvider.instance.getInstanceForClass(
                EchoApi::class.java
        ).getRoomTabRecommend(mRoomMode, 0, mCurrentPage)
        // A null call means nothing is sent. The refresh indicator is then left as it is.
        if (call != null) {
            HttpLauncher.enqueue(call) {
                onSuccess { _, response ->
                    mBinding?.refreshLayout?.stopRefreshAndLoadMore()

                    // Page 1 replaces the list. Exposure runs after the RecyclerView has laid out
                    // the new items, so the visible positions are correct.
                    if (mCurrentPage == 1) {
                        mAdapter?.updateRooms(true, response?.room_list ?: ArrayList())
                        mSensorMap.clear()
                        mBinding?.recyclerView?.post { sensorExpose() }
                    } else {
                        // Later pages drop rooms that are already listed. For example, with ids
                        // {5, 7} shown and [7, 9] returned, only 9 is appended. Existing rooms
                        // without an id are stored as 0.
                        val ids = HashSet<Int>()
                        mAdapter?.roomList?.forEach { ids.add(it.id ?: 0) }
                        val newList = response?.room_list?.filter {
                            !ids.contains(it.id)
                        }
                        if (newList != null) {
                            mAdapter?.updateRooms(false, newList)
                        }
                    }

                    checkEmpty()

                    // Both the has_more flag and the page counter are updated after the list
                    // changes. A response with an empty list still advances the page.
                    mHasMore = response?.has_more ?: false
                    mCurrentPage += 1
                }

                // An error stops the indicators but leaves the empty view as it was. A failure
                // also re-checks it.
                onError { _, _ ->
                    mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                }

                onFailure { _, _ ->
                    mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                    checkEmpty()
                }
            }
        }
    }

    private fun checkEmpty() {
        // The empty layout is shown when the adapter is missing or holds no rooms.
        mBinding?.listLayout?.isVisible =
                mAdapter?.roomList.isNullOrEmpty()
    }


    private fun sensorExpose() {
        LogFacade.info(TAG, "sensorExpose")

        // This throttle drops back-to-back triggers, such as onResume followed at once by a
        // scroll-idle event, within 100 ms.
        if (System.currentTimeMillis() - mLastSensorTime < 100)
            return

        mLastSensorTime = System.currentTimeMillis()
        val layoutManager = mBinding?.recyclerView?.layoutManager
        if (layoutManager is GridLayoutManager) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            // The layout manager returns -1 when nothing is laid out. The throttle timestamp is
            // still updated in that case.
            if (firstVisiblePosition == -1 || lastVisiblePosition == -1)
                return

            LogFacade.info(TAG, "LinearLayoutManager firstVisiblePosition: $firstVisiblePosition lastVisiblePosition: $lastVisiblePosition")

            // The range is inclusive. getOrNull guards against positions beyond the adapter's
            // current list.
            for (index in firstVisiblePosition..lastVisiblePosition) {
                val data = mAdapter?.roomList?.getOrNull(index)
                LogFacade.info(
                    TAG,
                    "是否是重复数据 " + mSensorMap.containsKey(data?.id.toString()) + "  上次曝光时间 " + mSensorMap[data?.id.toString()]
                )
                // Example: room 42 is reported at time t. It is skipped if it is visible again at
                // t+5 min, and reported again, with a new timestamp, at t+10 min (600000 ms).
                // Rooms without an id are never reported.
                val roomId = mAdapter?.roomList?.getOrNull(index)?.id
                // a room already reported within the last ten minutes is not reported again
                if (data?.id != null && (!mSensorMap.containsKey(data?.id.toString())
                            || System.currentTimeMillis() - (mSensorMap[data?.id.toString()]
                        ?: 0L) >= 10 * 60 * 1000)
                ) {
                    val leaderName =
                        mAdapter?.roomList?.getOrNull(index)?.ext?.leader?.nickname
                    LogFacade.info(TAG, "上报房间ID$roomId  房主$leaderName")

                    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                        AnalyticsEvent("room_list_expose")
                            .put("\$title", "room_list")
                            .put("tab", "party")
                            .put(
                                "\$element_content",
                                EventTracker.getModeLabel(data?.mode ?: 0)
                            )
                            .put("room_id", data?.id.toString())
                    )

                    // The timestamp is stored only after the event is tracked, which starts the
                    // ten-minute window for this room.
                    mSensorMap[data?.id.toString()] = System.currentTimeMillis()
                } else {
                    LogFacade.info(TAG, "上报过的$roomId，不再重复上报")
                }
            }
        }
    }

    /**
     * This runs on the main thread, so it may touch the binding's views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(event: TeenModeEvent) {
        initTeenModelLayoutVisible()
    }

    /**
     * A stateless click callback given to the adapter. The click event records -1 when the related
     * id or the room id is missing.
     */
    object RoomClickHandler : Function1<PublicRoomListData, Unit> {
        override fun invoke(data: PublicRoomListData) {

            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                AnalyticsEvent("cydanix_click")
                    .put("\$title", "room_list")
                    .put("\$element_content", "room_item")
                    .put("related_id", data.ext?.related_id ?: -1)
                    .put("room_id", data.id ?: -1)
            )

            // A positive related_id sends the user to that related room, together with its pk_id.
            // For example, related_id 15 opens room 15. Otherwise the item's own id and room_type
            // are used.
            if ((data.ext?.related_id ?: 0) > 0) {
                Router.buildRoute("/friend/live").withParameter(
                    "live_params", LiveParamsBean().apply {
                        room_id = data.ext?.related_id
                        n_type = 1
                        enter_type = "party_page_room_list"
                        fleet_pk_id = data.ext?.pk_id
                    }
                ).build()
            } else {
                Router.buildRoute("/friend/live").withParameter(
                    "live_params", LiveParamsBean().apply {
                        room_id = data.id
                        n_type = 1
                        room_type = data.room_type
                        enter_type = "party_page_room_list"
                    }
                ).build()
            }
        }
    }
}
