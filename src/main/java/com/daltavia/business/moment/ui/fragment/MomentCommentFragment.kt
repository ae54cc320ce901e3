/*
 * Shows one moment's comments in a paged RecyclerView, optionally under a card for the moment
 * itself and a dismissible hint about deleting comments. Arguments are read once in onCreateView.
 * initView then builds a UiKitRecyclerViewPage that calls back into getDataObservable and
 * getItemType, because the fragment is its ItemSource. Each page is flattened into one shared data
 * list in which a first-level comment is followed by its second-level replies, and the "more" or
 * "put away" button text rides on the last shown item of each group. The expand, collapse, delete
 * and send handlers all edit that list in place and then notify the adapter. Replies go through
 * mReplyToComment and its position, which are set when a reply starts and cleared once the
 * EventBus send event has been applied, while resume and pause drive the video player, the
 * page-view report and two duration timers.
 */
package com.daltavia.business.moment.ui.fragment

import analytics.event2.DurationEvent
import app.tracking3.TrackEvent
import analytics.AnalyticsTracker as AnalyticsService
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
import api.MomentApi
import app.callback.DataCallback
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.business.moment.bean.MomentCommentRootBean
import com.daltavia.business.moment.bean.NoMoreDataBean
import com.daltavia.business.moment.databinding.MomentFragmentCommentBinding
import com.daltavia.business.moment.ui.adapter.DeleteCommentHintAdapter
import com.daltavia.business.moment.ui.adapter.MomentCommentAdapter
import com.daltavia.business.moment.ui.adapter.MomentDetailType
import com.daltavia.business.moment.ui.adapter.MomentTipAdapter
import com.daltavia.business.moment.ui.adapter.NoMoreDataAdapter
import com.daltavia.business.moment.utils.MomentUtils.getNavigationBarHeight
import com.daltavia.business.moment.utils.MomentUtils.getScreenHeight
import com.daltavia.business.moment.utils.isValidId
import com.daltavia.business.moment.utils.TextValidator.parseBooleanOr
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.comment.MomentCommentView
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import com.daltavia.feature.moment.common.bean.MomentMember
import com.daltavia.feature.moment.common.bean.VideoInfo
import moment.event.BlankMomentEvent
import moment.event.MomentCommentEvent
import app.util7.AppUtils
import app.event.bus.EventBusProxy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import app.recycler.source.ItemSource
import moment.listener.MomentListener
import moment.R
import app.resources3.LogHolder.logger
import moment.ai.MomentResult
import router.extra.Extra
import app.api4.RetrofitProvider as ApiClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import parameter.ParameterType as ParamType
import app.analytics.timed.EventBuilder
import app.analytics.timed.TimedEvent
import app.recommend.RecommendProvider
import app.recycler.base.RecyclerItem
import app.tracking3.EventReporter
import app.common.request.ApiErrorHandler.getResponseErrorText
import app.common.request.ApiErrorHandler.handleException
import app.common.request.request
import retrofit2.Response
import app.router.config.Router
import moment.track.MomentDurationEvent
import moment.track.ReplyOrCommentEvent
import app.tracking3.AnalyticsRegistry as AppServices
import app.session.AuthSession
import app.storage.kv.KeyValueStore
import app.storage2.StorageManager
import app.common.util.isNullish
import app.task3.Threads
import app.common3.ToastUtils
import app.video.fullscreen.VideoPlayerManager

/**
 * Serves as the list's row source and as the listener for comment rows and the moment card, so the
 * adapters built in getItemType and initRecyclerView call straight back into this class.
 */
