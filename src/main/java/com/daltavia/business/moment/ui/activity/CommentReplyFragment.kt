/*
 * Shows a paged list of reply notifications and fills it from MomentApi using the id of the last
 * loaded item as a cursor. A full reload sends "0" and replaces the list, while load-more appends
 * to it. The list is shared with ReplyNotificationListAdapter and changed in place, so
 * `notifyDataSetChanged` picks up each change. `fromPage` must be set by `Router.inject` in
 * `onCreateView` before `onViewCreated` builds the title bar and back handling. A scroll offset
 * saved by the input-view event handler is undone in `onResume`.
 */
package com.daltavia.business.moment.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import api.MomentApi
import app.api4.RetrofitProvider
import app.bean.UnReadReply
import app.common.request.request
import app.common3.AppGlobals
import org.greenrobot.eventbus.Subscribe
import app.event.bus.EventBusProxy
import app.event2.ConversationSyncEvent
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.resources3.AvatarResources
import app.router.config.Router
import app.util7.ScreenUtils
import app.util7.isContextAlive
import app.util7.isFragmentAlive
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.business.moment.databinding.FragmentCommentReplyBinding
import com.daltavia.business.moment.ui.adapter.ReplyNotificationListAdapter
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import moment.event.BlankMomentEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.greenrobot.eventbus.ThreadMode

