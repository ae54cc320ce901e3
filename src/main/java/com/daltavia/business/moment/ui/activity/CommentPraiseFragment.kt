/*
 * Shows a paged list of like notifications for one moment or one comment. Router injection fills
 * `notification` before any request is made. The view binding is created once and reused.
 * `onViewCreated` sets up the title bar and the list, then loads the first page. Every response is
 * written into `replyNotificationList`, which the adapter shares, and then `notifyDataSetChanged`
 * is called. A `BlankMomentEvent` scrolls the list so the clicked row stays above the input box,
 * and `onResume` scrolls back by the same amount.
 */
package com.daltavia.business.moment.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import api.MomentApi
import app.util7.AppUtils
import app.bean.UnReadReply
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.business.moment.databinding.FragmentCommentPraiseBinding
import com.daltavia.business.moment.ui.adapter.CommentPraiseListAdapter
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import moment.event.BlankMomentEvent
import app.event.bus.EventBusProxy
import app.common.request.request
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import app.api4.RetrofitProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.router.config.Router
import app.util7.ScreenUtils
/**
 * 点赞详情
 */
class CommentPraiseFragment : BaseFragment(false) {

    /**
     * Also used as the page id, which is compared against `BlankMomentEvent.fromPage`.
     */
    private val TAG = CommentPraiseFragment::class.java.simpleName

    /**
     * Kept across view recreation, so `onCreateView` inflates only while this is null and
     * otherwise returns the same root.
     */
    private var mView: FragmentCommentPraiseBinding? = null

    /**
     * Passed by reference to the adapter, so changes here show after a notify call. A refresh
     * clears it and load-more appends to it.
     */
    var replyNotificationList = ArrayList<ReplyNotification>()

    private var mKeyboardEvent: Unregistrar? = null

    private var mClickedView: View? = null

    /**
     * Distance that `receiveInputViewVisibleEvent` last scrolled. `onResume` scrolls by its
     * negation and then resets it to 0.
     */
    private var mScrollOffsetY = 0

    /**
     * Injected by Router. Its `meta_type` decides whether the request asks for moment likes or
     * comment likes.
     */
    var notification: ReplyNotification? = null

