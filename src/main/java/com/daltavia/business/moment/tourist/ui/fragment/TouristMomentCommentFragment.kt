/*
 * Shows a moment's comments as a flat, paged list in a recycler view, where each top-level comment
 * is followed by its loaded replies, and reply threads can be expanded or collapsed in place. The
 * page asks getDataObservable for each page, flattens the server comments with sortOneLevelToList
 * and turns each item into a row through getItemType. Reply expansion goes from onClickMoreComment
 * through getSubCommentList to sortTwoLevelToList, and onClickPutAway collapses a thread again.
 * Sent comments arrive as bus events and are inserted by notifyViewWithSendComment, while
 * deletions are handled by notifyViewWithDeleteComment; each path edits mUiPage's data list and
 * keeps mMoment's counters in step. onCreate must run before onCreateView, which reads the
 * arguments, builds the view once and starts the first load.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import app.session.AuthSession
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import app.util7.AppUtils
import app.event.bus.EventBusProxy
import moment.listener.MomentListener
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.business.moment.bean.NoMoreDataBean
import com.daltavia.business.moment.databinding.MomentFragmentCommentBinding
import com.daltavia.business.moment.tourist.ui.adapter.TouristCommentAdapter
import com.daltavia.business.moment.tourist.ui.adapter.TouristMomentDetailType
import com.daltavia.business.moment.tourist.view.comment.TouristMomentCommentView
import com.daltavia.business.moment.ui.adapter.DeleteCommentHintAdapter
import com.daltavia.business.moment.ui.adapter.MomentTipAdapter
import com.daltavia.business.moment.ui.adapter.NoMoreDataAdapter
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.business.moment.utils.TextValidator
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import com.daltavia.feature.moment.common.bean.MomentMember
import com.daltavia.feature.moment.common.bean.VideoInfo
import moment.event.BlankMomentEvent
import moment.event.MomentCommentEvent
import api.MomentApi
import app.resources3.LogHolder
import momentbase.R
import moment.ai.MomentResult
import moment.track.MomentDurationEvent
import moment.track.ReplyOrCommentEvent
import app.tracking3.AnalyticsTracker
import app.tracking3.EventReporter
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import retrofit2.Response
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.business.moment.bean.MomentCommentRootBean
import app.callback.DataCallback
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recycler.source.ItemSource
import app.analytics.timed.EventBuilder
import app.analytics.timed.TimedEvent
import app.recommend.RecommendProvider
import app.recycler.base.RecyclerItem
import router.extra.Extra
import parameter.ParameterType
import app.router.config.Router
import analytics.event2.AnalyticsEvent
import analytics.event2.DurationEvent
import app.analytics3.AnalyticsSdk
import app.storage2.StorageManager
import app.common.util.isNullish
import app.task3.Threads
import app.common3.ToastUtils
import analytics.AnalyticsTracker as TrackApi
import app.video.fullscreen.VideoPlayerManager

/**
 * Acts as the page's ItemSource, which supplies data and row types, and as the listener for both
 * comment rows and the moment card. Mutable fields hold the reply target, scroll offsets and flags
 * that the callbacks share; all of them are used from the main thread except where
 * getDataObservable's response mapping touches them.
 */
class TouristMomentCommentFragment : Fragment(), ItemSource, TouristMomentCommentView.CommentActionListener, TouristMomentDetailType.OnMomentActionListener {
    private val TAG: String = TouristMomentCommentFragment::class.java.simpleName
    /**
     * Number of replies kept from the first "more" fetch of a thread in sortTwoLevelToList;
     * anything beyond it is dropped and a button row stays.
     */
    private val MORE_FIRST_PAGE_COUNT = 3
    /**
     * Page size used to decide when a later "more" fetch has run out: fewer results than this
     * means no further button.
     */
    private val MORE_OTHER_PAGE_COUNT = 10
    private val mPageStat = "page_moment_detail"
    /**
     * Changed to the comments title in initView when no moment card is shown; it is read only by
     * the log in onPause.
     */
    private var mPageTitle = "旧动态详情"
    /**
     * Captured from the moment in initView; onResume uses it for the page-view report and writes
     * it back onto mMoment so a replaced moment keeps it.
     */
    private var mSensorType: String? = null
    /**
     * Browse timer: restarted in onResume and closed in onPause, where its duration is wrapped
     * into a MomentDurationEvent.
     */
    private val mBrowseEvent = DurationEvent("moment_detail_view", "view_duration")
    /**
     * Runs the other way round from mBrowseEvent: started in onPause and stopped in onResume, so
     * it covers time spent away from this page.
     */
    private val mRecomDurationEvent = TimedEvent()
    /**
     * Row the user tapped to reply; getScrollOffsetY measures its screen position, and onResume
     * clears it after rolling back the scroll.
     */
    private var mClickedView: View? = null
    /**
     * Reply target chosen by onReplyToComment or onCommentToSubComment; null means the next sent
     * comment is treated as a new top-level comment.
     */
    private var mReplyToComment: MomentComment? = null
    /**
     * Data index (headers excluded) of mReplyToComment, or -1; checkIsSameComment uses it to
     * confirm the target still sits at that index.
     */
    private var mReplyToCommentPosition = -1
    var mContext: Context? = null
    private var mDeleteCommentHintType: DeleteCommentHintAdapter? = null
    /**
     * Written together with mShouldScroll when smoothMoveToPosition targets a row below the
     * visible range.
     */
    private var mToPosition = 0
    private var mShouldScroll = false
    /**
     * Makes checkShowHighlightBean act at most once, on the first page that carries comments.
     */
    private var mShowedHighlight = false
    private var mCallback: MomentListener? = null
    /**
     * Comment id from the arguments; it is passed to both comment APIs and compared in
     * checkShowHighlightBean.
     */
    var mCommentId: String? = null
    /**
     * Boolean flags from arguments are kept as strings and read through
     * TextValidator.parseBooleanOr each time they are needed.
     */
    var mCommentTotalScroll: String? = null
    private var mDeletedMoment = false
    var mIsFrom: String? = null
    var mModel: MomentCardView.CardModel = MomentCardView.CardModel.RECOMMEND_MOMENT
    var mMoment: Moment? = null
    /**
     * Pixels scrolled when the input panel appeared; onResume scrolls back by the negative amount
     * and resets it to 0.
     */
    private var mScrollOffsetY = 0
    var mShowCommentTotal: String? = null
    var mShowMomentCard: String? = null
    /**
     * Replaced in onCreate by the host activity's simple class name followed by TAG, then handed
     * to the moment card header.
     */
    private var mVideoManagerKey: String = TAG
    var mDeleteCommentFromPage: String = "旧动态详情"
    var mView: MomentFragmentCommentBinding? = null
    /**
     * Attached to the recycler only inside initRecyclerView, so it must be set before onCreateView
     * builds the view; onResume also calls it directly.
     */
    private var onScrollListener: RecyclerView.OnScrollListener? = null
    var mUiPage: UiKitRecyclerViewPage? = null
    /**
     * dotPage, recomId, rid and ext5 come from the arguments; they build the recommendation
     * context for the detail request and backfill empty ids on the moment.
     */
    var dotPage: String? = null
    var recomId: String? = null
    var rid: String? = null
    var ext5: String? = null
    var mJumpId: String? = null
    var mMomentHeadType: TouristMomentDetailType? = null
    /**
     * When it parses as true, the first successful load scrolls past the first row once, and then
     * the value is set to "false".
     */
    var mScrollToTitlePosition: String? = null