class CommentReplyFragment : BaseFragment(false) {
    /**
     * Filled from the "from_page" parameter during `Router.inject`; a value equal to
     * `FROM_PAGE_LIVE` changes the bar background and what back does.
     */
    var fromPage: String? = null
    private var mClickedView: View? = null
    private var mKeyboardEvent: Unregistrar? = null
    /**
     * Pixels last scrolled by `receiveInputViewVisibleEvent`; `onResume` scrolls back by the same
     * amount and then resets it to 0.
     */
    private var mScrollOffsetY = 0
    private var mView: FragmentCommentReplyBinding? = null
    private val TAG = CommentReplyFragment::class.java.simpleName
    var recyclerAdapter: ReplyNotificationListAdapter? = null
    /**
     * Backing list handed to the adapter, so it is cleared and appended in place rather than
     * replaced.
     */
    var replyNotificationList = ArrayList<ReplyNotification>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.observePage(this, "reply_notification_page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps an existing binding when the view is created again, so the loaded list and its
        // state survive.
        if (mView == null) {
            mView = FragmentCommentReplyBinding.inflate(inflater, container, false)
        }
        // Runs before `onViewCreated`, so `fromPage` is already set when `initTitleBar` and
        // `initListener` read it.
        Router.inject(this)
        return mView?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reverses the earlier scroll by scrolling the negated offset, e.g. a saved 380 becomes
        // smoothScrollBy(0, -380).
        if (mScrollOffsetY != 0) {
            mView?.recyclerView?.smoothScrollBy(0, -mScrollOffsetY)
            mClickedView = null
        }
        mScrollOffsetY = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mView != null) {
            initView()
        }
        initListener()
    }

    private fun initView() {
        initTitleBar()
        initRecyclerView()
        getReplyNotificationList(true, true)
    }

    private fun initTitleBar() {
        if (FROM_PAGE_LIVE == fromPage) {
            mView?.titleBar?.setBarBackgroundRes(AvatarResources.barBackground)
        }
        var title: String? = null
        val arguments = arguments
        if (arguments != null) {
            title = arguments.getString("conversation_title")
        }
        // A missing or empty "conversation_title" argument falls back to the fixed default title.
        if (TextUtils.isEmpty(title)) {
            title = "互动通知"
        }
        mView?.titleBar?.setLeftImg(0)?.setMiddleTitle(title)?.getLeftImg()
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // In the live context, back posts ConversationSyncEvent(1) and does not pop
                    // the navigator.
                    if (FROM_PAGE_LIVE == fromPage) {
                        EventBusProxy.post(ConversationSyncEvent(1))
                    } else {
                        NavigatorHolder.popBack()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
    }

    private fun initRecyclerView() {
        // With no context, no adapter or refresh listener is installed.
        val context = context
        if (context != null) {
            mView?.recyclerView?.setLayoutManager(LinearLayoutManager(context))
            recyclerAdapter = ReplyNotificationListAdapter(
                context,
                replyNotificationList,
                object : ReplyNotificationListAdapter.LoadingListener {
                    override fun onLoading(visibility: Int) {
                        mView?.loadingView?.visibility = visibility
                    }
                })
            mView?.recyclerView?.setAdapter(recyclerAdapter)
            mView?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
                override fun onLoadMore() {
                    getReplyNotificationList(false, false)
                }

                override fun onRefresh() {
                    getReplyNotificationList(true, false)
                }
            })
        }
    }

    private fun initListener() {
        setOnBackListener {
            if (FROM_PAGE_LIVE == fromPage) {
                EventBusProxy.post(ConversationSyncEvent(1))
            } else if (AppGlobals.isForeground()) {
                NavigatorHolder.popBack()
            }
        }
    }

    /**
     * `refresh` picks the cursor: true sends "0", which the success handler treats as a reload.
     * False sends the last item's id for the next page. `isLoading` only picks whether the full
     * loading view is shown.
     */
    private fun getReplyNotificationList(refresh: Boolean, isLoading: Boolean) {
        if (isLoading) {
            mView?.loadingView?.show()
        } else {
            mView?.loadingView?.hide()
        }
        var lastId = "0"
        // Load-more after the list holds an item with id "57" requests lastId "57" and appends the
        // result.
        if (!refresh && !replyNotificationList.isEmpty()) {
            val last = replyNotificationList.last()
            // A null id on the last item also sends "0", so that response replaces the list rather
            // than extending it.
            lastId = last.id ?: "0"
        }
        LogFacade.info(TAG, "getReplyNotificationList :: lastId = $lastId")
        val call = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getReplyNotificationList(lastId)
        call.request {
            onSuccess { _, list ->
                setRequestComplete()
                if (!context.isContextAlive()) {
                    return@onSuccess
                }
                // "0" marks a first-page request, so old items are dropped before the new page is
                // added.
                if ("0" == lastId) {
                    replyNotificationList.clear()
                }
                if (list != null) {
                    replyNotificationList.addAll(list)
                }
                recyclerAdapter!!.notifyDataSetChanged()
                setEmptyView(replyNotificationList)
                // A sticky event carrying 0 unread replies is posted after every successful load,
                // so later subscribers still receive it.
                EventBusProxy.postSticky(UnReadReply(0))
            }

            // An error keeps the current list and only updates the empty-state view.
            onError { _, _ ->
                setRequestComplete()
                setEmptyView(replyNotificationList)
            }

            onFailure { _, _ ->
                setRequestComplete()
                if (!context.isContextAlive()) {
                    return@onFailure
                }
                setEmptyView(replyNotificationList)
            }
        }
    }

    /**
     * Screen y of the clicked view; with no clicked view the array stays zeroed and this returns
     * 0.
     */
    private val clickedItemY: Int
        private get() {
            val location = IntArray(2)
            mClickedView?.getLocationOnScreen(location)
            return location[1]
        }

    /**
     * With no clicked view or a non-positive height, this returns 0. Example: a 2000 screen minus
     * an 80 status bar gives 1920. A 200-high view at y 1500 leaves 220 below it, so an input
     * height of 600 gives an offset of 380.
     */
    private fun getScrollOffsetY(inputShowHeight: Int): Int {
        var scrollOffsetY = 0
        if (mClickedView != null && inputShowHeight > 0) {
            val screenHeight = MomentUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(
                getContext()
            )
            val clickedViewHeight = mClickedView?.height ?: 0
            val clickedItemY = clickedItemY
            val bottomHeight = screenHeight - clickedViewHeight - clickedItemY
            LogFacade.info(
                TAG, "getScrollOffsetY :: screenHeight = " + screenHeight + ", clickedViewHeight = " + clickedViewHeight
                        + ", clickedItemY = " + clickedItemY + ", bottomHeight = " + bottomHeight
            )
            scrollOffsetY = inputShowHeight - bottomHeight
            LogFacade.info(
                TAG, "getScrollOffsetY :: inputShowHeight = " + inputShowHeight + ", bottomHeight = " + bottomHeight
                        + ", scrollOffsetY = " + scrollOffsetY
            )
        }
        return scrollOffsetY
    }

    /**
     * The placeholder layout and the list are shown one at a time, based only on whether the list
     * is empty.
     */
    private fun setEmptyView(replyNotificationList: List<ReplyNotification>) {
        if (replyNotificationList.isEmpty()) {
            mView?.linearLayout?.visibility = View.VISIBLE
            mView?.recyclerView?.visibility = View.GONE
        } else {
            mView?.recyclerView?.visibility = View.VISIBLE
            mView?.linearLayout?.visibility = View.GONE
        }
    }

    /**
     * Hides the loading view and ends both pull-to-refresh and load-more, whichever one started
     * the request.
     */
    fun setRequestComplete() {
        mView?.loadingView?.hide()
        mView?.refreshLayout?.stopRefreshAndLoadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputViewVisibleEvent(pickEvent: BlankMomentEvent) {
        LogFacade.info(
            TAG, "receiveInputViewVisibleEvent :: fromPage = " + null + ", showHeight = " + null
        )
        if (!this.isFragmentAlive() || null != TAG) {
            return
        }
        mScrollOffsetY = getScrollOffsetY(0)
        // An offset in a direction the list cannot scroll is dropped and reset to 0, so `onResume`
        // has nothing to reverse.
        if (mScrollOffsetY < 0 && mView?.recyclerView?.canScrollVertically(-1) != true) {
            mScrollOffsetY = 0
            return
        }
        if (mScrollOffsetY > 0 && mView?.recyclerView?.canScrollVertically(1) != true) {
            mScrollOffsetY = 0
            return
        }
        if (mScrollOffsetY != 0) {
            mView?.recyclerView?.smoothScrollBy(0, mScrollOffsetY)
        }
    }

    companion object {
        /**
         * Value of `fromPage` that marks the live context.
         */
        const val FROM_PAGE_LIVE = "public_live"
    }
}
