/*
 * Shows the recommended moments feed for one sub-tab and reports how it is browsed and seen.
 * getDataObservable builds each page from the moment list API. On the first page it may put a
 * config-driven risk banner first. On a refresh of sub-tab 5 it adds a recent-mood block, and on a
 * refresh of sub-tab 2 it adds recommended members. getItemType maps each list entry to its row
 * type. Lifecycle callbacks and EventBus subscribers keep three things in step: the browse timer,
 * the delayed guide-overlay posts on mHandler, and a locally published moment held at
 * firstMomentIndex. trackMomentExposure reports each real moment once, using the batch id and page
 * stamped on it when it was loaded.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking3.AnalyticsTracker
import app.tracking3.EventReporter
import api.MomentApi
import behavior.BehaviorTrackService
import app.event.bus.EventBusProxy
import app.callback.DataCallback
import com.google.gson.Gson
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.business.moment.bean.MomentRecentMoodWrapper
import com.daltavia.business.moment.bean.RiskBannerBean
import com.daltavia.business.moment.bean.UserSetting
import com.daltavia.business.moment.ui.adapter.MomentMemberType
import com.daltavia.business.moment.ui.adapter.MomentRecentMoodAdapter
import com.daltavia.business.moment.ui.adapter.MomentRecomMembersType
import com.daltavia.business.moment.ui.adapter.MomentType
import com.daltavia.business.moment.ui.adapter.RiskBannerAdapter
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.business.moment.view.RecommendationTopTipView
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentMember
import com.daltavia.feature.moment.common.bean.MomentRecomMembersWrapper
import app.config6.ConfigManager
import org.greenrobot.eventbus.Subscribe
import moment.event.ShowFlagEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.UUID
import app.log6.LogFacade
import event.value.ArrayValue
import event.value.FloatValue
import event.value.ListValue
import event.value.StringValue
import app.common.request.ApiErrorHandler
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.Observable
import app.recycler.base.RecyclerItem
import app.bean.UnReadReply
import app.api4.RetrofitProvider
import app.analytics3.AnalyticsSdk
import app.session.AuthSession
import app.storage2.StorageManager
import app.task3.Threads
import app.common3.ToastUtils
import app.base2.DefaultBase
import app.base2.SecondaryBase
import analytics.AnalyticsTracker as TrackerService
import analytics.event2.AnalyticsEvent
import analytics.event2.DurationEvent
import app.common.util.isNullish
class RecommendMomentFragment : BaseMomentFragment() {
    private val TAG = "RecommendMomentFragment"
    private var mReplyEvent: UnReadReply? = null
    private var mPageType: Int = 0
    private var mMomentSubTabId: Int? = null
    private var mMomentSubTabTitle: String? = null
    /**
     * Timer for time spent on the page: onResume restarts it, and onPause reads its duration into
     * the find_page_view event.
     */
    private val mBrowseEvent: DurationEvent =
        DurationEvent("find_page_view", "view_duration")
    /**
     * Runs the delayed guide-overlay posts; onPause and onDestroy clear all its pending callbacks,
     * so a guide is only posted if the page stays resumed for the full delay.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Moment ids already reported as exposed; set add returns false for a repeat, which is what
     * stops double reports, and receiveRefresh empties it so a refreshed feed reports again.
     */
    private val exposedMomentIds = mutableSetOf<String>()
    /**
     * Slot that holds the locally published moment; it is 0 and never reassigned in this class, so
     * that moment always goes to the top of the list.
     */
    private var firstMomentIndex = 0
    companion object {
        //我发的动态是否已插入列表
        private var mIsAddedMyComment: Boolean = false
        private var KEY_PAGE_TYPE = "key_page_type"
        private var KEY_SUB_TAB_ID = "key_sub_tab_id"
        private var KEY_SUB_TAB_TITLE = "key_sub_tab_title"
        /**
         * Packs the page type, sub-tab id and title, and the publish-button flag into the
         * arguments; onCreate reads the first three back with 0 or null defaults.
         */
        public fun newInstance(showPublishButton: Boolean, pageType: Int, tabId: Int, tabTitle: String?): RecommendMomentFragment {
            val fragment = RecommendMomentFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_PAGE_TYPE, pageType)
            bundle.putInt(KEY_SUB_TAB_ID, tabId)
            bundle.putString(KEY_SUB_TAB_TITLE, tabTitle)
            bundle.putBoolean("create_momentbtn_visible", showPublishButton)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getItemType(context: Context, data: Any?, position: Int): RecyclerItem<*, *>? {
        return when {
            data is RiskBannerBean -> {
                RiskBannerAdapter(data)
            }
            // Must come before the general Moment case: a Moment whose id is nullish or "0" is
            // drawn as a member row rather than a moment card.
            data is Moment && (isNullish(data.moment_id) || data.moment_id == "0") -> {
                MomentMemberType(context, data)
            }
            data is MomentRecentMoodWrapper -> {
                MomentRecentMoodAdapter(data)
            }
            data is MomentRecomMembersWrapper -> {
                MomentRecomMembersType(data)
            }
            data is Moment -> {
                // Stamps the current sub-tab onto the moment before the row is built, with 0 when
                // no sub-tab id is set.
                data.tab_id = mMomentSubTabId?:0
                MomentType(
                    context,
                    data,
                    mPageType,
                    getVideoManagerKey()!!,
                    pageStat,
                    getModel(),
                    mIsSelectMoment,
                    showLikeButton,
                    getSensorTitle(),
                    false,
                    this
                )
            }
            else -> {
                super.getItemType(context, data, position)
            }
        }
    }

    override fun initView() {
        // These two setters run before super.initView, so the base setup sees them.
        setJumpTopButtonVisible(false)
        setMomentType(true)
        super.initView()

        // Any stored reply event is handled once and then dropped, so a later initView does not
        // show it again.
        if (mReplyEvent != null) {
            createReplyNotificationTips(mReplyEvent!!)
            mReplyEvent = null
        }

        mView?.toolbarLayout?.visibility = View.GONE
        // Taps are throttled to one per 1000 ms; the top image forwards its clicks here, so both
        // paths share the throttle and the moment-creation flow.
        mView?.toolbarLayout?.setOnClickListener(object : NoDoubleClickListener(1000L) {
            override fun onNoDoubleClick(view: View) {
                createMoment()
                mView?.topImage?.visibility = View.GONE
            }
        })

        mView?.footerLayout?.visibility = View.VISIBLE

        mView?.topImage?.setOnClickListener { view ->
            mView?.toolbarLayout?.performClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // After recommendations are enabled, this stores the tip as not closed and sets the
        // tourist switch to 1. It then hides the tip, jumps to the top, reloads, and posts a
        // FloatValue to other subscribers.
        mView?.topTipView?.setOnClickChangeListener(object : RecommendationTopTipView.ChangeListener {
            override fun onSuccess() {
                ToastUtils.showToast("已开启")
                mView?.topTipView?.visibility = View.GONE
                getPage()?.recyclerView?.scrollToPosition(0)
                refreshData()
                StorageManager.notClearStorage.putBoolean("app_close_recommend_tip", false)
                StorageManager.notClearStorage.putInt("tourist_app_recommendation_switch", 1)
                EventBusProxy.post(FloatValue())
            }
        })

        mView?.topTipView?.ivClose?.setOnClickListener { view ->
            mView?.topTipView?.visibility = View.GONE
            AuthSession.getStore().refresh()
            // getTopRecommendStatus reads this flag to keep the tip hidden on later resumes.
            StorageManager.notClearStorage.putBoolean("app_close_recommend_tip", true)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 埋点：监听列表滚动，触发曝光上报
        getPage()?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is only counted once scrolling settles, so rows passed during a fling
                // are not reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure(recyclerView)
                    trackMomentExposure(recyclerView)
                }
            }
        })
    }

    override fun getDataObservable(
        context: Context, isRefresh: Boolean,
        pageSize: Int, firstItem: Any?, responseCallback: DataCallback<Unit>?
    ): Observable<out List<Any>> {
        LogFacade.info(TAG, "getDataObservable :: isRefresh $isRefresh , page $mPage")

        val retrofitService = RetrofitProvider.instance

        if (isRefresh) {
            mIsAddedMyComment = false
        }
        // A refresh or a page size of 0 restarts paging at page 1, which also forces lastId to "0"
        // below.
        if (isRefresh || pageSize == 0) {
            mPage = 1
        }

        val lastId: String =
            if (mPage == 1 || firstItem == null || firstItem !is Moment) "0" else firstItem.moment_id
        val dataList = mutableListOf<Any>()

        //如果是第一页且是默认页面类型，且风控广告开关打开，则添加广告数据
        if (mPage == 1 && mPageType == 0) {
            val moduleConfig = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
            if (moduleConfig?.information_flow_risk_control_new?.home_banner?.is_banner_show == true &&
                !isNullish(moduleConfig?.information_flow_risk_control_new?.home_banner?.banner_img_url)
            ) {
                val data = RiskBannerBean()
                data.bannerUrl = moduleConfig?.information_flow_risk_control_new?.home_banner?.banner_img_url
                data.jumpUrl = moduleConfig?.information_flow_risk_control_new?.home_banner?.banner_jump_url
                dataList.add(data)
            }
        }

        val momentList = mutableListOf<Any>()
        val isLocation: Boolean = (mPageType == 1)
        //动态和心情
        if (isRefresh && mMomentSubTabId == 5) {
            return Observable.zip(
                retrofitService.getInstanceForClass(MomentApi::class.java)
                    .getMomentListPaged(
                        "recommend", lastId,
                        "0",
                        mPage,
                        isLocation,
                        (mMomentSubTabId?:0).toString()
                    )
                ,
                retrofitService.getInstanceForClass(MomentApi::class.java).getRecentMoodsResult(0)
            ) { response1, response2 ->
                if (response1.isSuccessful) {
                    if (isRefresh) {
                        AnalyticsTracker.reportMomentPageEvent("pull_refresh","pull_down")
                    } else {
                        AnalyticsTracker.reportMomentPageEvent("pull_up")
                    }
                    val data = response1.body()
                    if (data?.code == 0) {
                        // 产出本次请求唯一批次ID
                        val batchRecomId = UUID.randomUUID().toString()
                        val page = mPage
                        data.data?.moment_list?.forEach { it.batchRecomId = batchRecomId; it.batchPage = page }

                        data.data?.moment_list?.let { momentList.addAll(it) }
                    }
                } else {
                    ApiErrorHandler.handleApiResponse(context, response1)
                    var errorMsg = "请求失败"
                    // On an HTTP failure, the empty-state check is passed to
                    // Threads.runOnMainDelayed rather than run inside the mapping function. The
                    // function still returns dataList, which can hold the banner.
                    Threads.runOnMainDelayed { checkEmptyData(errorMsg, momentList) }
                }
                val data2 = response2.body()
                // The mood wrapper is added before the moments, so the order is banner, moods,
                // then moments; an empty or missing mood list adds nothing.
                if (data2?.data?.mood_list?.isNotEmpty() == true) {
                    response2.body()?.data?.let { dataList.add(it) }
                }

                dataList.addAll(momentList)
                dataList
            }
        } else if (isRefresh && mMomentSubTabId == 2) {
            //动态和推荐用户
            return Observable.zip(
                retrofitService.getInstanceForClass(MomentApi::class.java)
                    .getMomentListPaged(
                        "recommend",
                        lastId,
                        "0",
                        mPage,
                        isLocation,
                        (mMomentSubTabId?:0).toString()
                    ),
                retrofitService.getInstanceForClass(MomentApi::class.java).getNearbyRecommendMomentsResult()
            ) { response, response2 ->
                if (response.isSuccessful) {
                    if (isRefresh) {
                        AnalyticsTracker.reportMomentPageEvent("pull_refresh","pull_down")
                    } else {
                        AnalyticsTracker.reportMomentPageEvent("pull_up")
                    }
                    val data = response.body()
                    if (data?.code == 0) {
                        // 产出本次请求唯一批次ID
                        val batchRecomId = UUID.randomUUID().toString()
                        val page = mPage
                        data.data?.moment_list?.forEach { it.batchRecomId = batchRecomId; it.batchPage = page }

                        data.data?.moment_list?.let { momentList.addAll(it) }
                    }
                } else {
                    ApiErrorHandler.handleApiResponse(context, response)
                    var msg = "请求失败"
                    Threads.runOnMainDelayed { checkEmptyData(msg, momentList) }
                }

                dataList.addAll(momentList)
                val members = response2.body()?.data?.moment_list?.map { it ->
                    it.member
                }
                // Members are only inserted when more than three entries exist, and always at
                // index 2. For example, banner plus five moments gives size 6, so the block lands
                // after the banner and the first moment; with no banner it lands after two
                // moments.
                if (!members.isNullOrEmpty() && dataList.size > 3) {
                    val data = MomentRecomMembersWrapper()
                    data.recom_list = members as ArrayList<MomentMember>
                    dataList.add(2, data)
                }
                dataList
            }
        } else {
            //动态
            return retrofitService.getInstanceForClass(MomentApi::class.java)
                .getMomentListPaged(
                    "recommend",
                    lastId,
                    "0",
                    mPage,
                    isLocation,
                    (mMomentSubTabId?:0).toString()
                ).map {response ->
                    if (response.isSuccessful) {
                        if (isRefresh) {
                            AnalyticsTracker.reportMomentPageEvent("pull_refresh","pull_down")
                        } else {
                            AnalyticsTracker.reportMomentPageEvent("pull_up")
                        }
                        val data = response.body()
                        if (data?.code == 0) {
                            // 产出本次请求唯一批次ID
                            val batchRecomId = UUID.randomUUID().toString()
                            val page = mPage
                            data.data?.moment_list?.forEach { it.batchRecomId = batchRecomId; it.batchPage = page }

                            data.data?.moment_list?.let { momentList.addAll(it) }
                        }
                    } else {
                        ApiErrorHandler.handleApiResponse(context, response)
                        var msg = "请求失败"
                        Threads.runOnMainDelayed { checkEmptyData(msg, momentList) }
                    }

                    dataList.addAll(momentList)
                    dataList
                }
        }
    }

    override fun getSensorTitle(): String {
        return "moment_page"
    }

    override fun getDotPage(): String {
        return "blog_recom"
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback and rebinds all rows only once the view exists.
        if (mView != null) {
            refreshPlay()
            mView?.recyclerView?.adapter?.notifyDataSetChanged()
        }
        mBrowseEvent.restartTimer()
        getTopRecommendStatus()

        // The default sub-tab (0) posts the guide after 60000 ms (60 s), and the mood sub-tab (5)
        // after 3000 ms. Each post only happens if its rule allows it and the page is not paused
        // first.
        if (mMomentSubTabId == 0) {//默认添加引导蒙层
            if(canShowGuideInDefault()){
                mHandler.postDelayed({
                    EventBusProxy.post(ShowFlagEvent(true))
                }, 60000)
            }
        }
        if (mMomentSubTabId == 5) {//添加引导蒙层
            if(canShowGuideInMood()){
                mHandler.postDelayed({
                    EventBusProxy.post(ShowFlagEvent(true))
                }, 3000)
            }
        }
        appPageViewEvent()
        // 埋点：Fragment 回到前台时，补充一次曝光上报
        if (userVisibleHint) {
            getPage()?.recyclerView?.post {
                getPage()?.recyclerView?.let { trackMomentExposure(it) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mBrowseEvent.trackDuration()

        // Title and is_same_city both come from page type 1 (same city); tab falls back to "0"
        // when no sub-tab id is set.
        val event = AnalyticsEvent("find_page_view")
            .put("\$title", if (mPageType == 1) "old_find_page_same_city" else "old_find_page")
            .put("view_duration", mBrowseEvent.duration)
            .put("is_same_city", mPageType == 1) // 是否同城
        EventReporter.trackEvent(event.put("tab", (mMomentSubTabId?:0).toString()))

        // Cancels guide posts still pending, so a tab left before its delay ends shows no guide.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun addMyComment() {
        // The pending moment is stored as JSON under my_temporary_comment; if parsing throws, the
        // key is cleared and nothing is inserted.
        var serialize: String? =
            StorageManager.defaultStorage.getString("my_temporary_comment")
        var temporaryComment = try {
            Gson().fromJson(serialize, Moment::class.java)
        } catch (e: Throwable) {
            StorageManager.defaultStorage.putString("my_temporary_comment", null)
            null
        }
        if (temporaryComment != null) {
            // The first publish inserts at firstMomentIndex. Once the flag is set, later publishes
            // overwrite that same slot, so at most one local moment sits there until a refresh or
            // delete resets the flag.
            if (!mIsAddedMyComment) {
                getPage()?.dataList?.add(firstMomentIndex, temporaryComment)
                mIsAddedMyComment = true
            } else {
                getPage()?.dataList?.set(firstMomentIndex, temporaryComment)
            }
            // The key is cleared after use, so the same moment is not inserted again on the next
            // createNomalMoment event.
            StorageManager.defaultStorage.putString("my_temporary_comment", null)
            getPage()?.adapter?.notifyDataSetChanged()
            mView?.recyclerView?.scrollToPosition(0)
            refreshPlay()
        }
    }

    private fun delMyComment() {
        // Only removes the top slot if it exists, holds a Moment, and belongs to the signed-in
        // user; any other item at that index is kept.
        if ((getPage()?.itemCount?:0) > firstMomentIndex) {
            val momentFirstItem = getPage()?.getItem(firstMomentIndex)
            if (momentFirstItem is Moment) {
                val id = momentFirstItem.member?.id
                if (id == AuthSession.getUserId()) {
                    getPage()?.removeItem(firstMomentIndex)
                    mIsAddedMyComment = false
                    getPage()?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun canShowGuideInDefault(): Boolean {
        // Never shown again after 3 recorded closes. Otherwise it is blocked for 3 days
        // (259,200,000 ms) after the last close, and for 24 h (86,400,000 ms) after the last show.
        // Unset times default to 0, so a fresh install passes both windows.
        val isClose100 = StorageManager.defaultStorage.getInt("close_in_all_count", 0) >= 3
        if (isClose100) {
            return false
        }
        val isClose20 = System.currentTimeMillis() - StorageManager.defaultStorage.getLong("close_in_all_time", 0) < 3 * 24 * 60 * 60 * 1000L
        val isClickIt24 = System.currentTimeMillis() - StorageManager.defaultStorage.getLong("show_in_all_time", 0) < 24 * 60 * 60 * 1000L
        val isWrong = isClose20||isClickIt24
        return !isWrong
    }
    private fun canShowGuideInMood(): Boolean {
        val showTime = StorageManager.defaultStorage.getLong("show_in_mood_day_time", 0)

        val lastClickTime = StorageManager.defaultStorage.getLong("show_in_mood_last_time", 0)
        val isCloseCount = StorageManager.defaultStorage.getInt("show_in_mood_count", 0)

        // && binds tighter than ||, so this allows the guide if 24 h have passed since showTime,
        // or if 1 h (3,600,000 ms) has passed since lastClickTime while fewer than 5 closes are
        // counted. For example, after 2 hours with a count of 5 it only passes on the day rule.
        return System.currentTimeMillis() - showTime>= 24 * 60 * 60 * 1000L ||
                System.currentTimeMillis() - lastClickTime>= 60 * 60 * 1000L && isCloseCount<5
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHideEvent(event: ListValue?) {
        showEmptyDataView(false, "")
    }

    /**
     * Sticky delivery lets a reply posted before registration still arrive; removing it stops it
     * from being delivered again to later subscribers.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun createReplyNotificationTips(replyEnvent: UnReadReply) {
        EventBusProxy.removeSticky(replyEnvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMomentRefresh(event: StringValue?) {
        // The event content picks the action: createNomalMoment inserts the locally stored moment,
        // and deleteMoment removes the user's own moment from the top slot.
        if (event?.content == "createNomalMoment") {
            addMyComment()
        }
        if (event?.content == "deleteMoment") {
            delMyComment()
        }
    }

    override fun onDeleteMoment(data: Moment, position: Int) {
        super.onDeleteMoment(data, position)
        // Deleting the item in the local-moment slot frees it, so the next publish inserts a new
        // item instead of overwriting.
        if (position == firstMomentIndex && mIsAddedMyComment) {
            mIsAddedMyComment = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPageType = arguments?.getInt(KEY_PAGE_TYPE, 0) ?: 0
        // A missing argument reads as 0, the default sub-tab, which onResume treats as the sub-tab
        // for the 60 s guide.
        mMomentSubTabId = arguments?.getInt(KEY_SUB_TAB_ID, 0) ?: 0
        mMomentSubTabTitle = arguments?.getString(KEY_SUB_TAB_TITLE)

        // Registered here and unregistered in onDestroy, so the subscribers below receive events
        // for the whole fragment lifetime.
        EventBusProxy.register(this)
        NetPageUtil.observePage(this, "main_recommend_page")

        // The height is measured after the decor view has been laid out, then saved for later use.
        activity?.window?.decorView?.post {
            var height = MomentUtils.getNavigationBarHeight(activity)
            StorageManager.notClearStorage.putInt("navBarHeight", height)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = super.onCreateView(inflater, container, savedInstanceState)
        // newInstance does not put fragment_type, so for fragments built there the tag is 0.
        contentView?.tag = arguments?.getInt("fragment_type")
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        // Drops any unpublished local moment, so a new fragment will not insert a leftover one.
        StorageManager.defaultStorage.putString("my_temporary_comment", null)
        mHandler.removeCallbacksAndMessages(null)
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRefresh(event: ArrayValue?) {
        // Clearing the dedupe set first lets moments in the reloaded feed be reported as exposed
        // again.
        exposedMomentIds.clear()
        mView?.loadingView?.show()
        refreshData()
        mView?.recyclerView?.scrollToPosition(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMomentPlacedTop(event: SecondaryBase?) {
        mView?.recyclerView?.scrollToPosition(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun addMomentPlacedTop(event: DefaultBase?) {
        refreshWithTopMoment(null)
    }

    private fun getTopRecommendStatus() {
        // The result only sets the top tip's visibility; a failure is ignored and leaves the tip
        // as it was.
        val call = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).updateUserSetting(0, "", 0)
        call?.enqueue(object : Callback<ResponseBaseBean<UserSetting?>?> {
            override fun onResponse(
                call: Call<ResponseBaseBean<UserSetting?>?>,
                response: Response<ResponseBaseBean<UserSetting?>?>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // Only an explicit false shows the tip; a null body or missing field counts as
                    // not false, so the tip is hidden.
                    val auToType = body?.data?.switch_personalized_recommendation == false
                    if (auToType) {
                        AuthSession.getStore().refresh()
                        val isClose = StorageManager.notClearStorage.getBoolean("app_close_recommend_tip", false)
                        // Even when recommendations are off, the tip stays hidden if the user
                        // closed it earlier with ivClose.
                        mView?.topTipView?.visibility = if (isClose) View.GONE else View.VISIBLE
                    } else {
                        mView?.topTipView?.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBaseBean<UserSetting?>?>, t: Throwable) {}
        })
    }

    fun appPageViewEvent() {
        // The tab value falls back to 0 when no sub-tab id is set, matching the default used
        // elsewhere in this class.
        val id = (mMomentSubTabId?:0)
        val event = AnalyticsEvent("cydanix_page_view")
            .put("\$title", "moment_page")
            .put("tab", id.toString())
        AnalyticsSdk.getService(TrackerService::class.java)?.trackEvent(event)
    }

    override fun onFirstPageLoadComplete() {
        super.onFirstPageLoadComplete()
        LogFacade.info(TAG, "onFirstPageLoadComplete :: userVisibleHint=$userVisibleHint, isResumed=$isResumed, tabId=$mMomentSubTabId")
        // Reports the first screen only when this tab is both visible and resumed; a tab preloaded
        // in the background waits for a scroll or resume.
        if (userVisibleHint && isResumed) {
            getPage()?.recyclerView?.post {
                getPage()?.recyclerView?.let { trackMomentExposure(it) }
            }
        }
    }

    private fun trackMomentExposure(recyclerView: RecyclerView) {
        // 获取 RecyclerView 当前可见范围
        val lm = recyclerView.layoutManager ?: return
        // Only linear layouts report; -1 from findFirstVisibleItemPosition means nothing is laid
        // out, so nothing is sent.
        if (lm !is LinearLayoutManager) return
        val firstVisible = lm.findFirstVisibleItemPosition()
        val lastVisible = lm.findLastVisibleItemPosition()
        if (firstVisible == -1) return

        // 遍历可见 item，筛选真实动态，触发曝光上报并去重
        for (position in firstVisible..lastVisible) {
            // Positions index dataList directly, so the banner, mood and member blocks also count
            // toward index. For example, with a banner at 0 the first moment is index 2.
            val any = getPage()?.dataList?.getOrNull(position)
            if (any is Moment) {
                // Placeholder moments with a nullish or "0" id, drawn as member rows, are never
                // reported.
                if (!isNullish(any.moment_id) && any.moment_id != "0") {
                    if (exposedMomentIds.add(any.moment_id)) {
                        // A moment loaded without a batch id reports an empty string; batchPage is
                        // the page stamped in getDataObservable.
                        val batchRecomId = any.batchRecomId ?: ""
                        val batchPage = any.batchPage
                        BehaviorTrackService.trackEvent("recom_moment", "exposure", batchRecomId) {
                            event = "dynamic_moment"
                            this.scene = mMomentSubTabTitle ?: ""
                            pageName = "发现"
                            operationType = "曝光"
                            targetId = any.member?.member_id
                            targetSex = any.member?.sex
                            targetPostId = any.moment_id
                            page = batchPage
                            index = position + 1
                            // roomId is only set when the author's in-room id is present;
                            // otherwise it is left unset.
                            if (any.member?.member_in_room?.in_room_id != null) {
                                roomId = any.member?.member_in_room?.in_room_id.toString()
                            }
                        }
                    }
                }
            }
        }
    }
}
