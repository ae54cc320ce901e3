/*
 * Shows one member's list of moments on top of BaseMomentFragment, with its own empty-state
 * placeholder. onCreateView reads the page settings from the fragment arguments before the base
 * view is built. getDataObservable then loads pages from MomentApi, using the last loaded moment's
 * id as the cursor. Event-bus subscriptions, registered in onCreate and removed in onDestroy,
 * trigger refreshes and empty-state checks, and can hide or lock the placeholder.
 * showEmptyDataView broadcasts a BooleanValue so other listeners know whether the list is empty.
 * The placeholder sits inside a NestedScrollView that addEmptyDataView creates once.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.uikit.view.UiKitPlaceholderView
import com.daltavia.feature.moment.common.bean.Moment
import api.MomentApi
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.event.bus.EventBusProxy
import app.log6.LogFacade
import app.resources3.LogHolder
import resources.R
import app.session.AuthSession
import app.task3.Threads
import app.util7.dp2px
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

/**
 * description :成员相关动态 , 个人动态fragment
 */
class MemberDetailFragment : BaseMomentFragment() {
    private val TAG: String = MemberDetailFragment::class.java.simpleName
    var momentThemeId: String? = null

    var targetId: String? = null
    private var mNestedScrollView: NestedScrollView? = null
    private var mRequestResultLisenter: RequestResultListener? = null
    /**
     * Defaults to the member type; onCreateView replaces it with the "moment_type" argument, which
     * is 0 when that key is missing.
     */
    var momentType = MEMBER_MOMENT_TYPE
    var fromPage = ""

    private var isSelf = false
    /**
     * Hidden by default; the "create_momentbtn_visible" argument can enable it, and initView turns
     * it off again for the theme type.
     */
    override var createMomentBtnVisible = false
    var isMemberDetailMoment = false
    override var mDeleteCommentFromPage: String = "个人详情动态页"
    /**
     * Page statistic key, set when the fragment is constructed, before any lifecycle callback.
     */
    init { pageStat = "page_member_detail" }

    companion object {
        /**
         * Values compared with momentType; they match the "moment_type" argument.
         */
        private const val MEMBER_MOMENT_TYPE = 0
        private const val THEME_MOMENT_TYPE = 1
    }

    override fun initView() {
        mView!!.refreshLayout.setEnableRefresh(false)
        LogHolder.logger.i(TAG, "initView ::")
        videoManagerKey = MemberDetailFragment::class.java.simpleName
        setJumpTopButtonVisible(false)
        // The card style follows isMemberDetailMoment; any other value gives the plain
        // member-moment style.
        setModel(if (isMemberDetailMoment) MomentCardView.CardModel.MEMBER_DETAIL_MOMENT else MomentCardView.CardModel.MEMBER_MOMENT)
        // For the theme type the create button stays hidden, even if the arguments asked for it.
        if (momentType == THEME_MOMENT_TYPE) {
            createMomentBtnVisible = false
        }
        mDeleteCommentFromPage = "个人详情动态页"
        super.initView()
    }

    override fun getDotPage(): String {
        return "dt_user"
    }

