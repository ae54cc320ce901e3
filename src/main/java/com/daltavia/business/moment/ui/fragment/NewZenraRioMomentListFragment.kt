/*
 * Builds and shows the close-friend moment feed. A first page is made by zipping the moment list
 * with friend states and, depending on remote config and the user's second-degree setting,
 * recommended users, the friend list and pending popup events. Later pages only fetch more moments
 * after the last moment's id. Fields such as lastFirstMoment, isFirst, isHasCloseFriends and the
 * cached adapters are shared by the response handlers, getItemType, the empty-view logic and the
 * EventBus handlers. isABEmojiInteract is read in onCreate before any request, and it picks both
 * the friend-state endpoint and the adapter used to show those states.
 */
package com.daltavia.business.moment.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.tracking3.AnalyticsTracker
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.request
import app.event.bus.EventBusProxy
import app.callback.DataCallback
import com.google.gson.Gson
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.DialogEventBean
import com.cydanix.feature.common.bean.event.RecommendPopData
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.business.moment.ui.adapter.ZenraRioEmptyAdapter
import com.daltavia.business.moment.ui.adapter.FriendRecommendListType
import com.daltavia.business.moment.ui.adapter.FriendStateSectionAdapter
import com.daltavia.business.moment.ui.adapter.FriendStateWrapperAdapter
import com.daltavia.business.moment.ui.adapter.FriendsTopNotifyType
import com.daltavia.business.moment.ui.adapter.MomentActionListener
import com.daltavia.business.moment.ui.adapter.MomentStateCardAdapter
import com.daltavia.business.moment.ui.dialog.RecommendFriendTipDialog
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.business.moment.view.ZenraRioMomentEmptyView
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.uikit.DialogController.DialogQueueManager
import com.daltavia.feature.moment.common.bean.FriendEmptyBean
import com.daltavia.feature.moment.common.bean.FriendListBean
import com.daltavia.feature.moment.common.bean.FriendNotifyBean
import com.daltavia.feature.moment.common.bean.FriendState
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendMoment
import com.daltavia.feature.moment.common.bean.RecommendUserBean
import com.daltavia.feature.moment.friend.ui.dialog.BecomeZenraRioDialog
import com.daltavia.feature.moment.friend.ui.dialog.ReceiveRecommendApplyDialog
import com.daltavia.feature.moment.friend.ui.dialog.RecommendFriendToOtherDialog
import com.daltavia.mvvm.ApiObserver
import app.config6.ConfigManager
import moment.event.EmojiChangeEvent
import moment.event.MakeFriendPushEvent
import moment.event.StateChangeEvent
import moment.event.UidEvent
import moment.event.UserIdEvent
import app.event2.DialogEventParams
import app.event2.NoPayloadEventA
import app.event2.SourceEvent
import app.flags.EmptyTagOne
import app.flags.EmptyTagTwo
import app.game.seat.FriendStateRepository
import retrofit2.Response
import app.recycler.base.RecyclerItem
import app.log6.LogFacade
import api.MomentApi
import event.value.DoubleValue
import event.value.JsonValue
import event.value.StringValue
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.gson.reflect.TypeToken
import app.router.config.Router
import io.reactivex.schedulers.Schedulers
import app.storage2.StorageManager
import org.greenrobot.eventbus.Subscribe
import threads.runDelayed
import threads.runLater
import rxutil.SchedulersTransformer as SchedulerTransformer
import org.greenrobot.eventbus.ThreadMode

/**
 * The base fragment drives paging and binding through getDataObservable and getItemType, and
 * adapters call back into this fragment through MomentActionListener.
 */
class NewZenraRioMomentListFragment : BaseMomentFragment(), MomentActionListener {

    private val TAG: String = NewZenraRioMomentListFragment::class.java.simpleName
    /**
     * First moment of the previous first-page load, compared with the new one to decide whether
     * the refresh event is posted again.
     */
    private var lastFirstMoment: Moment? = null
    /**
     * Stays true until the refresh event has been posted once, and while true the "same top
     * moment" check is bypassed.
     */
    private var isFirst: Boolean = true
    /**
     * Recomputed as friend_nums > 0 on every successful moment load and passed to the empty view
     * each time checkEmptyData binds it.
     */
    var isHasCloseFriends = false
    /**
     * Created lazily in getItemType only when isABEmojiInteract is true, then reused on later
     * refreshes; the emoji and state EventBus handlers act only through this one.
     */
    var mFriendEmojiType: FriendStateWrapperAdapter? = null
    /**
     * Created lazily in getItemType only when isABEmojiInteract is false, then reused;
     * refreshTogetherPlayState queries whichever of the two adapters exists.
     */
    var mFriendStateType: FriendStateSectionAdapter? = null
    /**
     * Reset to null on each recommendation response and rebuilt in getItemType; onDestroy
     * unregisters its own bus subscription.
     */
    private var mFriendRecommendListType: FriendRecommendListType? = null
    private var mRecommendFriendTipDialog: RecommendFriendTipDialog? = null
    private var closeFriendsEmptyView: ZenraRioMomentEmptyView? = null
    /**
     * Holds the exact SourceEvent instance this fragment posted, so the SourceEvent handler can
     * ignore it by identity. It is written inside the zip combiner, which can run on a background
     * thread, and read on the main thread.
     */
    @Volatile
    private var mOwnRefreshEvent: SourceEvent? = null
    /**
     * Sets the page statistic name at construction, before any lifecycle call reads it through
     * getPageStat.
     */
    init { pageStat = "page_close_friend_list" }
    /**
     * Defaults to false until onCreate reads the AB switch; a null config at any level also leaves
     * it false.
     */
    private var isABEmojiInteract = false
    /**
     * Permission states are reported only while the fragment is attached to an activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            AnalyticsTracker.reportPermissionStates(it)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tags the root view with the "fragment_type" argument; the tag is null when the fragment
        // has no arguments.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            setTag(arguments?.getInt("fragment_type"))
        }
    }

    /**
     * Both setters run before super.initView(), so the base setup starts with the jump-to-top
     * button hidden and the moment type already set.
     */
    override fun initView() {
        // 隐藏回到顶部按钮
        setJumpTopButtonVisible(false)

        setMomentType(true)

        // 调用父类处理
        super.initView()
    }