    var recyclerAdapter: CommentPraiseListAdapter? = null

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so `notification` is set before `onViewCreated` sends the first
        // request.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mView == null) {
            mView = FragmentCommentPraiseBinding.inflate(inflater, container, false)
        }
        Router.inject(this)
        return mView?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Undoes the earlier scroll: an offset of 120 is reversed with `smoothScrollBy(0, -120)`.
        if (0 != mScrollOffsetY) {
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
    }

    private fun initView() {
        initTitleBar()
        initRecyclerView()
        // The first load counts as a refresh (lastId "0") and shows the loading view.
        getReplyNotificationList(true, true)
    }

    private fun initRecyclerView() {
        context?.let {
            mView?.recyclerView?.layoutManager = LinearLayoutManager(it)
            recyclerAdapter = CommentPraiseListAdapter(it, replyNotificationList, object : CommentPraiseListAdapter.LoadingListener {
                override fun onLoading(dataSize: Int) {
                    mView?.loadingView?.visibility = dataSize
                }
            })
            mView?.recyclerView?.adapter = recyclerAdapter
            // Pull-to-refresh starts again from lastId "0". Load-more continues after the last
            // row's `meta_id` and keeps the loading view hidden.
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

    private fun initTitleBar() {
        // Falls back to the default title when the argument is missing or empty.
        var title = arguments?.getString("conversation_title")
        if (TextUtils.isEmpty(title)) {
            title = "点赞详情"
        }
        mView?.titleBar
            ?.setLeftImg(0)
            ?.setMiddleTitle(title)
            ?.leftImg?.setOnClickListener {
                NavigatorHolder.instance.popBack()
            }
    }

    private fun getReplyNotificationList(isRefresh: Boolean, showLoading: Boolean) {
        if (showLoading) {
            mView?.loadingView?.show()
        } else {
            mView?.loadingView?.hide()
        }
        //？如果是刷新，则 lastId 为 0
        val lastId: String = if (isRefresh || replyNotificationList.isEmpty()) "0" else replyNotificationList.last().meta_id ?: "0"
        LogFacade.info(TAG, "getReplyNotificationList :: lastId = $lastId")
        val metaType: String
        val metaId: String?
        when (notification?.meta_type) {
            ReplyNotification.MetaType.MOMENT_LIKE -> {
                metaType = "moment"
                metaId = notification?.jump_id
            }
            ReplyNotification.MetaType.MOMENT_COMMENT_LIKE -> {
                metaType = "comment"
                metaId = notification?.moment_comment?.id
            }
            else -> {
                metaType = ""
                metaId = ""
            }
        }
        val request =
            RetrofitProvider.createApi(MomentApi::class.java).getPraiseNotificationList(lastId, metaType, metaId)
        request.request {
            onSuccess { _, list ->
                setRequestComplete()
                // Spinners are stopped first. The list is then left alone if the context is no
                // longer alive.
                if (!AppUtils.isContextAlive(context)) return@onSuccess
                // "0" marks a first page, so old rows are replaced instead of kept.
                if ("0" == lastId) {
                    replyNotificationList.clear()
                }
                list?.let {
                    replyNotificationList.addAll(it)
                }
                recyclerAdapter!!.notifyDataSetChanged()
                setEmptyView(replyNotificationList)
                // After each successful load, a sticky unread-reply count of 0 is posted.
                EventBusProxy.postSticky(UnReadReply(0))
            }
            onError { _, _ ->
                setRequestComplete()
                // Both failure paths keep the rows already loaded. The empty view shows only if
                // nothing was ever loaded.
                setEmptyView(replyNotificationList)
            }
            onFailure { _, _ ->
                setRequestComplete()
                if (!AppUtils.isContextAlive(context)) return@onFailure
                setEmptyView(replyNotificationList)
            }
        }
    }

    /**
     * 获取 mClickedView 的 Y 坐标
     */
    private fun getClickedItemY(): Int {
        val location = IntArray(2)
        mClickedView?.getLocationOnScreen(location)
        // Index 1 is the screen Y. It stays 0 when there is no clicked view.
        return location[1]
    }

    /**
     * 计算需要滚动的距离
     * @param inputShowHeight 点击评论之后需要显示的评论输入框距底部的距离
     */
    private fun getScrollOffsetY(inputShowHeight: Int): Int {
        var scrollOffsetY = 0
        // Returns 0 when no view was clicked or the input height is not positive. A positive
        // result means the list must scroll its content up.
        if (mClickedView != null && inputShowHeight > 0) {
            // Example: screen 2000 minus navigation bar 100 gives 1900. A 200-high row at Y 1500
            // leaves 200 below it, so an input height of 600 gives an offset of 400.
            val screenHeight = MomentUtils.getScreenHeight(context) - ScreenUtils.getNavigationBarHeight(context)
            val clickedViewHeight = mClickedView?.height ?: 0
            val clickedItemY = getClickedItemY()
            val bottomHeight = screenHeight - clickedViewHeight - clickedItemY
            LogFacade.info(TAG, "getScrollOffsetY :: screenHeight = $screenHeight, clickedViewHeight = $clickedViewHeight, clickedItemY = $clickedItemY, bottomHeight = $bottomHeight")
            scrollOffsetY = inputShowHeight - bottomHeight
            LogFacade.info(TAG, "getScrollOffsetY :: inputShowHeight = $inputShowHeight, bottomHeight = $bottomHeight, scrollOffsetY = $scrollOffsetY")
        }
        return scrollOffsetY
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputViewVisibleEvent(event: BlankMomentEvent) {
        val fromPage = event.fromPage
        val showHeight = event.showHeight
        LogFacade.info(TAG, "receiveInputViewVisibleEvent :: fromPage = $fromPage, showHeight = $showHeight")
        if (AppUtils.isFragmentAlive(this@CommentPraiseFragment)) {
            // Ignores events meant for other pages.
            if (fromPage != TAG) return
            mScrollOffsetY = getScrollOffsetY(showHeight ?: 0)
            // If the list cannot scroll in the needed direction, the offset is cleared so
            // `onResume` does not reverse a scroll that never happened.
            if (mScrollOffsetY < 0 && mView?.recyclerView?.canScrollVertically(-1) != true) {
                mScrollOffsetY = 0
                return
            } else if (mScrollOffsetY > 0 && mView?.recyclerView?.canScrollVertically(1) != true) {
                mScrollOffsetY = 0
                return
            }

            if (0 != mScrollOffsetY) {
                mView?.recyclerView?.smoothScrollBy(0, mScrollOffsetY)
            }
        }
    }

    /**
     * Switches between the empty placeholder and the list, depending on whether `list` has rows.
     */
    fun setEmptyView(list: List<ReplyNotification>) {
        if (list.isEmpty()) {
            mView?.linearLayout?.visibility = View.VISIBLE
            mView?.recyclerView?.visibility = View.GONE
        } else {
            mView?.recyclerView?.visibility = View.VISIBLE
            mView?.linearLayout?.visibility = View.GONE
        }
    }

    /**
     * Called in all three request outcomes. It hides the loading view and ends both the refresh
     * and load-more animations.
     */
    fun setRequestComplete() {
        mView?.loadingView?.hide()
        mView?.refreshLayout?.stopRefreshAndLoadMore()
    }

}