    override fun getSensorTitle(): String {
        return "personal_page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the @Subscribe handlers below receive events
        // between those two callbacks.
        EventBusProxy.register(this)
        LogHolder.logger.d(TAG, "onCreate:: ")
        // fromPage is not read from the arguments and is checked before onCreateView runs, so
        // callers must assign it on the instance before the fragment is created.
        if (fromPage == "moment_detail") {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            targetId = it.getString("target_id")
            momentThemeId = it.getString("moment_theme_id")
            createMomentBtnVisible = it.getBoolean("create_momentbtn_visible", false)
            momentType = it.getInt("moment_type")
            isMemberDetailMoment = it.getBoolean("member_detail_moment")
            mDeleteCommentFromPage = it.getString("delete_comment_from_page", "个人详情动态页")
        }
        // Computed after the arguments are read, so it compares the current targetId; a null
        // targetId is self only if the session id is also null.
        isSelf = targetId == AuthSession.getUserId()
        val view = super.onCreateView(inflater, container, savedInstanceState)
        LogHolder.logger.d(TAG, "onCreateView:: ")
        // The tag is null when there are no arguments, and 0 when the "fragment_type" key is
        // missing.
        view?.tag = arguments?.getInt("fragment_type")
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    @Subscribe
    fun createMomentRefresh(event: StringValue) {
        // Only these two content strings cause a refresh; every other StringValue posted on the
        // bus is ignored here.
        if ("createNomalMoment" == event.content || "createZenraRioMoment" == event.content) {
            refreshData()
        }
    }

    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        totalCount: Int,
        lastItem: Any?,
        requestResultCallback: DataCallback<Unit>?
    ): Observable<out List<Any>> {
        LogHolder.logger.d(TAG, "getDataObservable:: ")
        val momentApi = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
        // A refresh, or an empty list, restarts paging from page 1.
        if (isRefresh || totalCount == 0) {
            mPage = 1
        }
        // Page 1 always sends "0" as the cursor. Later pages send the moment_id of lastItem, or
        // "0" if lastItem is not a Moment. For example, with mPage 3 and a last Moment whose id is
        // "m9", the request asks for moments after "m9".
        var lastId = "0"
        if (mPage != 1) {
            lastId = "0"
            if (lastItem != null && lastItem is Moment) {
                lastId = lastItem.moment_id
            }
        }

        if (totalCount > 0 && page?.itemCount ?: 0 > 0) {
            val item = page?.dataList?.let { it.lastOrNull() }
            if (item is Moment) {
                val lastMoment = item
            }
        }

        // One list per call, filled inside map and emitted as the result; it stays empty on any
        // failure.
        var responseList = arrayListOf<Any>()
        return momentApi.getMemberMomentList("self", targetId, lastId)
            .map {
                // A null body or a non-zero code still emits an empty list, without calling the
                // error handler.
                if (it.isSuccessful) {
                    val body = it.body()
                    if (body != null && body.code == 0) {
                        body.data?.moment_list?.let {
                            responseList.addAll(it)
                        }
                    }
                } else {
                    // After an HTTP failure the error is handled, then the empty check runs later
                    // on the main thread with "请求失败" and the still-empty list.
                    ApiErrorHandler.handleApiResponse(context, it)
                    val msg = "请求失败"
                    Threads.runOnMainDelayed {
                        checkEmptyData(msg, responseList)
                    }
                }
                responseList
            }
    }

