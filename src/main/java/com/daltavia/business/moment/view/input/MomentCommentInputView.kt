/*
 * Provides a comment input bar for moments: an edit box, a submit button with a loading spinner, a
 * common-use emoji row, and a full emoji panel added into innerLayout. Callers first call setView
 * to store the moment id, default mode and recommendation fields. They then switch the target with
 * commentToMoment, commentToSubComment, replayToComment or resetToMomentModel, which set momentId,
 * commentId, repliedId and model and update the hint. Pressing the button runs checkComment, which
 * validates input, settles the ids for the current mode, notifies the listener and calls
 * postComment. inputMode records whether the emoji panel or keyboard is active and is kept in step
 * by showOrHideEmojiLayout and clickEmojiOrKeyBoard.
 */
package com.daltavia.business.moment.view.input

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.daltavia.business.moment.databinding.MomentViewCommentInputBinding
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.business.moment.view.CommonUseEmojiView
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import com.daltavia.core.uikit.emoji.view.UiKitEmojiNormalView
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import api.MomentApi
import app.api4.RetrofitProvider
import app.analytics3.AnalyticsSdk
import app.analytics.timed.EventBuilder
import app.common.request.enqueueResponse
import app.common3.ToastUtils
import app.emoji.EmojiResManager
import app.recommend.RecommendProvider
import app.resources3.LogHolder
import app.resources3.R
import app.session.AuthSession
import app.tab2.TabPageMapper
import app.util7.AppUtils
import analytics.AnalyticsTracker

/**
 * 动态 - 评论输入框 View；
 *
 */
class MomentCommentInputView : RelativeLayout {
    private val TAG = MomentCommentInputView::class.java.simpleName
    private var inputMethodManager: InputMethodManager? = null
    private var mHandler: Handler? = null
    private var emojiListener: UiKitEmojiNormalView.EmojiClickListener? = null
    private var emojiView: UiKitEmojiView? = null
    /**
     * Created in init by inflating into this view; every other member reaches the child views
     * through it, so it stays null only if inflation has not run.
     */
    var mBinding: MomentViewCommentInputBinding? = null
    private var momentId: String? = null
    /**
     * Parent comment id sent with the request; postComment and onCommentSubmit fall back to "0"
     * when it is null.
     */
    var commentId: String? = ""
    private var repliedId: String? = null
    /**
     * Current target mode; set by the public target methods, cleared to null after a successful
     * post, and replaced by defaultModel in checkComment when null.
     */
    var model: CommentMode? = null
    private var defaultModel: CommentMode? = null
    var listener: CommentListener? = null
    // 1：表情面板，2：键盘
    var inputMode = 2
    /**
     * False while a postComment request is in flight, so a second tap on the button sends no
     * duplicate request until the response callback runs.
     */
    private var commentRequestEnd = true
    /**
     * Used only to decide the anonymous-author flag sent with the comment.
     */
    private var moment: Moment? = null
    private var exp_id: String? = null
    private var sensorTitle: String? = null
    private var recomId: String? = null
    private var rid: String? = null
    private var recomPage: String? = null
    var mContext: Context? = null


    enum class CommentMode {
        COMMENT_TO_MOMENT, //评论动态
        COMMENT_TO_SUBCOMMENT, //评论二级评论
        REPLY_TO_COMMENT //回复二级评论
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * onTextChanged2 fires on every text change, onCommentSubmit fires before the request is sent,
     * and onCommentPosted fires only when the server returns a non-null comment.
     */
    interface CommentListener {
        /**
         * 评论提交成功
         * @param comment 发表成功的评论
         * @param commentType 当前的评论 id
         */
        fun onCommentPosted(
            comment: MomentComment,
            commentType: String?
        )

        /**
         * 点击了提交按钮，若无评论 id 则为 "0"
         */
        fun onCommentSubmit(content: String, commentId: String)

        /**
         * 输入改变的回调
         * @param content 输入值
         */
        fun onTextChanged2(content: String)
    }

