/*
 * Renders one comment row of a moment, with avatar, author and replied-to names, expandable text,
 * date, like button and count, and the more/put-away buttons, and sends taps back through
 * CommentActionListener. The constructors call init(), which inflates the binding once. Each bind
 * then goes through setView, which stores the comment, position, author and page stat and then
 * runs the setters in a fixed order. The like count is shared state: momentCacheLikeCount is
 * changed by the FlagListener in setPraiseView and by resetMomentLikeCount, while laudListener
 * changes the comment's own like_count and is_like. A long press opens DeleteCommentBottomDialog,
 * whose choices lead to the report route or to deleteComment.
 */
package com.daltavia.business.moment.view.comment


import com.daltavia.business.moment.R
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.business.moment.databinding.MomentCommentItemBinding
import com.daltavia.feature.moment.common.bean.MomentComment
import com.daltavia.feature.moment.common.bean.MomentV3Configuration
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import api.MomentApi
import api.ResponseCallback
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.common.util.isNullish
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.resources3.LogHolder
import app.router.config.Router
import app.session.AuthSession
import app.util7.ScreenUtils
import app.tracking3.MomentConfigLoader
import app.util7.AppUtils
import app.util7.dp2px
import moment.listener.FlagListener
import com.ctetin.expandabletextviewlibrary.app.LinkType
import com.ctetin.expandabletextviewlibrary.app.StatusType

class MomentCommentView : LinearLayout {
    private val TAG = MomentCommentView::class.java.simpleName
    private var mAuthorId: String? = null
    private var mComment: MomentComment? = null
    private var mBinding: MomentCommentItemBinding? = null
    private var v3Configuration: MomentV3Configuration? = null
    private val laudButtonWidth = resources.getDimensionPixelSize(R.dimen.laudButtonWidth)
    private val laudButtonHeight = resources.getDimensionPixelSize(R.dimen.laudButtonHeight)
    private var deleteCommentFromPage: String? = null
    private var isSelfMoment = false
    private var mPageStat: String? = null
    /**
     * Callbacks to the host. onLoading receives View.VISIBLE before the delete request and
     * View.GONE when it ends; the like flow only ever sends GONE.
     */
    interface CommentActionListener {
        fun onLaudComment(comment: MomentComment, position: Int)
        fun onClickMoreComment(comment: MomentComment?, position: Int)
        fun onClickPutAway(comment: MomentComment?, position: Int)
        fun onReplyToComment(comment: MomentComment, position: Int, viewGroup: View?)
        fun onCommentToSubComment(
            comment: MomentComment,
            position: Int,
            viewGroup: View?
        )
        fun onDelete(comment: MomentComment, position: Int)
        fun onLoading(type: Int)
    }

    internal var listener: CommentActionListener? = null
    internal var position = 0
    private var recomId: String? = ""
    private var currentMember: Member? = null
    /**
     * A value of -1 means the cache is not seeded yet. The FlagListener seeds it from like_count
     * on its first call, and setView resets it to -1 whenever a different comment object is bound.
     */
    private var momentCacheLikeCount = -1

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun initView() {
    }

    fun setRecomId(recomId: String?) {
        this.recomId = recomId
    }