    /**
     * The same title is passed to MomentStateCardAdapter in getItemType and used as the page name
     * in the invite click reports.
     */
    override fun getSensorTitle(): String {
        return "friends_moment"
    }

    override fun getPageStat(): String {
        return pageStat
    }

    override fun setPageStat(pageStat: String) {
        this.pageStat = pageStat
    }

    /**
     * Each resume triggers the three routes, re-queries the together-play state and rebinds every
     * item through a full notifyDataSetChanged.
     */
    override fun onResume() {
        super.onResume()
        Router.buildRoute("/widget/sensor/install").navigate()
        Router.buildRoute("/moment/check_compose_dialog").navigate()
        Router.buildRoute("/moment/show_update_widget_guide_by_config")
            .withString("title", "friends_moment")
            .navigate()
        refreshTogetherPlayState()
        mView?.recyclerView?.apply {
            adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Waits 200 ms before querying, because refreshTogetherPlayState does nothing until
     * getItemType has created a friend-state adapter.
     */
    override fun onFirstPageLoadComplete() {
        runDelayed(200L) {
            refreshTogetherPlayState()
        }
    }

    /**
     * Sends the uids held by each existing friend-state adapter with the "intimate_room" scene and
     * writes the result back into that adapter. The two requests are independent, and a null uid
     * list is sent as an empty list.
     */
    private fun refreshTogetherPlayState() {
        if (mFriendEmojiType != null) {
            RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
                .getSimInfo(
                    "intimate_room",
                    mFriendEmojiType?.getUids() ?: emptyList()
                ).request {
                    onSuccess { _, data ->
                        mFriendEmojiType?.updateMemberStates(data)
                    }
                }
        }
        if (mFriendStateType != null) {
            RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
                .getSimInfo(
                    "intimate_room",
                    mFriendStateType?.getFriendUids() ?: emptyList()
                ).request {
                    onSuccess { _, data ->
                        mFriendStateType?.updateExtModels(data)
                    }
                }

        }
    }


    //获取是否展示好友状态墙，获取好友状态墙，获取推荐好友，获取moment列表
    override fun getDataObservable(
        context: Context,
        refresh: Boolean,
        page: Int,
        lastMoment: Any?,
        callback: DataCallback<Unit>?
    ): Observable<out ArrayList<Any>> {

        // A refresh or page 0 always restarts at page 1; otherwise mPage keeps its current value.
        if (refresh || page == 0) {
            mPage = 1
        }
        // 分页逻辑,非第一页时，需要传入最后一条moment_id
        val lastMomentId = if (mPage != 1) {
            if (lastMoment is Moment) {
                lastMoment.moment_id
            } else {
                "0"
            }
        } else {
            "0"
        }

        //返回值结果
        val data = ArrayList<Any>()
        // Filled only when recommendations arrive; it is then added to data as a single nested
        // item.
        val recommendArrayList = ArrayList<Any>()
        val apiService: MomentApi =
            RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)

        // a_scroll enables the recommendation list and b_popup enables popup events. A missing
        // config leaves them null, and null counts as off because each is only compared with true.
        val recommendFunction =
            ConfigManager.getModuleConfigHolder().get()?.recommend_function
        val isConfigOpenA = recommendFunction?.a_scroll //配置开关
        val isConfigOpenB =
            ConfigManager.getModuleConfigHolder().get()?.recommend_function?.b_popup
        //第一页合并多个接口请求
        if (mPage == 1) {
            // With a_scroll on, the user's second-degree setting is fetched first. Otherwise the
            // zip is built at once with isOpenA false.
            return if (isConfigOpenA == true) {
                getComposeData(
                    isConfigOpenA,
                    isConfigOpenB,
                    apiService,
                    lastMomentId,
                    refresh,
                    data, recommendArrayList
                )
            } else {
                buildZipObserver(
                    isOpenA = false,
                    isOpenB = isConfigOpenB,
                    api = apiService,
                    lastMomentId = lastMomentId,
                    isRefresh = refresh,
                    data, recommendArrayList
                )
            }
        } else {//非首页直接走关注动态列表
            // Later pages make one moment request; the date dividers and the friend flag are
            // computed in map when the response arrives.
            return apiService.getMomentListPaged("close_friend", lastMomentId, "0", mPage, false, "0").map {
                //成功返回时
                var lastMessage: String? = null
                if (it.isSuccessful()) {
                    // Page analytics are reported only on HTTP success, as
                    // "pull_refresh"/"pull_down" for a refresh and "pull_up" for loading more.
                    if (refresh) AnalyticsTracker.reportMomentPageEvent(
                        "pull_refresh",
                        "pull_down"
                    )
                    else AnalyticsTracker.reportMomentPageEvent("pull_up")
                    val body = it.body()
                    if (body?.code == 0) {
                        // The first new moment is compared with lastMoment, the last item of the
                        // previous page, so a divider appears only when the day changes across the
                        // page boundary. If the previous item formats to day X and this one to day
                        // Y, divideDateStr becomes Y; if both give X, no divider is set.
                        body.data?.moment_list?.forEachIndexed { index, moment ->
                            if (index == 0) {
                                if (lastMoment is Moment) {
                                    val lastMonthDay =
                                        MomentUtils.formatMonthDay(lastMoment.created_at_unix);
                                    val currentMonthDay =
                                        MomentUtils.formatMonthDay(moment.created_at_unix);
                                    if (lastMonthDay != currentMonthDay) {
                                        moment.divideDateStr = currentMonthDay
                                    }
                                }
                            } else if (index > 0) {
                                // Every later moment is compared with the moment just before it in
                                // the same response.
                                val topMoment = body.data?.moment_list?.get(index - 1)
                                val topMonthDay = MomentUtils.formatMonthDay(topMoment?.created_at_unix)
                                val currentMonthDay =
                                    MomentUtils.formatMonthDay(moment.created_at_unix);
                                if (topMonthDay != currentMonthDay) {
                                    moment.divideDateStr = currentMonthDay
                                }
                            }
                        }

                        isHasCloseFriends =
                            (body.data?.friend_nums ?: 0) > 0

                        // A success with a non-zero code adds nothing, so the page emits an empty
                        // list.
                        body.data?.moment_list?.let { data.addAll(it) }
                    }

                } else {
                    // On HTTP failure the response goes to the shared error handler. The empty
                    // check is posted with runLater so it runs after this map returns, and it is
                    // given the still-empty list.
                    ApiErrorHandler.handleApiResponse(context, it)
                    lastMessage = "请求失败"
                    // 延迟处理无数据的情况
                    runLater {
                        checkEmptyData(lastMessage, data)
                    }

                }
                // The same list instance is emitted whether or not anything was added.
                data
            }
        }
    }

    /**
     * Runs the user-setting request before the zip: flatMap builds the zip on the io scheduler and
     * the final observeOn delivers the items on the main thread. When the setting request fails,
     * recommend_second_degree counts as false. For example, a_scroll true with
     * recommend_second_degree false gives isOpenA false, so only the popup or the base zip runs.
     */
    @SuppressLint("CheckResult")
    private fun getComposeData(
        isConfigOpenA: Boolean? = false,
        isConfigOpenB: Boolean? = false,
        api: MomentApi,
        lastMomentId: String,
        isRefresh: Boolean,
        list: ArrayList<Any>,
        recommendArrayList: ArrayList<Any>
    ): Observable<out ArrayList<Any>> {
        return RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            .getUserSetting(0, null, 0)
            .observeOn(Schedulers.io())
            .flatMap { userSetting ->
                // 配置开关与用户的二度推荐设置同时开启时才展示推荐列表
                val recommendSecondDegree =
                    if (userSetting.isSuccess) userSetting.data?.recommend_second_degree else false
                val isOpenA = isConfigOpenA == true && recommendSecondDegree == true
                Log.d(TAG, "isOpenA = $isOpenA")
                buildZipObserver(isOpenA, isConfigOpenB, api, lastMomentId, isRefresh, list, recommendArrayList)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Picks one of four zips by the two flags: five requests when both are on, four for A only,
     * three for B only and two otherwise. zip waits for every request, and an error from any one
     * of them ends the combined stream with that error.
     */
    @SuppressLint("CheckResult")
    private fun buildZipObserver(
        isOpenA: Boolean? = false,
        isOpenB: Boolean? = false,
        api: MomentApi,
        lastMomentId: String,
        isRefresh: Boolean,
        list: ArrayList<Any>,
        recommendArrayList: ArrayList<Any>
    ): Observable<out ArrayList<Any>> {
        Log.d(TAG, "getDataObservable buildZipObserver isOpenA= $isOpenA,isOpenB = $isOpenB")
        // The combiner fills the list in a fixed order: friend states first, then the nested
        // recommendation list (handleRecommendResponse runs while the arguments are built), then
        // the top notify and the moments. Because data holds a reference to recommendArrayList, a
        // notify inserted into it later still appears inside the nested item.
        return if (isOpenA == true && isOpenB == true) {
            Observable.zip(
                api.getMomentListPaged("close_friend", lastMomentId, "0", mPage, false, "0"),
                if (isABEmojiInteract) api.getFriendEmojiStates() else api.getFriendStates(),
                api.getRecommendUsers(1),
                api.getFriendList(),
                api.getFriendPopupEvent(0)
            ) { momentResponse, friendStateResponse, recommendResponse, friendResponse, dialogEventResponse ->
                handleFriendStateResponse(friendStateResponse, list)
                handleMomentResponse(
                    momentResponse,
                    if (handleRecommendResponse(recommendResponse, recommendArrayList, list)) recommendArrayList else null,
                    list,
                    isRefresh,
                    friendResponse
                )
                // Popup events are handled only after the feed items are in place.
                handleSecondDegreeDialogResponse(dialogEventResponse)
                Log.d(TAG, "getDataObservable list= ${list.size}, recommendArrayList =${recommendArrayList.size}")
                list
            }!!
        } else if (isOpenA == true) {
            // Same as the full zip without popup events: recommendations and the friend list are
            // requested, and no dialogs are handled.
            Observable.zip(
                api.getMomentListPaged("close_friend", lastMomentId, "0", mPage, false, "0"),
                if (isABEmojiInteract) api.getFriendEmojiStates() else api.getFriendStates(),
                api.getRecommendUsers(1),
                api.getFriendList()
            ) { momentResponse, friendStateResponse, recommendResponse, friendResponse ->
                handleFriendStateResponse(friendStateResponse, list)
                handleMomentResponse(
                    momentResponse,
                    if (handleRecommendResponse(recommendResponse, recommendArrayList, list)) recommendArrayList else null,
                    list,
                    isRefresh,
                    friendResponse
                )
                Log.d(TAG, "getDataObservable list= ${list.size}")
                list
            }!!
        } else if (isOpenB == true) {
            // Without recommendations, handleMomentResponse gets null and no friend list, so any
            // top notify goes straight into the feed.
            Observable.zip(
                api.getMomentListPaged("close_friend", lastMomentId, "0", mPage, false, "0"),
                if (isABEmojiInteract) api.getFriendEmojiStates() else api.getFriendStates(),
                api.getFriendPopupEvent(0)
            ) { momentResponse, friendStateResponse, dialogEventResponse ->
                handleFriendStateResponse(friendStateResponse, list)
                handleMomentResponse(momentResponse, null, list, isRefresh)
                handleSecondDegreeDialogResponse(dialogEventResponse)
                Log.d(TAG, "getDataObservable list= ${list.size}")
                list
            }!!
        } else {
            // The base case requests only moments and friend states.
            Observable.zip(
                api.getMomentListPaged("close_friend", lastMomentId, "0", mPage, false, "0"),
                if (isABEmojiInteract) api.getFriendEmojiStates() else api.getFriendStates()
            ) { momentResponse, friendStateResponse ->
                handleFriendStateResponse(friendStateResponse, list)
                handleMomentResponse(momentResponse, null, list, isRefresh)
                list
            }!!
        }
    }


    /**
     * The friend-state list is added as one item only on HTTP success, code 0 and non-null data,
     * and it also replaces the repository's copy. An empty list is still added, but getItemType
     * treats only a non-empty list starting with a FriendState as the state wall.
     */
    private fun handleFriendStateResponse(
        friendResponse: Response<ResponseBaseBean<List<FriendState>?>?>,
        data: ArrayList<Any>
    ) {
        if (friendResponse.isSuccessful()) {
            val body = friendResponse.body()
            Log.d(TAG,
                "friendStateResponse = $body, body code =${body?.code},data = ${body?.data}")
            if (body?.code == 0) {
                val friendState = body.data
                if (friendState != null) {
                    data.add(friendState)
                    FriendStateRepository.replaceFriendStates(friendState)
                }
            }
        }
    }

    private fun handleMomentResponse(
        momentResponse: Response<ResponseBaseBean<RecommendMoment?>>,
        recommendArrayList: ArrayList<Any>?,
        data: ArrayList<Any>,
        refresh: Boolean,
        friendResponse: ResponseBaseBean<FriendListBean?>? = null
    ) {
        //成功返回时
        Log.d(TAG, "momentResponse = $momentResponse")
        // On HTTP failure or a non-zero code nothing is added, no analytics are sent and the
        // refresh-event state is unchanged.
        if (momentResponse.isSuccessful()) {
            if (refresh) AnalyticsTracker.reportMomentPageEvent(
                "pull_refresh",
                "pull_down"
            )
            else AnalyticsTracker.reportMomentPageEvent("pull_up")
            val recommendMoment = momentResponse.body()
            Log.d(TAG, "recommendMoment body = ${recommendMoment}, code =${recommendMoment?.code}")
            if (recommendMoment?.code == 0) {
                //获取第一条moment
                val hasMoment = !recommendMoment.data?.moment_list.isNullOrEmpty()
                val firstMoment: Moment? =
                    if (hasMoment) recommendMoment.data?.moment_list?.first() else null
                // 非首次时，顶部moment没有更新或为空的都不通知
                val shouldSkipToast = !isFirst &&
                        (lastFirstMoment?.moment_id == firstMoment?.moment_id
                                || firstMoment?.moment_id.isNullOrEmpty())
                // Example: with a previous top id "m1", a new top "m1" or an empty list skips the
                // event, and a new top "m2" posts it. The very first load posts even when the list
                // is empty.
                if (!shouldSkipToast) {
                    isFirst = false
                    // 通知
                    val refreshEvent = SourceEvent("refresh_close_friend_list")
                    // The instance is stored before posting, so this fragment's own SourceEvent
                    // handler recognises it and does not refresh again.
                    mOwnRefreshEvent = refreshEvent
                    EventBusProxy.post(refreshEvent)
                }
                lastFirstMoment = firstMoment

                // The first moment is always marked as the top moment and always shows its date.
                // Each later moment shows a date only when its day differs from the one above it.
                recommendMoment.data?.moment_list?.forEachIndexed { index, moment ->
                    if (index == 0) {
                        moment.isTopMoment = true
                        moment.divideDateStr = MomentUtils.formatMonthDay(moment.created_at_unix)
                    } else if (index > 0) {
                        val topMoment = recommendMoment.data?.moment_list?.get(index - 1)
                        val topMonthDay = MomentUtils.formatMonthDay(topMoment?.created_at_unix)
                        val currentMonthDay =
                            MomentUtils.formatMonthDay(moment.created_at_unix);
                        if (topMonthDay != currentMonthDay) {
                            moment.divideDateStr = currentMonthDay
                        }
                    }
                }

                // Without recommendations, any notify goes straight into data ahead of the
                // moments. With recommendations, only the "state_not_notify" and
                // "state_add_widget" states are inserted at the front of the nested list, and
                // other states are dropped.
                val friendTopNotify = generateFriendTopNotify(recommendMoment.data, friendResponse)
                var showNotifyFlag = false
                if (friendTopNotify != null) {
                    showNotifyFlag = true
                    if (recommendArrayList == null)
                        data.add(friendTopNotify)
                    else {
                        Log.d(TAG, "recommendArrayList state = ${friendTopNotify.state}")
                        if (
                            friendTopNotify.state == "state_not_notify" ||
                            friendTopNotify.state == "state_add_widget"
                        ) {
                            recommendArrayList.add(0, friendTopNotify)
                        }
                    }
                }
                //添加源数据
                recommendMoment.data?.moment_list?.let { data.addAll(it) }
                isHasCloseFriends = (recommendMoment.data?.friend_nums ?: 0) > 0

                // The empty placeholder is added only when no notify was produced and there are no
                // moments. For example, friend_nums 0 with an empty list gives no notify, so a
                // FriendEmptyBean is added.
                if (!showNotifyFlag) {
                    if (recommendMoment.data?.moment_list.isNullOrEmpty()) {
                        data.add(FriendEmptyBean())
                    }
                }

            }
        }
    }

    /**
     * Clearing the cached list type makes getItemType build a new one for the new data. On success
     * with at least one user, the first user gets show_recommend_tip_flag, the users are copied
     * into recommendArrayList, that list is added to data as one item and true is returned. Any
     * other outcome returns false, and the caller then passes null so the notify goes directly
     * into data.
     */
    private fun handleRecommendResponse(
        recommendResponse: ResponseBaseBean<RecommendUserBean?>,
        recommendArrayList: ArrayList<Any>,
        data: ArrayList<Any>
    ): Boolean {

        Log.d(TAG, "recommendResponse = ${recommendResponse.data}, users =${recommendResponse.data?.users}")
        mFriendRecommendListType = null
        if (recommendResponse.isSuccess) {
            if (!recommendResponse.data?.users.isNullOrEmpty()) {
                recommendResponse.data?.users?.let {
                    it.first().show_recommend_tip_flag = true
                    recommendArrayList.addAll(it)
                    data.add(recommendArrayList)
                    return true
                }
            }
        }
        return false
    }

    private fun handleSecondDegreeDialogResponse(friendResponse: ResponseBaseBean<RecommendPopData>) {
        Log.d(TAG, "handleSecondDegreeDialog = ${friendResponse.isSuccess}, , size = ${friendResponse.data?.events?.size}")
        // A failed response or null data does nothing. An empty event list posts EmptyTagTwo.
        if (friendResponse.isSuccess && friendResponse.data != null) {
            if (friendResponse.data!!.events.isNullOrEmpty()) {
                EventBusProxy.post(EmptyTagTwo())
            } else {

                // The dialog queue is cleared first, so only this response's dialogs are queued,
                // in the order the events arrive.
                DialogQueueManager.instance.clearQueue()


                friendResponse.data!!.events?.forEach { data ->
                    handleSingleSecondDegreeDialog(data)
                }
            }
        }
    }

    /**
     * The event is skipped when its id equals the stored entry for its event_type. Type 1 shows
     * either the plain dialog or the recommend-to-other dialog; type 2 shows the apply
     * confirmation; any other type is ignored.
     */
    private fun handleSingleSecondDegreeDialog(bean: DialogEventBean?) {
        Log.i(TAG, "DegreeDialog single bean =${bean}")
        if (bean == null) return

        if (bean.id == filterSecondRecommendDialogFromIM(bean.event_type)) {
            return
        }

        when (bean.event_type) {
            1 -> {
                //二度往来提示弹窗
                if (bean.friends.isNullOrEmpty()) {
                    // The plain dialog is queued only when without_recommend_friends is non-null,
                    // with an empty callback.
                    bean.without_recommend_friends?.let {
                        DialogQueueManager.instance.enqueue(
                            BecomeZenraRioDialog(it) {
                            }
                        )
                    }
                } else {
                    val bundle = Bundle().apply {
                        putSerializable("member_recommended", bean.member_recommended)
                        putSerializable("friendList", bean.friends?.let { ArrayList(it) })
                    }
                    DialogQueueManager.instance.enqueue(RecommendFriendToOtherDialog(bundle))
                }

                //二度弹窗处理结束，发送通知
                EventBusProxy.post(EmptyTagOne())
            }

            2 -> {
                //二度往来确认弹窗
                val bundle2 = Bundle().apply {
                    putSerializable("recomend_member", bean.member)
                    putSerializable("member_recommended", bean.member_recommended)
                    // The from_page value matches the check in onReceiveIMSecondRecommendEvent,
                    // which closes this dialog for events coming back from this page.
                    putString("from_page", NewZenraRioMomentListFragment::class.java.simpleName)
                }
                DialogQueueManager.instance.enqueue(
                    ReceiveRecommendApplyDialog(bundle2)
                )
            }
        }
    }

    /**
     * With friend_nums 0, the result is null for an empty moment list and "state_no_friend"
     * otherwise. Otherwise, including null data, a notify is returned only when friends_pulished
     * and all_friends_pushed are both false. It then has "state_not_notify", the friend list when
     * that request succeeded, and the nicknames. For example, friend_nums 3 with both flags false
     * gives that notify; every other combination returns null.
     */
    private fun generateFriendTopNotify(
        responseData: RecommendMoment?,
        friendResponse: ResponseBaseBean<FriendListBean?>? = null,
    ): FriendNotifyBean? {
        val friendNotify = FriendNotifyBean()
        if (responseData?.friend_nums == 0) {
            return if (responseData.moment_list.isNullOrEmpty()) {
                //空moment列表，且没有关注好友时不生成提示item
                null
            } else {
                //有moment列表，但是没有关注好友
                friendNotify.state = "state_no_friend"
                friendNotify
            }

        } else {
            //如果没有开启关注提示
            if (responseData?.friends_pulished == false) {
                //如果有关注好友，但是都没有解锁
                if (responseData.all_friends_pushed == false) {
                    friendNotify.state = "state_not_notify"
                    if (friendResponse?.isSuccess == true) {
                        friendNotify.friendListBean = friendResponse.data
                    }
                    friendNotify.nameList =
                        responseData.friends_nickname?.toTypedArray()
                    return friendNotify
                } else {
                    //如果有关注好友，且都已解锁
                    friendNotify.state = "state_has_notify"
                }
            }
            return null
        }
    }


    //设置展示操作item类型,判断是否展示推荐好友列表,展示好友状态
    override fun getItemType(
        context: Context,
        data: Any?,
        position: Int
    ): RecyclerItem<*, out RecyclerView.ViewHolder>? {
        // Checks run in order: friend-state list, empty placeholder, recommendation list, top
        // notify, state-card moment, then the base class. A list of Members while a_scroll is off
        // therefore falls through to the base class.
        Log.d(TAG, "getItemType, data is into ...data =${data},")
        if (data is List<*> &&
            data.isNotEmpty() &&
            data.first() is FriendState
        ) {
            Log.i(TAG, "FriendStateListEmojiType getItemType")
            // The cached state adapter is reused and only handed the new states, so it survives
            // refreshes; the AB flag decides which adapter class is built.
            if (isABEmojiInteract) {
                if (mFriendEmojiType == null)
                    mFriendEmojiType = FriendStateWrapperAdapter(context, data as List<FriendState>)
                mFriendEmojiType?.setFriendStates(data as List<FriendState>)
                return mFriendEmojiType
            } else {
                if (mFriendStateType == null)
                    mFriendStateType = FriendStateSectionAdapter(context, (data as List<FriendState>).toMutableList())
                mFriendStateType?.setFriendStates((data as List<FriendState>).toMutableList())
                return mFriendStateType
            }

        }
        if (data is FriendEmptyBean) {
            // The placeholder's invite button reports the click and routes to the invite page.
            return ZenraRioEmptyAdapter(
                context,
                data
            ) {

                AnalyticsTracker.reportAppClick(
                    "friends_moment",
                    "invite"
                )

                //跳转到邀请页
                Router.buildRoute("/moment/close_friend/invite").navigate()
            }
        }
        // The switch is read again on every bind, so turning it off stops the recommendation list
        // from being built. The first element may be the FriendNotifyBean inserted at index 0,
        // which is why that type is accepted too.
        val isConfigOpenA =
            ConfigManager.getModuleConfigHolder().get()?.recommend_function?.a_scroll //配置开关
        if (isConfigOpenA == true &&
            data is List<*> &&
            data.isNotEmpty() &&
            (data.first() is Member || data.first() is FriendNotifyBean)
        ) {
            mFriendRecommendListType = FriendRecommendListType(
                context, data as ArrayList<BaseBean>, this, true
            )

            return mFriendRecommendListType
        }
        if (data is FriendNotifyBean) {
            val msgListener = object : FriendsTopNotifyType.NotifyActionListener {
                override fun onClose(data: FriendNotifyBean?, position: Int?) {
                    // Closing removes the item (position -1 when null), rebinds the list,
                    // re-checks the empty state and posts a JsonValue event.
                    getPage()?.removeItem(position ?: -1)
                    getPage()?.adapter?.notifyDataSetChanged()
                    checkEmptyData("", getPage()?.adapter?.getDataItems())
                    EventBusProxy.post(JsonValue())
                }

                override fun onAddWidget(data: FriendNotifyBean?, position: Int?) {

                }

            }
            return FriendsTopNotifyType(context, data, msgListener)
        }
        if (data is Moment) {
            // Only content_category 1 uses the state card; other moments go to the base class.
            if (data.content_category == 1) {
                return MomentStateCardAdapter(
                    context, data, videoManagerKey!!, pageStat,
                    model, mIsSelectMoment, showLikeButton, getSensorTitle(),
                    listener = this
                )
            }
        }
        return super.getItemType(context, data, position)
    }


    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveZenraRioMoment(refreshEvent: DoubleValue?) {
        // Any DoubleValue event, whatever its payload, reloads the list.
        refreshData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMomentRefresh(createEvent: StringValue?) {
        // Only these three content strings trigger a reload; other StringValue events are ignored.
        if (createEvent?.content.equals("createNomalMoment")
            || createEvent?.content.equals("createZenraRioMoment")
            || createEvent?.content.equals("refreshZenraRioMoment")
        ) {
            refreshData()
        }
    }

    /**
     * 列表数据为空时展示空视图
     */
    override fun checkEmptyData(
        errorMessage: String?,
        list: List<Any?>?
    ) {
        // The empty view shows only when the given list is null or empty and the page also reports
        // zero items. It is created once, added full size (-1 means match parent) and rebound on
        // every call with the current isHasCloseFriends. Nothing happens while mView or
        // contentLayout is null.
        val isShowEmptyView = list.isNullOrEmpty() && (getPage()?.itemCount == 0)
        mView?.apply {
            if (contentLayout != null) {
                if (closeFriendsEmptyView == null) {
                    closeFriendsEmptyView = ZenraRioMomentEmptyView(context)
                    contentLayout.addView(closeFriendsEmptyView, RelativeLayout.LayoutParams(-1, -1))
                }
                closeFriendsEmptyView?.visibility =
                    if (isShowEmptyView) View.VISIBLE else View.GONE
                closeFriendsEmptyView?.bindData(
                    isHasCloseFriends
                ) {
                    //邀请按钮埋点
                    AnalyticsTracker.reportAppClick(
                        "friends_moment",
                        "invite"
                    )
                    //跳转到邀请页
                    Router.buildRoute("/moment/close_friend/invite").navigate()
                }
            }
        }
    }


    override fun onDeleteMoment(delMoment: Moment, position: Int) {
        // The item at position is read and passed on, only when it is a Moment, before
        // super.onDeleteMoment runs, so it comes from the list before the base handling.
        resetTopDateWhenDelete(
            item = if (position >= 0 && position <= (getPage()?.adapter?.itemCount
                    ?: 0)
            ) getPage()?.adapter?.getDataItems()?.get(position) as? Moment else null,
            position = position
        )
        super.onDeleteMoment(delMoment, position)
    }

    override fun onDelete(position: Int) {
        Log.d(TAG, "onDelete , position = ${position}")

        // Removal is followed by a full rebind and an empty check, so deleting the last item shows
        // the empty view.
        getPage()?.removeItem(position)
        getPage()?.adapter?.notifyDataSetChanged()
        checkEmptyData("", getPage()?.adapter?.getDataItems())
    }

    override fun onShowTip() {
        Log.d(TAG, "onShowTip = dialog =${mRecommendFriendTipDialog}")
        // One dialog instance is kept, and the isAdded check stops it from being shown twice.
        if (mRecommendFriendTipDialog == null) {
            mRecommendFriendTipDialog = RecommendFriendTipDialog()
        }
        if (mRecommendFriendTipDialog!!.isAdded) return
        mRecommendFriendTipDialog!!.show(childFragmentManager, "RecommendFriendTipDialog")
    }

    override fun onAddWidget(position: Int) {
    }

    private fun refreshSecondDegreeDialog(jumpId: Int?) {
        // Fetches popup events for the pushed id (0 when null) and runs them through the same
        // handler as the first-page popups.
        LogFacade.debug(TAG, "pushIntent refreshSecondDegreeDialog jumpId =${jumpId}")
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            .getFriendPopupEvent(jumpId ?: 0)
            .compose(SchedulerTransformer())
            .subscribe(object :
                ApiObserver<ResponseBaseBean<RecommendPopData>>(null) {
                override fun onSuccess(response: ResponseBaseBean<RecommendPopData>) {
                    super.onSuccess(response)
                    handleSecondDegreeDialogResponse(response)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveIMSecondRecommendEvent(dialogEvent: DialogEventParams?) {
        Log.i(TAG, "onReceiveIMSecondRecommendEvent, type = ${dialogEvent?.getEventType()}")
        // A push notification refetches popup events. An event from this page's own apply dialog
        // closes the current dialog unless apply_friend_status is 1.
        if (dialogEvent?.getEventType() == "notify_from_push") {
            refreshSecondDegreeDialog(dialogEvent.getEventId())
        } else if (dialogEvent?.getFromPage() == NewZenraRioMomentListFragment::class.java.simpleName) {
            //当前页收到事件且未申请成功时，关闭当前弹窗
            if (dialogEvent.getMember()?.apply_friend_status != 1) {
                DialogQueueManager.instance.dismissCurrent()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeRecommendFriendEvent(event: NoPayloadEventA?) {
        //移除推荐列表item
        val page = getPage()
        // Keeps every item except non-empty lists that start with a Member or a FriendNotifyBean,
        // which are the recommendation lists. The adapter's items are replaced only when something
        // remains; otherwise they are left as they were before the rebind.
        val mList = page?.adapter?.getDataItems()?.filter {
            !((it is List<*> && it.isNotEmpty()) &&
                    (it.first() is Member || it.first() is FriendNotifyBean))
        }

        if (!mList.isNullOrEmpty()) {
            page?.adapter?.getDataItems()?.clear()
            page?.adapter?.addItems(mList, false)
        }
        page?.adapter?.notifyDataSetChanged()
        checkEmptyData("", page?.adapter?.getDataItems())
    }


    //监听顶部关注状态的点击

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickEmojiPush(clickEvent: UidEvent?) {
        Log.i(TAG, "onClickEmojiPush receive, this:${this.hashCode()}")
        // This and the emoji handlers below act only on the emoji adapter, so they have no effect
        // while isABEmojiInteract is false.
        mFriendEmojiType?.openStateDetailByUid(clickEvent?.uid)

    }

    //监听顶部关注状态的表情改变，更新列表表情
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEmojiChanged(emojiEvent: EmojiChangeEvent?) {
        LogFacade.info(
            TAG,
            "onReceiveEmojiChanged: ${emojiEvent?.imData?.emoticon_id}"
        )
        // Forwards the changed emoji data, possibly null, to the emoji adapter.
        mFriendEmojiType?.onEmojiChanged(emojiEvent?.imData)
    }

    //监听顶部关注状态，IM表情状态改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveStateChanged(emojiEvent: StateChangeEvent?) {
        // IM state changes are forwarded the same way, again only to the emoji adapter.
        mFriendEmojiType?.onStateChanged(emojiEvent?.imData)
    }

    //清空头像表情未读数
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveClearEmojiReadCount(clickEvent: UserIdEvent?) {
        Log.i(TAG, "onReceiveClearEmojiReadCount receive, this:${this.hashCode()}")
        // A null event passes a null uid to the adapter.
        mFriendEmojiType?.markStateReadByUid(clickEvent?.uid)
    }

    //刷新接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMakeFriend(pushEvent: MakeFriendPushEvent?) {
        // A friend-making push always reloads the list.
        refreshData()
    }


    //刷新接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMakeFriend(pushEvent: SourceEvent?) {
        // Ignores the SourceEvent this fragment posted itself, compared by identity, so its own
        // load does not start another one. A SourceEvent from anywhere else, including another
        // instance, reloads the list.
        if (pushEvent != null && pushEvent === mOwnRefreshEvent) return
        refreshData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate and unregistered in onDestroy, so the @Subscribe handlers also fire
        // while the view is destroyed.
        EventBusProxy.register(this)
        // The card model and page observation are set once per creation, before the view is built.
        setModel(MomentCardView.CardModel.CLOSE_FRIEND_MOMENT)
        NetPageUtil.observePage(this, "main_intimate_page")

        // The AB switch is read once here, so a config change takes effect only when the fragment
        // is recreated.
        this.isABEmojiInteract = (ConfigManager.getModuleConfigHolder()
            .get()
            ?.tt_ab_switch
            ?.ab_emoji_interact?.is_switch_on == true)

    }



    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy pairs with the registration in onCreate; the recommendation
        // list type's subscription is released separately.
        EventBusProxy.unregister(this)
        mFriendRecommendListType?.unregisterEventBus()
        mFriendRecommendListType = null
    }


    /**
     * Reads a persisted JSON map from int keys to strings and returns the entry for targetId. It
     * returns null when nothing is stored or the key is absent.
     */
    private fun filterSecondRecommendDialogFromIM(targetId: Int?): String? {
        val result = StorageManager.notClearStorage.getString("save_second_recommend")
        if (result == null) return null
        val fromJson: Map<Int?, String> = Gson().fromJson(
            result,
            object : TypeToken<HashMap<Int, String>>() {}.type
        )
        Log.i(TAG, "filterSecondRecommendDialogFromIM result =$result, fromJson =$fromJson")
        return fromJson[targetId]
    }

}