    /**
     * Validates input and then settles ids for the mode; an empty edit box or missing momentId
     * shows a toast and sends nothing.
     */
    private fun checkComment() {
        val content = mBinding?.editText?.text?.toString()
        if (content.isNullOrEmpty()) {
            ToastUtils.showToast("请输入评论内容")
            return
        }
        if (momentId.isNullOrEmpty()) {
            ToastUtils.showToast("操作失败，未获取到评论的动态id")
            return
        }

        // After a successful post model is null, so the next submit uses the mode given to
        // setView; with defaultModel COMMENT_TO_MOMENT this forces commentId to "0".
        if (model == null) {
            model = defaultModel
        }

        // Each mode decides which ids survive: a moment comment clears both, a sub-comment keeps
        // commentId only, and REPLY_TO_COMMENT keeps both commentId and repliedId as set by
        // replayToComment.
        if (model == CommentMode.COMMENT_TO_MOMENT) {
            commentId = "0"
            repliedId = null
        } else if (model == CommentMode.COMMENT_TO_SUBCOMMENT) {
            repliedId = null
        }

        // The listener sees the same parent id that postComment will send, including the "0"
        // fallback.
        listener?.onCommentSubmit(content, commentId ?: "0")

        postComment(content)
    }

    /**
     * Inflates the layout first, because initListener and initEmojiLayout both read views from
     * mBinding.
     */
    private fun init() {
        mBinding = MomentViewCommentInputBinding.inflate(LayoutInflater.from(context), this, true)
        inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        mHandler = Handler()
        initListener()
        initEmojiLayout()
    }

    private fun initEmojiLayout() {
        // Emoji gif taps are ignored; custom emoji taps insert the key at the cursor and record it
        // as recently used.
        emojiListener = object : UiKitEmojiNormalView.EmojiClickListener {
            override fun clickEmojiGif(emojiBagKey: String?, emojiKey: String?) {
            }

            override fun clickEmojiCustom(text: EmojiCustom) {
                LogHolder.logger.i(
                    TAG, "initEmojiLayout :: ClickEmojiListener -> clickEmoji :: text = $text"
                )
                setEmojiText(text.key)
                // If the emoji list has not loaded yet, only the key is saved, since the full
                // emoji object may not be resolvable.
                if (EmojiResManager.isEmojiListLoaded()) {
                    EmojiResManager.saveLatelyEmoji(text)
                } else {
                    EmojiResManager.saveLatelyEmojiKey(text.key)
                }
            }
        }
        mBinding?.emojiView?.visibility = View.VISIBLE
        emojiView = UiKitEmojiView(
            context,
            true,
            UiKitEmojiView.SceneType.MOMENT_INPUT
        )
        // Binds the full panel to the same edit box used for submission, then adds it filling
        // innerLayout.
        emojiView?.setUpWithEditText(getEditText())
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mBinding?.innerLayout?.addView(emojiView, params)
    }