class MomentCommentFragment : Fragment(), ItemSource, MomentCommentView.CommentActionListener,
    MomentDetailType.MomentActionListener {
    /**
     * The row the user tapped to reply; getScrollOffsetY measures it against the screen, and
     * onResume drops it after scrolling back.
     */
    private var mClickedView: View? = null
    /**
     * Vertical distance scrolled to make room for the input; onResume scrolls by its negation to
     * undo that and then resets it to zero.
     */
    private var mScrollOffsetY: Int = 0
    private val TAG: String = MomentCommentFragment::class.java.simpleName

    var mContext: Context? = null

    var mMoment: Moment? = null

    var mCommentId: String? = null

    //根据页面决定是否展示动态模块
    var mShowMomentCard: String? = null

    //根据页面是否展示评论总数
    var mShowCommentTotal: String? = null

    var mCommentTotalScroll: String? = null

    //回复的评论，为空时表示发布一级评论
    private var mReplyToComment: MomentComment? = null
    /**
     * Index of mReplyToComment in the page's data list, not counting header rows; -1 means no
     * reply is pending.
     */
    private var mReplyToCommentPosition = -1

    var dotPage: String? = null

    var recomId: String? = null

    var rid: String? = null

    var ext5: String? = null

    var mIsFrom: String? = null

    /**
     * Passed to every MomentCommentAdapter; onCreateView replaces it from the
     * "delete_comment_from_page" argument, using the same text as the fallback.
     */
    var mDeleteCommentFromPage: String = "旧动态详情"

    //是否滚动到动态标题位置，"false"表示不滚动
    var mScrollToTitlePosition: String? = null

    var tabId: Int = 0

    var mFromLoveSpace: Int = 0

    var mJumpId: String? = null

    private var mToPosition: Int = 0
    private var mShouldScroll: Boolean = false
    private val mPageStat = "page_moment_detail"
    private var mPageTitle = "旧动态详情"
    private var mSensorType: String? = null
    private var mDeletedMoment = false

    var mView: MomentFragmentCommentBinding? = null

    var mUiPage: UiKitRecyclerViewPage? = null

    /**
     * Cap on how many second-level replies sortTwoLevelToList inserts for a group's first "more"
     * click. Extra fetched replies are dropped, and the next click continues after the last one
     * shown because that reply's id becomes the cursor.
     */
    private val MORE_FIRST_PAGE_COUNT = 3

    /**
     * Threshold for later expand clicks: a batch with fewer replies than this is treated as the
     * end, so its last reply gets the put-away button instead of "more".
     */
    private val MORE_OTHER_PAGE_COUNT = 10

    private var mCallback: MomentListener? = null
    /**
     * Makes checkShowHighlightBean act at most once, on the first loaded page whose first comment
     * is non-null.
     */
    private var mShowedHighlight: Boolean = false

    /**
     * Card style handed to MomentDetailType; onCreateView replaces it from the "model" argument
     * when one is present.
     */
    var mModel: MomentCardView.CardModel = MomentCardView.CardModel.RECOMMEND_MOMENT
    /**
     * Attached to the RecyclerView only inside initRecyclerView. setOnScrollListener must
     * therefore be called before the view is first created for the listener to get scroll events,
     * although onResume also calls its onScrolled directly.
     */
    private var onScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Key handed to MomentDetailType; onCreate prefixes TAG with the host activity's class name.
     */
    private var mVideoManagerKey: String = TAG

    // 删除提示
    private var mDeleteCommentHintType: DeleteCommentHintAdapter? = null

    /**
     * initRecyclerView creates it only when mShowMomentCard parses as true, so it stays null on
     * comment-only pages; the card refreshes and the video release in onDestroy check for that.
     */
    var mMomentHeadType: MomentDetailType? = null

    /**
     * Measures time on screen: restarted in onResume and reported in onPause.
     */
    private val mBrowseEvent = DurationEvent("moment_detail_view", "view_duration")
    /**
     * Runs while the page is paused, started in onPause and stopped in onResume, the reverse of
     * mBrowseEvent.
     */
    private val mRecomDurationEvent = TimedEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events for the fragment's whole lifetime, not just while it is visible.
        EventBusProxy.register(this)
        // Uses the activity captured above; with no activity, Kotlin's nullable string
        // concatenation yields the text "null" followed by TAG.
        mVideoManagerKey = mContext?.javaClass?.simpleName + TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated and the arguments are read only on the first call; later calls
        // return the same root, so the list keeps its data and later argument changes are ignored.
        if (mView == null) {
            mView = MomentFragmentCommentBinding.inflate(inflater, container, false)
            arguments?.run {
                mMoment = getSerializable("moment") as? Moment
                mModel =
                    getSerializable("model") as? MomentCardView.CardModel
                        ?: MomentCardView.CardModel.RECOMMEND_MOMENT
                mCommentId = getString("comment_id")
                mShowMomentCard = getString("show_moment_card")
                mShowCommentTotal = getString("show_comment_total")
                mCommentTotalScroll = getString("comment_total_scroll")
                dotPage = getString("dot_page")
                recomId = getString("recom_id")
                rid = getString("rid")
                ext5 = getString("ext5")
                mIsFrom = getString("is_from")
                mDeleteCommentFromPage =
                    getString("delete_comment_from_page", "旧动态详情")
                mScrollToTitlePosition = getString("scroll_to_title_position")
                tabId = getInt("tab_id")
                mFromLoveSpace = getInt("from_love_space", 0)

                logger.i(
                    TAG,
                    "onCreateView :: momentId = ${mMoment?.moment_id},mIsFrom =$mIsFrom"
                )
            }
            // Must run after the arguments are read, since initCommentTotal and initRecyclerView
            // read the parsed flags and mMoment; with "show_moment_card" true, a missing "moment"
            // argument fails at mMoment!! in initRecyclerView.
            initView()
        }
        return mView?.root
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputViewVisibleEvent(event: BlankMomentEvent?) {
        val fromPage = null
        val showHeight = null

        logger.i(
            TAG,
            "receiveInputViewVisibleEvent :: fromPage = $fromPage, showHeight = $showHeight"
        )
        if (!AppUtils.isFragmentAlive(this)) {
            return
        }

        if (MomentCommentFragment::class.java.simpleName != fromPage) {
            return
        }

        // The offset is positive when the input would cover the tapped row and negative when there
        // is spare room below it.
        mScrollOffsetY = getScrollOffsetY(0)

        // 过滤无法滚动的情况
        if (mScrollOffsetY < 0 && mView?.recyclerView?.canScrollVertically(-1) != true) {
            mScrollOffsetY = 0
            return
        }
        // When the list cannot move further in the needed direction, the offset is discarded, so
        // onResume does not scroll back by a distance that was never scrolled.
        if (mScrollOffsetY > 0 && mView?.recyclerView?.canScrollVertically(1) != true) {
            mScrollOffsetY = 0
            return
        }

        // The list is scrolled by the offset computed above; onResume later reverses it using the
        // stored value.
        if (mScrollOffsetY != 0) {
            mView?.recyclerView?.run {
                smoothScrollBy(0, mScrollOffsetY)
            }
        }
    }

    /**
     * Returns 0 without a stored row or a positive input height. Example: screen 2000 minus
     * navigation bar 100 gives 1900; with a row 200 high whose top sits at y 1300, bottomHeight is
     * 400, and an input 700 high gives 700 - 400 = 300 pixels to scroll up.
     */
    private fun getScrollOffsetY(inputShowHeight: Int): Int {
        if (mClickedView == null || inputShowHeight <= 0) {
            return 0
        }
        val screenHeight =
            getScreenHeight(mContext) - getNavigationBarHeight(mContext)
        val clickedViewHeight = mClickedView?.height ?: 0
        val clickedItemY = getClickedItemY()
        // Space between the tapped row's bottom edge and the bottom of the usable screen.
        val bottomHeight = screenHeight - clickedViewHeight - clickedItemY

        logger.i(
            TAG,
            "getScrollOffsetY :: screenHeight = $screenHeight, clickedViewHeight = $clickedViewHeight, clickedItemY = $clickedItemY, bottomHeight = $bottomHeight"
        )

        val diffHeight = inputShowHeight - bottomHeight
        logger.i(
            TAG,
            "getScrollOffsetY :: inputShowHeight = $inputShowHeight, bottomHeight = $bottomHeight, scrollOffsetY = $diffHeight"
        )
        return diffHeight
    }

    /**
     * Top edge of the tapped row in screen coordinates; stays 0 when no row is stored because the
     * array starts zeroed.
     */
    private fun getClickedItemY(): Int {
        val location = IntArray(2)
        mClickedView?.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * Scrolls by the height of the first attached child over 200 ms, which pushes the head card
     * out of view. Setting the flag to "false" stops the onSuccess listener from repeating this on
     * later loads. Nothing happens while the list has no children or no head type exists.
     */
    private fun scrollHeadIntoView(momentTabFragment: MomentCommentFragment) {
        if ((momentTabFragment.mView?.recyclerView?.childCount ?: 0) > 0 && momentTabFragment.mMomentHeadType != null) {
            momentTabFragment.mScrollToTitlePosition = "false"
            val height = momentTabFragment.mView?.recyclerView?.getChildAt(0)?.height ?: 0
            momentTabFragment.mView?.recyclerView?.smoothScrollBy(
                0,
                height,
                LinearInterpolator(),
                200
            )
        }
    }

    private fun initView() {
        // Comment-only pages report "评论" as their page title instead of the moment-detail title.
        if (!parseBooleanOr(mShowMomentCard)) {
            mPageTitle = "评论"
        }

        // Captured before any network data can replace mMoment; onResume writes it back onto the
        // current moment.
        mSensorType = mMoment?.sensorType

        initCommentTotal()

        initRecyclerView()

        initCommentInputView()
    }

    /**
     * The title bar is shown only on comment-only pages where the total is requested and is not
     * meant to scroll with the list, and only when a moment is present; every other path ends at
     * GONE.
     */
    private fun initCommentTotal() {
        val showMomentCard = parseBooleanOr(mShowMomentCard)
        val showCommentTotal = parseBooleanOr(mShowCommentTotal)
        val commentTotalScroll = parseBooleanOr(mCommentTotalScroll)

        if (showCommentTotal && !showMomentCard && !commentTotalScroll) {
            mMoment?.let {
                // A count of 0 or below shows the fixed "最新评论" text; a count of 12 formats
                // moment_comment_total with 12.
                val comment_count =
                    if (it.comment_count <= 0) "最新评论" else getString(
                        R.string.moment_comment_total,
                        mMoment?.comment_count
                    )
                mView?.titleView?.text = comment_count
                mView?.titleView?.visibility = View.VISIBLE
                return
            }
        }
        mView?.titleView?.visibility = View.GONE
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(mContext)

        // mView!! relies on the binding inflated in onCreateView; passing this makes the page ask
        // the fragment for data and rows.
        mUiPage = UiKitRecyclerViewPage(mView!!.recyclerView, linearLayoutManager, this)
            .setRefreshLayout(mView!!.refreshLayout)
            .setDebugMode(false)
            .setListener(object : UiKitRecyclerViewPage.PageListener {
                override fun onStart() {
                    // The full-screen spinner appears only while the list is empty, so loading
                    // later pages does not cover rows already shown.
                    if ((mUiPage?.itemCount ?: 0) == 0) {
                        mView?.loadingView?.show()
                    }
                }

                override fun onError(e: Throwable) {
                    mView?.loadingView?.hide()
                    // Errors that arrive after the host context is gone are dropped after hiding
                    // the spinner.
                    if (!AppUtils.isContextAlive(mContext)) {
                        return
                    }
                    handleException(mContext, e, "请求失败")
                }

                override fun onSuccess(list: List<Any>) {
                    mView?.loadingView?.hide()
                    // The 200 ms delay gives new rows time to attach, because scrollHeadIntoView
                    // does nothing while the list has no children; it then sets the flag to
                    // "false", so this runs once.
                    if (parseBooleanOr(mScrollToTitlePosition)) {
                        mView?.recyclerView?.postDelayed({
                            scrollHeadIntoView(this@MomentCommentFragment)
                        }, 200)
                    }
                }
            })

        if (parseBooleanOr(mShowMomentCard)) {
            // The card header needs non-null mContext and mMoment, and it is added before the
            // first refresh so it sits above the comments.
            val headType =
                MomentDetailType(
                    mContext!!,
                    mMoment!!,
                    mVideoManagerKey,
                    mPageStat,
                    mModel,
                    false,
                    true,
                    false,
                    this,
                    mFromLoveSpace
                )
            mMomentHeadType = headType
            mUiPage?.addHeadView(headType)
        }

        // The hint stays until the user dismisses it once, because the flag is persisted; it is
        // skipped entirely when mFromLoveSpace is non-zero.
        if (!StorageManager.defaultStorage.readBoolean("closed_delete_comment_hint") && mFromLoveSpace == 0) {
            // The owner's wording is used when the logged-in user id equals the moment author's
            // id; a missing author id falls back to the generic text.
            val text = mMoment?.member?.id?.let {
                if (AuthSession.getUserId() == mMoment?.member?.id) {
                    getString(R.string.moment_delete_comment_hint_owner)
                } else {
                    getString(R.string.moment_delete_comment_hint)
                }
            } ?: getString(R.string.moment_delete_comment_hint)
            val hintType =
                DeleteCommentHintAdapter(text, object : DeleteCommentHintAdapter.OnHintClickListener {
                    override fun onClick(view: View) {
                        // The flag is persisted first so later fragments skip the hint, then this
                        // header row is removed from the page.
                        StorageManager.defaultStorage.putBoolean("closed_delete_comment_hint", true)
                        val deleteCommentHintType = mDeleteCommentHintType
                        if (deleteCommentHintType != null) {
                            mUiPage?.removeHeadView(deleteCommentHintType)
                        }
                    }
                })
            mDeleteCommentHintType = hintType
            mUiPage?.addHeadView(hintType)
        }

        // With change animations off, the notifyItemChanged calls made for likes and button
        // updates redraw rows in place without the default cross-fade.
        val animator = mView?.recyclerView?.itemAnimator
        if (animator is DefaultItemAnimator) {
            animator.setSupportsChangeAnimations(false)
        }
        // Headers are added before refresh so the first load, page 0 of getDataObservable, renders
        // below them.
        mUiPage?.refresh()

        mView?.refreshLayout?.setRefreshEnable(false)

        // Only a listener supplied earlier through setOnScrollListener is attached.
        onScrollListener?.let { mView?.recyclerView?.addOnScrollListener(it) }
    }

    private fun initCommentInputView() {
        // The first setView argument is the page name that receiveMomentSentMessage compares
        // against fromPage, so only sends started from this input are handled here.
        mView?.inputView?.setHintText("主动评论，才能相识")
        mView?.inputView?.setView(
            MomentCommentFragment::class.java.simpleName,
            mMoment, 0, "dt_blog",
            mMoment?.recomId, mMoment?.member?.id, mMoment?.exptRecomId
        )
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()

        // The player tag is shared with onPause and onDestroy.
        VideoPlayerManager.resumeVideo(VideoPlayerManager.TAG)

        // Falls back to "moment_detail" when the moment carries no sensorType.
        app.tracking3.AnalyticsTracker.reportPageView(mSensorType ?: "moment_detail", AuthSession.isLoggedIn())

        mBrowseEvent.restartTimer()

        mRecomDurationEvent.stop()

        // Undoes the scroll made for the input, then calls onScrolled with a zero delta so the
        // outside listener can re-read the list's position.
        if (mScrollOffsetY != 0) {
            mView?.recyclerView?.smoothScrollBy(0, -mScrollOffsetY)
            mView?.let { onScrollListener?.onScrolled(it.recyclerView, 0, 0) }
            mClickedView = null
        }

        mScrollOffsetY = 0

        // Puts the type captured in initView back onto whichever moment object is current.
        mSensorType?.let { mMoment?.sensorType = it }

        // Every resume returns the list to its first row half a second later.
        Threads.postDelayed(500L) {
            mUiPage?.recyclerView?.scrollToPosition(0)
        }

        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        VideoPlayerManager.pauseVideo(VideoPlayerManager.TAG)

        // The elapsed on-screen time is reported together with the moment, author and
        // recommendation fields; a missing author counts as a real user.
        mBrowseEvent.trackDuration()
        mMoment?.let { moment ->
            val member = moment.member
            val sensorProps = MomentDurationEvent(
                mBrowseEvent,
                moment.sensorType,
                moment.moment_id,
                moment.exptRecomId,
                member?.id,
                member?.shadowId,
                moment.isFirstMoment,
                moment.member?.is_real_user ?: true,
                moment.same_city
            )
            EventReporter.trackEvent(sensorProps.durationEvent)
        }
        // The paused-time timer starts here and is stopped in onResume.
        mRecomDurationEvent.start()

        parseBooleanOr(mShowMomentCard)
        val momentId = mMoment?.moment_id
        val recomId = mMoment?.recomId
        val targetId = mMoment?.member?.id
        logger.i(
            TAG,
            "onPause :: mPageTitle = $mPageTitle, momentId = $momentId, recomId = $recomId, targetId = $targetId"
        )
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        val context = mContext
        // The player is released only when the card header was built, since the header is what was
        // given the video key.
        if (context != null && mMomentHeadType != null) {
            VideoPlayerManager.releaseVideo(VideoPlayerManager.TAG, true)
        }
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * 评论发送结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMomentSentMessage(commentEvent: MomentCommentEvent?) {
        // Events that arrive after the fragment is no longer alive are ignored.
        if (!AppUtils.isFragmentAlive(this)) {
            return
        }

        // Only sends started from this fragment's input are handled, and the inline run makes a
        // mismatched moment id return from the whole handler.
        if (commentEvent?.comment != null && commentEvent.fromPage == MomentCommentFragment::class.java.simpleName) {
            commentEvent.moment?.run {
                if (mMoment?.moment_id != commentEvent.moment?.moment_id)
                    return
            }
            // Start events only reach the tracking below; the finished event inserts the comment,
            // flagged so that isSentComment treats it as locally sent.
            if (!commentEvent.isStart) {
                commentEvent.comment?.apply { isSentSubComment = true }
                notifyViewWithSendComment(commentEvent)
            }
            // Tracked for both start and finished events when the page was opened from the sheet
            // dialog.
            if (mIsFrom == "MomentCommentSheetDialog") {
                AppServices.get(AnalyticsService::class.java)?.track(
                    TrackEvent("reply_or_comment")
                        .put("\$title", "full_moment_detail")
                        .put("reply_or_comment_moment_id", commentEvent.moment?.moment_id)
                        .put("reply_or_comment_owner_id", commentEvent.moment?.member?.id)
                )
            }
        }
    }

    fun getHeaderType(): MomentDetailType? {
        return mMomentHeadType
    }

    fun getMoment(): Moment? {
        return mMoment
    }

    fun isDeletedMoment(): Boolean {
        return mDeletedMoment
    }

    /**
     * Also set to true by onDeleteMoment when the deleted moment is this one.
     */
    fun setIsDeletedMoment(mDeletedMoment: Boolean) {
        this.mDeletedMoment = mDeletedMoment
    }

    /**
     * Receives onRefresh after this moment is deleted and onMomentChanged after comments are sent
     * (false) or deleted (true).
     */
    fun setMomentCommentFragmentCallback(mCallback: MomentListener?) {
        this.mCallback = mCallback
    }

    fun setOnScrollListener(listener: RecyclerView.OnScrollListener) {
        onScrollListener = listener
    }

    override fun onMomentDetail(moment: Moment, index: Int) {

    }

    /**
     * Acts only when both ids match and this moment's id is not null, so deletes of other moments
     * are ignored.
     */
    override fun onDeleteMoment(moment: Moment, index: Int) {
        if (mMoment?.moment_id != null && mMoment?.moment_id == moment.moment_id) {
            mDeletedMoment = true
            mCallback?.onRefresh()
        }
    }

    /**
     * setMoment runs first because it copies the old exptRecomId onto the new object; blank ids
     * are then filled from the arguments.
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

    override fun onCommentMoment(moment: Moment, index: Int) {
        // Opens the input for mMoment rather than the moment passed in.
        if (null != mContext) {
            mView?.inputView?.commentToMoment(mMoment)
        }
    }

    override fun onImageDetail(
        moment: Moment,
        creator_id: Int,
        img_position: Int,
        momentWidth: Int,
        momentHeight: Int
    ) {
        // Navigation is skipped when the fragment is detached.
        if (!isAdded) {
            return
        }
        Router.build("/media/previewWrapperActivity")
            .withObject("moment", moment, ParamType.SERIALIZABLE)
            .withParam("img_position", img_position)
            .withParam("container_status_color", Color.BLACK)
            .withParam("container_immersive", true)
            .withParam("come_from", "page_moment_detail")
            .withParam("width", momentWidth)
            .withParam("height", momentHeight)
            .addExtra(Extra(requestCode = 217, resultReceiver = this))
            .navigate()
    }

    override fun onVideoDetail(
        moment: Moment,
        index: Int,
        videoProgress: Int,
        isPlaying: Boolean
    ) {
        if (!isAdded) {
            return
        }
        // The fields stay null when the moment has no video object.
        val videoInfo = VideoInfo()
        videoInfo.videoProgress = videoProgress
        videoInfo.videoUrl = moment.moment_video?.url
        videoInfo.videoThumb = moment.moment_video?.image_url
        videoInfo.musicId = moment.moment_video?.song_original_id
        videoInfo.isPlaying = isPlaying
        Router.build("/media/previewWrapperActivity")
            .withObject("moment", moment, ParamType.SERIALIZABLE)
            .withObject("video_info", videoInfo, ParamType.SERIALIZABLE)
            .withParam("container_status_color", Color.BLACK)
            .withParam("container_immersive", true)
            .withParam("come_from", "page_moment_detail")
            .addExtra(Extra(requestCode = 217, resultReceiver = this))
            .navigate()
    }

    override fun onSelectMoment(moment: Moment, position: Int) {}

    override fun onReplyToComment(comment: MomentComment, index: Int, clickedView: View?) {

        // The tapped row is stored even when the reply is aborted below.
        mClickedView = clickedView
        // Without a member there is no name for the hint, so the reply is aborted before
        // mReplyToComment changes.
        val memberMessage = comment.member ?: run {
            ToastUtils.showText("操作失败，未获取到回复人id")
            return@onReplyToComment
        }

        mReplyToComment = comment
        mReplyToCommentPosition = index
        val placeholderString = getString(R.string.moment_reply_hint, memberMessage.nickname)
        logger.d(
            TAG,
            "onReplyToComment :: mReplyToComment id = ${mReplyToComment?.id}, comm"
        )
        if (null != mContext) {
            // Adapter positions are data indices plus the header count, so the list scrolls to the
            // comment's actual row.
            smoothMoveToPosition(mView?.recyclerView, mReplyToCommentPosition + (mUiPage?.adapter?.headerCount ?: 0))
            mView?.inputView?.replayToComment(mMoment, comment, placeholderString)

            if (mIsFrom == "MomentCommentSheetDialog") {
                AppServices.get(AnalyticsService::class.java)?.track(
                    TrackEvent("mutual_click_template")
                        .put("\$title", "full_moment_detail")
                        .put("\$element_content", "comments")
                        .put("mutual_click_is_success", true)
                        .put("attachment_id", mMoment?.moment_id)
                )
            }
        }
    }

    override fun onClickMoreComment(comment: MomentComment?, index: Int) {
        // A locally sent reply carries no reliable button data, so the search walks backward to
        // the nearest comment that is not locally sent, or to its first-level parent. Example:
        // with a server reply at index 4 and sent replies at 5 and 6, a click on 6 loads from
        // index 4.
        val sentComment = isSentComment(comment)
        var currComment = comment
        var position = index
        if (sentComment) {
            val list = mUiPage?.dataList
            if (!list.isNullOrEmpty() && position in list.indices) {
                // 本地发送的评论没有更多按钮数据，向前找到真正承载按钮的评论
                for (i in position - 1 downTo 0) {
                    val comment_item = list[i]
                    if (comment_item is MomentComment) {
                        // The first-level comment whose id equals the sent reply's parent_id also
                        // stops the search, even if it was sent locally.
                        if (!isSentComment(comment_item) || (comment_item.isOneLevel && comment_item.id == currComment?.parent_id)) {
                            // The clicked item's first-page flag moves to the new anchor so
                            // sortTwoLevelToList applies the right cap.
                            comment_item.isLoadMoreFirstPage =
                                currComment?.isLoadMoreFirstPage ?: false
                            currComment = comment_item
                            position = i
                            break
                        }
                    }
                }
            }
        }
        logger.i(
            TAG,
            "onClickMoreComment :: lastCommentId = ${currComment?.id}, lastPosition = $position"
        )
        getSubCommentList(currComment, position)
    }

    /**
     * Collapses the group that the clicked reply belongs to, identified by its parent_id.
     */
    override fun onClickPutAway(comment: MomentComment?, index: Int) {
        putTwoLevelAway(comment?.parent_id)
    }

    private fun putTwoLevelAway(currParentId: String?) {

        // Stops when isValidId is true for the parent id, the same guard getSubCommentList and
        // sortTwoLevelToList apply to their ids.
        if (currParentId.isValidId()) {
            return
        }

        val list = mUiPage?.dataList
        if (list.isNullOrEmpty()) {
            return
        }

        // Replies beyond the group's default count are collected and removed together after the
        // loop.
        val twoLevelComments = arrayListOf<Any>()
        var showPutAwayBtn = false
        var iteratorTwoLevelCount = 0
        var parentComment: MomentComment? = null
        logger.i(TAG, "putTwoLevelAway :: currComments size = ${list.size}")
        for (data in list) {
            if (data !is MomentComment) {
                continue
            }
            // The parent is matched by id before the child check, so it is recorded and never
            // counted as a reply.
            if (currParentId == data.id) {
                parentComment = data
                logger.i(TAG, "putTwoLevelAway :: match  Id parentComment = $parentComment")
                continue
            }
            if (currParentId == data.parent_id) {
                logger.i(TAG, "putTwoLevelAway :: into parentComment =${parentComment}")
                iteratorTwoLevelCount++
                val defaultShowCount = parentComment?.level_two?.size ?: 0
                // Hidden replies are the total minus those shown by default; with
                // sub_comment_count 7 and two default replies, that is 5.
                val moreCommentCount = (parentComment?.sub_comment_count
                    ?: 0) - defaultShowCount
                // No button without has_more; with has_more, the count text when the remaining
                // number is positive, otherwise an empty string.
                val moreButtonText: String? = if (parentComment?.has_more != true) {
                    null
                } else {
                    if (moreCommentCount > 0) {
                        getString(R.string.moment_more_comment_count, moreCommentCount)
                    } else {
                        ""
                    }
                }

                // 默认展示的最后一条二级评论承载按钮文案；没有默认展示的二级评论时由一级评论承载
                var buttonComment: MomentComment? = data
                // The first defaultShowCount replies stay and later ones are removed. The button
                // lands on the reply whose counter equals the default count, or on the parent when
                // the default is 0. Example: default 2, five replies: reply 2 gets the "5 more"
                // text and replies 3 to 5 are removed.
                if (iteratorTwoLevelCount > defaultShowCount) {
                    twoLevelComments.add(data)
                    buttonComment = if (defaultShowCount == 0) parentComment else null
                } else if (iteratorTwoLevelCount != defaultShowCount) {
                    buttonComment = if (defaultShowCount == 0) parentComment else null
                }

                logger.i(
                    TAG,
                    "putTwoLevelAway :: sub_comment_count = ${parentComment?.sub_comment_count}," +
                            " defaultShowCount = $defaultShowCount," +
                            " moreCommentCount = $moreCommentCount," +
                            "iteratorTwoLevelCount =$iteratorTwoLevelCount," +
                            " moreButtonText=$moreButtonText"
                )

                // Every chosen carrier is reset to "more" with the first-page flag set, so the
                // next expand is capped at MORE_FIRST_PAGE_COUNT.
                buttonComment?.moreCommentBtnText = moreButtonText
                buttonComment?.putAwayBtnText = null
                buttonComment?.isLoadMoreFirstPage = true

                showPutAwayBtn = true
                continue
            }
            // The first non-matching comment after the group ends the scan, since a group's
            // replies are contiguous in the list.
            if (showPutAwayBtn) {
                break
            }
        }

        if (twoLevelComments.isNotEmpty())
            list.removeAll(twoLevelComments)

        // A full refresh is used because both rows and button text may have changed.
        mUiPage?.adapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing when isValidId is true for the anchor's id.
     */
    private fun getSubCommentList(currComment: MomentComment?, currPosition: Int) {
        if (currComment?.id.isValidId()) {
            return
        }

        // 查询二级评论
        val parentId = if (currComment?.isOneLevel == true) currComment.id else currComment?.parent_id
        // From a first-level anchor the request starts at "0" with its own id as the parent; from
        // a reply it continues after that reply's id under the reply's parent_id.
        val lastId = if (currComment?.isOneLevel == true) "0" else (currComment?.id ?: "0")

        mView?.loadingView?.show()

        // Success inserts the batch, an error is handled as an empty batch, and a failure only
        // hides the spinner, leaving the buttons unchanged so the user can tap again.
        ApiClient.create(MomentApi::class.java)
            .getSubCommentListWithCall(parentId, lastId, mCommentId)
            .request(true) {
                onSuccess { subComments ->
                    mView?.loadingView?.hide()
                    sortTwoLevelToList(subComments, currComment, currPosition)
                }
                onError {
                    mView?.loadingView?.hide()
                    sortTwoLevelToList(null, currComment, currPosition)
                }
                onFailure {
                    mView?.loadingView?.hide()
                }
            }
    }

    /**
     * Applies a fetched batch at the anchor's index; it runs after a network round trip, so it
     * checks the context first.
     */
    fun sortTwoLevelToList(
        twoLevelComments: List<MomentComment>?,
        currComment: MomentComment?,
        currPosition: Int
    ) {
        if (!AppUtils.isContextAlive(context)) {
            return
        }
        val currCommentId = currComment?.id

        logger.i(
            TAG,
            "sortTwoLevelToList :: currLoadMoreId = $currCommentId, currLoadMorePosition = $currPosition, twoLevelComments size = ${twoLevelComments?.size}"
        )
        if (currCommentId.isValidId()) {
            return
        }
        val list = mUiPage?.dataList
        if (list.isNullOrEmpty()) {
            return
        }
        // 没有更多二级评论时，只更新当前评论的按钮
        if (twoLevelComments.isNullOrEmpty()) {
            // With no batch, only the anchor's button changes. A first-page click ends with no
            // button at all, while a later click turns "more" into "put away".
            if (currPosition in list.indices) {
                val findSelf = list[currPosition]
                if (findSelf is MomentComment) {
                    if (findSelf.id == currCommentId) {
                        findSelf.moreCommentBtnText = null
                        findSelf.putAwayBtnText = if (currComment?.isLoadMoreFirstPage == true) null else getString(
                            R.string.moment_put_away_comment
                        )
                        findSelf.isLoadMoreFirstPage = false
                        // The header count is added to turn the data index into an adapter
                        // position.
                        mUiPage?.adapter?.notifyItemChanged((mUiPage?.adapter?.headerCount ?: 0) + currPosition)
                    }
                }
            }
            return
        }
        // If the anchor has moved or changed since the request started, the batch is dropped
        // rather than inserted at the wrong place.
        if (currPosition !in list.indices) {
            return
        }
        val findComment = list[currPosition]
        if (findComment !is MomentComment || findComment.id != currCommentId) {
            return
        }

        val sortedComments = ArrayList<Any>()

        // 首页加载更多时限制二级评论数量
        val isLoadMoreFirstPage = currComment?.isLoadMoreFirstPage ?: false
        logger.i(
            TAG,
            "sortTwoLevelToList :: twoLevelComments size = ${twoLevelComments.size}, isLoadMoreFirstPage = $isLoadMoreFirstPage"
        )
        // Example: a first-page click returning 5 replies inserts only the first 3.
        if (isLoadMoreFirstPage && twoLevelComments.size > MORE_FIRST_PAGE_COUNT) {
            for (i in 0 until MORE_FIRST_PAGE_COUNT) {
                sortedComments.add(twoLevelComments[i])
            }
        } else {
            sortedComments.addAll(twoLevelComments)
        }
        logger.i(TAG, "sortTwoLevelToList :: list size = ${sortedComments.size}")

        // Example: a first-page batch of 5 keeps "more" on its third reply, and a later batch of
        // 10 keeps "more", but a later batch of 4 shows "put away" instead.
        val moreButtonText: String? =
            if ((isLoadMoreFirstPage && twoLevelComments.size <= MORE_FIRST_PAGE_COUNT) || (!isLoadMoreFirstPage && sortedComments.size < MORE_OTHER_PAGE_COUNT)) {
                null
            } else {
                getString(R.string.moment_more_comment)
            }
        logger.i(
            TAG,
            "sortTwoLevelToList :: moreButtonText = $moreButtonText, list size =${sortedComments.size}"
        )
        // The last inserted reply becomes the new button carrier, with its first-page flag cleared
        // so the next click is not capped.
        if (sortedComments.isNotEmpty()) {
            val lastSortedComment = sortedComments.last() as MomentComment
            lastSortedComment.moreCommentBtnText = moreButtonText
            lastSortedComment.isLoadMoreFirstPage = false
            if (moreButtonText == null) {
                lastSortedComment.putAwayBtnText = getString(R.string.moment_put_away_comment)
            }
        }
        // The anchor gives up its buttons because the batch now carries them.
        findComment.moreCommentBtnText = null
        findComment.putAwayBtnText = null
        findComment.isLoadMoreFirstPage = false

        // 清空紧随其后的本地发送评论上的按钮，新数据插入到它们之后
        var totalClearTwoLevel = 0
        // Locally sent replies that directly follow the anchor lose their buttons and are skipped,
        // so the batch goes after them; the first server comment ends the scan.
        if (list.isNotEmpty() && currPosition + 1 < list.size) {
            for (i in currPosition + 1 until list.size) {
                val comment_item = list[i]
                if (comment_item is MomentComment) {
                    logger.i(TAG, "sortTwoLevelToList :: next_comment_id = ${comment_item.id}")
                    if (isSentComment(comment_item)) {
                        comment_item.apply {
                            moreCommentBtnText = null
                            putAwayBtnText = null
                            this.isLoadMoreFirstPage = false
                            totalClearTwoLevel++
                        }
                    } else {
                        break
                    }
                }
            }
        }

        // Example: anchor at 4 with two sent replies after it inserts the batch at index 7.
        list.addAll(currPosition + totalClearTwoLevel + 1, sortedComments)

        mUiPage?.adapter?.notifyDataSetChanged()
    }

    /**
     * True when isValidId holds for the id, or when the item was flagged by
     * receiveMomentSentMessage.
     */
    private fun isSentComment(comment: MomentComment?): Boolean {
        return comment?.id.isValidId() || (comment != null && comment.isSentSubComment)
    }

    /**
     * 删除评论后更新列表
     */
    private fun notifyViewWithDeleteComment(
        delComment: MomentComment?,
        delCommentPosition: Int
    ) {
        // A null comment leaves the list untouched. An out-of-range position removes nothing but
        // still adds the placeholder for an empty list and refreshes.
        if (delComment == null)
            return
        val list = mUiPage?.dataList
        if (list.isNullOrEmpty()) {
            return
        }
        if (delCommentPosition in list.indices) {
            // 删除一级评论及其二级评论
            if (delComment.isOneLevel) {
                val removedTwoLevelComments = arrayListOf<Any>()

                var finishRemove = false
                // The scan collects the comment, every item whose parent_id is its id, and their
                // level_two entries, stopping at the first non-matching comment after a match.
                for (data in list) {
                    if (data !is MomentComment) {
                        continue
                    }
                    if (data.parent_id == delComment.id || data.id == delComment.id) {
                        removedTwoLevelComments.add(data)
                        data.level_two?.forEach { removedTwoLevelComments.add(it) }
                        finishRemove = true
                        continue
                    }
                    if (finishRemove) {
                        break
                    }
                }
                mMoment?.also {
                    // The moment total drops by the comment plus its default replies; one with two
                    // level_two entries lowers it by 3.
                    it.comment_count -= 1 + (delComment.level_two?.size ?: 0)
                }
                list.removeAll(removedTwoLevelComments)
            } else {
                // The deleted reply's buttons pass to the row above it, and a first-level row
                // takes only the "more" text, never "put away".
                if (!TextUtils.isEmpty(delComment.moreCommentBtnText) || !TextUtils.isEmpty(delComment.putAwayBtnText)) {
                    // 按钮文案转移给上一条评论
                    (list[delCommentPosition - 1] as? MomentComment)?.also {
                        it.moreCommentBtnText = delComment.moreCommentBtnText
                        if (!it.isOneLevel) {
                            it.putAwayBtnText = delComment.putAwayBtnText
                        }
                        it.isLoadMoreFirstPage = delComment.isLoadMoreFirstPage
                    }
                }
                // 更新所属一级评论的二级评论数
                list.forEach {
                    if (it !is MomentComment) {
                        return@forEach
                    }
                    // The owning first-level comment's reply count drops by one, which
                    // putTwoLevelAway later uses for the hidden-reply text.
                    if (delComment.parent_id == it.id) {
                        it.sub_comment_count = it.sub_comment_count - 1
                    }
                }
                mMoment?.also { it.comment_count -= 1 }
                // The reply is removed by index, so the position must still point at it.
                list.removeAt(delCommentPosition)
            }
        }
        // An emptied list gets the placeholder row, which getItemType renders with
        // MomentTipAdapter.
        if (list.isEmpty()) {
            mUiPage?.addData("没有评论")
        }
        mUiPage?.adapter?.notifyDataSetChanged()
    }

    /**
     * Without a reply target, or when isValidId holds for both the target's id and parent_id, the
     * send is handled as a new first-level comment at the top. Otherwise it is inserted inside the
     * target's group if checkIsSameComment confirms the target.
     */
    private fun notifyViewWithSendComment(commentEvent: MomentCommentEvent?) {
        val sendComment = commentEvent?.comment ?: return
        val replyToComment = mReplyToComment
        if (replyToComment == null || (replyToComment.id.isValidId() && replyToComment.parent_id.isValidId())) {
            notifyCommentListSetCreate(sendComment)
            // The moment keeps the new comment as its latest comment.
            mMoment?.comment = sendComment
            handleMomentCommentSensor(commentEvent.moment)
        } else if (checkIsSameComment(mReplyToComment, mReplyToCommentPosition)) {

            // Stays -1 unless the group is found, so a reply whose group has left the list is not
            // inserted.
            val list: ArrayList<Any>? = mUiPage?.dataList
            var sentNextPosition = -1

            // 新回复插入到同组评论之后，并接管该组最后一条评论上的按钮文案
            if (!list.isNullOrEmpty()) {
                var lastReplyItem: MomentComment? = null
                var matched = false
                var index = 0
                while (index < list.size) {
                    val replyItem = list[index] as? MomentComment
                    if (replyItem == null) {
                        index++
                        continue
                    }
                    logger.d(
                        TAG,
                        "notifyViewWithSendComment :: 相等 mReplyToComment id =${mReplyToComment?.id}, replayParentId = ${mReplyToComment?.parent_id}, commentId = ${replyItem.id}, commentParentId = ${replyItem.parent_id}, comment.isOneLevel =${replyItem.isOneLevel}mReplyToComment replied_member = ${mReplyToComment?.replied_member} mReplyToComment nickname =${mReplyToComment?.member?.nickname} comment nickname = ${replyItem.member?.nickname}, index = $index"
                    )

                    // Items sharing the target's parent_id form the group; a first-level member
                    // gets its count raised, and replies trigger setting the replied member's
                    // nickname.
                    if (replyItem.parent_id == mReplyToComment?.parent_id) {
                        if (replyItem.isOneLevel) {
                            replyItem.comment_count++
                        } else {
                            sendComment.replied_member =
                                sendComment.replied_member?.also {
                                    it.nickname = mReplyToComment?.member?.nickname
                                } ?: run {
                                    val member = MomentMember()
                                    member.nickname = mReplyToComment?.member?.nickname
                                    member
                                }
                        }
                        // When the group ends the list, the new reply goes at the end.
                        if (index == list.lastIndex) {
                            sentNextPosition = index + 1
                        }
                        lastReplyItem = replyItem
                        matched = true
                        index++
                        continue
                    }
                    // Items before the group are skipped until the first group member is seen.
                    if (!matched) {
                        index++
                        continue
                    }
                    logger.d(
                        TAG,
                        "notifyViewWithSendComment :: 不相等 mReplyToComment replied_member = ${mReplyToComment?.replied_member}, mReplyToComment nickname =${mReplyToComment?.member?.nickname}, comment nickname = ${replyItem.member?.nickname}, index = $index"
                    )
                    sendComment.replied_member =
                        sendComment.replied_member?.also {
                            it.nickname = mReplyToComment?.member?.nickname
                        } ?: run {
                            val member = MomentMember()
                            member.nickname = mReplyToComment?.member?.nickname
                            member
                        }
                    // The first non-group comment after the group marks the insertion point.
                    sentNextPosition = index
                    break
                }

                // The new reply takes over the buttons of the group's last item, which are then
                // cleared, so the buttons stay at the bottom of the group.
                sendComment.moreCommentBtnText = lastReplyItem?.moreCommentBtnText
                sendComment.putAwayBtnText = lastReplyItem?.putAwayBtnText
                sendComment.isLoadMoreFirstPage = lastReplyItem?.isLoadMoreFirstPage ?: false

                lastReplyItem?.apply {
                    moreCommentBtnText = null
                    putAwayBtnText = null
                    isLoadMoreFirstPage = false
                }
            }

            if (sentNextPosition >= 0) {
                list?.add(sentNextPosition, sendComment)
                handleMomentCommentSensor(commentEvent.moment)
            }
        }

        // The moment's total rises by one in both branches, and the listener is told with false,
        // meaning not a delete.
        mMoment?.let { it.comment_count++ }
        mMoment?.let { mCallback?.onMomentChanged(it, false) }

        mUiPage?.notifyDataChanged()
        // Clearing the target means the next send counts as first-level unless a new reply is
        // started.
        mReplyToComment = null
        mReplyToCommentPosition = -1
    }

    /**
     * True when isValidId holds for the comment's id; otherwise the item at that data index must
     * still have the same id.
     */
    private fun checkIsSameComment(checkComment: MomentComment?, checkPosition: Int): Boolean {

        if (checkComment == null) {
            return false
        }

        if (checkComment.id.isValidId()) {
            return true
        }

        val dataCount = mUiPage?.adapter?.dataCount ?: 0
        if (checkPosition in 0 until dataCount) {
            val comment = mUiPage?.adapter?.dataItems?.get(checkPosition)
            if (comment is MomentComment && comment.id == checkComment.id) {
                return true
            }
        }

        return false
    }

    /**
     * Removes the placeholder string at index 0 if present, then inserts the comment first.
     */
    private fun notifyCommentListSetCreate(sendComment: MomentComment) {
        if ((mUiPage?.itemCount ?: 0) > 0) {
            // 移除“没有评论”占位
            if (mUiPage?.adapter?.dataItems?.get(0) is String) {
                mUiPage?.removeItem(0)
            }
        }
        sendComment.isOneLevel = true
        // A parent_id of "0" is replaced with the comment's own id so later replies, matched by
        // parent_id, group under it.
        if (sendComment.parent_id == "0") {
            sendComment.parent_id = sendComment.id
        }
        mUiPage?.insertData(0, sendComment)
    }

    private fun handleMomentCommentSensor(moment: Moment?) {
        if (null != moment) {
            // Nothing is reported when the moment has no sensorType.
            if (!isNullish(moment.sensorType)) {
                val member = moment.member
                EventReporter.trackEvent(
                    ReplyOrCommentEvent(
                        moment.sensorType,
                        moment.moment_id,
                        moment.exptRecomId,
                        member?.id,
                        member?.shadowId
                    )
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentChanged(event: MomentResult) {
        // Only updates for this moment's id are applied.
        val moment = event.moment ?: return
        if (mMoment?.moment_id != event.moment?.moment_id) {
            return
        }

        // setMoment runs before filling the recommendation ids because it overwrites exptRecomId
        // with the previous value.
        setMoment(moment)

        if (TextUtils.isEmpty(mMoment?.recomId)) {
            mMoment?.recomId = recomId
        }

        if (TextUtils.isEmpty(mMoment?.exptRecomId)) {
            mMoment?.exptRecomId = ext5
        }

        // The card header and the rows are redrawn with the merged moment.
        mMomentHeadType?.setData(mMoment)

        mUiPage?.notifyDataChanged()
    }

    override fun getItemType(context: Context, data: Any?, index: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
        logger.d(TAG, "getItemType: data is $data, mCommentId is $mCommentId")
        // Strings are placeholder tips, comments get a comment row, NoMoreDataBean gets an end
        // row, and any other type gets no row.
        return if (data is String) {
            MomentTipAdapter(data, "MomentCommentSheetDialog" == mIsFrom)
        } else if (data is MomentComment) {
            // The final flag is true only when both the total and total-scroll arguments parse as
            // true.
            MomentCommentAdapter(
                data,
                mMoment,
                mDeleteCommentFromPage,
                mIsFrom, this,
                parseBooleanOr(mShowCommentTotal) && parseBooleanOr(mCommentTotalScroll)
            )
        } else if (data is NoMoreDataBean) {
            NoMoreDataAdapter(data)
        } else {
            null
        }.also {
            logger.d(
                TAG,
                "getItemType :: type = ${it?.javaClass?.simpleName}"
            )
        }
    }

    /**
     * 查询评论列表
     */
    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        page: Int,
        lastData: Any?,
        callback: DataCallback<Unit>?
    ): Observable<out List<Any>> {

        val momentApi = ApiClient.create(MomentApi::class.java)

        val list: MutableList<Any> = mutableListOf()

        // "0" asks for the first page; getSubCommentList uses the same convention.
        var lastComment_id = "0"
        if (page != 0 && lastData != null && lastData is MomentComment) {
            // Later pages use the parent_id of the last loaded item as the cursor. For example, a
            // last reply with parent_id "88" sends "88" as the last id, while a null or "0"
            // parent_id stops load-more and returns an empty page.
            lastComment_id = lastData.parent_id ?: "0"
            if (lastComment_id == "0") {
                Threads.runOnMain {
                    mView?.refreshLayout?.stopLoadMore()
                }
                return Observable.just(list)
            }
        }

        // Only the first page of a card page also fetches the moment detail; other pages fetch
        // comments alone.
        return if (parseBooleanOr(mShowMomentCard) && page == 0) {
            logger.i(
                TAG,
                "getDataObservable :: getMomentDetail -> momentId = ${mMoment?.moment_id}," +
                        " lastId = $lastComment_id, mCommentId = $mCommentId，rid=$rid, ext5=$ext5"
            )

            // 获取推荐 id
            val eventBuilder = EventBuilder().setPage(if (TextUtils.isEmpty(dotPage)) "dt_blog" else dotPage.orEmpty())
            // The recommendation context is built from whichever of recomId, rid and ext5 are
            // non-empty, and the page name falls back to "dt_blog".
            if (!TextUtils.isEmpty(recomId))
                eventBuilder.setRecomId(recomId.orEmpty())
            if (!TextUtils.isEmpty(rid))
                eventBuilder.setExtId(rid.orEmpty())
            if (!TextUtils.isEmpty(ext5))
                eventBuilder.setResId(ext5.orEmpty())
            val service = AppServices.get(RecommendProvider::class.java)
            val recommendId = service?.getRecommendContext(eventBuilder)

            logger.i(
                TAG,
                "getDataObservable: dotPage is $dotPage, mCommentId is $mCommentId"
            )

            // 同时请求动态详情和评论列表
            Observable.zip(
                momentApi.getMomentDetailResult(mMoment?.moment_id, tabId, recommendId ?: "")
                    .subscribeOn(Schedulers.io()),
                momentApi.getCommentList(
                    mMoment?.moment_id,
                    lastComment_id,
                    mCommentId,
                    tabId
                )
                    .subscribeOn(Schedulers.io()),
                BiFunction<Response<ResponseBaseBean<Moment>>, Response<ResponseBaseBean<MomentCommentRootBean>>, MutableList<Any>> { momentResponse, commentResponse ->
                    if (momentResponse.isSuccessful) {
                        val momentBody = momentResponse.body()
                        // Detail data with code 0 is merged through setMoment, and blank ids are
                        // then filled from the arguments.
                        if (momentBody != null && momentBody.code == 0) {
                            setMoment(momentBody.data)
                            if (TextUtils.isEmpty(mMoment?.recomId))
                                mMoment?.recomId = recomId
                            if (TextUtils.isEmpty(mMoment?.exptRecomId))
                                mMoment?.exptRecomId = ext5
                            // The zip function runs off the main thread, so the head card's
                            // update and scroll are posted to main.
                            Threads.runOnMain {
                                mMomentHeadType?.setData(mMoment)
                                scrollHeadIntoView(
                                    this@MomentCommentFragment
                                )
                            }
                        }
                    } else {
                        // A failed detail response is only logged, so the comments can still load.
                        val error = getResponseErrorText(mContext, momentResponse)
                        logger.i(
                            TAG,
                            "getDataObservable :: getMomentDetail -> error body = $error"
                        )
                    }

                    if (commentResponse.isSuccessful) {
                        val body = commentResponse.body()
                        val jumpToast = body?.data?.jump_comment_toast
                        // The server's jump toast is shown whenever the comment response carries
                        // one, regardless of its code.
                        if (!isNullish(jumpToast)) {
                            ToastUtils.showText(body?.data?.jump_comment_toast)
                        }
                        if (body != null && body.code == 0) {
                            // The first comment is checked for the highlight before the page is
                            // flattened into rows.
                            if (!body.data?.comments.isNullOrEmpty()) {
                                logger.i(
                                    TAG,
                                    "getDataObservable :: getMomentDetail -> lastId = ${body.data?.comments?.last()?.id}"
                                )
                                body.data?.comments?.also {
                                    val firstComment = it[0]
                                    checkShowHighlightBean(firstComment)
                                }
                                sortOneLevelToList(body.data?.comments)?.also {
                                    list.addAll(it)
                                }
                            } else {
                                list.add("没有评论")
                            }
                        } else {
                            // A non-zero code, an empty page or a failed response each yield the
                            // placeholder row, so the first page always renders something.
                            list.add("没有评论")
                        }
                    } else {
                        list.add("没有评论")
                        val error = getResponseErrorText(mContext, commentResponse)
                        logger.i(
                            TAG,
                            "getDataObservable :: getCommentList -> error body = $error"
                        )
                    }
                    list
                }
            )
        } else {
            logger.i(
                TAG,
                "getDataObservable :: getCommentList -> momentId = ${mMoment?.moment_id}, lastId = $lastComment_id, mCommentId = $mCommentId, 00002"
            )
            // Comment-only pages and every later page take this path.
            momentApi.getCommentList(
                mMoment?.moment_id,
                lastComment_id,
                mCommentId,
                tabId
            ).map { commentResponse: Response<ResponseBaseBean<MomentCommentRootBean>> ->
                if (commentResponse.isSuccessful) {
                    commentResponse.body()?.also { body ->

                        val data = body.data
                        if (!isNullish(data?.jump_comment_toast)) {
                            ToastUtils.showText(body.data?.jump_comment_toast)
                        }

                        logger.i(
                            TAG,
                            "getDataObservable :: getCommentList -> list code = ${body.code}, dataList = ${mUiPage?.dataList}, _list comments = ${body.data?.comments}"
                        )

                        // A non-zero code returns an empty page without the placeholder.
                        if (body.code != 0) {
                            return@map list
                        }

                        // A fresh first page scrolls back to the top on the main thread.
                        if (page == 0) {
                            Threads.runOnMain {
                                mUiPage?.recyclerView?.scrollToPosition(0)
                            }
                        }
                        body.data?.comments?.also {
                            if (it.isNotEmpty()) {
                                logger.i(
                                    TAG,
                                    "getDataObservable :: getCommentList -> lastId = ${it.last().id}"
                                )
                                checkShowHighlightBean(it[0])
                                sortOneLevelToList(body.data?.comments)?.also {
                                    list.addAll(it)
                                }
                            }
                        }
                        val dataList = mUiPage?.dataList
                        // The placeholder is added only when nothing is loaded yet and the page
                        // brought no comments, so later empty pages add nothing.
                        if (dataList.isNullOrEmpty() && body.data?.comments.isNullOrEmpty()) {

                            logger.i(
                                TAG,
                                "getDataObservable :: getCommentList -> add no comment!!"
                            )
                            list.add("没有评论")
                        }
                    }
                } else {
                    val error: String? =
                        getResponseErrorText(mContext, commentResponse)
                    logger.i(
                        TAG,
                        "getDataObservable :: getCommentList -> error body = $error"
                    )
                }
                // A failed HTTP response also returns an empty page.
                list
            }
        }
    }

    /**
     * Each first-level comment is followed by its level_two replies. Example: sub_comment_count 5
     * with two level_two replies and has_more gives the "3 more" text on the second reply; a
     * remaining count of 0 with has_more uses the generic "more" text.
     */
    private fun sortOneLevelToList(oneLevelComments: List<MomentComment>?): ArrayList<Any>? {
        logger.i(
            TAG,
            "sortOneLevelToList :: oneLevelComments size = ${oneLevelComments?.size}"
        )
        if (oneLevelComments.isNullOrEmpty()) {
            return null
        }
        return arrayListOf<Any>().also { list ->
            for (comment in oneLevelComments) {
                // The carrier starts as the comment itself and moves to its last reply when
                // replies exist.
                var lastLayer: MomentComment? = comment
                comment.run {
                    isOneLevel = true
                    list.add(this)
                    if (!level_two.isNullOrEmpty()) {
                        list.addAll(level_two!!)
                    }
                    logger.i(
                        TAG,
                        "sortOneLevelToList :: sub_comment_count size = $sub_comment_count,level_two  size =${level_two?.size}, comment =$this"
                    )
                    val currCommentCount = sub_comment_count - (level_two?.size ?: 0)
                    val moreButtonText: String? =
                        if (!has_more) {
                            null
                        } else {
                            if (currCommentCount > 0) getString(
                                R.string.moment_more_comment_count,
                                currCommentCount
                            ) else getString(R.string.moment_more_comment)
                        }
                    // 有二级评论时按钮放在最后一条二级评论上，否则放在一级评论上
                    if (!level_two.isNullOrEmpty()) {
                        lastLayer = level_two?.last()
                    }
                    lastLayer?.apply {
                        this.moreCommentBtnText = moreButtonText
                        this.putAwayBtnText = null
                        // The first-page flag makes the first expand of this group capped at
                        // MORE_FIRST_PAGE_COUNT.
                        this.isLoadMoreFirstPage = true
                    }
                }
            }
        }
    }

    /**
     * Acts only when isValidId is false for mCommentId, and only on the first comment and its
     * first reply; mShowedHighlight is set after one check whether or not it matched.
     */
    private fun checkShowHighlightBean(firstComment: MomentComment?) {
        logger.d(
            TAG,
            "checkShowHighlightBean :: firstComment = ${firstComment}, mCommentId = $mCommentId, mShowedHighlight=$mShowedHighlight"
        )
        if (!mCommentId.isValidId() && firstComment != null && !mShowedHighlight) {
            logger.i(
                TAG,
                "checkShowHighlightBean :: mCommentId = $mCommentId, firstCommentId = ${firstComment.id}"
            )
            if (mCommentId == firstComment.id) {
                firstComment.showHighlight = true
            } else if (!firstComment.level_two.isNullOrEmpty()) {
                val comment = firstComment.level_two?.get(0)
                logger.i(
                    TAG,
                    "checkShowHighlightBean :: mCommentId = $mCommentId, firstChildCommentId = ${comment?.id}"
                )
                if (mCommentId == comment?.id) {
                    comment?.showHighlight = true
                }
            }
            mShowedHighlight = true
        }
    }

    /**
     * The listener hears true, meaning a delete, after the list has been updated.
     */
    override fun onDelete(comment: MomentComment, position: Int) {
        notifyViewWithDeleteComment(comment, position)
        mMoment?.let { mCallback?.onMomentChanged(it, true) }
    }

    /**
     * The like fields are copied onto the listed item at that data index and just that row is
     * redrawn.
     */
    override fun onLaudComment(comment: MomentComment, position: Int) {
        val list: ArrayList<Any>? = mUiPage?.adapter?.dataItems
        list?.let {
            val data = it[position] as? MomentComment ?: return
            data.is_like = comment.is_like
            data.like_count = comment.like_count
            data.moment_author_like = comment.moment_author_like
            mUiPage?.adapter?.notifyItemChanged((mUiPage?.adapter?.headerCount ?: 0) + position)
        }
    }

    /**
     * Status 0 shows the spinner, and any other value hides it.
     */
    override fun onLoading(status: Int) {
        if (status == 0) {
            mView?.loadingView?.show()
        } else {
            mView?.loadingView?.hide()
        }
    }

    /**
     * Takes an adapter position and assumes the LinearLayoutManager set in initRecyclerView.
     */
    private fun smoothMoveToPosition(recyclerView: RecyclerView?, position: Int) {
        if (recyclerView == null)
            return

        // 第一个可见位置
        val firstItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // 最后一个可见位置
        val lastItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        Log.i(
            TAG,
            "smoothMoveToPosition: firstItemPosition::$firstItemPosition lastItemPosition::$lastItemPosition\n"
        )
        // Example: with rows 4 to 9 visible, target 6 is child 2 and is scrolled by its top so it
        // lands at the top; target 2 or 12 uses smoothScrollToPosition.
        if (position < firstItemPosition) {
            // 跳转位置在第一个可见位置之前，直接滚动过去
            recyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItemPosition) {
            // 跳转位置在可见范围内，滚动该项的 top 距离
            val movePosition = position - firstItemPosition
            if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                val top: Int = recyclerView.getChildAt(movePosition).top
                logger.d(
                    TAG,
                    "smoothMoveToPosition :: movePosition =$movePosition,, top =$top"
                )
                recyclerView.smoothScrollBy(0, top)
            }
        } else {
            // 跳转位置在最后一个可见项之后
            recyclerView.smoothScrollToPosition(position)
            // Records the target when it lies below the visible rows.
            mToPosition = position
            mShouldScroll = true
        }
    }

    /**
     * Null is ignored, and a moment with a different id never replaces one that already has an id.
     */
    private fun setMoment(moment: Moment?) {
        if (moment == null) {
            return
        }
        // 已有动态且 id 不一致时不替换
        if (!isNullish(mMoment?.moment_id) && mMoment?.moment_id != moment.moment_id) {
            return
        }
        // These fields come from the page that opened this fragment and are not in the server
        // detail, so they are carried over to the new object.
        val exptRecomId = mMoment?.exptRecomId
        val sensorType = mMoment?.sensorType
        val isFirstMoment = mMoment?.isFirstMoment ?: false
        logger.i(
            TAG,
            "setMoment :: exptRecomId = $exptRecomId, sensorType = $sensorType, isFirstMoment = $isFirstMoment"
        )
        // The opening page's width and height also move to the new object, defaulting to 0.
        moment.fromPageMomentWidth = mMoment?.fromPageMomentWidth ?: 0
        moment.fromPageMomentHeight = mMoment?.fromPageMomentHeight ?: 0
        mMoment = moment
        moment.exptRecomId = exptRecomId
        moment.sensorType = sensorType
        moment.isFirstMoment = isFirstMoment
    }

    /**
     * Works like onReplyToComment without the member check, so the hint may show a null nickname,
     * and it opens the input in sub-comment mode.
     */
    override fun onCommentToSubComment(
        comment: MomentComment,
        position: Int,
        clickedView: View?
    ) {
        mClickedView = clickedView
        mReplyToComment = comment
        mReplyToCommentPosition = position
        val placeholderString = getString(R.string.moment_reply_hint, comment.member?.nickname)
        if (null != mContext) {
            // The header count is added to turn the data index into an adapter position.
            smoothMoveToPosition(mView?.recyclerView, mReplyToCommentPosition + (mUiPage?.adapter?.headerCount ?: 0))
            mView?.inputView?.commentToSubComment(mMoment, comment, placeholderString)
            if (mIsFrom == "MomentCommentSheetDialog") {
                AppServices.get(AnalyticsService::class.java)?.track(
                    TrackEvent("mutual_click_template")
                        .put("\$title", "full_moment_detail")
                        .put("\$element_content", "comments")
                        .put("mutual_click_is_success", true)
                        .put("attachment_id", mMoment?.moment_id)
                )
            }
        }
    }

    fun onCommentDetail(comment: MomentComment, position: Int) {

    }
}