    /**
     * 空页面控制
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEmptyData(event: NullValue) {
        // Checks emptiness against the items already in the adapter, or an empty list when there
        // is no page or adapter.
        checkEmptyData("", page?.adapter?.getDataItems() ?: ArrayList())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHideEvent(event: ListValue) {
        // Any ListValue hides the placeholder and broadcasts that the list is not empty.
        showEmptyDataView(false, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEmptyClick(event: ObjectValue) {
        // Any ObjectValue switches the placeholder to the static, non-clickable empty state.
        setEmptyIsClickable(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelfMoment(event: LongValue) {
        refreshData()
    }


    fun setRequestResultLisenter(requestResultListener: RequestResultListener?) {

    }

    fun setBackgroundColor(backgroundColor: Int) {
        mView?.let {
            // Only the error layout is recoloured, and only when both the view and that layout
            // exist.
            it.errorLayout?.let { errorLayout ->
                errorLayout.setBackgroundColor(backgroundColor)
            }
        }
    }

    fun setEmptyIsClickable(clickable: Boolean) {
        // Passing true changes nothing; only false rewrites the placeholder, turns off
        // pull-to-refresh and hides the jump-to-top button.
        if (!clickable) {
            emptyDataView?.let { view ->
                view.setPlaceholderResource(R.drawable.meb_moment_icon_empty_data)
                view.setPlaceholderTitle("暂无动态")
                view.setPlaceholderDescription("先去看看其他资料吧")
                view.setPlaceholderButtonEnable(false)
            }

            mView!!.refreshLayout.setEnableRefresh(false)
            setJumpTopButtonVisible(false)
        }
    }


    override fun showEmptyDataView(isEmpty: Boolean, errorContent: String?) {
        emptyDataView?.let { emptyDataView ->
            LogFacade.info("BaseMoment", "showEmptyDataView： isEmpty:$isEmpty")
            if (isEmpty) {
                // A non-empty errorContent means a failed load. The two permission messages pick
                // placeholder type 1, any other message picks type 2, and tapping the placeholder
                // retries the request.
                if (!TextUtils.isEmpty(errorContent)) {
                    //判断权限
                    if (context.getString(R.string.meb_error_type_limit_moment) == errorContent || context.getString(
                            R.string.meb_error_type_private_moment
                        ) == errorContent
                    ) {
                        emptyDataView.setPlaceholderType(1)
                    } else {
                        emptyDataView.setPlaceholderType(2)
                    }

                    emptyDataView.setOnClickListener {
                        //重新发起请求
                        getDataWithRefresh()
                    }
                } else {
                    //非网络原因导致的刷新请求

                    emptyDataView.setOnClickListener {
                    }

                    // For card models other than these two, the placeholder keeps whatever content
                    // it showed before.
                    if (model == MomentCardView.CardModel.MEMBER_MOMENT) {
                        emptyDataView.setNewPlaceholderResource(R.drawable.meb_moment_icon_empty_data)
                        emptyDataView.setPlaceholderTitle("暂无动态")
                        emptyDataView.setPlaceholderDescription("")
                        emptyDataView.setPlaceholderButtonEnable(false)
                    }

                    if (model == MomentCardView.CardModel.MEMBER_DETAIL_MOMENT) {
                        emptyDataView.setNewPlaceholderResource(R.drawable.meb_moment_icon_empty_data)
                        emptyDataView.setPlaceholderTitle("暂无动态")
                        emptyDataView.setPlaceholderDescription("")
                        emptyDataView.setPlaceholderButtonEnable(false)
                    }


                }
                emptyDataView.visibility = View.VISIBLE
                mNestedScrollView?.visibility = View.VISIBLE
                // Tells other subscribers the list is empty; the else branch posts false.
                EventBusProxy.post(BooleanValue(true))

            } else {
                EventBusProxy.post(BooleanValue(false))
                emptyDataView.visibility = View.GONE
                mNestedScrollView?.visibility = View.GONE
                // Replaces the retry listener with one that does nothing, so a hidden placeholder
                // cannot start a request.
                emptyDataView.setOnClickListener {

                }
            }
        }

    }


    override fun addEmptyDataView(contentView: ViewGroup?, paddingTop: Int, paddingBottom: Int) {
        // Builds the wrapper only once; later calls do nothing, whatever padding they pass.
        if (null == mNestedScrollView) {
            mNestedScrollView = NestedScrollView(context)
            mNestedScrollView?.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Stretches the inner RelativeLayout to the full height, so the top-aligned
            // placeholder is laid out against the whole page.
            mNestedScrollView?.isFillViewport = true
            val relativeLayout = RelativeLayout(context)
            //初始化空数据view
            if (emptyDataView == null) {
                emptyDataView = UiKitPlaceholderView(context)
                val lpEmpty = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Top margin is paddingBottom plus 50dp in pixels. For example, with paddingBottom
                // 20px and a 50dp value of 100px, the margin is 120px.
                lpEmpty.setMargins(0, paddingBottom + dp2px(50), 0, 0)
                lpEmpty.addRule(RelativeLayout.CENTER_HORIZONTAL)
                lpEmpty.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                emptyDataView?.layoutParams = lpEmpty
                emptyDataView?.let { relativeLayout.addView(it) }
            }

            mNestedScrollView?.addView(relativeLayout)
            contentView?.addView(mNestedScrollView)
        }
    }

    /**
     * Has no members; it is only the type accepted by setRequestResultLisenter.
     */
    interface RequestResultListener

}