    fun setView(
        context: Context,
        comment: MomentComment,
        position: Int,
        mAuthorId: String?,
        deleteCommentFromPage: String?,
        mPageStat: String?,
        listener: CommentActionListener?
    ) {
        // This is a reference comparison. Binding the same object again keeps the cached count,
        // which lets setPraiseView skip rebuilding the like button.
        if (mComment !== comment) {
            momentCacheLikeCount = -1
        }
        mComment = comment

        this.mAuthorId = mAuthorId
        // True only when an author id was passed and it equals the signed-in user's id. This flag
        // decides whether delete is offered on other people's comments and whether
        // moment_author_like follows is_like.
        isSelfMoment = mAuthorId != null && AuthSession.userId == mAuthorId
        this.deleteCommentFromPage = deleteCommentFromPage
        this.position = position
        this.listener = listener
        this.mPageStat = mPageStat
        LogHolder.logger.d(
            TAG,
            "setView :: commentView, authorId = $mAuthorId, isSelfMoment = $isSelfMoment, position = $position" +
                    "\ncomment = $comment"
        )

        // The order matters. mComment must be assigned before these calls, because
        // setCommentContent and setDateView dereference it with !!. setAvatarAndNickname also
        // recomputes margins and avatar size through adjustContentLayoutParams.
        setAvatarAndNickname(mPageStat)
        setCommentContent()
        setDateView()
        // The report button is shown only when moment_author_like is true. laudListener can change
        // that flag, but this visibility is only re-read on the next setView.
        mBinding?.reportButton?.visibility = (if (mComment?.moment_author_like == true) View.VISIBLE else View.GONE)
        setPraiseView(mPageStat)
        setMoreCommentButton()
        setListener()
    }

    /**
     * 删除评论
     */
    fun deleteComment(context: Context,comment: MomentComment) {
        LogHolder.logger.i(
            TAG, "deleteComment ::\n" +
                    "comment = $comment"
        )
        // A comment with no id gets a toast and no request is sent.
        if (TextUtils.isEmpty(comment.id)) {
            ToastUtils.showResToast(R.string.commentIdEmpty)
            return
        }
        // Every outcome below first sends onLoading(View.GONE) and only then checks the context.
        // The loading state is therefore cleared even when the screen is gone.
        listener?.onLoading(View.VISIBLE)

        val momentApi = RetrofitProvider.ApiHolder.getInstanceForClass(MomentApi::class.java)

        val call = momentApi.deleteComment(comment.id)

        HttpLauncher.enqueueResponse(call, true
        ) {
            setOnSuccess { _, _ ->
                listener?.onLoading(View.GONE)
                // If the context is no longer alive, the success toast and the onDelete removal
                // are skipped.
                if (!AppUtils.isContextAlive(context)){
                    return@setOnSuccess
                }

                ToastUtils.showResToast(R.string.deleteSuccess)

                // 删除 view
                listener?.onDelete(comment, position)
            }
            setOnError { _, _ ->
                listener?.onLoading(View.GONE)
                if (!AppUtils.isContextAlive(context)) return@setOnError
            }
            setOnFailure { _, _ ->
                listener?.onLoading(View.GONE)
                if (!AppUtils.isContextAlive(context))  return@setOnFailure
            }
        }
    }

