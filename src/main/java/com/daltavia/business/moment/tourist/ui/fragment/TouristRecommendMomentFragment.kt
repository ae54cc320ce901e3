/*
 * Shows the recommended moment feed for tourist sessions, paging it from MomentApi and placing the
 * user's own newly posted moment at the top. EventBus subscriptions, registered in onCreate and
 * removed in onDestroy, scroll the list, refresh it, and insert or remove that moment. The moment
 * is read as JSON from "my_temporary_comment" in default storage. The companion flag
 * mIsAddedMyComment records whether slot firstMomentIndex holds that inserted moment; refresh,
 * deletion and removal clear it. onResume and onPause time each visible interval for analytics,
 * and onResume also decides whether the recommendation tip banner shows.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.Moment
import app.login2.TouristLoginCaptcha
import app.base2.DefaultBase
import app.base2.SecondaryBase
import api.MomentApi
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.event.bus.EventBusProxy
import event.value.FloatValue
import event.value.ListValue
import event.value.StringValue
import analytics.event2.DurationEvent
import app.bean.UnReadReply
import app.common3.ToastUtils
import app.session.AuthSession
import app.storage2.StorageManager
import app.tracking3.AnalyticsTracker
import app.tracking3.EventReporter
import io.reactivex.Observable
import app.callback.DataCallback
import app.task3.Threads
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TouristRecommendMomentFragment : TouristBaseMomentFragment() {
    /**
     * If set before initView runs, it is passed to createReplyNotificationTips once there and then
     * cleared.
     */
    private var mReplyEvent: UnReadReply? = null

    /**
     * The timer restarts in onResume, and the duration is tracked and reported in onPause, so each
     * report covers one resumed-to-paused interval.
     */
    private val mBrowseEvent = DurationEvent("moment_detail_view", "view_duration")

    /**
     * List position where the user's own moment is inserted, replaced and checked on deletion; the
     * shown code never changes it from 0.
     */
    private var firstMomentIndex = 0

    companion object {

        /**
         * Lives in the companion object, so it is shared by every instance of this fragment and
         * outlives any single view.
         */
        private var mIsAddedMyComment = false

        /**
         * Stores showPublishButton under "create_momentbtn_visible"; no "fragment_type" argument
         * is set here.
         */
        fun newInstance(showPublishButton: Boolean): TouristRecommendMomentFragment {
            val instance = TouristRecommendMomentFragment()
            Bundle().also {
                it.putBoolean("create_momentbtn_visible", showPublishButton)
                instance.arguments = it
            }
            return instance
        }
    }
    override fun getDotPage(): String = "blog_recom"
    override fun getSensorTitle(): String = "moment_page"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so events still arrive while the view is
        // torn down and binding is null.
        EventBusProxy.register(this)

        // 通过 activity 获取 navigationBarHeight
        activity?.window?.decorView?.post {
            // The measurement runs in a block posted to the decor view, and its result is saved
            // under "navBarHeight" in storage that is not cleared.
            val navigationBarHeight = MomentUtils.getNavigationBarHeight(activity)
            StorageManager.notClearStorage.putInt("navBarHeight", navigationBarHeight)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            // Bundle.getInt returns 0 for a missing key, so an instance built by newInstance gets
            // tag 0; the tag is null only when there are no arguments.
            tag = arguments?.getInt("fragment_type")
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addMomentPlacedTop(addMomentEvent: DefaultBase?) {
        // Any DefaultBase event triggers this, and the event's contents are ignored.
        refreshWithTopMoment(null)
    }

    /**
     * 滚动到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMomentPlacedTop(event: SecondaryBase?) {
        binding?.recyclerView?.scrollToPosition(0)
    }

    /**
     * 根据事件内容添加或删除自己的帖子
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMomentRefresh(event: StringValue?) {
        // Only these two exact content strings act; any other StringValue is ignored.
        if (event?.content == "createNomalMoment") {
            addMyComment()
        }
        if (event?.content == "deleteMoment") {
            delMyComment()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun createReplyNotificationTips(replyEnvent: UnReadReply) {
        // Removing the sticky event stops it from being delivered again to later subscribers.
        EventBusProxy.removeSticky(replyEnvent)
    }

    override fun initView() {
        jumpTopButtonVisible = false
        setMomentType(true)
        super.initView()

        mReplyEvent?.let {
            createReplyNotificationTips(it)
            mReplyEvent = null
        }
        binding?.apply {
            toolbarLayout.isVisible = false
            // topImage forwards its clicks here through performClick, so both views share this
            // 1000 ms throttle and both hide topImage.
            toolbarLayout.setOnClickListener(object : NoDoubleClickListener(1000) {
                override fun onNoDoubleClick(v: View) {
                    createMoment()
                    binding?.topImage?.isVisible = false
                }
            })
            footerLayout.isVisible = true
            topImage.setOnClickListener {
                binding?.toolbarLayout?.performClick()
            }

            topTipView.setOnClickListener {
                // Turning the switch to 1 and clearing the closed flag means getTopRecommendStatus
                // keeps the banner hidden on later resumes.
                StorageManager.notClearStorage.putInt("tourist_app_recommendation_switch", 1)
                ToastUtils.showToast("已开启")
                binding?.topTipView?.isVisible = false
                page?.recyclerView?.scrollToPosition(0)
                StorageManager.notClearStorage.putBoolean("app_close_recommend_tip", false)
                EventBusProxy.post(FloatValue())
            }
            // 关闭
            topTipView.ivClose?.setOnClickListener {
                binding?.topTipView?.isVisible = false
                // Closing sets only the flag and leaves the switch as it is, so the banner stays
                // hidden while the flag is true.
                StorageManager.notClearStorage.putBoolean("app_close_recommend_tip", true)
            }
        }
    }

    private fun getTopRecommendStatus() {
        // Defaults to 1, so the banner is hidden when the switch was never stored. Example: switch
        // 0 and closed false makes it visible.
        val appRecommendationSwitch = StorageManager.notClearStorage.getInt("tourist_app_recommendation_switch", 1)
        if (appRecommendationSwitch == 1) {
            binding?.topTipView?.isVisible = false
        } else {
            val isClose = StorageManager.notClearStorage.getBoolean("app_close_recommend_tip", false)
            binding?.topTipView?.isVisible = !isClose
        }
    }

    override fun onDeleteMoment(moment: Moment, position: Int) {
        super.onDeleteMoment(moment, position)
        // 删除的帖子为已评论的帖子
        if (position == firstMomentIndex && mIsAddedMyComment) {
            mIsAddedMyComment = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        // Clears the stored JSON so a later instance cannot insert a stale moment.
        StorageManager.defaultStorage.putString("my_temporary_comment", null)
    }

    override fun onResume() {
        super.onResume()
        // refreshPlay runs only while a view binding exists.
        binding?.also { refreshPlay() }
        mBrowseEvent.restartTimer()
        getTopRecommendStatus()
    }

    override fun onPause() {
        super.onPause()
        mBrowseEvent.trackDuration()
        mBrowseEvent.put("\$title", getSensorTitle())
        EventReporter.trackEvent(mBrowseEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHideEvent(event: ListValue?) {
        showEmptyDataView(false, "")
    }

    /**
     * 添加自己评论
     */
    private fun addMyComment() {
        var moment: Moment? = null
        // Gson returns null for a null string, so a missing value inserts nothing; unparsable JSON
        // is cleared in the catch block.
        val tempMoment = StorageManager.defaultStorage.getString("my_temporary_comment") // 本地临时存储中的评论
        try {
            moment = Gson().fromJson<Moment>(tempMoment, Moment::class.java)
        } catch (error: Throwable) {
            StorageManager.defaultStorage.putString("my_temporary_comment", null)
        }
        if (moment != null) {
            // The first add inserts at slot 0 and shifts the feed down; a second add before any
            // refresh replaces that slot instead of duplicating it.
            if (!mIsAddedMyComment) {
                page?.dataList?.add(firstMomentIndex, moment)
                mIsAddedMyComment = true
            } else {
                page?.dataList?.set(firstMomentIndex, moment)
            }
            // Cleared after use so the same stored moment is not added twice.
            StorageManager.defaultStorage.putString("my_temporary_comment", null)
            page?.adapter?.notifyDataSetChanged()
            binding?.recyclerView?.scrollToPosition(0)
            refreshPlay()
        }
    }

    /**
     * 删除自己评论
     */
    private fun delMyComment() {
        // The bounds check guards getItem. The row is removed only if it is a Moment whose member
        // id equals the session user id.
        if ((page?.itemCount ?: 0) > firstMomentIndex) {
            page?.getItem(firstMomentIndex)?.also {
                if (it is Moment && it.member?.id == AuthSession.getUserId()) {
                    page?.removeItem(firstMomentIndex)
                    mIsAddedMyComment = false
                    page?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 请求推荐动态列表，请求失败时进行空数据校验
     */
    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        page: Int,
        lastData: Any?,
        callback: DataCallback<Unit>?
    ): Observable<out List<Any>> {
        val momentApi = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
        if (isRefresh) {
            // A refresh reloads the list without the inserted moment, so the flag must drop.
            mIsAddedMyComment = false
        }
        if (isRefresh || page == 0) {
            mPage = 1
        }
        // The paging cursor is the last moment's id once past page 1. Example: mPage 2 with
        // lastData id "m9" sends "m9"; page 1 sends "0".
        val index =
            if (mPage != 1 && lastData is Moment) {
                lastData.moment_id
            } else {
                "0"
            }
        val dataList = ArrayList<Any>()
        // dataList is created once per call and filled inside map, so the emitted list holds only
        // this response's moments.
        return momentApi.getMomentListPaged("recommend", index, "0", mPage, false, "0").map { response ->
            var tempData: Any? = null
            if (response.isSuccessful) {
                if (isRefresh) {
                    AnalyticsTracker.reportMomentPageEvent("pull_refresh", "pull_down")
                } else {
                    AnalyticsTracker.reportMomentPageEvent("pull_up")
                }

                response.body()?.also { resultData ->
                    if (resultData.code == 0) {
                        // For tourists, an empty page marks the adapter's current last moment as
                        // having no more after it; a non-empty page clears that mark on its new
                        // last moment.
                        if (TouristLoginCaptcha.isTourist()) {
                            if (resultData.data?.moment_list.isNullOrEmpty()) {
                                tempData = this.page?.adapter?.getDataItems()?.let { it.lastOrNull() }
                                if (tempData is Moment) {
                                    tempData.is_last_with_no_more = true
                                }
                            } else {
                                tempData = resultData.data?.moment_list?.let { it.lastOrNull() }
                                (tempData as? Moment)?.is_last_with_no_more = false
                            }
                        }
                        resultData.data?.moment_list?.also { list ->
                            dataList.addAll(list)
                        }
                    }
                }
            } else {
                // On an HTTP failure, map still emits the empty dataList, and checkEmptyData runs
                // later on the main thread with the error text.
                ApiErrorHandler.handleApiResponse(context, response)
                val error = "请求失败"
                Threads.runOnMainDelayed {
                    checkEmptyData(error, dataList)
                }
            }
            dataList
        }
    }
    
}
