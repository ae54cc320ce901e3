/*
 * Binds one MomentComment into an inflated comment row and routes the row's taps back to the host
 * through CommentActionListener. The constructor inflates the layout and reads the current member
 * once. setView is then called for each comment: it stores the comment, position and listener, and
 * runs the setup steps in a fixed order. mComment, position, listener, isSelfMoment and
 * momentCacheLikeCount are shared state. The like button's FlagListener, laudListener and the
 * delete request all read and update them. The avatar tap, the "more comments" tap and the
 * dialog's delete first call TouristLoginCaptcha.showCaptchaIfTourist, and they stop when it
 * returns true.
 */
package com.daltavia.business.moment.tourist.view.comment

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.cydanix.core.common.data.member.Member
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.business.moment.databinding.MomentCommentItemBinding
import com.daltavia.business.moment.view.comment.DeleteCommentBottomDialog
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.MomentComment
import com.daltavia.feature.moment.common.bean.MomentV3Configuration
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.ctetin.expandabletextviewlibrary.app.LinkType
import app.login2.TouristLoginCaptcha
import app.util7.AppUtils
import app.util7.dp2px
import app.common.util.isNullish
import app.resources3.LogHolder
import com.daltavia.business.moment.R
import app.route2.Route
import app.util7.ScreenUtils
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.session.AuthSession
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.router.config.RequestBuilder
import app.tracking3.MomentConfigLoader
import api.MomentApi
import api.ResponseCallback
import moment.listener.FlagListener

/**
 * Comment row view. setView must run before the row shows anything, because every binding field is
 * only filled in there.
 */
class TouristMomentCommentView : LinearLayout {
    private val TAG = TouristMomentCommentView::class.java.simpleName
    /**
     * Read once at construction and used for both the width and the height of the like button in
     * setPraiseView.
     */
    private val laudButtonSize = resources.getDimensionPixelSize(R.dimen.laudButtonSizeRes)
    private var mBinding: MomentCommentItemBinding? = null
    private var currentMember: Member? = null
    private var mComment: MomentComment? = null
    private var mAuthorId: String? = null
    /**
     * True only when the moment author id is non-null and equals AuthSession.getUserId(). It adds
     * "删除" to the dialog for other people's comments and makes a like also update
     * moment_author_like.
     */
    private var isSelfMoment = false
    private var deleteCommentFromPage: String? = null
    private var mPageStat: String? = null
    private var recomId: String = ""
    /**
     * Passed back unchanged in every listener callback. Callbacks that fire later read the value
     * at that moment, not the value from when the request started.
     */
    var position = 0
    var listener: CommentActionListener? = null
    private var v3Configuration: MomentV3Configuration? = null // v3版本的配置

    /**
     * Both constructors call init, so mBinding is non-null as soon as construction finishes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Writes the top-level values first: marginStartRes for the content, date and author-liked
     * label, and avatarSizeRes for the avatar. It then overrides them with the nested values for
     * replies. setView can rebind this view to another comment, so this order keeps a top-level
     * row from inheriting a previous reply's indentation.
     */
    private fun adjustContentLayoutParams() {
        var avatarSize = resources.getDimensionPixelSize(R.dimen.avatarSizeRes)
        val startMargin = resources.getDimensionPixelSize(R.dimen.marginStartRes)
        val rootMargin = resources.getDimensionPixelSize(R.dimen.nestedMarginStartRes)
        var contentLayoutParams: ConstraintLayout.LayoutParams?
        var dateTextLayoutParams: LinearLayout.LayoutParams?
        var operateLayoutParams: LinearLayout.LayoutParams?
        mBinding?.apply {
            // The safe casts mean that a view whose parent uses a different LayoutParams type has
            // its margin change silently skipped.
            contentLayoutParams = contentText.layoutParams
                    as? ConstraintLayout.LayoutParams
            contentLayoutParams?.marginStart = startMargin
            dateTextLayoutParams = dateText.layoutParams
                    as? LinearLayout.LayoutParams
            dateTextLayoutParams?.marginStart = startMargin
            operateLayoutParams = authorLikedLabel.layoutParams
                    as? LinearLayout.LayoutParams
            operateLayoutParams?.marginStart = startMargin
        }
        // A null comment is treated as top-level and keeps the default margins and avatar size.
        if (mComment != null && !mComment!!.isOneLevel) {
            avatarSize = resources.getDimensionPixelSize(R.dimen.nestedAvatarSizeRes)
            mBinding?.apply {
                contentLayoutParams = contentText.layoutParams
                        as? ConstraintLayout.LayoutParams
                contentLayoutParams?.marginStart = rootMargin
                dateTextLayoutParams = dateText.layoutParams
                        as? LinearLayout.LayoutParams
                dateTextLayoutParams?.marginStart = rootMargin
                operateLayoutParams = authorLikedLabel.layoutParams
                        as? LinearLayout.LayoutParams
                operateLayoutParams?.marginStart = rootMargin
            }
        }
        mBinding?.apply {
            // Mutates the avatar's existing LayoutParams in place, using avatarSizeRes or
            // nestedAvatarSizeRes as chosen above.
            avatarImage.layoutParams.width = avatarSize
            avatarImage.layoutParams.height = avatarSize
        }
    }