    private fun initListener() {
        mBinding?.button?.setOnClickListener {
            checkComment()
        }

        // Gaining focus while the emoji panel mode is active switches the bar back to keyboard
        // mode.
        mBinding?.editText?.setOnFocusChangeListener { v, hasFocus ->
            LogHolder.logger.i(
                TAG,
                "initListener :: OnFocusChangeListener -> onFocusChange :: hasFocus = $hasFocus"
            )
            if (hasFocus && inputMode == 1) {
                showOrHideEmojiLayout(false)
            }
        }
        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // startEditTime stays 0 until the first change after each post, so it marks the
                // start of the current edit for the interval sent by postComment.
                if (mBinding?.editText?.startEditTime == 0L) {
                    mBinding?.editText?.startEditTime = System.currentTimeMillis()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                listener?.onTextChanged2(s.toString())
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        mBinding?.imageView?.setOnClickListener {
            clickEmojiOrKeyBoard()
        }

        // Taps in the common-use emoji row go through setEmojiText just like taps in the full
        // panel.
        mBinding?.emojiView?.setOnItemClickListener(object : CommonUseEmojiView.OnItemClickListener {
            override fun onItemClick(position: Int, itemContent: String) {
                setEmojiText(itemContent)
            }
        })
    }

    /**
     * Sends the comment with the ids left by checkComment; the loading state hides the button
     * label and shows the spinner until the response arrives.
     */
    private fun postComment(content: String) {
        if (!commentRequestEnd) {
            return
        }
        commentRequestEnd = false
        setLoadingVisibility(View.VISIBLE)
        // Sent to the server as 1 or 0 rather than a Boolean.
        val isPaste = if (mBinding?.editText?.isPaste() == true) 1 else 0
        val startEditTime = mBinding?.editText?.startEditTime ?: 0L
        // Milliseconds since the first text change, because beforeTextChanged sets startEditTime
        // only while it is 0. Example: first edit at 1000, submit at 4500, interval 3500.
        // If startEditTime is 0, interval is the full current time in milliseconds.
        val interval = System.currentTimeMillis() - startEditTime

        val analyticsTracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        val profileTitle = analyticsTracker?.getProfile()?.lastTitle
        // Page defaults to "dt_blog" when recomPage is null or empty; the refer page is mapped
        // from the tracker profile's last title.
        val recommendParams =
            AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(
                EventBuilder().setPage(if (recomPage.isNullOrEmpty()) "dt_blog" else recomPage)
                    .setReferPage(TabPageMapper.instance.titleToPage(profileTitle)).setRecomId(recomId)
                    .setResId(rid).setExtId(exp_id)
            )
        LogHolder.logger.i(
            TAG,
            "postComment :: momentId = $momentId, commentId = $commentId, repliedId = $repliedId, isPaste = $isPaste, interval = $interval, content = $content"
        )
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).postComment(
            momentId,
            commentId ?: "0",
            repliedId,
            isPaste,
            interval,
            content,
            // 匿名动态的作者本人评论时为 4，否则为 0
            if (moment?.member?.is_anonymous == 1 && moment?.member?.id == AuthSession.userId) 4 else 0,
            recommendParams
        ).enqueueResponse {
            // Runs for every response before success is checked, so the flag, edit timer and
            // loading state are reset even when the body is empty.
            commentRequestEnd = true
            mBinding?.editText?.startEditTime = 0
            setLoadingVisibility(View.GONE)
            // On success with a body, the input is collapsed, the hint reset, and model cleared so
            // later posts fall back to defaultModel.
            onSuccess { _, body ->
                val comment = body
                if (comment != null) {
                    ToastUtils.showToast("评论成功")
                    listener?.onCommentPosted(comment, commentId)
                    MomentUtils.hideSoftInput(mContext as? Activity, mBinding?.editText)
                    showOrHideEmojiLayout(false)
                    mBinding?.editText?.setHint(resources.getString(R.string.comment_hint))
                    model = null
                } else {
                    ToastUtils.showToast("请求失败，返回数据为空")
                }
            }
        }
    }

    /**
     * Falls back to the default comment hint when the name is null or empty, then focuses the edit
     * box and requests the soft keyboard.
     */
    private fun setEditTextFocus(name: String?) {
        val hint: String = if (name.isNullOrEmpty()) {
            resources.getString(R.string.comment_hint)
        } else {
            name
        }
        mBinding?.editText?.hint = hint
        showOrHideSoftInput(true)
    }

    /**
     * Replaces the current selection with the given text. For example, with "abc" and selection
     * from 1 to 2, inserting "K" gives "aKc" and the cursor moves to the end, position 3.
     */
    private fun setEmojiText(text: String?) {
        if (mBinding?.editText == null) {
            return
        }

        val editable = mBinding?.editText?.text
        // A negative selection from an unfocused box, or -1 from a null binding, is clamped to 0
        // so the text is inserted at the start.
        var cursorPos: Int = mBinding?.editText?.selectionStart ?: -1
        var cursorEnd: Int = mBinding?.editText?.selectionEnd ?: -1
        if (cursorPos < 0) {
            cursorPos = 0
        }
        if (cursorEnd < 0) {
            cursorEnd = 0
        }
        editable?.replace(cursorPos, cursorEnd, text)
        mBinding?.editText?.setText(editable)
        mBinding?.editText?.setSelection(editable?.length ?: 0)
    }

