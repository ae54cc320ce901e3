/*
 * A comment input bar for a moment, built as a RelativeLayout around an edit text, an
 * emoji/keyboard toggle button and a send button with a progress spinner. Callers first call
 * setView to give the moment id, default mode and recommendation fields, and may then retarget a
 * single submission with commentToMoment, replayToComment or commentToSubComment. The send button
 * runs checkComment and then postComment, which enqueues MomentApi.postComment and reports the
 * start, the result and text edits through OnCommentListener. The shared inputMode field (1 for
 * the emoji panel, 2 for the keyboard) is rewritten by the focus, toggle and panel methods. The
 * commentRequestEnd flag allows only one request in flight at a time.
 */
package com.daltavia.business.moment.view.input


import com.daltavia.business.moment.R
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.daltavia.business.moment.databinding.MomentViewCommentInputBinding
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.business.moment.view.CommonUseEmojiView
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import com.daltavia.core.uikit.emoji.view.UiKitEmojiNormalView
import com.daltavia.core.uikit.emoji.view.UiKitEmojiView
import com.daltavia.feature.moment.common.bean.MomentComment
import app.util7.AppUtils
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import app.recommend.RecommendProvider
import app.analytics.timed.EventBuilder
import app.tab2.TabPageMapper
import api.MomentApi
import app.api4.ApiHolder
import app.common.request.HttpLauncher
import app.common.request.ApiErrorHandler
import app.storage2.StorageManager
import app.route2.Route
import app.resources3.LogHolder
import app.common3.ToastUtils
import app.emoji.EmojiResManager

/**
 * Both constructors call init, which inflates the binding and attaches it to this view, so
 * mBinding is set before any other method runs.
 */
class MomentInputTextView : RelativeLayout {
    private val TAG: String = MomentInputTextView::class.java.simpleName
    private var mBinding: MomentViewCommentInputBinding? = null

    // 1：表情面板，2：软键盘
    var inputMode: Int = 2
        /**
         * Only this class writes the mode. Note that showOrHideSoftInput(false) sets it to 1
         * through setEmojiIconWithMode, even when nothing opens the emoji panel.
         */
        private set
    /**
     * Target of the next submission. Null means checkComment falls back to defaultModel, and a
     * successful post sets it back to null.
     */
    private var model: CommentMode? = null
    private var defaultModel: CommentMode? = null
    private var inputMethodManager: InputMethodManager? = null
    private var emojiView: UiKitEmojiView? = null
    private var emojiListener: UiKitEmojiNormalView.EmojiClickListener? = null
    private var mHandler: Handler? = null
    /**
     * Stored by setEmojiViewHeight, which also applies the same value as the panel's layout
     * height.
     */
    private var keyBoardHeight: Int = 0
    private var momentId: String? = null
    /**
     * When null, postComment and onCommentStart send "0" instead. setView can set it to null when
     * its commentId argument is omitted.
     */
    private var commentId: String? = ""
    private var repliedId: String? = null
    private var exp_id: String? = null
    private var recomId: String? = null
    private var recomPage: String? = null
    private var isNeedAnonymous = false;

    /**
     * True while no request is in flight. postComment sets it to false and each of the three
     * request callbacks sets it back, so a tap that arrives in between is dropped silently.
     */
    private var commentRequestEnd = true
    private var rid: String? = null
    private var listener: OnCommentListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun checkComment() {
        val content = mBinding?.editText?.text?.toString()
        // The content is null only when the binding or its text is missing. Whitespace-only text
        // passes, because isNullOrEmpty does not trim.
        if (content.isNullOrEmpty()) {
            ToastUtils.showToast("请输入评论内容")
            return
        }
        if (momentId.isNullOrEmpty()) {
            ToastUtils.showToast("操作失败，未获取到评论的动态id")
            return
        }

        // A retarget call such as replayToComment wins over the default from setView, but only
        // until the next successful post.
        if (null == model) {
            model = defaultModel
        }
        // COMMENT_TO_MOMENT forces commentId to "0" and drops repliedId. COMMENT_TO_SUBCOMMENT
        // keeps commentId but drops repliedId. REPLY_TO_COMMENT, or a null mode, sends the ids
        // exactly as they were last set.
        when (model) {
            CommentMode.COMMENT_TO_MOMENT -> {
                commentId = "0"
                repliedId = null
            }
            CommentMode.COMMENT_TO_SUBCOMMENT -> {
                repliedId = null
            }
            else -> {}
        }
        postComment(content)
    }