    /**
     * Called from both constructors. The layout is attached to this LinearLayout (attachToParent
     * true). currentMember and the config are read only once here, not on each bind.
     */
    private fun init() {
        mBinding = MomentCommentItemBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )
        currentMember = AuthSession.getInstance().currentMember
        v3Configuration = MomentConfigLoader.loadConfig()
        initView()
    }

    /**
     * Sets the nickname's start margin (only when its params are LinearLayout.LayoutParams). It
     * also sets replyLayout's start padding, with 8dp on the top and bottom.
     */
    fun resetMarginStart(marginStart: Int) {
        (mBinding?.nicknameText?.layoutParams as? LinearLayout.LayoutParams)
            ?.setMarginStart(marginStart)
        mBinding?.replyLayout?.setPadding(marginStart, dp2px(8), 0, dp2px(8))
    }

    /**
     * The comment author's nickname goes into replyText. The replied-to member's nickname goes
     * into mediaCountText, and its mediaLayout is hidden when that nickname is null or empty.
     */
    private fun setAvatarAndNickname(pageStat: String?) {
        val member = mComment?.member
        if (member != null) {
            member.isMale()
            val repliedMember = mComment?.replied_member?.nickname
            //  当前回复人为 null 则隐藏
            if (TextUtils.isEmpty(repliedMember)) {
                mBinding?.mediaLayout?.gone()
            } else {
                mBinding?.mediaLayout?.makeVisible()
                mBinding?.mediaCountText?.text = mComment?.replied_member?.nickname
            }
            mBinding?.replyText?.text = member.nickname
        } else {
            // The name is cleared so that a recycled row does not keep the previous comment's
            // name.
            mBinding?.replyText?.text = ""
        }
        adjustContentLayoutParams()
        // The delete button follows commented_by_moment_author.
        mBinding?.deleteButton?.visibility =
            (if (mComment?.commented_by_moment_author == true) View.VISIBLE else View.GONE)
        // The fallback avatar resource is used if isNullish holds for either the member id or the
        // avatar URL. Otherwise the URL is loaded with defaultAvatar as the placeholder.
        if (isNullish(member?.id) || isNullish(member?.avatar_url)) {
            ImageLoader.loadResource(
                mBinding?.avatarImage,
                AvatarResources.fallbackAvatar,
                AvatarResources.defaultAvatar,
                true
            )
        } else {
            ImageLoader.loadUrl(
                mBinding?.avatarImage, member?.avatar_url ?: "",
                AvatarResources.defaultAvatar, true
            )
        }
        // A tap opens the member info route only for a present, non-anonymous member (is_anonymous
        // != 1). The click is tracked in every case.
        mBinding?.avatarImage?.setOnClickListener { v ->
            if (member != null && member.is_anonymous != 1) {
                Router.buildRoute("/member/info").addParameter("id", member.id)
                    .build()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun setCommentContent() {
        // The view is hidden for empty content. The text is still set to "" when content is null,
        // which replaces any text left from an earlier bind.
        mBinding!!.contentText.visibility =
            (if (TextUtils.isEmpty(mComment!!.content)) View.GONE else View.VISIBLE)
        mBinding!!.contentText.setContent(mComment!!.content ?: "")
        mBinding!!.contentText.setEmojiconSize(ScreenUtils.dpToPx(24.0f))
        // Link taps are only logged here. No branch of the when acts on the link type.
        mBinding!!.contentText.setLinkClickListener { type, content, selfContent ->
            LogHolder.logger.i(
                TAG, "setCommentContent :: OnLinkClickListener -> onLinkClickListener ::\n" +
                        "type = $type, content = $content, selfContent = $selfContent"
            )
            when (type) {
                LinkType.LINK_TYPE -> {
                }
                LinkType.MENTION_TYPE -> {
                }
                LinkType.SELF -> {
                }
                else -> {
                }
            }
        }
        mBinding!!.contentText.setOnGetLineCountListener { lineCount, canExpand ->
            LogHolder.logger.i(
                TAG, "setCommentContent :: OnGetLineCountListener -> onGetLineCount ::\n" +
                        "canExpand = $canExpand"
            )
        }
        mBinding!!.contentText.setExpandOrContractClickListener {
            LogHolder.logger.i(
                TAG, "setCommentContent :: ExpandOrContractClickListener -> onClick ::\n" +
                        "statusType = $it"
            )
            // The expand state is written into the comment, so checkContentExpandState can restore
            // it when the same comment is bound again.
            mComment?.isExpand = it == StatusType.STATUS_EXPAND
        }
        checkContentExpandState()
    }

    /**
     * 针对有 comment.isExpand 属性的视图，评论视图状态初始化
     */
    private fun checkContentExpandState() {
        // Only the expanded state is applied. When isExpand is false or null, no status is set on
        // the view.
        val isExpand = mComment?.isExpand ?: false
        LogHolder.logger.i(
            TAG, "expandStatus :: isExpand = $isExpand"
        )
        if (isExpand) {
            mBinding?.contentText?.setCurrStatus(StatusType.STATUS_EXPAND)
        }
    }

    /**
     * Top-level comments get an avatar of size avatarSize and a start margin of avatarMarginStart
     * on the content, date and report button. Nested comments (isOneLevel == false) get a
     * laudButtonWidth square and nestedMarginStart.
     */
    private fun adjustContentLayoutParams() {
        var buttonWidth = resources.getDimensionPixelSize(R.dimen.avatarSize)
        val avatarMarginStart = resources.getDimensionPixelSize(R.dimen.avatarMarginStart)
        // The top-level margins are applied first, every time. A row rebound from a nested comment
        // to a top-level one therefore gets its margins back.
        val nestedMarginStart = resources.getDimensionPixelSize(R.dimen.nestedMarginStart)
        (mBinding?.contentText?.layoutParams as? ConstraintLayout.LayoutParams)
            ?.setMarginStart(avatarMarginStart)
        (mBinding?.dateText?.layoutParams as? LinearLayout.LayoutParams)
            ?.setMarginStart(avatarMarginStart)
        (mBinding?.reportButton?.layoutParams as? LinearLayout.LayoutParams)
            ?.setMarginStart(avatarMarginStart)

        if (mComment?.isOneLevel == false) {
            buttonWidth = resources.getDimensionPixelSize(R.dimen.laudButtonWidth)
            (mBinding?.contentText?.layoutParams as? ConstraintLayout.LayoutParams)
                ?.setMarginStart(nestedMarginStart)
            (mBinding?.dateText?.layoutParams as? LinearLayout.LayoutParams)
                ?.setMarginStart(nestedMarginStart)
            (mBinding?.reportButton?.layoutParams as? LinearLayout.LayoutParams)
                ?.setMarginStart(nestedMarginStart)
        }
        // Width and height get the same value, so the avatar is always square.
        mBinding?.avatarImage?.layoutParams?.apply {
            width = buttonWidth
            height = buttonWidth
        }
    }

    private fun setDateView() {
        val dateText = mBinding!!.dateText
        if (TextUtils.isEmpty(mComment!!.created_at)) {
            dateText.text = ""
            dateText.visibility = View.GONE
        } else {
            // created_at is formatted through the dateFormat string resource. Empty or null dates
            // hide the view instead.
            dateText.text = context.getString(R.string.dateFormat, mComment!!.created_at)
            dateText.visibility = View.VISIBLE
        }
    }

    private fun setPraiseView(pageStat: String?) {
        // This skips the whole rebuild when the seeded cache equals like_count, for example cache
        // 5 and like_count 5. A fresh bind always passes this check, because the cache starts at
        // -1.
        if (mComment != null && momentCacheLikeCount == mComment!!.like_count) {
            return
        }
        mBinding!!.laudButton.apply {
            setButtonSize(laudButtonWidth, laudButtonHeight)
            // laudListener is passed as the callback for the like request. The FlagListener
            // updates the label locally with the cached count.
            setCommentView(this@MomentCommentView.context, mComment, pageStat, laudListener, object : FlagListener {
                override fun onFlag(flag: Boolean) {
                    // Example: like_count 3, then onFlag(true) seeds 3 and raises it to 4, so the
                    // label reads "4". A following onFlag(false) brings it back to 3. The count is
                    // floored at 0, and 0 shows an empty label.
                    if (momentCacheLikeCount == -1) {
                        momentCacheLikeCount = mComment?.like_count ?: 0
                    }
                    if (flag) {
                        momentCacheLikeCount++
                    } else {
                        momentCacheLikeCount--
                        if (momentCacheLikeCount < 0) {
                            momentCacheLikeCount = 0
                        }
                    }

                    mBinding?.likeCountText?.text =
                        if (momentCacheLikeCount == 0) "" else momentCacheLikeCount.toString()
                }
            }, AvatarResources.laudIcon, false)
        }

        // On a full rebuild the label comes straight from like_count. Zero or null shows an empty
        // string.
        mBinding!!.likeCountText.text =
            if ((mComment?.like_count ?: 0) == 0) "" else mComment?.like_count.toString()
    }

    // 点赞请求回调
    private val laudListener: ResponseCallback<MomentComment?> =
        object : ResponseCallback<MomentComment?> {
            override fun onFinish() {
                listener?.onLoading(GONE)
            }

            override fun onStart() {
            }

            override fun onSuccess(response: MomentComment?) {
                if (mComment == null) {
                    return
                }
                // The new count is computed from is_like before is_like is flipped. Example:
                // like_count 0 with is_like true gives -1, which is floored to 0, and is_like then
                // becomes false. Swapping the order would adjust the count in the wrong direction.
                val laudCount = mComment!!.like_count
                mComment?.let {
                    it.like_count = if (it.is_like) laudCount - 1 else laudCount + 1
                }
                if (mComment!!.like_count < 0) mComment?.like_count = 0
                mComment?.let {
                    it.is_like = !it.is_like
                }
                // moment_author_like mirrors is_like only when the viewer wrote the moment.
                if (isSelfMoment) {
                    mComment?.moment_author_like = mComment?.is_like == true
                }
                listener?.onLaudComment(mComment!!, position)
                // 点赞埋点：成功
                if (mPageStat == "MomentCommentSheetDialog") {
                    val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                    tracker?.handleEvent(
                        AnalyticsEvent("mutual_click_template")
                            .put("\$title", "full_moment_detail")
                            .put("\$element_content", "likes")
                            .put("mutual_click_is_success", true)
                            .put("attachment_id", mComment?.moment_id.toString()))
                }
            }

            override fun onError(message: String?) {
                // A failed request undoes the optimistic change to the cached count, floored at 0,
                // and redraws the label.
                resetMomentLikeCount()
                // 点赞埋点：失败
                if (mPageStat == "MomentCommentSheetDialog") {
                    val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                    tracker?.handleEvent(
                        AnalyticsEvent("mutual_click_template")
                            .put("\$title", "full_moment_detail")
                            .put("\$element_content", "likes")
                            .put("mutual_click_is_success", false)
                            .put("attachment_id", mComment?.moment_id.toString()))
                }
            }
        }

    /**
     * 重置动态点赞数
     */
    private fun resetMomentLikeCount() {
        // The direction comes from is_like, which only onSuccess flips. After a failure, true adds
        // one and false removes one. Example: cache 4 with is_like false becomes 3.
        if (mComment?.is_like == true) momentCacheLikeCount++ else momentCacheLikeCount--
        if (momentCacheLikeCount < 0) {
            momentCacheLikeCount = 0
        }
        mBinding?.likeCountText?.text =
            if (momentCacheLikeCount == 0) "" else momentCacheLikeCount
                .toString()
    }

    /**
     * timeText and firstIcon show moreCommentBtnText, and locationText and secondIcon show
     * putAwayBtnText. The imageLayout container is visible when either text is non-empty.
     */
    private fun setMoreCommentButton() {
        var isExpand = false
        val moreText = mComment?.moreCommentBtnText
        if (!TextUtils.isEmpty(moreText)) {
            isExpand = true
            mBinding?.timeText?.text = mComment?.moreCommentBtnText
            mBinding?.firstIcon?.visibility = View.VISIBLE
            mBinding?.timeText?.visibility = View.VISIBLE
        } else {
            // The default text is set even though the button is then hidden.
            mBinding?.timeText?.text = context.getString(R.string.moreCommentsText)
            mBinding?.firstIcon?.visibility = View.GONE
            mBinding?.timeText?.visibility = View.GONE
        }
        // The click handlers are attached whether or not the buttons are visible. They read
        // mComment and position when tapped, not when bound.
        mBinding?.timeText?.setOnClickListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(v: View) {
                listener?.onClickMoreComment(mComment, position)
            }
        })
        val putAwayText = mComment?.putAwayBtnText
        if (!TextUtils.isEmpty(putAwayText)) {
            mBinding?.locationText?.text = mComment?.putAwayBtnText
            mBinding?.secondIcon?.visibility = View.VISIBLE
            mBinding?.locationText?.visibility = View.VISIBLE
            isExpand = true
        } else {
            mBinding?.secondIcon?.visibility = View.GONE
            mBinding?.locationText?.visibility = View.GONE
        }
        mBinding?.locationText?.setOnClickListener(object : NoDoubleClickListener() {
            public override fun onNoDoubleClick(v: View) {
                listener?.onClickPutAway(mComment, position)
            }
        })
        mBinding?.imageLayout?.visibility = (if (isExpand) View.VISIBLE else View.GONE)
    }

    /**
     * Tapping a top-level comment calls onCommentToSubComment when the context is not a
     * FragmentActivity, or when the row is at position 0. Everything else calls onReplyToComment.
     * Example: a top-level comment at position 2 inside a FragmentActivity gets onReplyToComment.
     */
    private fun setListener() {
        mBinding?.replyLayout?.setOnClickListener { v ->
            val comment = mComment
            if (comment == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            // 点击回复
            if (comment.isOneLevel && (context !is FragmentActivity || position == 0)) {
                listener?.onCommentToSubComment(comment, position, mBinding?.replyLayout)
            } else {
                listener?.onReplyToComment(comment, position, mBinding?.replyLayout)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 长按删除
        mBinding?.replyLayout?.setOnLongClickListener { v ->
            // 长按删除
            if (!TextUtils.isEmpty(mComment?.id)) {
                // The dialog opens only for a comment with a non-empty id, and returning true
                // consumes the long press.
                showOperationDialog(context, mComment!!)
                return@setOnLongClickListener true
            }
            // Returning false when no menu opens leaves the long press unconsumed, so the tap
            // handler can still run on release.
            false
        }

        // 点赞
        if (TextUtils.isEmpty(mComment?.id) || mComment?.id == "0") {
            mBinding?.laudButton?.isClickable = false
            mBinding?.laudButton?.visibility = View.VISIBLE
            mBinding?.headerLayout?.isClickable = false
            mBinding?.headerLayout?.isLongClickable = false
        } else {
            mBinding?.laudButton?.isClickable = true
            mBinding?.laudButton?.visibility = View.VISIBLE
            mBinding?.headerLayout?.isClickable = true
            mBinding?.headerLayout?.isLongClickable = true
        }
    }

    // 操作弹窗
    private fun showOperationDialog(context: Context, comment: MomentComment) {
        // onClick matches the exact literal labels passed to setFirstText and setSecondText below.
        // Changing a label on one side without the other would break the dispatch.
        val deleteCommentBottomDialog = DeleteCommentBottomDialog(context,
            object : DeleteCommentBottomDialog.TextClickListener {
                override fun onClick(text: String?) {
                    when (text) {
                        "举报" -> Router.buildRoute("/feedback/report_center")
                            .addParameter("member_id", comment.member?.id)
                            .addParameter("report_source", "1")
                            .addParameter("is_cupid", comment.member?.is_matchmaker)
                            // report_source_id 是动态id
                            .addParameter("report_source_id", comment.moment_id)
                            .addParameter("report_content_category", "comment")
                            .addParameter("report_meta_id", comment.id).build()
                        "删除" -> deleteComment(context,comment)
                    }
                }
            })
        deleteCommentBottomDialog.show()
        // 他人的评论 -> 自己的动态可删除和举报,否则只能举报
        if (currentMember?.id != comment.member?.id) {
            LogHolder.logger.i(
                TAG, "showOperationDialog :: isSelfMoment = $isSelfMoment"
            )
            if (isSelfMoment) {
                deleteCommentBottomDialog.setFirstText("删除").setSecondText("举报")
            } else {
                // 其他人 -> 只可以举报
                deleteCommentBottomDialog.setFirstText("举报")
            }
        } else {
            // 我的评论 -> 如果能删除,则显示删除功能
            if (currentMember?.id == comment.member?.id && comment.allow_delete) {
                deleteCommentBottomDialog.setFirstText("删除")
            }
        }
    }

    /**
     * Exposes the nicknameText view, the same view whose start margin resetMarginStart changes.
     */
    val commentTitle: TextView?
        get() = mBinding?.nicknameText
}