    /**
     * Button label is blanked while loading and restored to "评论" otherwise; the container and
     * progress bar follow the same visibility.
     */
    private fun setLoadingVisibility(visibility: Int) {
        mBinding?.button?.text =
            if (visibility == View.VISIBLE) "" else "评论"
        mBinding?.containerLayout?.visibility = visibility
        mBinding?.progressBar?.visibility = visibility
    }

    /**
     * 切换表情面板的显示状态及切换按钮图标
     */
    internal fun showOrHideEmojiLayout(emojiVisible: Boolean) {
        // With emojiVisible true, inputMode becomes 1, the common-use row is hidden and the icon
        // shows the keyboard; with false, inputMode becomes 2, the row is shown and the icon shows
        // the emoji switch.
        LogHolder.logger.i(TAG, "showOrHideEmojiLayout :: emojiVisible = $emojiVisible")
        val buttonId: Int
        if (emojiVisible) {
            inputMode = 1
            buttonId = R.drawable.btn_emoji_switch_to_keyboard
            mBinding?.emojiView?.visibility = GONE
        } else {
            inputMode = 2
            buttonId = R.drawable.btn_emoji_switch
            mBinding?.emojiView?.visibility = VISIBLE
        }

        mBinding?.imageView?.setImageResource(buttonId)
    }

    /**
     * Showing requests focus before asking for the keyboard; hiding clears focus and uses the
     * decor view's window token, skipping the hide call when the window has no token.
     */
    private fun showOrHideSoftInput(editTextFocus: Boolean) {
        if (editTextFocus) {
            mBinding?.editText?.requestFocus()
            inputMethodManager?.showSoftInput(mBinding?.editText, 0)
        } else {
            mBinding?.editText?.clearFocus()
            val activity = context as Activity
            val windowToken = activity.window?.peekDecorView()?.windowToken
            if (windowToken != null) {
                inputMethodManager?.hideSoftInputFromWindow(
                    windowToken,
                    0
                )
            }
        }
    }

    /**
     * 自动展开键盘
     * @param delay 延迟展开键盘的时间
     */
    fun autoExpandSoftInput(delay: Long = 100) {
        // Makes the box focusable and the bar visible immediately, but opens the keyboard only
        // after the delay; the default is 100 ms.
        mBinding?.editText?.isFocusable = true
        mBinding?.editText?.isFocusableInTouchMode = true
        mBinding?.editText?.requestFocus()
        this@MomentCommentInputView.visibility = View.VISIBLE
        postDelayed({
            showOrHideSoftInput(true)
            showOrHideEmojiLayout(false)
        }, delay)
    }

    /**
     * 在 emoji 面板与键盘之间切换
     */
    fun clickEmojiOrKeyBoard(delay: Long = 150) {
        // inputMode is set here before the panel toggle, and showOrHideEmojiLayout sets it again
        // to the same value.
        if (inputMode == 1) {
            inputMode = 2
            showOrHideSoftInput(true)
            showOrHideEmojiLayout(false)
        } else {
            inputMode = 1
            showOrHideSoftInput(false)
            // The panel switch runs delay milliseconds after the keyboard hide request; the
            // default is 150 ms.
            mHandler?.postDelayed({
                showOrHideEmojiLayout(true)
            }, delay)
        }
    }

    /**
     * 评论动态
     *
     * @param momentId 动态 id
     */
    fun commentToMoment(mContext: Context, momentId: String) {
        // Each target method also stores the given context, which postComment uses to find the
        // Activity for hiding the keyboard.
        this.mContext = mContext
        this.momentId = momentId
        model = CommentMode.COMMENT_TO_MOMENT
        setEditTextFocus(null)
    }