    private fun clickEmojiOrKeyBoard() {
        // From emoji mode, this switches to the keyboard. From any other mode, it hides the
        // keyboard, which also swaps the icon and sets mode 1, and builds the emoji panel the
        // first time.
        if (inputMode == 1) {
            // 显示键盘，隐藏表情
            inputMode = 2
            showOrHideSoftInput(true)
        } else {
            // 显示表情，隐藏键盘
            inputMode = 1
            showOrHideSoftInput(false)
            if (emojiView == null) {
                initEmojiLayout()
            }
        }
    }

    private fun init() {
        mBinding = MomentViewCommentInputBinding.inflate(LayoutInflater.from(context), this, true)
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Handler() binds to the looper of the thread that constructs the view; the delayed tap
        // flag and autoShowKeyboard post to it.
        mHandler = Handler()
        // Runs last because every listener it installs dereferences mBinding.
        initListener()
    }

    /**
     * Wires the binding's common-use emoji strip, which is a different view from the emojiView
     * field. It is called only from the delayed runnable in autoShowKeyboard, so it is
     * re-registered on each call.
     */
    private fun initCommonUserEmoji() {

        mBinding?.emojiView?.setOnItemClickListener(object : CommonUseEmojiView.OnItemClickListener {
            override fun onItemClick(position: Int, itemContent: String) {
                setEmojiText(itemContent)
            }
        })
    }

    /**
     * Builds the full emoji panel, links it to the edit text and adds it to fill innerLayout.
     * Callers build it only when emojiView is null, or when isEmojiPaneVisible reports false.
     */
    private fun initEmojiLayout() {

        emojiListener = object : UiKitEmojiNormalView.EmojiClickListener {
            override fun clickEmojiCustom(text: EmojiCustom) {
                LogHolder.logger.i(TAG, "initEmojiLayout :: ClickEmojiListener -> clickEmoji :: text = $text")
                setEmojiText(text.key)
                // The clicked emoji is saved as recent: the whole object once the emoji list is
                // loaded, otherwise only its key.
                if (EmojiResManager.isEmojiListLoaded()) {
                    EmojiResManager.saveLatelyEmoji(text)
                } else {
                    EmojiResManager.saveLatelyEmojiKey(text.key)
                }
            }

            override fun clickEmojiGif(key: String?, path: String?) {


            }
        }

        emojiView = UiKitEmojiView(context, true, UiKitEmojiView.SceneType.MOMENT_INPUT).apply {
            setUpWithEditText(this@MomentInputTextView.mBinding?.editText)
        }

        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding?.innerLayout?.addView(emojiView, layoutParams)

    }