    /**
     * Returns true at once when TextValidator.isValidId holds for the target's id; otherwise it is
     * true only if the item at the stored data index is a MomentComment with the same id. A null
     * target returns false. For example, index 5 with 4 data items fails the range check and
     * returns false.
     */
    private fun checkIsSameComment(replyToComment: MomentComment?, replyToCommentPosition: Int): Boolean {
        if (replyToComment == null) {
            return false
        }
        val ignore = TextValidator.isValidId(replyToComment.id)
        if (ignore) {
            return true
        }
        // Stays 0 when the page or adapter is missing, so the range check below fails for every
        // index.
        var size = 0
        val uiPageAdapter = mUiPage?.adapter
        if (uiPageAdapter != null && mUiPage != null) {
            size = uiPageAdapter.getDataCount()
        }
        if (replyToCommentPosition in 0 until size) {
            val dataItemAtPosition = mUiPage?.adapter?.dataItems?.get(replyToCommentPosition)
            if (dataItemAtPosition is MomentComment) {
                if (dataItemAtPosition.id == replyToComment.id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Marks one comment for highlighting: the first top-level comment if its id equals mCommentId,
     * else its first level_two reply if that id matches. Nothing further down the list is checked.
     * The whole block runs only while TextValidator.isValidId(mCommentId) is false and no
     * highlight pass has happened yet.
     */
    private fun checkShowHighlightBean(firstComment: MomentComment?) {
        LogHolder.logger.d(TAG, "checkShowHighlightBean :: firstComment = " + firstComment + ", mCommentId = " + mCommentId + ", mShowedHighlight=" + mShowedHighlight)
        if (!TextValidator.isValidId(mCommentId) && null != firstComment && !mShowedHighlight) {
            val firstCommentId = firstComment.id
            LogHolder.logger.i(TAG, "checkShowHighlightBean :: mCommentId = " + mCommentId + ", firstCommentId = " + firstCommentId)
            // mCommentId 一级评论
            if (mCommentId == firstCommentId) {
                firstComment.showHighlight = true
            } else {
                // mCommentId 二级评论
                val firstChildComments = firstComment.level_two
                if (!firstChildComments.isNullOrEmpty()) {
                    val firstChildComment = firstComment.level_two!![0]
                    val firstChildCommentId = firstChildComment.id
                    LogHolder.logger.i(TAG, "checkShowHighlightBean :: mCommentId = " + mCommentId + ", firstChildCommentId = " + firstChildCommentId)
                    if (mCommentId == firstChildCommentId) {
                        firstChildComment.showHighlight = true
                    }
                }
            }
            // Set even when neither id matched, so later pages never try to highlight.
            mShowedHighlight = true
        }
    }

    /**
     * Screen y of the tapped row; when mClickedView is null the array stays zeroed and 0 is
     * returned.
     */
    private fun getClickedItemY(): Int {
        val location = IntArray(2)
        mClickedView?.getLocationOnScreen(location)
        val y = location[1]
        return y
    }

    /**
     * How far the list must scroll up so the tapped row clears the input panel. Free space below
     * the row = usable screen height − row height − row y. For example, with a usable height of
     * 2000, a row 150 high at y 1500 leaves 350; a 600 panel gives 600 − 350 = 250. A negative
     * result means there is spare room. It returns 0 when no row was tapped or the height is not
     * positive.
     */
    private fun getScrollOffsetY(inputShowHeight: Int): Int {
        var result = 0
        if (mClickedView != null && inputShowHeight > 0) {
            val screenHeight: Int = MomentUtils.getScreenHeight(mContext) - MomentUtils.getNavigationBarHeight(mContext)
            val height = mClickedView?.height ?: 0
            val clickedItemY = getClickedItemY()
            val bottomHeight = screenHeight - height - clickedItemY
            LogHolder.logger.i(TAG, "getScrollOffsetY :: screenHeight = " + screenHeight + ", clickedViewHeight = " + height + ", clickedItemY = " + clickedItemY + ", bottomHeight = " + bottomHeight)
            result = inputShowHeight - bottomHeight
            LogHolder.logger.i(TAG, "getScrollOffsetY :: inputShowHeight = " + inputShowHeight + ", bottomHeight = " + bottomHeight + ", scrollOffsetY = " + result)
        }
        return result
    }

    /**
     * Fetches a page of replies for one thread. For a top-level comment, the thread id is its own
     * id and paging starts from "0". For a reply, the thread is its parent_id and paging continues
     * after that reply's id. Success and server error both go to sortTwoLevelToList, the error
     * passing null so the button row is closed. A transport failure only hides the spinner and
     * leaves the button as it was.
     */
    private fun getSubCommentList(comment: MomentComment?, position: Int) {

        // Stops without a request when TextValidator.isValidId holds for the id, the same test
        // used by isSentComment.
        if (TextValidator.isValidId(comment?.id)) return

        val commentId = if (comment?.isOneLevel == true) {
            comment.id
        } else {
            comment?.parent_id
        }
        val lastId = if (comment?.isOneLevel == true) {
            "0"
        } else {
            comment?.id ?: "0"
        }
        mView?.loadingView?.show()
        val call = RetrofitProvider.getService(MomentApi::class.java).getSubCommentListWithCall(commentId, lastId, mCommentId)
        HttpLauncher.request(call, true) {
            setOnSuccess { _, comments ->
                mView?.loadingView?.hide()
                sortTwoLevelToList(comments, comment, position)
            }
            setOnError { _, _ ->
                mView?.loadingView?.hide()
                sortTwoLevelToList(null, comment, position)
            }
            setOnFailure { _, _ ->
                mView?.loadingView?.hide()
            }
        }
    }

    /**
     * Reports a ReplyOrCommentEvent for the moment carried by the send event, but only when that
     * moment has a sensor type.
     */
    private fun handleMomentCommentSensor(moment: Moment?) {
        if (moment == null || moment.sensorType.isNullish()) {
            return
        }
        EventReporter.trackEvent(
            ReplyOrCommentEvent(
                moment.sensorType,
                moment.moment_id,
                moment.exptRecomId,
                moment.member?.id,
                moment.member?.getShadowId()
            )
        )
    }

    private fun initCommentInputView() {
        mView?.inputView?.setHintText("主动评论，才能相识")
        // The page tag passed here is this class's simple name; receiveMomentSentMessage only
        // accepts events whose fromPage equals that name.
        mView?.inputView?.setView(TouristMomentCommentFragment::class.java.simpleName, mMoment, 0, "dt_blog", mMoment?.recomId, mMoment?.member?.id, mMoment?.exptRecomId)
    }

    /**
     * The total-count title is shown only when show_comment_total is true, show_moment_card and
     * comment_total_scroll are both false, and a moment exists; otherwise it is hidden. A count of
     * 0 or below shows the fixed latest-comments text instead of the formatted count.
     */
    private fun initCommentTotal() {
        val showMomentCard = TextValidator.parseBooleanOr(mShowMomentCard)
        val showCommentTotal = TextValidator.parseBooleanOr(mShowCommentTotal)
        val commentTotalScroll = TextValidator.parseBooleanOr(mCommentTotalScroll)

        val moment = mMoment
        if (showCommentTotal && !showMomentCard && !commentTotalScroll && moment != null) {
            val commentTotalText: String = if (moment.comment_count <= 0) {
                "最新评论"
            } else {
                getString(R.string.moment_tourist_comment_total_comment_hint, mMoment?.comment_count)
            }
            mView?.titleView?.text = commentTotalText
            mView?.titleView?.visibility = View.VISIBLE
        } else {
            mView?.titleView?.visibility = View.GONE
        }
    }

    /**
     * Builds the paged list with this fragment as the ItemSource. Headers are added in a fixed
     * order: the moment card first, when shown, then the delete hint. It then triggers the first
     * load (page 0) and disables pull-to-refresh. mView must exist, and when the card is shown
     * mContext and mMoment must be non-null because of the !! uses.
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(mContext)
        val headerAndFooterRecyclerView: UiKitRecyclerViewPage = UiKitRecyclerViewPage(mView!!.recyclerView, layoutManager, this)
        mUiPage = headerAndFooterRecyclerView.setRefreshLayout(mView!!.refreshLayout)
            .setDebugMode(false)
            .setListener(object : UiKitRecyclerViewPage.PageListener {
                override fun onStart() {
                    // Shows the full spinner only for an empty list, so loading a further page
                    // does not cover existing rows.
                    if ((mUiPage?.itemCount ?: 0) == 0) {
                        mView?.loadingView?.show()
                    }
                }

                override fun onError(error: Throwable) {
                    mView?.loadingView?.hide()
                    // The page may be gone by the time the error arrives; without this check the
                    // error handler would run against a dead context.
                    if (!AppUtils.isContextAlive(mContext)) {
                        return
                    }
                    ApiErrorHandler.handleException(mContext, error, "请求失败")
                }

                override fun onSuccess(data: List<Any>) {
                    mView?.loadingView?.hide()

                    // One-time scroll past the header: after 200 ms, if rows exist and a card
                    // header was created, the list scrolls by the first child's height over 200
                    // ms. The flag is reset only inside that branch, so a success with no child
                    // rows leaves it set for the next success.
                    if (TextValidator.parseBooleanOr(mScrollToTitlePosition)) {
                        mView?.recyclerView?.postDelayed({
                            if ((mView?.recyclerView?.childCount ?: 0) > 0 && mMomentHeadType != null) {
                                mScrollToTitlePosition = "false"
                                val topHeight = mView?.recyclerView?.getChildAt(0)?.height ?: 0
                                mView?.recyclerView?.smoothScrollBy(0, topHeight, LinearInterpolator(), 200)
                            }
                        }, 200)
                    }
                    "load onSuccess size = " + data?.size + ", thread = " + Thread.currentThread().name
                }

            })
        val showMomentCard = TextValidator.parseBooleanOr(mShowMomentCard)
        if (showMomentCard) {
            mMomentHeadType = TouristMomentDetailType(
                mContext!!, mMoment!!, mVideoManagerKey, mPageStat,
                mModel, showLike = true,
                isMomentClickable = false, listener = this
            )
            mUiPage?.addHeadView(mMomentHeadType!!)
        }
        // The delete hint stays until the user taps it; the tap stores the flag and removes the
        // header, so the hint never comes back. The hint wording depends on whether the logged-in
        // user owns the moment, and falls back to the general wording when the moment has no
        // member id.
        val closedDeleteComment = StorageManager.defaultStorage.readBoolean("closed_delete_comment_hint")
        if (!closedDeleteComment) {
            mDeleteCommentHintType = DeleteCommentHintAdapter(
                mMoment?.member?.id?.let {
                    if (AuthSession.getUserId() == mMoment?.member?.id) {
                        getString(R.string.moment_tourist_comment_delete_hint_me)
                    } else {
                        getString(R.string.moment_tourist_comment_delete_hint)
                    }
                } ?: getString(R.string.moment_tourist_comment_delete_hint),
                object : DeleteCommentHintAdapter.OnHintClickListener {
                    override fun onClick(view: View) {
                        StorageManager.defaultStorage.putBoolean("closed_delete_comment_hint", true)
                        if (mDeleteCommentHintType != null) {
                            mUiPage?.removeHeadView(mDeleteCommentHintType!!)
                        }
                    }
                }
            )

            mUiPage?.addHeadView(mDeleteCommentHintType!!)
        }

        (mView?.recyclerView?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

        // This call starts page 0 through getDataObservable; disabling refresh afterwards leaves
        // load-more as the only gesture.
        mUiPage?.refresh()
        mView?.refreshLayout?.setRefreshEnable(false)
        // Only a listener set before this point is attached; setting one later only affects the
        // manual call in onResume.
        onScrollListener?.let { it -> mView?.recyclerView?.addOnScrollListener(it) }
    }

    /**
     * Order matters: the title flags are applied first, then initRecyclerView (which also starts
     * the first load), then the input view is bound.
     */
    private fun initView() {
        if (!TextValidator.parseBooleanOr(mShowMomentCard)) {
            mPageTitle = "评论"
        }
        mSensorType = mMoment?.sensorType
        initCommentTotal()
        initRecyclerView()
        initCommentInputView()
    }

    /**
     * A comment counts as sent when TextValidator.isValidId holds for its id or
     * receiveMomentSentMessage has flagged it; sortTwoLevelToList and onClickMoreComment skip past
     * such rows.
     */
    private fun isSentComment(comment: MomentComment?): Boolean {
        return TextValidator.isValidId(comment?.id) || comment?.isSentSubComment == true
    }

    /**
     * Removes the no-comments placeholder String if it is the first data item, then puts the new
     * comment at data index 0 as a top-level comment.
     */
    private fun notifyCommentListSetCreate(newComment: MomentComment) {
        // 删除“没有评论”文案显示
        if (mUiPage?.itemCount ?: 0 > 0) {
            val item = mUiPage?.adapter?.dataItems?.get(0)
            if (item is String) {
                mUiPage?.removeItem(0)
            }
        }

        newComment.isOneLevel = true
        mUiPage?.insertData(0, newComment)
    }

    /**
     * Removes a deleted comment from the data list. Deleting a top-level comment also removes its
     * replies. Deleting a reply hands any button text to the row above and decrements the parent's
     * counter. The moment's comment_count is lowered in both cases. The list is fully redrawn, and
     * the placeholder is added if nothing remains. A null comment, an empty list or an index out
     * of range changes nothing but the final redraw.
     */
    private fun notifyViewWithDeleteComment(comment: MomentComment?, position: Int) {
        if (comment == null) {
            return
        }
        val dataList: ArrayList<Any>? = mUiPage?.dataList
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        if (position in 0 until dataList.size) {
            if (comment.isOneLevel) {
                val removeComments = ArrayList<Any>()
                val size = dataList.size
                " notifyViewWithDeleteComment  删除一级评论 currComments size =" + size
                var isTwoLevel = false
                // forEach cannot break, so returning to the findBreak label leaves the whole run
                // block and ends the scan at the first non-matching comment after the group.
                run findBreak@{
                    dataList.forEach { any ->
                        if (any !is MomentComment) return@forEach
                        "testMoment notifyViewWithDeleteComment  删除一级评论 comment.parent_id = " + any.parent_id +
                                ",deletedComment id =" + comment.id + ", isTwoLevel = " + isTwoLevel +
                                ",comment id = " + any.id + ", comment level_two size = " + any.level_two?.size +
                                ", delet leve_two = " + comment.level_two?.size + ",comment count = " + any.comment_count
                        // The group is the deleted comment plus every following item whose
                        // parent_id is its id; its level_two entries are collected too, so replies
                        // are removed even if they were never expanded into the list.
                        if (any.parent_id == comment.id || any.id == comment.id) {
                            removeComments.add(any)
                            any.level_two?.map {
                                removeComments.add(it)
                            }
                            isTwoLevel = true
                        } else if (isTwoLevel) {
                            // 进入二级评论，遇到不是二级评论，结束查找
                            return@findBreak
                        }
                    }
                }
                // Lowers the count by the level_two size plus one. For example, a comment whose
                // level_two holds 2 replies lowers comment_count by 3, however many expanded
                // replies were removed.
                mMoment?.let { it.comment_count -= (comment.level_two?.size ?: 0) + 1 }
                val comment_count = this.mMoment?.comment_count
                "testMoment notifyViewWithDeleteComment after 删除一级评论 comment_count = " +
                        comment_count + ",removeComments size =" + removeComments.size
                dataList.removeAll(removeComments)
            } else {
                // A deleted reply that carried the "more" or "collapse" text passes it to the row
                // directly above, so the thread keeps its button; the collapse text is copied only
                // when that row is itself a reply.
                if (!TextUtils.isEmpty(comment.moreCommentBtnText) || !TextUtils.isEmpty(comment.putAwayBtnText)) {
                    // “查看更多评论” “收起评论”字符串处理
                    val lastItem = dataList[position - 1]
                    if (lastItem is MomentComment) {
                        lastItem.moreCommentBtnText = comment.moreCommentBtnText
                        if (!lastItem.isOneLevel) {
                            lastItem.putAwayBtnText = comment.putAwayBtnText
                        }
                        lastItem.isLoadMoreFirstPage = comment.isLoadMoreFirstPage
                    }
                }

                // 删除二级评论，更新所属一级评论的子评论数
                dataList.forEach { any ->
                    if (any !is MomentComment) return@forEach
                    if (comment.parent_id == any.id) {
                        var commentCount = any.sub_comment_count
                        "testMoment notifyViewWithDeleteComment 删除二级评论 命中 comment= " + commentCount
                        any.sub_comment_count = any.sub_comment_count - 1
                        commentCount = any.sub_comment_count
                        "testMoment notifyViewWithDeleteComment 删除二级评论 命中 after comment= " + commentCount
                    }
                }
                val moment = mMoment
                if (moment != null) {
                    moment.comment_count--
                }
                val comment_count = moment?.comment_count
                "testMoment notifyViewWithDeleteComment 删除二级评论 comment_count = " + comment_count + ",position = " + position
                dataList.removeAt(position)
            }

        }

        // 没有评论提示
        if (dataList.isEmpty()) {
            mUiPage?.addData("没有评论")
        }

        val dataListSize = mUiPage?.dataList?.size
        "testMoment notifyViewWithDeleteComment data size = " + dataListSize + ","

        mUiPage?.adapter?.notifyDataSetChanged()
    }

    /**
     * Places a sent comment in the list. When a reply target is set and TextValidator.isValidId
     * does not hold for both its id and parent_id, the comment goes into that thread. Otherwise it
     * becomes a new top-level comment at the top. Afterwards the moment count is raised, the
     * listener and page are told, and the reply target is cleared.
     */
    private fun notifyViewWithSendComment(event: MomentCommentEvent?) {

        val comment = event?.comment ?: return

        val replyToComment = mReplyToComment
        if (replyToComment != null && !(TextValidator.isValidId(replyToComment.id) && TextValidator.isValidId(replyToComment.parent_id))) {
            // The thread branch inserts only when the target is still where it was tapped; if not,
            // nothing is inserted, yet the count below is still raised and the target cleared.
            if (checkIsSameComment(mReplyToComment, mReplyToCommentPosition)) {
                val dataList: ArrayList<Any>? = mUiPage?.dataList
                var replayCommentIndex: Int
                if (!dataList.isNullOrEmpty()) {
                    val size = dataList.size
                    replayCommentIndex = 0
                    var matched = false
                    var afterLastIndex = -1
                    var lastMatchedComment: MomentComment? = null
                    // Scans for the thread group: items sharing the target's parent_id. The index
                    // at loop exit is where the comment goes. If a non-matching comment follows
                    // the group, the index stops there. If the list ends, the index becomes
                    // afterLastIndex. For example, in a 5-item list with matches at 2 and 3, it
                    // inserts at 4; with matches at 3 and 4 it appends at 5; with no match it gets
                    // -1 and nothing is inserted.
                    while (true) {
                        if (replayCommentIndex < size) {
                            val any = dataList[replayCommentIndex]
                            if (any !is MomentComment) {
                                replayCommentIndex++
                                continue
                            }
                            val replayParentId = mReplyToComment?.parent_id
                            LogHolder.logger.d(TAG, "notifyViewWithSendComment :: 相等 mReplyToComment id =" + mReplyToComment?.id + ", replayParentId = " + replayParentId + ", commentId = " + any.id + ", commentParentId = " + any.parent_id + ", comment.isOneLevel =" + any.isOneLevel + "mReplyToComment replied_member = " + mReplyToComment?.replied_member + " mReplyToComment nickname =" + mReplyToComment?.member?.nickname + " comment nickname = " + any.member?.nickname + ", index = " + replayCommentIndex)
                            // Inside the group, a top-level member gets its comment_count raised
                            // and the new comment records the target author's nickname as
                            // replied_member, creating a MomentMember when none exists.
                            if (any.parent_id == mReplyToComment?.parent_id) {
                                if (any.isOneLevel) {
                                    any.comment_count++
                                } else if (comment.replied_member != null) {
                                    comment.replied_member!!.nickname = mReplyToComment?.member?.nickname
                                } else {
                                    val repliedMember = MomentMember()
                                    repliedMember.nickname = mReplyToComment?.member?.nickname
                                    comment.replied_member = repliedMember
                                }
                                // 回复的是最后一条评论，index 更新为下一个 item
                                if (replayCommentIndex == dataList.lastIndex) {
                                    afterLastIndex = replayCommentIndex + 1
                                }
                                lastMatchedComment = any
                                matched = true
                                replayCommentIndex++
                                continue
                            }
                            // Comments before the group are skipped; the first non-matching
                            // comment after it ends the scan below.
                            if (!matched) {
                                replayCommentIndex++
                                continue
                            }
                            LogHolder.logger.d(TAG, "notifyViewWithSendComment :: 不相等 mReplyToComment replied_member = " + mReplyToComment?.replied_member + ", mReplyToComment nickname =" + mReplyToComment?.member?.nickname + ", comment nickname = " + any.member?.nickname + ", index = " + replayCommentIndex)
                            if (comment.replied_member != null) {
                                comment.replied_member!!.nickname = mReplyToComment?.member?.nickname
                            } else {
                                val repliedMember = MomentMember()
                                repliedMember.nickname = mReplyToComment?.member?.nickname
                                comment.replied_member = repliedMember
                            }
                        } else {
                            // Reached when the scan runs off the end of the list.
                            replayCommentIndex = afterLastIndex
                        }
                        // 按钮文案转移到新插入的评论上
                        comment.moreCommentBtnText = lastMatchedComment?.moreCommentBtnText
                        comment.putAwayBtnText = lastMatchedComment?.putAwayBtnText
                        comment.isLoadMoreFirstPage = lastMatchedComment?.isLoadMoreFirstPage ?: false
                        lastMatchedComment?.moreCommentBtnText = null
                        lastMatchedComment?.putAwayBtnText = null
                        lastMatchedComment?.isLoadMoreFirstPage = false
                        break
                    }
                } else {
                    replayCommentIndex = -1
                }
                // dataList is the page's live list, so inserting here changes what the adapter
                // shows after notifyDataChanged.
                if (replayCommentIndex >= 0) {
                    dataList?.add(replayCommentIndex, comment)
                    handleMomentCommentSensor(event.moment)
                }
            }
        } else {
            // New top-level comment: besides going to the list top, it is stored as the moment's
            // comment.
            notifyCommentListSetCreate(comment)
            mMoment?.comment = comment
            handleMomentCommentSensor(event.moment)
        }

        val moment = mMoment
        if (moment != null) {
            moment.comment_count++
        }
        // The false argument marks this as a non-delete change; onDelete passes true.
        moment?.let { mCallback?.onMomentChanged(it, false) }
        mUiPage?.notifyDataChanged()
        // Clearing the target here makes the next send a top-level comment unless a reply is
        // chosen again.
        mReplyToComment = null
        mReplyToCommentPosition = -1
    }

    /**
     * 收起二级评论
     */
    private fun putTwoLevelAway(parentCommentId: String?) {
        // Collapses an expanded thread back to the number of replies the parent carried in
        // level_two. The reply at that count becomes the tail with a recomputed "more" text; later
        // replies are removed. With no level_two, every reply is removed and the parent holds the
        // button. For example, level_two size 2, sub_comment_count 10, has_more and 5 replies
        // shown: reply 2 gets the "8 more" text and replies 3 to 5 go. The call returns at once
        // when TextValidator.isValidId holds for the id.
        if (TextValidator.isValidId(parentCommentId)) {
            return
        }
        val dataList: ArrayList<Any>? = mUiPage?.dataList
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        val removeComments = ArrayList<Any>()
        LogHolder.logger.i(TAG, "putTwoLevelAway :: currComments size = " + dataList.size)
        var next = false
        var parentComment: MomentComment? = null
        var iteratorTwoLevelCount = 0
        for (it in dataList) {
            if (it !is MomentComment) continue
            var comment: MomentComment? = it
            if (parentCommentId == it.id) {
                LogHolder.logger.i(TAG, "putTwoLevelAway :: match  Id parentComment = " + it)
                parentComment = it
            } else if (parentCommentId == it.parent_id) {
                LogHolder.logger.i(TAG, "putTwoLevelAway :: into parentComment =" + parentComment)
                iteratorTwoLevelCount++
                var defaultShowCount = 0
                if (null != parentComment && parentComment.level_two != null) {
                    defaultShowCount = parentComment.level_two?.size ?: 0
                }
                val moreCommentCount = (parentComment?.sub_comment_count ?: 0) - defaultShowCount
                // Without has_more the text is null; with has_more but nothing left to load it is
                // an empty string, not the collapse text used by sortOneLevelToList.
                val moreButtonText = if (parentComment?.has_more == true) {
                    if (moreCommentCount > 0) {
                        getString(R.string.moment_tourist_comment_child_comment_more, moreCommentCount)
                    } else {
                        ""
                    }
                } else {
                    null
                }
                val defaultComment = if (defaultShowCount == 0) parentComment else null

                // Replies beyond the default count are removed; any position other than the last
                // kept one points comment at defaultComment, which is null unless the parent
                // carries no level_two.
                if (iteratorTwoLevelCount > defaultShowCount) {
                    removeComments.add(it)
                    comment = defaultComment
                } else if (iteratorTwoLevelCount != defaultShowCount) {
                    comment = defaultComment
                }

                LogHolder.logger.i(
                    TAG, "putTwoLevelAway :: " +
                            "sub_comment_count = " + parentComment?.sub_comment_count?.toString() + ", defaultShowCount" +
                            " = " + defaultShowCount + ", moreCommentCount = " + moreCommentCount + "," +
                            "iteratorTwoLevelCount =" + iteratorTwoLevelCount + ", moreButtonText=" + moreButtonText
                )

                if (null != comment) {
                    comment.moreCommentBtnText = moreButtonText
                    // 设置二级评论是否显示“收起评论”按钮
                    comment.putAwayBtnText = null
                    comment.isLoadMoreFirstPage = true
                }

                // After the first reply of the thread, the next comment that is neither the parent
                // nor a reply ends the loop.
                next = true
            } else if (next) {
                break
            }
        }

        if (!removeComments.isNullOrEmpty()) {
            dataList.removeAll(removeComments)
        }

        mUiPage?.adapter?.notifyDataSetChanged()
    }

    /**
     * Adopts a new moment object only if no moment id is known yet or the ids match; a null moment
     * is ignored. exptRecomId, sensorType and isFirstMoment are copied from the old object so
     * these locally held values survive the replacement.
     */
    private fun setMoment(moment: Moment?) {
        if (moment != null && (mMoment?.moment_id.isNullish() || mMoment?.moment_id == moment.moment_id)) {
            val exptRecomId = mMoment?.exptRecomId
            val sensorType = mMoment?.sensorType
            val isFirstMoment = mMoment?.isFirstMoment ?: false
            LogHolder.logger.i(TAG, "setMoment :: exptRecomId = " + exptRecomId + ", sensorType = " + sensorType + ", isFirstMoment = " + isFirstMoment)
            mMoment = moment
            moment.exptRecomId = exptRecomId
            moment.sensorType = sensorType
            moment.isFirstMoment = isFirstMoment
        }
    }

    /**
     * Takes an adapter position (callers add headerCount). Above the visible range it scrolls to
     * the row. Inside the range it scrolls by the row's top so the row reaches the top: with rows
     * 3 to 8 visible, position 5 uses child 2. Below the range it scrolls to the row and records
     * the target. The cast relies on the LinearLayoutManager set in initRecyclerView.
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView?, position: Int) {
        if (mRecyclerView == null) {
            return
        }
        mRecyclerView.let { recycler ->
            val firstItem = (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastItem = (recycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            "smoothMoveToPosition firstItemPosition =" + firstItem + ", lastItemPosition = " + lastItem + ", position =" + position

            Log.i(TAG, "smoothMoveToPosition: firstItemPosition::$firstItem lastItemPosition::$lastItem\n")
            when {
                position < firstItem -> recycler.smoothScrollToPosition(position)
                position <= lastItem -> {
                    val movePosition = position - firstItem
                    if (movePosition in 0 until recycler.childCount) {
                        val top = recycler.getChildAt(movePosition).top
                        LogHolder.logger.d(TAG, "smoothMoveToPosition :: movePosition =" + movePosition + "," + ", top =" + top)
                        recycler.smoothScrollBy(0, top)
                    }
                }
                else -> {
                    recycler.smoothScrollToPosition(position)
                    mToPosition = position
                    // 记录需要执行平滑滚动
                    mShouldScroll = true
                }
            }
        }
    }


    /**
     * Flattens the server page: each top-level comment (flagged isOneLevel) is followed by its
     * level_two replies, and the last of them gets the thread's button. For example,
     * sub_comment_count 7 with 2 replies and has_more gives the "5 more" text; has_more with
     * nothing left gives the collapse text, and no has_more gives none. Returns null for null or
     * empty input, which callers avoid by checking first.
     */
    private fun sortOneLevelToList(oneLevelComments: List<MomentComment>?): ArrayList<Any>? {
        LogHolder.logger.i(TAG, "sortOneLevelToList :: oneLevelComments size = " + oneLevelComments?.size?.toString())
        if (oneLevelComments.isNullOrEmpty()) {
            return null
        }

        val result = ArrayList<Any>()
        oneLevelComments.forEach { comment ->
            comment.isOneLevel = true
            result.add(comment)
            if (!comment.level_two.isNullOrEmpty()) {
                result.addAll(comment.level_two!!)
            }
            LogHolder.logger.i(TAG, "sortOneLevelToList :: sub_comment_count size = " + comment.sub_comment_count + ",level_two " + " size =" + comment.level_two?.size?.toString() + ", comment =" + comment)
            val moreCommentCount = comment.sub_comment_count.minus((comment.level_two?.size ?: 0))
            val moreButtonText = if (comment.has_more) {
                if (moreCommentCount > 0) {
                    getString(R.string.moment_tourist_comment_child_comment_more, moreCommentCount)
                } else {
                    getString(R.string.moment_tourist_comment_put_up_comment)
                }
            } else {
                null
            }

            // A comment without replies is its own tail, so the button attaches to the top-level
            // row.
            val lastCommentInSubComments = if (!comment.level_two.isNullOrEmpty()) {
                comment.level_two?.last()
            } else {
                comment
            }
            lastCommentInSubComments?.moreCommentBtnText = moreButtonText
            lastCommentInSubComments?.putAwayBtnText = null
            lastCommentInSubComments?.isLoadMoreFirstPage = true
        }

        return result
    }

    /**
     * Merges fetched replies after the row that was clicked; position is its data index, which
     * must still hold the same id. With no results, the button row loses its "more" text and shows
     * the collapse text unless this was the first fetch. With results, a first fetch keeps at most
     * three. The new tail gets the put_up_comment text, or collapse text when the thread is done.
     * Returns at once when TextValidator.isValidId holds for the id.
     */
    fun sortTwoLevelToList(twoLevelComments: List<MomentComment>?, comment: MomentComment?, position: Int) {
        val currLoadMoreId = comment?.id
        val currLoadMorePosition = position
        LogHolder.logger.i(TAG, "sortTwoLevelToList :: currLoadMoreId = " + currLoadMoreId + ", currLoadMorePosition = " + currLoadMorePosition + ", twoLevelComments size = " + twoLevelComments?.size?.toString())

        if (TextValidator.isValidId(currLoadMoreId)) {
            return
        }

        val dataList: ArrayList<Any>? = mUiPage?.dataList
        if (dataList.isNullOrEmpty()) return

        // Used for empty results and for request errors, which pass null.
        if (twoLevelComments.isNullOrEmpty()) {
            // 不显示“加载更多文案”
            if (currLoadMorePosition in 0 until dataList.size) {
                val lastItem = dataList[currLoadMorePosition]
                if (lastItem !is MomentComment) return
                if (lastItem.id == currLoadMoreId) {

                    lastItem.moreCommentBtnText = null
                    // 非首次加载才显示“收起按钮”
                    lastItem.putAwayBtnText = if (comment?.isLoadMoreFirstPage == true) {
                        null
                    } else {
                        getString(R.string.moment_tourist_comment_put_up_two_level_comment)
                    }
                    lastItem.isLoadMoreFirstPage = false
                    // 根据 header 数量来计算位置
                    val nextPosition: Int = mUiPage?.adapter?.headerCount ?: 0
                    mUiPage?.adapter?.notifyItemChanged(currLoadMorePosition + nextPosition)
                }
            }
        } else {
            if (currLoadMorePosition in 0 until dataList.size) {
                val lastItem = dataList[currLoadMorePosition]
                if (lastItem !is MomentComment) return
                if (lastItem.id == currLoadMoreId) {
                    val resultList = ArrayList<MomentComment>()
                    val isLoadMoreFirstPage: Boolean = comment?.isLoadMoreFirstPage ?: false
                    LogHolder.logger.i(TAG, "sortTwoLevelToList :: twoLevelComments size = " + twoLevelComments.size + ", isLoadMoreFirstPage = " + isLoadMoreFirstPage)
                    if (isLoadMoreFirstPage) {
                        if (twoLevelComments.size > MORE_FIRST_PAGE_COUNT) {
                            for (i in 0 until MORE_FIRST_PAGE_COUNT) {
                                resultList.add(twoLevelComments[i])
                            }
                        } else {
                            resultList.addAll(twoLevelComments)
                        }
                    } else {
                        resultList.addAll(twoLevelComments)
                    }
                    LogHolder.logger.i(TAG, "sortTwoLevelToList :: list size = " + resultList.size)
                    // No further button when a first fetch returned 3 or fewer, or a later fetch
                    // returned fewer than 10. For example, a first fetch of 5 keeps 3 and keeps
                    // the button; a later fetch of 6 ends the thread.
                    val moreButtonText: String? = if (isLoadMoreFirstPage && twoLevelComments.size <= MORE_FIRST_PAGE_COUNT) {
                        null
                    } else if (!isLoadMoreFirstPage && resultList.size < MORE_OTHER_PAGE_COUNT) {
                        null
                    } else {
                        getString(R.string.moment_tourist_comment_put_up_comment)
                    }

                    LogHolder.logger.i(TAG, "sortTwoLevelToList :: moreButtonText = " + moreButtonText + ", list size =" + resultList.size)
                    if (resultList.isNotEmpty()) {
                        resultList.last().run {
                            this.moreCommentBtnText = moreButtonText
                            this.isLoadMoreFirstPage = false
                            // 已全部加载完毕，显示收起文案
                            if (moreButtonText == null) {
                                this.putAwayBtnText = getString(R.string.moment_tourist_comment_put_up_two_level_comment)
                            }
                        }
                    }

                    // 加载显示的“更多评论”、“收起评论”设置为 null
                    lastItem.moreCommentBtnText = null
                    lastItem.putAwayBtnText = null
                    lastItem.isLoadMoreFirstPage = false

                    // 跳过紧随其后的已发送评论，以此计算二级评论插入位置
                    var loadNextReplayCommentIndex = 0
                    if (dataList.isNotEmpty()) {
                        if ((currLoadMorePosition + 1) < dataList.size) {
                            for (index in currLoadMorePosition + 1 until dataList.size) {
                                val item = dataList[index]
                                if (item is MomentComment) {
                                    LogHolder.logger.i(TAG, "sortTwoLevelToList :: next_comment_id = " + item.id)
                                    if (!isSentComment(item)) {
                                        break
                                    }
                                    item.moreCommentBtnText = null
                                    item.putAwayBtnText = null
                                    item.isLoadMoreFirstPage = false
                                    loadNextReplayCommentIndex += 1
                                }
                            }
                        }
                    }
                    dataList.addAll(currLoadMorePosition + loadNextReplayCommentIndex + 1, resultList)
                    mUiPage?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Loads one page for the paged list; page 0 is the first load. A later page pages by the last
     * item's parent_id; a null or "0" value ends load-more with an empty list and no request. On
     * page 0 with the card shown, detail and comments load in parallel on the IO scheduler and are
     * zipped. Otherwise only comments are fetched.
     */
    override fun getDataObservable(context: Context, isRefresh: Boolean, page: Int, lastItem: Any?, callback: DataCallback<Unit>?): Observable<out List<Any>> {
        val momentApi = RetrofitProvider.getService(MomentApi::class.java)
        val list = ArrayList<Any>()

        var lastId = "0"
        if (page != 0 && lastItem != null && lastItem is MomentComment) {
            val momentComment = lastItem.parent_id ?: "0"
            val oneLevelComment = momentComment
            lastId = oneLevelComment
            if (lastId == "0") {
                Threads.runOnMain {
                    mView?.refreshLayout?.stopLoadMore()
                }
                return Observable.just(list)
            }
        }

        val canGetMomentDetail = TextValidator.parseBooleanOr(mShowMomentCard)
        val isShowMomentDetail: Boolean = canGetMomentDetail && page == 0
        if (isShowMomentDetail) {
            val momentId: String? = mMoment?.moment_id
            LogHolder.logger.i(TAG, "getDataObservable :: getMomentDetail -> momentId = " + momentId + ", lastId = " + lastId + ", mCommentId = " + mCommentId + "，rid=" + rid + ", ext5=" + ext5)
            // 请求动态信息
            val event = EventBuilder().setPage(if (TextUtils.isEmpty(dotPage)) "dt_blog" else dotPage.orEmpty())
            if (!TextUtils.isEmpty(recomId)) {
                event.setRecomId(recomId.orEmpty())
            }
            if (!TextUtils.isEmpty(rid)) {
                event.setResId(rid.orEmpty())
            }
            if (!TextUtils.isEmpty(ext5)) {
                event.setExtId(ext5.orEmpty())
            }
            val recommendProvider = AnalyticsSdk.getService(RecommendProvider::class.java)
            val reId: String? = recommendProvider?.getRecommendContext(event)
            LogHolder.logger.i(TAG, "getDataObservable: dotPage is $dotPage, mCommentId is $mCommentId")
            val momentDetailCall = momentApi.getMoment(mMoment?.moment_id, 0, reId ?: "")
            val momentSchedule = momentDetailCall.subscribeOn(Schedulers.io())
            // 请求动态评论列表
            val commentListCall = momentApi.getMomentCommentRoot(mMoment?.moment_id, lastId, mCommentId, 0)
            val commentListSchedule = commentListCall.subscribeOn(Schedulers.io())
            // The zip function runs on a background thread, which is why header updates and
            // load-more stops are posted to the main thread.
            return Observable.zip(momentSchedule, commentListSchedule, BiFunction<Response<ResponseBaseBean<Moment>>, Response<ResponseBaseBean<MomentCommentRootBean>>, List<Any>> { momentResponse, commentResponse ->
                if (momentResponse.isSuccessful) {
                    // 获取动态详情
                    val momentBean = momentResponse.body()
                    // Only a body with code 0 updates the moment; setMoment then applies its id
                    // rule, and empty recommendation ids are filled from the arguments.
                    if (momentBean != null && momentBean.code == 0) {
                        setMoment(momentBean.data)
                        if (TextUtils.isEmpty(mMoment?.recomId)) {
                            mMoment?.recomId = recomId
                        }
                        if (TextUtils.isEmpty(mMoment?.exptRecomId)) {
                            mMoment?.exptRecomId = ext5
                        }
                        Threads.runOnMain {
                            mMomentHeadType?.setData(mMoment)
                        }
                    }
                } else {
                    val body = ApiErrorHandler.getResponseErrorText(mContext, momentResponse)
                    LogHolder.logger.i(TAG, "getDataObservable :: getMomentDetail -> error body = " + body)
                }

                if (commentResponse.isSuccessful) {
                    // 获取评论列表
                    val commentBean = commentResponse.body()
                    val jumpCommentToast = commentBean?.data?.jump_comment_toast
                    // The server's jump toast is shown whenever present, before the result code is
                    // checked.
                    if (!jumpCommentToast.isNullish()) {
                        ToastUtils.showText(commentBean?.data?.jump_comment_toast)
                    }

                    if (commentBean != null && commentBean.code == 0) {
                        // isNullOrEmpty() == false is true only for a non-null, non-empty list, so
                        // the !! on the flattened result below always has a list.
                        val isHasData = commentBean.data?.comments?.isNullOrEmpty() == false
                        if (isHasData) {
                            LogHolder.logger.i(TAG, "getDataObservable :: getMomentDetail -> lastId = " + commentBean.data?.comments?.last()?.id)
                            checkShowHighlightBean(commentBean.data?.comments?.get(0))// 数据中有高亮
                            val oneList = sortOneLevelToList(commentBean.data?.comments)
                            list.addAll(oneList!!)
                        } else {
                            list.add("没有评论")
                        }
                    } else {
                        // Every failure on this path still yields the placeholder, so the first
                        // load never ends with an empty list.
                        list.add("没有评论")
                    }
                } else {
                    list.add("没有评论")
                    val body = ApiErrorHandler.getResponseErrorText(mContext, commentResponse)
                    LogHolder.logger.i(TAG, "getDataObservable :: getCommentList -> error body = " + body)
                }
                list
            })
        } else {
            LogHolder.logger.i(TAG, "getDataObservable :: getCommentList -> momentId = " + mMoment?.moment_id + ", lastId = " + lastId + ", mCommentId = " + mCommentId + ", 00002")
            val commentListCall = momentApi.getMomentCommentRoot(mMoment?.moment_id, lastId, mCommentId, 0)
            // Comment-only path, used for later pages and for page 0 when the card is not shown.
            return commentListCall.map { commentResponse ->
                if (commentResponse.isSuccessful) {
                    val body = commentResponse.body()
                    if (body != null) {

                        if (!body.data?.jump_comment_toast.isNullish()) {
                            ToastUtils.showText(body.data?.jump_comment_toast)
                        }
                        LogHolder.logger.i(TAG, "getDataObservable :: getCommentList -> list " +
                                "code = " + body.code + ", dataList = " + mUiPage?.dataList + ", " +
                                "_list comments = " + body.data?.comments)
                        if (body.code == 0) {
                            Threads.runOnMain {
                                mView?.refreshLayout?.stopLoadMore()
                            }

                            // 是否有评论
                            val hasData = body.data?.comments?.isNullOrEmpty() == false
                            if (hasData) {
                                LogHolder.logger.i(TAG, "getDataObservable :: getCommentList -> lastId = " + body.data?.comments?.last()?.id)
                                checkShowHighlightBean(body.data?.comments?.get(0))// 数据中有高亮
                                val oneList = sortOneLevelToList(body.data?.comments)
                                list.addAll(oneList!!)
                            }
                            // The placeholder is added only when nothing is displayed yet, so an
                            // empty later page does not add it again. An HTTP failure here returns
                            // an empty list with no placeholder.
                            if (mUiPage?.dataList.isNullOrEmpty() && body.data?.comments.isNullOrEmpty()) {
                                LogHolder.logger.i(TAG, "getDataObservable :: getCommentList -> add no comment!!")
                                list.add("没有评论")
                            }
                        }
                    }
                } else {
                    val body = ApiErrorHandler.getResponseErrorText(mContext, commentResponse)
                    LogHolder.logger.i(TAG, "getDataObservable :: getCommentList -> error body = " + body)
                }
                list
            }
        }
    }

    fun getHeaderType(): TouristMomentDetailType? {
        return mMomentHeadType
    }

    /**
     * Maps each data kind to a row: a String becomes a tip row (flagged when opened from the
     * comment sheet dialog), a MomentComment becomes a comment row, and a NoMoreDataBean becomes
     * an end row. Any other item gives null. Comment rows are folded when both show_comment_total
     * and comment_total_scroll are true.
     */
    override fun getItemType(context: Context, data: Any?, position: Int): RecyclerItem<*, *>? {
        LogHolder.logger.d(TAG, "getItemType: data is $data, mCommentId is $mCommentId")
        var type: RecyclerItem<*, *>? = null
        if (data is String) {
            type = MomentTipAdapter(data, mIsFrom == "MomentCommentSheetDialog")
        }
        // 一级二级评论
        if (data is MomentComment) {
            val isCommentFold = TextValidator.parseBooleanOr(mShowCommentTotal) && TextValidator.parseBooleanOr(mCommentTotalScroll)
            type = TouristCommentAdapter(data, mMoment, mDeleteCommentFromPage, mIsFrom, this, isCommentFold)
        }
        if (data is NoMoreDataBean) {
            type = NoMoreDataAdapter(data)
        }
        LogHolder.logger.d(TAG, "getItemType :: type = " + type?.let { it::class.java.simpleName })
        return type
    }

    fun isDeletedMoment(): Boolean {
        return mDeletedMoment
    }

    fun getMoment(): Moment? {
        return mMoment
    }

    /**
     * A tap on "more" that lands on a sent comment is moved back to the nearest earlier comment
     * that is not sent, or to the thread's top-level parent, which inherits isLoadMoreFirstPage.
     * For example, with [P, c1, c2, s1], tapping s1 at index 3 moves the tap to c2 at index 2, so
     * paging continues after c2's id.
     */
    override fun onClickMoreComment(data: MomentComment?, position: Int) {
        var lastComment = data
        var lastPosition = position
        if (isSentComment(data)) {
            val dataList = mUiPage?.dataList
            if (!dataList.isNullOrEmpty() && lastPosition in 0 until dataList.size) {
                for (index in lastPosition - 1 downTo 0) {
                    val itLastComment = dataList[index]
                    if (itLastComment !is MomentComment) continue
                    if (!isSentComment(itLastComment) || itLastComment.isOneLevel && itLastComment.id == data?.parent_id) {
                        itLastComment.isLoadMoreFirstPage = data?.isLoadMoreFirstPage ?: false
                        lastPosition = index
                        lastComment = itLastComment
                        break
                    }
                }
            }
        }

        LogHolder.logger.i(TAG, "onClickMoreComment :: lastCommentId = " + lastComment?.id + ", lastPosition = " + lastPosition)
        getSubCommentList(lastComment, lastPosition)
    }

    /**
     * The tapped row's parent_id names the thread to collapse.
     */
    override fun onClickPutAway(data: MomentComment?, position: Int) {
        val parentCommentId = data?.parent_id
        putTwoLevelAway(parentCommentId)
        return
    }

    fun onCommentDetail(comment: MomentComment, position: Int) {
    }

    /**
     * Targets the fragment's own moment, not the moment passed in, and does nothing without a
     * context.
     */
    override fun onCommentMoment(moment: Moment, position: Int) {
        if (mContext != null) {
            mView?.inputView?.commentToMoment(mMoment)
        }
    }

    /**
     * Stores the reply target and tapped row for the send and scroll logic, scrolls that row into
     * view using its data index plus the header count, and opens the input with a hint naming the
     * author.
     */
    override fun onCommentToSubComment(comment: MomentComment, position: Int, clickedView: View?) {
        mClickedView = clickedView
        mReplyToComment = comment
        mReplyToCommentPosition = position
        val hint = getString(R.string.moment_tourist_comment_comment_hint_to, comment.member?.nickname)
        if (mContext != null) {
            smoothMoveToPosition(mView?.recyclerView, position + (mUiPage?.adapter?.headerCount ?: 0))
            mView?.inputView?.commentToSubComment(mMoment, comment, hint)

            if (mIsFrom == "MomentCommentSheetDialog") {
                AnalyticsSdk.getService(TrackApi::class.java)
                    ?.handleEvent(
                        AnalyticsEvent("mutual_click_template")
                            .put("\$title", "full_moment_detail")
                            .put("\$element_content", "comments")
                            .put("mutual_click_is_success", true)
                            .put("attachment_id", mMoment?.moment_id)
                    )
            }
        }
    }

    /**
     * mContext is the host activity. The bus registration here is undone in onDestroy, not in
     * onDestroyView, so events arrive for the fragment's whole life.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        EventBusProxy.register(this)
        mVideoManagerKey = mContext?.javaClass?.simpleName + TAG
    }


    /**
     * The binding is created only once. If the view is requested again, the arguments are not read
     * again and initView does not run again; the same root is returned. Flag arguments arrive as
     * strings and moment and model as serializables, with model falling back to RECOMMEND_MOMENT.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mView == null) {
            // 初始化
            mView = MomentFragmentCommentBinding.inflate(inflater, container, false)
            arguments?.let { bundle ->
                mMoment = bundle.getSerializable("moment") as? Moment
                mModel = (bundle.getSerializable("model") as? MomentCardView.CardModel) ?: MomentCardView.CardModel.RECOMMEND_MOMENT
                mCommentId = bundle.getString("comment_id")
                mShowMomentCard = bundle.getString("show_moment_card")
                mShowCommentTotal = bundle.getString("show_comment_total")
                mCommentTotalScroll = bundle.getString("comment_total_scroll")
                dotPage = bundle.getString("dot_page")
                recomId = bundle.getString("recom_id")
                rid = bundle.getString("rid")
                ext5 = bundle.getString("ext5")
                mIsFrom = bundle.getString("is_from")
                mDeleteCommentFromPage = bundle.getString("delete_comment_from_page", "旧动态详情")
                mScrollToTitlePosition = bundle.getString("scroll_to_title_position")
                LogHolder.logger.i(TAG, "onCreateView :: momentId = " + mMoment?.moment_id + ",mIsFrom =" + mIsFrom)
            }

            initView()
        }

        return mView?.root
    }

    /**
     * Updates the list first, then tells the listener, where true marks a deletion.
     */
    override fun onDelete(comment: MomentComment, position: Int) {
        notifyViewWithDeleteComment(comment, position)
        mMoment?.let { mCallback?.onMomentChanged(it, true) }
    }

    /**
     * Only a deletion of this page's own moment sets the flag and asks the listener to refresh.
     */
    override fun onDeleteMoment(moment: Moment, position: Int) {
        if (mMoment?.moment_id != null && mMoment?.moment_id == moment.moment_id) {
            mDeletedMoment = true
            mCallback?.onRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        // Videos are released only when the moment card header was created.
        if (mContext != null && mMomentHeadType != null) {
            VideoPlayerManager.releaseAllVideosInContext(mContext!!, true)
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * Opens the media preview for the moment at the tapped image, with this fragment as the result
     * receiver; nothing happens when the fragment is not attached.
     */
    override fun onImageDetail(moment: Moment, position: Int, currentPosition: Int) {
        if (!isAdded) {
            return
        }
        Router.buildRoute("/tourist/media/previewWrapperActivity")
            .addParameter("moment", moment, ParameterType.SERIALIZABLE)
            .addParameter("img_position", currentPosition)
            .addParameter("container_status_color", Color.BLACK)
            .addParameter("container_immersive", true)
            .addParameter("come_from", "page_moment_detail")
            .addExtra(Extra(requestCode = 217, resultReceiver = this))
            .build()
    }

    /**
     * Copies the like state onto the row at that data index, then redraws only that row; the
     * adapter position is the data index plus the header count.
     */
    override fun onLaudComment(comment: MomentComment, position: Int) {
        val dataList = mUiPage?.adapter?.dataItems ?: return
        val dataItem = dataList[position]
        if (dataItem is MomentComment) {
            dataItem.is_like = comment.is_like
            dataItem.like_count = comment.like_count
            dataItem.moment_author_like = comment.moment_author_like
            // 根据 header 数量来计算位置
            val nextPosition: Int = mUiPage?.adapter?.headerCount ?: 0
            mUiPage?.adapter?.notifyItemChanged(position + nextPosition)
        }
    }

    /**
     * Applies the same id rule and id backfill as onMomentChanged, without redrawing the header or
     * list.
     */
    fun onLikeMoment(moment: Moment) {
        setMoment(moment)
        if (TextUtils.isEmpty(mMoment?.recomId)) {
            mMoment?.recomId = recomId
        }
        if (TextUtils.isEmpty(mMoment?.exptRecomId)) {
            mMoment?.exptRecomId = ext5
        }
    }

    override fun onLoading(lastItemCount: Int) {
        // The spinner is shown only when nothing has loaded yet; any existing rows hide it.
        if (lastItemCount == 0) {
            mView?.loadingView?.show()
        } else {
            mView?.loadingView?.hide()
        }
    }

    /**
     * Accepts only events for this page's moment, then replaces it, fills empty recommendation ids
     * from the arguments and redraws the header and list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentChanged(event: MomentResult) {

        val momentEvent = event.moment ?: return
        if (mMoment?.moment_id != event.moment?.moment_id) {
            return
        }

        setMoment(momentEvent)
        if (TextUtils.isEmpty(mMoment?.recomId)) {
            mMoment?.recomId = recomId
        }
        if (TextUtils.isEmpty(mMoment?.exptRecomId)) {
            mMoment?.exptRecomId = ext5
        }
        mMomentHeadType?.setData(mMoment)
        mUiPage?.notifyDataChanged()
    }

    override fun onMomentDetail(moment: Moment, position: Int) {
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        VideoPlayerManager.pauseVideo(VideoPlayerManager.TAG)

        // Closes the browse timer and reports its duration with the moment's ids; is_real_user
        // defaults to true when the member or flag is missing.
        mBrowseEvent.trackDuration()
        mMoment?.run {
            val durationEvent = MomentDurationEvent(
                mBrowseEvent, sensorType, moment_id,
                exptRecomId, member?.id, member?.getShadowId(),
                isFirstMoment, member?.is_real_user ?: true
            ).durationEvent
            EventReporter.trackEvent(durationEvent)
        }

        mRecomDurationEvent.start()

        LogHolder.logger.i(
            TAG, "onPause :: mPageTitle = " + mPageTitle +
                    ", momentId = " + mMoment?.moment_id +
                    ", recomId = " + mMoment?.recomId +
                    ", targetId = " + mMoment?.member?.id
        )
        FragmentTrackHelper.trackFragmentPause(this)
    }

    /**
     * A comment without a member shows a toast and sets no reply target. Otherwise the flow
     * matches onCommentToSubComment but opens the input in reply mode.
     */
    override fun onReplyToComment(comment: MomentComment, position: Int, clickedView: View?) {
        mClickedView = clickedView

        if (comment.member == null) {
            ToastUtils.showText("操作失败，未获取到回复人id")
            return
        }
        mReplyToComment = comment
        mReplyToCommentPosition = position
        val hint = getString(R.string.moment_tourist_comment_comment_hint_to, comment.member!!.nickname)
        LogHolder.logger.d(TAG, "onReplyToComment :: mReplyToComment id = " + mReplyToComment?.id + ", comm")
        if (mContext != null) {
            // 根据 header 数量来计算位置
            val headerCount: Int = mUiPage?.adapter?.headerCount ?: 0
            smoothMoveToPosition(mView?.recyclerView, position + headerCount)
            mView?.inputView?.replayToComment(mMoment, comment, hint)

            if (mIsFrom == "MomentCommentSheetDialog") {
                AnalyticsSdk.getService(TrackApi::class.java)
                    ?.handleEvent(
                        AnalyticsEvent("mutual_click_template")
                            .put("\$title", "full_moment_detail")
                            .put("\$element_content", "comments")
                            .put("mutual_click_is_success", true)
                            .put("attachment_id", mMoment?.moment_id)
                    )
            }
        }
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        VideoPlayerManager.resumeVideo(VideoPlayerManager.TAG)

        // Uses the sensor type captured in initView, falling back to the moment_detail page name.
        AnalyticsTracker.reportPageView(mSensorType ?: "moment_detail", AuthSession.isLoggedIn())

        mBrowseEvent.restartTimer()
        mRecomDurationEvent.stop()

        // 回滚输入框弹出时产生的滚动偏移
        if (mScrollOffsetY != 0) {
            mView?.recyclerView?.smoothScrollBy(0, -mScrollOffsetY)
            mView?.recyclerView?.let { onScrollListener?.onScrolled(it, 0, 0) }
            mClickedView = null
        }
        mScrollOffsetY = 0

        mSensorType?.let {
            mMoment?.sensorType = it
        }

        // Redraws the first row after 500 ms.
        Threads.runOnMainDelayed(500) {
            mUiPage?.refreshItem(0)
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onSelectMoment(moment: Moment, position: Int) {
    }

    /**
     * Passes playback progress and playing state to the preview so the video can continue from the
     * same point; nothing happens when the fragment is not attached.
     */
    override fun onVideoDetail(moment: Moment, position: Int, progress: Int, isPlaying: Boolean) {
        if (!isAdded) {
            return
        }
        val videoInfo = VideoInfo()
        videoInfo.setVideoProgress(progress)
        videoInfo.setVideoUrl(moment.moment_video?.getUrl())
        videoInfo.setVideoThumb(moment.moment_video?.getImage_url())
        videoInfo.setMusicId(moment.moment_video?.song_original_id)
        videoInfo.setPlaying(isPlaying)
        Router.buildRoute("/tourist/media/previewWrapperActivity")
            .addParameter("moment", moment, ParameterType.SERIALIZABLE)
            .addParameter("video_info", videoInfo, ParameterType.SERIALIZABLE)
            .addParameter("container_status_color", Color.BLACK)
            .addParameter("container_immersive", true)
            .addParameter("come_from", "page_moment_detail")
            .addExtra(Extra(requestCode = 217, resultReceiver = this))
            .build()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputViewVisibleEvent(event: BlankMomentEvent?) {
        val fromPage: String? = null
        val showHeight: Int? = null
        LogHolder.logger.i(TAG, "receiveInputViewVisibleEvent :: fromPage = " + fromPage + ", showHeight = " + showHeight)
        if (AppUtils.isFragmentAlive(this) && fromPage == TouristMomentCommentFragment::class.java.simpleName) {
            // A positive offset scrolls the content up so the tapped row clears the panel; the
            // value is kept so onResume can scroll back.
            mScrollOffsetY = getScrollOffsetY(showHeight ?: 0)
            // An offset is dropped and stored as 0 when the list cannot scroll that way, which
            // keeps onResume from scrolling back a distance that never happened.
            if (mScrollOffsetY < 0 && mView?.recyclerView?.canScrollVertically(-1) != true) {
                mScrollOffsetY = 0
                return
            }
            if (mScrollOffsetY > 0 && mView?.recyclerView?.canScrollVertically(1) != true) {
                mScrollOffsetY = 0
                return
            }

            if (mScrollOffsetY != 0) {
                mView?.recyclerView?.let {
                    it.smoothScrollBy(0, mScrollOffsetY)
                }
            }
        }
    }

    /**
     * 评论成功消息发送，刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMomentSentMessage(event: MomentCommentEvent?) {
        // Acts only while the fragment is alive, for events with a comment, whose fromPage equals
        // the tag set in initCommentInputView and whose moment, if given, matches this page's
        // moment. Events with isStart set skip the list update but still send the dialog analytics
        // below.
        if (!AppUtils.isFragmentAlive(this)) {
            return
        }
        if (event == null || event.comment == null) {
            return
        }
        if (event.fromPage != TouristMomentCommentFragment::class.java.simpleName) {
            return
        }
        if (event.moment != null && mMoment?.moment_id != event.moment?.moment_id) {
            return
        }
        if (!event.isStart) {
            val comment = event.comment
            // The flag makes isSentComment treat this comment as sent, so later "more" fetches
            // keep it ahead of fetched replies.
            comment?.isSentSubComment = true
            notifyViewWithSendComment(event)
        }

        if (mIsFrom == "MomentCommentSheetDialog") {
            AnalyticsSdk.getService(TrackApi::class.java)
                ?.handleEvent(
                    AnalyticsEvent("reply_or_comment")
                        .put("\$title", "full_moment_detail")
                        .put("reply_or_comment_moment_id", event.moment?.moment_id)
                        .put("reply_or_comment_owner_id", event.moment?.member?.id)
                )
        }
    }

    fun setIsDeletedMoment(mDeletedMoment: Boolean) {
        this.mDeletedMoment = mDeletedMoment
    }

    fun setMomentCommentFragmentCallback(callback: MomentListener?) {
        mCallback = callback
    }

    /**
     * Must be called before onCreateView for the listener to be attached to the recycler.
     */
    fun setOnScrollListener(listener: RecyclerView.OnScrollListener) {
        this.onScrollListener = listener
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