    /**
     * 回复一级评论
     *
     * @param momentId  动态 id
     * @param firstCommentId 一级评论 id
     * @param nickname  被评论人昵称
     */
    fun commentToSubComment(
        mContext: Context,
        momentId: String,
        firstCommentId: String,
        nickname: String?
    ) {
        // Replying to a top-level comment sets commentId but leaves repliedId as it was;
        // checkComment clears repliedId for this mode.
        this.mContext = mContext
        this.momentId = momentId
        this.commentId = firstCommentId
        model = CommentMode.COMMENT_TO_SUBCOMMENT
        setEditTextFocus(nickname)
    }

    fun getEditText(): EditText? {
        return mBinding?.editText
    }

    /**
     * Reports the visibility of innerLayout, the container of the full emoji panel, which
     * setEmojiViewHeight shows or hides.
     */
    val isExtendLayoutVisible: Boolean
        get() = mBinding?.innerLayout?.visibility == VISIBLE

    /**
     * 关闭键盘
     * @param force 是否强制关闭（隐藏 CommentInputView）
     */
    fun hideExtendLayout(force: Boolean) {
        // Does nothing once the context is no longer alive, so no keyboard or view calls are made
        // on a finished screen.
        if (!AppUtils.isContextAlive(context)) {
            return
        }
        showOrHideSoftInput(false)
        showOrHideEmojiLayout(false)
        // With force false the bar stays visible and only the keyboard and panel state are reset.
        if (force) {
            visibility = View.GONE
        }
    }

    /**
     * 回复二级评论
     *
     * @param momentId  动态 id
     * @param firstCommentId 一级评论 id
     * @param repliedId 被回复评论 id
     * @param nickname  被评论人昵称
     */
    fun replayToComment(
        mContext: Context,
        momentId: String,
        firstCommentId: String,
        repliedId: String,
        nickname: String?
    ) {
        this.mContext = mContext
        this.momentId = momentId
        this.commentId = firstCommentId
        this.repliedId = repliedId
        model = CommentMode.REPLY_TO_COMMENT
        setEditTextFocus(nickname)
    }

    /**
     * 重置成评论动态模式
     */
    fun resetToMomentModel(mContext: Context, momentId: String) {
        // Unlike commentToMoment, this only updates the hint and does not focus the box or open
        // the keyboard.
        this.mContext = mContext
        this.momentId = momentId
        commentId = "0"
        repliedId = null
        model = CommentMode.COMMENT_TO_MOMENT
        setEditTextHint(null)
    }

    fun setEditTextHint(name: String?) {
        val hint = if (name.isNullOrEmpty()) {
            resources.getString(R.string.comment_hint)
        } else {
            name
        }
        mBinding?.editText?.hint = hint
    }

    /**
     * 设置表情面板高度
     */
    fun setEmojiViewHeight(height: Int) {
        LogHolder.logger.i(TAG, "setEmojiViewHeight:: ")
        // A positive height shows the panel with that height, such as 600 pixels. A height of 0 in
        // keyboard mode hides the panel and the whole bar, while in emoji mode (inputMode 1) it
        // changes nothing.
        if (height > 0) {
            mBinding?.innerLayout?.visibility = VISIBLE
            val layoutParams =
                mBinding?.innerLayout?.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.height = height
            mBinding?.innerLayout?.layoutParams = layoutParams
        } else if (inputMode != 1) {
            mBinding?.innerLayout?.visibility = View.GONE
            visibility = View.GONE
        }
    }

    fun setOnClickViewListener(listener: CommentListener?) {
        this.listener = listener
    }

    /**
     * Stores context and recommendation fields without changing the current model; defaultModel
     * takes effect only when model is null at submit time.
     */
    @JvmOverloads
    fun setView(
        context: Context,
        momentId: String,
        defaultModel: CommentMode,
        commentId: String? = null,
        recomPage: String? = null,
        recomId: String? = null,
        rid: String? = null,
        exp_id: String? = null,
        sensorTitle: String? = null,
        moment: Moment? = null
    ) {
        mContext = context
        this.momentId = momentId
        this.commentId = commentId
        this.defaultModel = defaultModel
        this.recomPage = recomPage
        this.recomId = recomId
        this.rid = rid
        this.exp_id = exp_id
        this.sensorTitle = sensorTitle
        this.moment = moment
    }

}