    private fun initListener() {
        mBinding?.button?.setOnClickListener {
            checkComment()
        }
        //增加输入框的点击打开键盘
        mBinding?.editText?.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            LogHolder.logger.i(TAG, "initListener :: OnFocusChangeListener -> onFocusChange :: hasFocus = $hasFocus")
            // Gaining focus in emoji mode switches to keyboard mode and shows the keyboard.
            // Gaining focus in keyboard mode changes nothing.
            if (hasFocus) {
                // 输入框获取焦点的时候隐藏掉表情
                if (inputMode == 1) {
                    inputMode = 2
                    showOrHideSoftInput(true)
                }
            }
        }
        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // The start time is stamped only while it reads 0, so it marks the first edit
                // since the last request finished. Each request callback resets it to 0.
                if (mBinding?.editText?.getStartEditTime() == 0L) {
                    mBinding?.editText?.setStartEditTime(System.currentTimeMillis())
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Forwards every change, including text inserted by setEmojiText.
                listener?.onTextChanged3(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mBinding?.editText?.setOnClickListener {
            LogHolder.logger.i(TAG, "initListener :: OnClickListener -> onClick EditText ::")
        }
        mBinding?.imageView?.setOnClickListener {
            //catchTouchingEmoji true
            StorageManager.notClearStorage.putBoolean("input_touching_emoji", true)
            mHandler?.removeCallbacksAndMessages(null)
            mHandler?.postDelayed({ //catchTouchingEmoji false
                StorageManager.notClearStorage.putBoolean("input_touching_emoji", false)
            }, 800L)
            clickEmojiOrKeyBoard()
        }
    }

    private fun postComment(content: String) {

        // Drops the submission while an earlier request has not called back yet.
        if (!commentRequestEnd) {
            return
        }

        commentRequestEnd = false
        // Saves the submitted text under a fixed key before the request is made, whether or not
        // the request later succeeds.
        StorageManager.defaultStorage.putString("moment_input_message", content)
        listener?.onCommentStart(content, commentId ?: "0")
        setLoadingVisibility(View.VISIBLE)

        // The paste state is sent as 1 or 0. The flag itself lives on the edit text type used by
        // the binding.
        val isPaste = if (mBinding?.editText?.isPaste() == true) 1 else 0
        val startTime = mBinding?.editText?.getStartEditTime() ?: 0L
        // Milliseconds since the first text change, because beforeTextChanged stamps the start
        // time only while it is 0. For example, first keystroke at 10,000 and submit at 12,500 gives
        // 2,500. If the stamp is still 0, this equals the current epoch time.
        val interval = System.currentTimeMillis() - startTime

        val track = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        // The tracker's last page title is mapped by TabPageMapper to the refer page in the
        // recommendation context. If the tracker service is missing, the title is null.
        val lastPage = track?.getProfile()?.lastTitle

        val recommend = AnalyticsSdk.getService(RecommendProvider::class.java)
        // Built from the fields stored by setView. If the recommend service is missing, this is
        // null, and the API call receives recommendInfo.orEmpty() instead.
        val recommendInfo = recommend?.getRecommendContext(EventBuilder().setPage(recomPage.orEmpty()).setReferPage(TabPageMapper.titleToPage(lastPage)).setRecomId(recomId.orEmpty()).setExtId(rid.orEmpty()).setExpId(exp_id.orEmpty()))

        LogHolder.logger.i(TAG,
            "postComment :: momentId = $momentId, commentId = $commentId, repliedId = $repliedId, isPaste = $isPaste, interval = $interval, content = $content," + "recomId = $recomId"
        )

        // The anonymous flag is sent as 4, otherwise 0. A null commentId is sent as "0", matching
        // what onCommentStart was given.
        val call = ApiHolder.getInstanceForClass(MomentApi::class.java).postComment(momentId, commentId ?: "0", repliedId, isPaste, interval, content, if (isNeedAnonymous) 4 else 0, recommendInfo.orEmpty())

        HttpLauncher.enqueue(call) {
            // Each of the three callbacks first restores commentRequestEnd, the edit start time
            // and the send button, so a new submission is possible whatever the outcome.
            setOnFailure { _, error ->
                commentRequestEnd = true
                mBinding?.editText?.setStartEditTime(0)
                setLoadingVisibility(View.GONE)
                // A failure without an exception reaches no listener callback; only the spinner is
                // cleared.
                if (error != null) {
                    ApiResult().apply {
                        this.error = (ApiErrorHandler.getExceptionMessage(this@MomentInputTextView.context, error, "请求失败"))
                    }.let {
                        listener?.onCommentError(commentId, it)
                    }
                }
            }

            setOnError { _, _ ->
                commentRequestEnd = true
                mBinding?.editText?.setStartEditTime(0)
                setLoadingVisibility(View.GONE)
                // Passes a null ApiResult, which the default onCommentError still hands to
                // MomentUtils.handleApiResult.
                listener?.onCommentError(commentId, null)
            }

            setOnSuccess { _, result ->
                commentRequestEnd = true
                mBinding?.editText?.setStartEditTime(0)
                setLoadingVisibility(View.GONE)
                // A null body only shows a toast. The panels stay open and model keeps its value.
                result?.let {
                    ToastUtils.showToast("评论成功")
                    listener?.onCommentSuccess(it, commentId)
                    // 评论成功，关闭软键盘和表情键盘
                    showOrHideSoftInput(false)
                    showOrHideEmojiLayout(visible = false, isEmoji = false)
                    // 恢复默认提示
                    mBinding?.editText?.hint = resources.getString(R.string.moment_comment_hint)
                    // After this reset, the next submission uses defaultModel unless another
                    // retarget call comes first.
                    model = null
                } ?: ToastUtils.showToast("请求失败，返回数据为空")
            }
        }
    }

    /**
     * An empty or null name falls back to the default hint. The listener is then told that input
     * is visible with the keyboard side.
     */
    private fun setEditTextFocus(hint: String?) {
        // 输入框获取焦点
        mBinding?.editText?.hint = if (hint.isNullOrEmpty()) resources.getString(R.string.moment_comment_hint) else hint
        showOrHideSoftInput(true)
        listener?.onInputVisibilityChanged(true, true)
    }

    /**
     * Replaces the current selection with the emoji text. A negative selection, meaning no cursor,
     * is clamped to 0, which inserts at the start. For "hello" with 1..3 selected and key K, the
     * result is "hKlo". setText and setSelection then move the cursor to the end.
     */
    private fun setEmojiText(text: String?) {
        mBinding?.editText?.let { editText ->
            val editable: Editable? = editText.text
            var start: Int
            var end: Int
            run {
                start = editText.selectionStart
                end = editText.selectionEnd
            }
            if (start < 0) {
                start = 0
            }
            if (end < 0) {
                end = 0
            }
            editable?.replace(start, end, text)
            editText.setText(editable)
            editText.setSelection(editable?.length ?: 0)
        }
    }

    private fun setLoadingVisibility(visibility: Int) {
        // While loading, the button label is cleared and the spinner shown. Any other visibility
        // value restores the label "评论".
        mBinding?.button?.text = if (visibility == View.VISIBLE) "" else "评论"
        mBinding?.containerLayout?.visibility = visibility
        mBinding?.progressBar?.visibility = visibility
    }

    /**
     * 显示或隐藏输入法
     * @param show
     */
    fun showOrHideSoftInput(show: Boolean) {
        if (show) {
            mBinding?.editText?.isFocusable = true
            mBinding?.editText?.requestFocus()
            inputMethodManager?.showSoftInput(mBinding?.editText, 0)
        } else {
            mBinding?.editText?.clearFocus()
            setEmojiIconWithMode(true)
            // The hide path requires the view's context to be an Activity, because the IME is
            // dismissed through the decor view's window token.
            val window = (context as Activity).window
            val windowToken = window?.peekDecorView()?.windowToken
            if (windowToken != null) {
                inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    /**
     * 直接展开表情
     */
    fun autoShowEmoji() {
        // Unlike clickEmojiOrKeyBoard, this also makes innerLayout visible. It builds the panel
        // only when it is not yet built, because isEmojiPaneVisible is checked after the container
        // has been shown.
        inputMode = 1
        setEmojiIconWithMode(true)
        setEmojiVisible(visible = true)
        if (!isEmojiPaneVisible()) {
            initEmojiLayout()
        }
    }

    /**
     * 直接展开软键盘
     */
    fun autoShowKeyboard() {
        inputMode = 2
        // 聚焦输入框，显示输入法
        setEmojiIconWithMode(false)
        // The keyboard is requested 100 ms later, on mHandler. An emoji-button tap in between
        // removes this runnable.
        mHandler?.postDelayed({
            showOrHideSoftInput(true)
            initCommonUserEmoji()
        }, 100)
    }

    /**
     * 评论主贴
     * @param momentId
     */
    fun commentToMoment(momentId: String) {
        // Sending to the moment itself uses commentId "0" with no replied id, which is the same
        // values checkComment forces for this mode.
        this.momentId = momentId
        commentId = "0"
        repliedId = null
        model = CommentMode.COMMENT_TO_MOMENT
        setEditTextFocus(null)
    }

    /**
     * 回复评论
     * @param momentId
     * @param firstCommentId
     * @param repliedId
     * @param commentName
     */
    fun replayToComment(momentId: String, firstCommentId: String, repliedId: String, commentName: String?) {
        // This is the only entry point that sets repliedId, and checkComment keeps it only in
        // REPLY_TO_COMMENT mode.
        this.momentId = momentId
        commentId = firstCommentId
        this.repliedId = repliedId
        model = CommentMode.REPLY_TO_COMMENT
        setEditTextFocus(commentName)
    }

    /**
     * 评论子评论
     * @param momentId
     * @param firstCommentId
     * @param commentName
     */
    fun commentToSubComment(momentId: String, firstCommentId: String, commentName: String?) {
        // Any earlier repliedId stays in the field until checkComment clears it for this mode.
        this.momentId = momentId
        commentId = firstCommentId
        model = CommentMode.COMMENT_TO_SUBCOMMENT
        setEditTextFocus(commentName)
    }

    val emojiButton: ImageView?
        /**
         * 表情按钮
         * @return
         */
        get() = mBinding?.imageView
    val editText: EditText?
        /**
         * 输入框
         */
        get() = mBinding?.editText

    fun hideExtendLayout(isDestroy: Boolean) {
        // Does nothing once the context is no longer alive. isDestroy also hides the whole bar.
        if (!AppUtils.isContextAlive(context)) return
        showOrHideSoftInput(false)
        showOrHideEmojiLayout(visible = false, isEmoji = false)
        if (isDestroy) {
            visibility = GONE
        }
    }

    /**
     * 表情面板是否显示
     * @return
     */
    fun isEmojiPaneVisible(): Boolean {
        // True only when the container is visible and the full panel has been built; either alone
        // gives false.
        val visibility = mBinding?.innerLayout?.visibility == View.VISIBLE
        return visibility && emojiView != null
    }

    /**
     * 表情面板显示与隐藏
     * @param visible 是否显示
     * @param isEmoji 是否是表情
     */
    fun showOrHideEmojiLayout(visible: Boolean, isEmoji: Boolean) {
        LogHolder.logger.i(TAG, "showOrHideEmojiLayout :: emojiOrBoardVisible = $visible, emojiVisible = $isEmoji")
        // The visible argument is only forwarded to the listener, while isEmoji decides the mode,
        // the container visibility, the animation and the icon.
        mBinding?.innerLayout?.let { innerLayout ->
            if (isEmoji) {
                inputMode = 1
                innerLayout.visibility = View.VISIBLE
            } else {
                inputMode = 2
                innerLayout.visibility = View.GONE
            }
        }
        var imageRes = R.drawable.moment_btn_emoji
        if (isEmoji) {
            mBinding?.innerLayout?.clearAnimation()
            val height = (mBinding?.innerLayout?.layoutParams as? LinearLayout.LayoutParams)?.height ?: 0
            // Slides the panel up from its own layout height. For example, a height of 600 starts
            // 600 px lower and settles in 100 ms. If the params are not LinearLayout.LayoutParams,
            // the height is 0 and nothing moves.
            val translateAnimation = TranslateAnimation(0f, 0f, height.toFloat(), 0f)
            translateAnimation.setDuration(100L)
            mBinding?.innerLayout?.startAnimation(translateAnimation)
            imageRes = R.drawable.moment_btn_keybord
        }
        mBinding?.imageView?.setImageResource(imageRes)
        if (listener != null) {
            // The second argument is the inverse of isEmoji, so it is true when the keyboard side
            // is chosen.
            listener?.onInputVisibilityChanged(visible, !isEmoji)
        }
    }

    /**
     * 设置表情面板高度
     * @param height 高度
     */
    fun setEmojiViewHeight(height: Int) {
        // Takes effect only when innerLayout uses LinearLayout.LayoutParams, because the cast
        // yields null otherwise.
        keyBoardHeight = height
        val innerLayout = mBinding?.innerLayout
        val params = innerLayout?.layoutParams as? LinearLayout.LayoutParams
        params?.height = keyBoardHeight
        innerLayout?.layoutParams = params
    }

    /**
     * 设置表情面板的显示与隐藏
     * @param visible 是否显示
     */
    fun setEmojiVisible(visible: Boolean) {
        // Hiding here uses INVISIBLE, which keeps the space, whereas showOrHideEmojiLayout uses
        // GONE.
        mBinding?.innerLayout?.visibility = if (visible) VISIBLE else INVISIBLE
    }

    fun setEmojiIconWithMode(isInputMode: Boolean) {
        // Here true means emoji mode: it sets mode 1, shows the keyboard icon and hides the
        // binding's common-use emoji strip. False reverses all three.
        if (isInputMode) {
            inputMode = 1
            mBinding?.imageView?.setImageResource(R.drawable.moment_btn_keybord)
            mBinding?.emojiView?.visibility = View.GONE
        } else {
            inputMode = 2
            mBinding?.imageView?.setImageResource(R.drawable.moment_btn_emoji)
            mBinding?.emojiView?.visibility = View.VISIBLE
        }
    }

    fun setOnClickViewListener(listener: OnCommentListener?) {
        this.listener = listener
    }

    @JvmOverloads
    fun setView(momentId: String, defaultModel: CommentMode, commentId: String? = null, recomPage: String? = null, recomId: String? = null, rid: String? = null, exp_id: String? = null, isNeedAnonymous: Boolean = false) {
        this.momentId = momentId
        this.commentId = commentId
        this.defaultModel = defaultModel
        this.recomPage = recomPage
        this.recomId = recomId
        this.rid = rid
        this.exp_id = exp_id
        this.isNeedAnonymous = isNeedAnonymous
    }


    enum class CommentMode {
        COMMENT_TO_MOMENT, // 评论主贴
        COMMENT_TO_SUBCOMMENT, // 评论子贴
        REPLY_TO_COMMENT // 回复评论
    }

    interface OnCommentListener {
        /**
         * 开始提交评论
         * @param commentContent
         */
        fun onCommentStart(commentContent: String, commentId: String)

        /**
         * 评论成功
         * @param newComment
         */
        fun onCommentSuccess(newComment: MomentComment, commentId: String?)

        /**
         * The default hands the result, which may be null, to MomentUtils.handleApiResult;
         * implementations that override this skip that handling.
         */
        fun onCommentError(commentId: String?, apiResult: ApiResult?) {
            MomentUtils.handleApiResult(apiResult)
        }


        /**
         * 输入面板显示状态变化
         */
        fun onInputVisibilityChanged(emojiOrBoardVisible: Boolean, emojiVisible: Boolean)
        fun onTextChanged3(content: String)
    }

}
