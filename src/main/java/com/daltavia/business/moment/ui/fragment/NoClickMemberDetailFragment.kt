/*
 * Shows one member's moments as a paged list whose cards ignore taps, on top of
 * BaseMomentFragment. onCreateView reads the arguments, such as target member, card model and page
 * label, before the base view and initView are built. getDataObservable then loads each page for
 * that member, using the last moment's id as the cursor. The fragment listens on the event bus
 * from onCreate to onDestroy, where string, long, null, list and object events refresh the list or
 * change the empty placeholder. The placeholder sits in a NestedScrollView that is built on
 * demand, and showing or hiding it posts a BooleanValue carrying the new state.
 */
package com.daltavia.business.moment.ui.fragment

import com.daltavia.business.moment.R
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import api.MomentApi
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.event.bus.EventBusProxy
import app.log6.LogFacade
import app.recycler.base.RecyclerItem
import app.resources3.AvatarResources
import app.resources3.LogHolder
import app.route2.Route
import app.session.AuthSession
import app.task3.Threads
import app.util7.dp2px
import com.daltavia.business.moment.ui.adapter.MomentType
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.uikit.view.UiKitPlaceholderView
import com.daltavia.feature.moment.common.bean.Moment
import event.value.BooleanValue
import event.value.ListValue
import event.value.LongValue
import event.value.NullValue
import event.value.ObjectValue
import event.value.StringValue
import io.reactivex.Observable
import app.callback.DataCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoClickMemberDetailFragment : BaseMomentFragment() {

    companion object {
        /**
         * Only THEME_MOMENT_TYPE changes behaviour: initView hides the create button for it.
         */
        private const val MEMBER_MOMENT_TYPE = 0
        private const val THEME_MOMENT_TYPE = 1
    }

    private val TAG = NoClickMemberDetailFragment::class.java.simpleName
    private var mRequestResultLisenter: RequestResultListener? = null
    override var createMomentBtnVisible: Boolean = false
    var targetId: String? = null
    var momentThemeId: String? = null
    /**
     * Overwritten from the "moment_type" argument; a missing key gives 0, which is
     * MEMBER_MOMENT_TYPE.
     */
    var momentType = MEMBER_MOMENT_TYPE
    private var isSelf = false
    var isMemberDetailMoment = false
    override var mDeleteCommentFromPage: String = "个人详情动态页"
    /**
     * pageStat is passed as comeFrom to every MomentType built in getItemType.
     */
    init { pageStat = "page_member_detail" }
    /**
     * Built at most once by addEmptyDataView; showEmptyDataView shows and hides it together with
     * the placeholder.
     */
    private var mNestedScrollView: NestedScrollView? = null
    fun setRequestResultLisenter(requestResultLisenter: RequestResultListener?) {
    }

    /**
     * tr is added to a 50dp top margin, so tr = 100 px puts the placeholder 100 + dp2px(50) px
     * below the top. A placeholder is only created and added here if emptyDataView is still null.
     */
    override fun addEmptyDataView(group: ViewGroup?, addRule: Int, tr: Int) {
        //防止多次创建重复的 NestedScrollView
        if (mNestedScrollView == null) {
            mNestedScrollView = NestedScrollView(context)
            mNestedScrollView?.let {
                // -1 is MATCH_PARENT for both width and height.
                it.layoutParams = RelativeLayout.LayoutParams(-1, -1)
                // fillViewport stretches the inner RelativeLayout to the visible height, so the
                // placeholder lays out against the full area.
                it.isFillViewport = true
                val mGroup = RelativeLayout(context)
                if (emptyDataView == null) {
                    emptyDataView = UiKitPlaceholderView(context).apply {
                        layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, (tr + dp2px(50)), 0, 0)
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                            addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        }
                    }
                    mGroup.addView(emptyDataView)
                }
                it.addView(mGroup)
                group?.addView(it)
            }
        }
    }

    /**
     * 创建一个动态刷新事件
     */
    @Subscribe
    fun createMomentRefresh(event: StringValue) {
        // Only these two content strings refresh the list; every other StringValue is ignored.
        // With the default thread mode, this runs on the posting thread.
        if ("createNomalMoment" == event.content || "createZenraRioMoment" == event.content) {
            refreshData()
        }
    }

    override fun getDataObservable(
        context: Context,
        refresh: Boolean,
        headType: Int,
        nextPageData: Any?,
        dataCallback: DataCallback<Unit>?
    ): Observable<out List<Any>> {

        LogHolder.logger.d(TAG, "getDataObservable:: ")

        val api = RetrofitProvider.instance.getInstanceForClass(
            MomentApi::class.java
        )

        // A refresh or headType 0 restarts paging at page 1.
        if (refresh || headType == 0) mPage = 1

        // Cursor sent to the server. It is "0" on page 1, and the Moment's moment_id on later
        // pages, e.g. mPage 2 with a Moment whose id is "123" sends "123". Any other nextPageData
        // falls back to "0".
        val momentId = when {
            mPage == 1 -> "0"
            nextPageData is Moment -> nextPageData.moment_id
            else -> "0"
        }

        // For headType > 0 this is the last item of the page's data list, or null when the page is
        // missing or empty.
        val lastItem = when {
            headType <= 0 -> null
            else -> {
                var lastItem: Any? = null
                var itemCount = page?.itemCount ?: 0
                if (itemCount > 0) {

                    val dataList = page?.dataList
                    lastItem = if (page != null && dataList != null) {
                        dataList.lastOrNull()
                    } else {
                        null
                    }
                }
                lastItem
            }
        }

        // This list is what the observable emits. It stays empty when the HTTP call fails or the
        // body code is not 0.
        val list = ArrayList<Any>()
        return api.getMemberMomentList("self", targetId, momentId).map {
            if (it.isSuccessful) {
                if (it.body()?.code == 0) {
                    it.body()?.data?.moment_list?.let { it1 -> list.addAll(it1) }
                }
            } else {
                // A failed HTTP response goes to the shared error handler. The empty check then
                // runs with a non-empty message and the empty list.
                ApiErrorHandler.handleApiResponse(context, it)

                var msg = "请求失败"
                // The check is handed to Threads.runOnMainDelayed instead of running inside map,
                // which executes on the thread the observable emits on.
                Threads.runOnMainDelayed { checkEmptyData(msg, list) }

            }
            return@map list
        }
    }

    override fun getDotPage(): String = "dt_user"

    override fun initView() {
        // Needs the view to exist; pull-to-refresh is off for this list.
        mView!!.refreshLayout.setEnableRefresh(false)
        LogHolder.logger.i(TAG, "initView ::")
        videoManagerKey = NoClickMemberDetailFragment::class.java.simpleName
        jumpTopButtonVisible = false
        // The model also picks which empty-state wording showEmptyDataView uses.
        model = if (isMemberDetailMoment) {
            MomentCardView.CardModel.MEMBER_DETAIL_MOMENT
        } else {
            MomentCardView.CardModel.MEMBER_MOMENT
        }
        // A theme list hides the create button even if the argument asked to show it.
        if (momentType == THEME_MOMENT_TYPE) {
            createMomentBtnVisible = false
        }

        mDeleteCommentFromPage = "个人详情动态页"

        // Called last, so the base initView sees the model, key and flags already set.
        super.initView()
    }

    override fun getSensorTitle(): String = "personal_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so the subscribers below receive events for the
        // fragment's whole lifetime.
        EventBusProxy.register(this)
        LogHolder.logger.d(TAG, "onCreate:: ")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Missing keys give null strings, false booleans and 0 ints, except the page label, which
        // defaults to the detail-page text.
        arguments?.let {
            targetId = it.getString("target_id")
            momentThemeId = it.getString("moment_theme_id")
            createMomentBtnVisible = it.getBoolean("create_momentbtn_visible", false)
            momentType = it.getInt("moment_type")
            isMemberDetailMoment = it.getBoolean("member_detail_moment")
            mDeleteCommentFromPage = it.getString("delete_comment_from_page", "个人详情动态页")
        }

        isSelf = targetId == AuthSession.userId

        var onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        LogHolder.logger.d(TAG, "onCreateView:: ")
        if (onCreateView != null) {
            // The view tag is the "fragment_type" argument: 0 if the key is missing, null if there
            // are no arguments.
            onCreateView.tag = arguments?.getInt("fragment_type")
        }
        return onCreateView
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEmptyClick(emptyClick: ObjectValue?) {
        // Any ObjectValue event switches the empty page to its non-refreshable state.
        setEmptyIsClickable(false)
    }

    /**
     * 当接口数据获取为空时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEmptyData(nullValue: NullValue?) {
        // Checks the adapter's current items, or an empty list when no page or adapter exists.
        val list = page?.adapter?.getDataItems() ?: ArrayList<Any>()
        checkEmptyData("", list)
    }

    //收到隐藏事件时隐藏空View
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHideEvent(list: ListValue?) {
        // Any ListValue hides the empty view and posts BooleanValue(false).
        showEmptyDataView(false, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfMoment(longValue: LongValue) {
        // Any LongValue reloads the list; its value is not read.
        refreshData()
    }

    fun setBackgroundColor(color: Int) {
        mView?.errorLayout?.setBackgroundColor(color)
    }

    /**
     * 是否设置空页面不可点击
     *
     * @param isClickable false不可以刷新
     */
    fun setEmptyIsClickable(isClickable: Boolean) {
        if (!isClickable) {
            emptyDataView?.setPlaceholderResource(AvatarResources.emptyMomentPlaceholder)
            emptyDataView?.setPlaceholderTitle("暂无动态")
            emptyDataView?.setPlaceholderDescription("先去看看其他资料吧")
            emptyDataView?.setPlaceholderButtonEnable(false)
            mView!!.refreshLayout.setEnableRefresh(false)
            jumpTopButtonVisible = false
        }
    }

    override fun getItemType(
        context: Context,
        data: Any?,
        adapterPosition: Int
    ): RecyclerItem<*, out RecyclerView.ViewHolder>? {

        // videoManagerKey is assigned in initView, so Moment items must not be built before
        // initView has run.
        // The member's own list shows its cards without the card click (isMomentClickable false).
        return if (data is Moment) MomentType(
            context,
            data,
            videoManagerKey = videoManagerKey!!,
            comeFrom = pageStat,
            cardModel = model,
            isSelectMoment = mIsSelectMoment,
            showLike = showLikeButton,
            sensorTitle = getSensorTitle(),
            isMomentClickable = false,
            listener = null
        ) else super.getItemType(context, data, adapterPosition)
    }

    /**
     * A no-network or timeout message gives placeholder type 1. Any other non-empty message, such
     * as "请求失败" from getDataObservable, gives type 2. In both cases a tap reloads the list. An
     * empty or null message shows model-specific wording with no retry. Nothing happens while
     * emptyDataView is null.
     */
    override fun showEmptyDataView(isShow: Boolean, emptyText: String?) {

        emptyDataView?.let { empty ->
            LogFacade.i("BaseMoment", "showEmptyDataView： isEmpty:$isShow")
            val isEmpty = isShow
            if (isEmpty) {
                val message = emptyText

                if (!TextUtils.isEmpty(message)) {
                    if (context.getString(R.string.app_common_no_network) == message
                        || context.getString(R.string.app_common_request_timeout) == message
                    ) {
                        empty.setPlaceholderType(1)
                    } else {
                        empty.setPlaceholderType(2)
                    }

                    empty.setOnClickListener {
                        getDataWithRefresh()
                    }
                } else {
                    // Replaces any retry listener left from an earlier error state.
                    empty.setOnClickListener { }
                    if (model == MomentCardView.CardModel.MEMBER_MOMENT) {
                        empty.setNewPlaceholderResource(AvatarResources.emptyMomentPlaceholder)
                        empty.setPlaceholderTitle("分享一下你的生活")
                        empty.setPlaceholderDescription("")
                        empty.setPlaceholderButtonEnable(false)
                    }

                    if (model == MomentCardView.CardModel.MEMBER_DETAIL_MOMENT) {
                        empty.setNewPlaceholderResource(AvatarResources.emptyMomentPlaceholder)
                        empty.setPlaceholderTitle("暂无动态")
                        empty.setPlaceholderDescription("")
                        empty.setPlaceholderButtonEnable(false)
                    }

                }

                empty.visibility = View.VISIBLE
                mNestedScrollView?.visibility = View.VISIBLE
                // Other subscribers learn the empty state from this flag: true when shown, false
                // when hidden.
                EventBusProxy.post(BooleanValue(true))
            } else {
                EventBusProxy.post(BooleanValue(false))
                empty.visibility = View.GONE
                mNestedScrollView?.visibility = View.GONE
                empty.setOnClickListener { }
            }
        }

    }


    /**
     * Declares no members; setRequestResultLisenter accepts it but does nothing with it.
     */
    interface RequestResultListener

}