    /**
     * Restores the expanded state stored on the comment by the expand/contract click listener.
     * When the flag is false, no status call is made here.
     */
    private fun checkContentExpandState() {
        val expand = mComment?.isExpand ?: false
        LogHolder.logger.i(TAG, "expandStatus :: isExpand = $expand")
        if (expand) {
            mBinding?.contentText?.setCurrStatus(StatusType.STATUS_EXPAND)
        }
    }

    /**
     * Returns early with a failure toast when the id is empty, so no request is sent. Otherwise it
     * shows loading through the listener and enqueues MomentApi.deleteComment.
     */
    private fun deleteComment(context: Context, comment: MomentComment) {
        LogHolder.logger.i(TAG, "deleteComment ::\ncomment = $comment")
        if (TextUtils.isEmpty(comment.id)) {
            ToastUtils.showResToast(R.string.moment_comment_delete_failed)
            return
        }
        listener?.onLoading(View.VISIBLE)
        val momentApi = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
        val call = momentApi.deleteComment(comment.id)
        HttpLauncher.enqueueResponse(call, true) {
            // Every outcome hides loading. Only success, and only while the context is alive,
            // shows the toast and asks the host to drop the row through onDelete.
            setOnSuccess { body, response ->
                listener?.onLoading(View.GONE)
                if (AppUtils.isContextAlive(context)) {
                    ToastUtils.showResToast(R.string.deleteSuccess)
                    listener?.onDelete(comment, position)
                }
            }

            setOnError { call, errorResult ->
                listener?.onLoading(View.GONE)
                AppUtils.isContextAlive(context)
            }

            setOnFailure { call, throwable ->
                listener?.onLoading(View.GONE)
                AppUtils.isContextAlive(context)
            }
        }
    }

    /**
     * attachToParent is true, so the inflated layout becomes a child of this LinearLayout.
     * currentMember is captured here once and later decides the dialog's options.
     */
    private fun init() {
        mBinding = MomentCommentItemBinding.inflate(LayoutInflater.from(context), this, true)
        currentMember = AuthSession.getStore().currentMember
        v3Configuration = MomentConfigLoader.loadConfig()
        initView()
    }

    private fun initView() {}

    /**
     * 重置点赞的数量
     */
    private fun resetMomentLikeCount() {
        // Lowers the cached like count by one, clamped at zero, and shows an empty text for zero.
        // Example: a cache still at -1 becomes -2, is clamped to 0, and the text is cleared.
        momentCacheLikeCount--
        if (momentCacheLikeCount < 0) {
            momentCacheLikeCount = 0
        }
        mBinding?.likeCountText?.text = if (momentCacheLikeCount == 0) "" else "${momentCacheLikeCount}"
    }

