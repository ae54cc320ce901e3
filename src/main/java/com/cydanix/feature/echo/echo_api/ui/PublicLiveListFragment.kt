/*
 * Shows a paged, vertical list of public live rooms fetched through EchoViewModel. refreshData
 * resets to page 1 and loadMoreData moves to the next page, and both requests answer through
 * playTogetherLiveData. That observer replaces the list on page 1 and otherwise appends only rooms
 * whose ids are not already listed, while the error observer steps the page number back. The
 * refresh layout is supplied from outside through setRefreshView and is stopped on every response.
 * Tapping a card logs a click and routes to live join, whose result removes that room from the
 * list; calVisibleItem logs exposure events for cards on screen.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import result.LiveResult
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.adapter.PublicLiveListAdapter
import com.cydanix.feature.echo.echo_api.base.BaseCommonFragment
import com.cydanix.feature.echo.echo_api.bean.ListBean
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import app.echo.EchoViewModel
import analytics.event2.AnalyticsEvent
import app.event.bus.EventBusProxy
import app.log6.LogFacade
import resources.R
import router.Router
import app.analytics3.AnalyticsSdk
import app.tag.TagHolder
import app.common.util.isNullish

class PublicLiveListFragment : BaseCommonFragment(true) {
    private val TAG = "TtWallListFragment"
    val service = EchoViewModel()
    private var mListAdapter: PublicLiveListAdapter? = null
    /**
     * 1-based page of the latest request: raised before a load-more request and lowered again if
     * that request fails.
     */
    private var mPage = 1
    private var cType: Int? = null
    /**
     * When true, showing the fragment again triggers refreshData, which resets it to false.
     */
    private var mNeedRefreshList = false
    internal var mList = ArrayList<ListBean>()
    private var isRequest: Boolean = false
    private var mMsgIdHashSet: HashSet<String> = HashSet()
    /**
     * Ids of the cards that were on screen at the previous calVisibleItem call, so cards that stay
     * visible are not logged again.
     */
    private var mLastSensorCardIds = HashSet<Int>()
    private var refreshView: UiKitRefreshLayout? = null

    /*******************************ViewModel*************************************/

    @SuppressLint("NotifyDataSetChanged")
    private val mPlayTogetherObserver = Observer<PlayTogetherBean> {
        // Looked up on every response; if the view is gone it is null and the visibility updates
        // are skipped.
        val emptyView = view?.findViewById<View>(R.id.emptyView)
        refreshView?.stopRefreshAndLoadMore()
        val list = it?.list
        if (list != null) {
            // The first page replaces the list, and the empty view shows only when that page has
            // no items.
            if (mPage == 1) {
                mList.clear()
                emptyView?.isVisible = (it?.list ?: arrayListOf<ListBean>()).isEmpty()
            }
            // Known ids stop overlapping pages from adding duplicates: with listed ids {3,5} and
            // incoming ids [5,8], only 8 is appended.
            val existingSet = HashSet<Int>()
            // 1. 提取 mList 中所有的 id，存入 HashSet
            mList.forEach { item ->
                existingSet.add(item.id ?: 0)
            }

            list.forEach { item ->
                if (!existingSet.contains(item.id)) {
                    mList.add(item)
                }
            }
            mListAdapter?.notifyDataSetChanged()
        } else if (mPage == 1) {
            mList.clear()
            emptyView?.isVisible = true
            mListAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val mErrorObserver = Observer<ApiResult> {
        // Failures end the spinner and roll back a load-more page, so the next load-more asks for
        // the same page again.
        refreshView?.stopRefreshAndLoadMore()
        if (mPage > 1) {
            mPage--
        }
    }

    /**
     * Both observers are tied to this fragment's lifecycle and are registered in initView just
     * before the first fetch.
     */
    private fun addDataObserver() {
        service.playTogetherLiveData.observe(this, mPlayTogetherObserver)
        service.apiResults?.observe(this, mErrorObserver)
    }
    /*******************************统计时间相关*************************************/

    private fun sensorEnterRoomClick(
        title: String,
        element_content: String,
        targetId: String,
        roomId: Int?
    ) {
        // If no tracker service is registered, the safe call means the event is silently dropped.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("mutual_click_template").apply {
                put("\$title", title)
                put("\$element_content", element_content)
                // The object id and attachment id are added only when a value is present.
                if (!targetId.isNullish()) {
                    put("mutual_object_id", targetId)
                }
                if (roomId != null) {
                    put("attachment_id", roomId)
                }
            }
        )
    }

    private fun sensorVisibleCard(bean: ListBean?) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("live_card_expose").also {
                it.put("\$title", "public_tab")
                it.put("target_user_id", bean?.ext?.leader?.id)
                // The room id falls back to 0 when the card or its id is missing.
                it.put("room_id", bean?.id ?: 0)
            }
        )
    }

    /**
     * If afterUnVisible is true, every visible card is logged again; otherwise only cards that
     * were not visible last time are logged. For example, with previous ids {1,2,3} and cards
     * 2,3,4 now shown, only 4 is logged.
     */
    fun calVisibleItem(afterUnVisible: Boolean) {
        val manager = view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager
        val layout = manager as? LinearLayoutManager
        // If the manager is not a LinearLayoutManager, both ends fall back to 0. If the list is
        // empty the range is -1..-1, and getOrNull skips it.
        val position = (layout?.findFirstVisibleItemPosition()) ?: 0
        val endPosition = (layout?.findLastVisibleItemPosition()) ?: 0
        LogFacade.info(TAG, "startPosition $position  endPosition $endPosition")
        for (i in position..endPosition) {
            val item = mList.getOrNull(i) ?: continue
            if (afterUnVisible || !mLastSensorCardIds.contains(item.id)) {
                sensorVisibleCard(item)
            }
        }
        // The snapshot is rebuilt from the current range, and positions with no item are recorded
        // as id 0.
        mLastSensorCardIds.clear()
        for (i in position..endPosition) {
            val item = mList.getOrNull(i)
            mLastSensorCardIds.add(item?.id ?: 0)
        }
    }

    /*******************************页面逻辑*************************************/

    override fun initView() {
        super.initView()
        context?.let {
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager =
                LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            // The adapter holds this same mList instance, so changes to the list followed by
            // notifyDataSetChanged redraw the cards.
            mListAdapter = PublicLiveListAdapter(it, mList)
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mListAdapter
            mListAdapter?.setListener(object :
                PublicLiveListAdapter.OnLiveItemClickListener {
                override fun onLiveItemClick(bean: ListBean?) {
                    sensorEnterRoomClick(
                        "public_tab",
                        if (bean?.lock_state == true) "knock_public_room" else "enter_public_room",
                        "",
                        bean?.id
                    )
                    val params = LiveParamsBean().apply {
                        room_id = bean?.id
                        n_type = 1
                        room_type = bean?.room_type
                        enter_type = "cydanix_tab_list"
                        come_from = "cydanix_tab"
                    }
                    // If the route result is not a LiveResult, no removal callback is attached and
                    // the list is left as it is.
                    val cardApi = Router.buildRoute("/live/join")
                        .addParameter("live_params", params).build()
                    // 根据回调的房间 id 移除列表项
                    (cardApi as? LiveResult<Int>)?.observe { id ->
                        var removedBean: ListBean? = null
                        // Only the first card whose id matches the returned id is removed.
                        for (item in mList) {
                            if (item.id == id) {
                                removedBean = item
                                break
                            }
                        }
                        removedBean?.let {
                            mList.remove(it)
                            mListAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            })
        }
        addDataObserver()
        refreshData()
    }

    override fun layoutId(): Int = R.layout.echo_fragment_public_live_list

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, cType stays null and every fetch uses 0.
        cType = arguments?.getInt(BUNDLE_KEY_C_TYPE)
    }

    override fun onVisible() {
        super.onVisible()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A refresh runs only when the fragment is shown again and a refresh has been requested.
        if (!hidden) {
            if (mNeedRefreshList) {
                refreshData()
            }
        }
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    fun loadMoreData() {
        // The page is advanced before the request; mErrorObserver undoes this if the request
        // fails.
        mPage++
        service.fetchPlayTogether(
            cType ?: 0,
            mPage
        )
    }

    fun refreshData() {
        // Posts TagHolder(0) on the event bus each time before the page is reset.
        EventBusProxy.post(TagHolder(0))
        mPage = 1
        service.fetchPlayTogether(
            cType ?: 0,
            mPage
        )
        mNeedRefreshList = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The caller owns the layout, and until it is set the stop calls in the observers do nothing.
     */
    fun setRefreshView(view: UiKitRefreshLayout?) {
        refreshView = view
    }

    companion
    object {
        const val BUNDLE_KEY_C_TYPE = "c_type"
    }

}