    /**
     * With a member, the replied-to nickname goes into mediaLayout, which is hidden when that
     * nickname is empty. The commenter's nickname goes into replyText.
     */
    private fun setAvatarAndNickname(pageStat: String?) {
        val member = mComment?.member
        if (member != null) {
            if (TextUtils.isEmpty(mComment?.replied_member?.nickname)) {
                mBinding?.mediaLayout?.gone()
            } else {
                mBinding?.mediaLayout?.makeVisible()
                mBinding?.mediaCountText?.text = mComment?.replied_member?.nickname
            }
            mBinding?.replyText?.text = member.nickname
        } else {
            mBinding?.replyText?.text = ""
        }
        adjustContentLayoutParams()
        // The delete button shows only when commented_by_moment_author is exactly true. Both false
        // and null hide it.
        mBinding?.deleteButton?.visibility = if (mComment?.commented_by_moment_author == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // If either the member id or avatar_url is nullish, the round placeholder resource is
        // loaded instead of a URL.
        if (member?.id.isNullish() || member?.avatar_url.isNullish()) {
            ImageLoader.loadResource(mBinding?.avatarImage, R.drawable.moment_round_avatar, R.drawable.moment_default_avatar, true)
        } else {
            ImageLoader.loadUrl(mBinding?.avatarImage, member?.avatar_url ?: "", R.drawable.moment_default_avatar, true)
        }
        // When showCaptchaIfTourist returns false, the click builds the "/member/info" route with
        // the member id as "id". A null member does nothing.
        mBinding?.avatarImage?.setOnClickListener {
            if (TouristLoginCaptcha.instance.showCaptchaIfTourist("登录后可查看对方信息")) {
                return@setOnClickListener
            }
            member?.let {
                RequestBuilder.buildRoute("/member/info").addParameter("id", it.id).build()
            }
        }
    }

    /**
     * An empty content hides the text view. setContent still receives "" so the previous comment's
     * text is replaced.
     */
    private fun setCommentContent() {
        val comment = mComment
        mBinding?.contentText?.visibility = if (TextUtils.isEmpty(comment?.content)) View.GONE else View.VISIBLE
        mBinding?.contentText?.setContent(mComment?.content ?: "")
        mBinding?.contentText?.setEmojiconSize(ScreenUtils.dpToPx(24f))
        // Each link type branch is empty, so link clicks only produce the log line.
        mBinding?.contentText?.setLinkClickListener { type, content, selfContent ->
            LogHolder.logger.i(
                TAG, "setCommentContent :: OnLinkClickListener -> onLinkClickListener ::\n" +
                        "type = $type, content = $content, selfContent = $selfContent"
            )
            when (type) {
                LinkType.LINK_TYPE -> {}
                LinkType.MENTION_TYPE -> {}
                LinkType.SELF -> {}
                else -> {}
            }
        }
        mBinding?.contentText?.setOnGetLineCountListener { lineCount, canExpand ->
            LogHolder.logger.i(
                TAG, "setCommentContent :: OnGetLineCountListener" +
                        " -> onGetLineCount ::\ncanExpand = $canExpand"
            )
        }
        // Writes the user's toggle back onto the comment, so the state survives rebinding. Any
        // status other than STATUS_EXPAND is stored as false.
        mBinding?.contentText?.setExpandOrContractClickListener {
            LogHolder.logger.i(
                TAG, "setCommentContent :: ExpandOrContractClickListener" +
                        " -> onClick ::\nstatusType = $it"
            )
            mComment?.isExpand = it == StatusType.STATUS_EXPAND
        }
        // Runs after setContent so the restored expanded status applies to the newly set text.
        checkContentExpandState()
    }

    /**
     * An empty created_at clears and hides the date. Otherwise the raw created_at string is the
     * argument to the R.string.dateFormat template.
     */
    private fun setDateView() {
        mBinding?.dateText?.apply {
            visibility = if (TextUtils.isEmpty(mComment?.created_at)) {
                mBinding?.dateText?.text = ""
                View.GONE
            } else {
                val date = context.getString(R.string.dateFormat,
                    mComment?.created_at)
                mBinding?.dateText?.text = date
                View.VISIBLE
            }
        }
    }

    /**
     * A top-level comment raises onCommentToSubComment when the context is not a FragmentActivity,
     * or when position is 0. Everything else raises onReplyToComment. Example: a top-level comment
     * at position 3 inside a FragmentActivity goes to onReplyToComment.
     */
    private fun setListener() {
        mBinding?.replyLayout?.apply {
            setOnClickListener {
                mComment?.let {
                    if (it.isOneLevel && (this@TouristMomentCommentView.context !is FragmentActivity || position == 0)) {
                        listener?.onCommentToSubComment(mComment!!, position, mBinding?.replyLayout)
                    } else {
                        listener?.onReplyToComment(mComment!!, position, mBinding?.replyLayout)
                    }
                }
            }
        }
        mBinding?.replyLayout?.setOnLongClickListener {
            if (!TextUtils.isEmpty(mComment?.id)) {
                // Opens the delete/report dialog for the bound comment. The id is known to be
                // non-empty here.
                showOperationDialog(context, mComment!!)
                return@setOnLongClickListener true
            }
            // Without an id no dialog opens, and the long press is left unconsumed, so the row's
            // click listener can still run.
            return@setOnLongClickListener false
        }
        // An id that is empty or equals "0" leaves the like button visible but not clickable, and
        // turns off both click and long click on the report button.
        if (TextUtils.isEmpty(mComment?.id) || mComment?.id == "0") {
            mBinding?.laudButton?.isClickable = false
            mBinding?.laudButton?.visibility = View.VISIBLE
            mBinding?.reportButton?.isClickable = false
            mBinding?.reportButton?.isLongClickable = false
        } else {
            mBinding?.laudButton?.isClickable = true
            mBinding?.laudButton?.visibility = View.VISIBLE
            mBinding?.reportButton?.isClickable = true
            mBinding?.reportButton?.isLongClickable = true
        }
    }

    /**
     * 设置评论列表的“更多评论”按钮可见状态等相关信息
     */
    private fun setMoreCommentButton() {
        // True when moreCommentBtnText is non-empty. That text then shows in timeText along with
        // firstIcon.
        val hasPutAwayButton = !mComment?.moreCommentBtnText.isNullOrEmpty()
        if (hasPutAwayButton) {
            mBinding?.timeText?.setText(mComment?.moreCommentBtnText)
            mBinding?.firstIcon?.visibility = View.VISIBLE
            mBinding?.timeText?.visibility = View.VISIBLE
        } else {
            // In the hidden case the default "more comments" string is still written, so timeText
            // never keeps a previous comment's custom text.
            mBinding?.timeText?.text = context.getString(R.string.moreCommentsText)
            mBinding?.firstIcon?.visibility = View.GONE
            mBinding?.timeText?.visibility = View.GONE
        }
        // NoDoubleClickListener filters repeated taps. The more-comments action stops when the
        // tourist captcha is shown, but the put-away action below has no such check.
        mBinding?.timeText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (TouristLoginCaptcha.instance.showCaptchaIfTourist("登录后发现更多精彩")) {
                    return
                }
                listener?.onClickMoreComment(mComment, position)

            }
        })

        //这个是否显示收起评论列表的“收起”文案
        val hasPackUpBtn = !mComment?.putAwayBtnText.isNullOrEmpty()
        if (hasPackUpBtn) {
            mBinding?.locationText?.text = mComment?.putAwayBtnText
            mBinding?.secondIcon?.visibility = View.VISIBLE
            mBinding?.locationText?.visibility = View.VISIBLE
        } else {
            mBinding?.secondIcon?.visibility = View.GONE
            mBinding?.locationText?.visibility = View.GONE
        }
        mBinding?.locationText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                listener?.onClickPutAway(mComment, position)
            }
        })
        //不显示更多或者收回时 隐藏
        mBinding?.imageLayout?.visibility = if (hasPutAwayButton || hasPackUpBtn) View.VISIBLE else View.GONE
    }

    /**
     * 缓存的点赞数量，-1 表示尚未从评论中读取
     */
    private var momentCacheLikeCount = -1

    /**
     * Skips all setup, including setCommentView and the count text, when the cache equals
     * like_count. Example: rebinding the same comment object with cache 6 and like_count 6 returns
     * here. setView resets the cache to -1 only for a different object.
     */
    private fun setPraiseView(pageStat: String?) {

        if (mComment != null && momentCacheLikeCount == mComment?.like_count) {
            return
        }
        // Square button using the dimension read at construction.
        mBinding?.laudButton?.setButtonSize(laudButtonSize, laudButtonSize)

        mBinding?.apply {
            // Two callbacks go to the button: laudListener for the request result and the
            // FlagListener for the immediate toggle.
            laudButton.setCommentView(
                context, mComment,
                pageStat, laudListener,
                object : FlagListener {
                    override fun onFlag(isLaud: Boolean) {
                        // The cache is seeded from like_count on the first toggle. Example:
                        // like_count 3 with onFlag(true) gives 3 then 4, showing "4". A following
                        // onFlag(false) gives 3. A drop below zero is clamped to 0.
                        if (momentCacheLikeCount == -1)
                            momentCacheLikeCount = mComment?.like_count ?: 0

                        if (isLaud) momentCacheLikeCount++ else {
                            momentCacheLikeCount--
                            if (momentCacheLikeCount < 0) {
                                momentCacheLikeCount = 0
                            }
                        }
                        likeCountText.text = if (momentCacheLikeCount == 0) "" else "${momentCacheLikeCount}"
                    }
                }, R.drawable.moment_laud_icon, false
            )
            // The initial text comes from like_count, not from the cache, and is empty for zero.
            likeCountText.text = if ((mComment?.like_count ?: 0) == 0) ""
            else "${(mComment?.like_count ?: 0)}"
        }
    }

    /**
     * 评论按钮操作的 dialog 弹框
     */
    private fun showOperationDialog(context: Context, comment: MomentComment) {
        // The click is matched on the label text, so the labels set below must equal these
        // literals. "删除" runs deleteComment only when the captcha check returns false.
        val deleteDialog = DeleteCommentBottomDialog(context,
            object : DeleteCommentBottomDialog.TextClickListener {
                override fun onClick(text: String?) {
                    if (text == "举报") {
                        TouristLoginCaptcha.instance.showCaptchaIfTourist("登录后发现更多精彩")
                    } else if (text == "删除") {
                        if (TouristLoginCaptcha.instance.showCaptchaIfTourist(
                                "登录后发现更多精彩"
                            )
                        ) {
                            return
                        }
                        deleteComment(context, comment)
                    }
                }
            })
        deleteDialog.show()
        //判断是否是自己的评论
        if (currentMember?.id != comment.member?.id) {
            //删除自己动态下的评论和回复
            LogHolder.logger.i(TAG, "showOperationDialog :: isSelfMoment = $isSelfMoment")
            // On someone else's comment, the moment's author gets "删除" and "举报", and everyone else
            // gets only "举报".
            if (this.isSelfMoment) {
                deleteDialog.setFirstText("删除")
                    .setSecondText("举报")
            } else {
                deleteDialog.setFirstText("举报")
            }
        } else {
            // Own comment, including the case where both ids are null, since null == null is true.
            // "删除" is set only when allow_delete is true.
            if (currentMember?.id == comment.member?.id && comment.allow_delete) {
                //是自己的评论直接删除
                deleteDialog.setFirstText("删除")
            }
        }
    }

    /**
     * Result callbacks for the like request. onFinish hides the loading indicator.
     */
    private val laudListener = object : ResponseCallback<MomentComment?> {

        override fun onFinish() {
            listener?.onLoading(View.GONE)
        }

        // is_like is flipped only in onSuccess, so here it still holds the state from before the
        // tap. The count is moved the opposite way from that tap. Example: liked, 5, unliked by
        // tap to 4; the error raises it back to 5.
        override fun onError(errorMsg: String?) {
            //更新缓存的点赞数量
            if (mComment?.is_like == true) {
                momentCacheLikeCount++
                mBinding?.likeCountText?.text = "${momentCacheLikeCount}"
            } else {
                resetMomentLikeCount()
            }
            // The analytics event is sent only for the MomentCommentSheetDialog page, with
            // mutual_click_is_success false here and true in onSuccess.
            if (mPageStat == "MomentCommentSheetDialog") {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                    AnalyticsEvent("mutual_click_template")
                        .put("\$title", "full_moment_detail")
                        .put("\$element_content", "likes")
                        .put("mutual_click_is_success", false)
                        .put("attachment_id", "${mComment?.moment_id}")
                )
            }
        }

        override fun onStart() {}

        // Ignores the response body and updates the local comment instead. Example: like_count 5
        // with is_like false becomes 6 with is_like true. If onFlag already raised the cache to 6,
        // the next setView with this object hits setPraiseView's early return.
        override fun onSuccess(body: MomentComment?) {
            mComment?.let { comment ->
                val count = comment.like_count
                comment.like_count = if (comment.is_like) count - 1 else count + 1
                if (comment.like_count < 0) comment.like_count = 0
                comment.is_like = !(mComment!!.is_like)
                // After the flip, moment_author_like mirrors the new is_like. The label itself is
                // only refreshed on the next setView.
                if (isSelfMoment) comment.moment_author_like = mComment!!.is_like
                listener?.onLaudComment(mComment!!, position)
                if (mPageStat == "MomentCommentSheetDialog") {
                    AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
                        AnalyticsEvent("mutual_click_template")
                            .put("\$title", "full_moment_detail")
                            .put("\$element_content", "likes")
                            .put("mutual_click_is_success", true)
                            .put("attachment_id", "${mComment?.moment_id}")
                    )
                }
            }
        }
    }

    fun getBinding(): MomentCommentItemBinding? {
        return mBinding
    }

    fun getCommentTitle(): TextView? {
        return mBinding?.nicknameText
    }

    /**
     * Applies only when nicknameText's parent uses LinearLayout.LayoutParams. The padding also
     * forces the right padding to 0 and the vertical padding to 8dp.
     */
    fun resetMarginStart(margin: Int) {
        (mBinding?.nicknameText?.layoutParams as? LinearLayout.LayoutParams?)?.marginStart = margin
        mBinding?.replyLayout?.setPadding(margin, dp2px(8), 0, dp2px(8))
    }

    fun setRecomId(id: String) {
        this.recomId = id
    }

    /**
     * Entry point for each bind. The fields must be set before the setup steps, because every step
     * reads mComment and listener.
     */
    fun setView(
        context: Context, comment: MomentComment, position: Int,
        authorId: String?,
        deleteCommentFromPage: String?,
        pageStat: String?, listener: CommentActionListener?,
    ) {
        // Compares by identity, so an equal but different object still resets the cache and lets
        // setPraiseView rebuild the like button.
        if (this.mComment !== comment) momentCacheLikeCount = -1
        this.mComment = comment
        this.position = position
        this.mAuthorId = authorId
        this.isSelfMoment = authorId != null && authorId == AuthSession.getUserId()
        this.deleteCommentFromPage = deleteCommentFromPage
        this.listener = listener
        this.mPageStat = pageStat
        LogHolder.logger.d(TAG, "setView :: commentView, authorId = $authorId," +
                " isSelfMoment = $isSelfMoment, position = $position\n" +
                "comment = $comment")
        // setPraiseView must follow the cache reset above, and setListener runs last after the row
        // has been filled.
        setAvatarAndNickname(pageStat)
        setCommentContent()
        setDateView()
        // The author-liked label is visible only when moment_author_like is exactly true.
        mBinding?.authorLikedLabel?.apply {
            visibility = if (mComment?.moment_author_like == true) View.VISIBLE else View.GONE
        }
        setPraiseView(pageStat)
        setMoreCommentButton()
        setListener()
    }

    /**
     * Host callbacks, each carrying the position stored by the latest setView.
     */
    interface CommentActionListener {
        fun onDelete(comment: MomentComment, position: Int)
        /**
         * Receives View.VISIBLE when a delete starts, and View.GONE when the delete ends or
         * laudListener.onFinish runs.
         */
        fun onLoading(visibility: Int)
        /**
         * Called after a successful like request, with like_count and is_like already updated on
         * the comment.
         */
        fun onLaudComment(comment: MomentComment, position: Int)
        fun onReplyToComment(comment: MomentComment, position: Int, view: View?)
        fun onCommentToSubComment(comment: MomentComment, position: Int, view: View?)

        // 点击更多评论按钮
        fun onClickMoreComment(comment: MomentComment?, position: Int)

        // 点击收起按钮
        fun onClickPutAway(comment: MomentComment?, position: Int)
    }

    /** The row's view binding, for the adapter that styles the row. */
    val binding: MomentCommentItemBinding?
        @JvmName("getBindingValue") get() = mBinding

    /** The comment title line, as in MomentCommentView. */
    val commentTitle: TextView?
        @JvmName("getCommentTitleValue") get() = mBinding?.nicknameText
}
