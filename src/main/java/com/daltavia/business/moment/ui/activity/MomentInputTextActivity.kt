/*
 * Hosts a full-screen, transparent comment input over a moment, posting comments and keeping a
 * draft per target. onCreate inflates the binding, sizes the window, then initView sets up the
 * input view, applies hint, default text or saved draft, and picks the comment mode; initListener
 * follows keyboard height. Drafts live in MomentContentCache under targetId(), written on each
 * text change and removed on success. Start and success are broadcast as MomentCommentEvent
 * through EventBusProxy. The page closes on a touch outside the input, when the keyboard hides
 * without the emoji pane, or after a handled outcome.
 */
package com.daltavia.business.moment.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.session.AuthSession
import app.game.seat.MomentContentCache
import app.util7.dp2px
import app.util7.AppUtils
import app.event.bus.EventBusProxy
import moment.event.MomentCommentEvent
import app.resources3.LogHolder
import app.router.config.Router
import app.storage2.StorageManager
import com.daltavia.business.moment.databinding.MomentActivityInputEditTextBinding
import com.daltavia.business.moment.utils.MomentUtils
import com.daltavia.business.moment.utils.TextValidator
import com.daltavia.business.moment.view.input.MomentInputTextView.CommentMode
import com.daltavia.business.moment.view.input.MomentInputTextView.OnCommentListener
import com.daltavia.core.common.api.ApiResult
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import com.daltavia.feature.moment.common.utils.SoftKeyboardHeightProvider
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * moment 发布弹层
 */
class MomentInputTextActivity : AppCompatActivity() {
    private val TAG = MomentInputTextActivity::class.java.simpleName

    private var requestCode = -1
    /**
     * Guards onWindowFocusChanged so the keyboard or emoji pane is opened automatically only on
     * the first focus gain.
     */
    private var isFirstShow = true
    /**
     * Last saved keyboard height, or dp2px(280) when none is stored; it sizes the emoji pane
     * before the real keyboard height is reported.
     */
    private var mKeyBoardHeight: Int = StorageManager.notClearStorage
        .getInt("key_board_height", dp2px(280))

    var exp_id: String? = null

    // from page 来源页面
    var mFromPage: String? = null
    var mIsEmojiStatus = false

    // 携带进来的 moment 对象
    var mMoment: Moment? = null
    var mComment: MomentComment? = null
    var mEditDefaultText: String? = null
    var mEditHintText: String? = null
    var mMomentPosition = -1
    var mCommentModel = CommentMode.COMMENT_TO_MOMENT
    var mRecomStatId: String? = null
    var mRecomStatPage: String? = null
    var rid: String? = null
    private var inputMethodManager: InputMethodManager? = null
    private var mBinding: MomentActivityInputEditTextBinding? = null

    /**
     * Only logs the input view height after the next layout pass when the keyboard is up; does
     * nothing once the activity is no longer alive.
     */
    private fun adaptInputViewVisible(isKeyboardStatus: Boolean) {
        if (!AppUtils.isActivityAlive(this)) {
            return
        }
        if (isKeyboardStatus) {
            mBinding?.containerLayout?.post {
                val height = mBinding?.inputText?.height

                LogHolder.logger.i(TAG, "adaptInputViewVisible: height:$height")
            }
        }
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        val softKeyboardHeightProvider = SoftKeyboardHeightProvider(this)
        softKeyboardHeightProvider.init()
        softKeyboardHeightProvider.listener = object : SoftKeyboardHeightProvider.SoftKeyboardHeightListener {
            override fun onHeightChanged(height: Int) {
                StringBuilder().append("onHeightChanged:").append(height)

                // Any non-zero height, even a negative one, counts as keyboard open; e.g. -600
                // gives an emoji pane height of 600.
                if (abs(height) > 0) {
                    mBinding?.inputText?.setEmojiViewHeight(height.absoluteValue)
                    adaptInputViewVisible(true)
                    mBinding?.inputText?.setEmojiIconWithMode(false)
                } else {  // 弹层状态下，键盘高度会变回 0
                    adaptInputViewVisible(false)
                    mBinding?.inputText?.setEmojiIconWithMode(true)
                }

                // 键盘收起且没有显示 emoji 弹层时关闭页面
                if (height == 0) {
                    val isDismiss = mBinding?.inputText?.isEmojiPaneVisible() ?: false
                    if (!isDismiss) {
                        finish()
                    }
                }
            }
        }
    }

    private fun initView() {
        mBinding?.inputText?.setEmojiViewHeight(mKeyBoardHeight)
        // A touch at or above the input's top or at or below its bottom closes the page; returning
        // false leaves the event unconsumed.
        mBinding?.containerLayout?.setOnTouchListener { v, ev ->
            if (ev.y <= (mBinding?.inputText?.top ?: 0) || ev.y >= (mBinding?.inputText?.bottom ?: 0)) {
                finish()
            }
            return@setOnTouchListener false
        }
        LogHolder.logger.i(TAG, "mRecomStatPage is $mRecomStatPage,mRecomStatId is $mRecomStatId")
        // Always starts in COMMENT_TO_MOMENT with moment id "0" when there is no moment; the
        // mode-specific call at the end of initView follows. The last flag is true only when the
        // moment's member is anonymous (is_anonymous == 1) and is the signed-in user.
        mBinding?.inputText?.setView(
            mMoment?.moment_id ?: "0",
            CommentMode.COMMENT_TO_MOMENT,
            null,
            mRecomStatPage,
            mRecomStatId,
            rid,
            exp_id,
            mMoment?.member?.is_anonymous == 1 && mMoment?.member?.id == AuthSession.getUserId()
        )
        mBinding?.inputText?.setOnClickViewListener(object : OnCommentListener {
            override fun onCommentStart(content: String, commentId: String) {
                EventBusProxy.post(
                    MomentCommentEvent(
                        mFromPage,
                        null,
                        mMoment,
                        mMomentPosition,
                        true
                    )
                )
            }

            // Clears the stored message and this target's cached draft so a later open starts
            // empty, then posts the result and closes.
            override fun onCommentSuccess(response: MomentComment, recomId: String?) {

                // 成功之后，清除输入的缓存
                StorageManager.defaultStorage.putString("moment_input_message", "")
                targetId()?.let { MomentContentCache.removeContent(it) }

                EventBusProxy.post(
                    MomentCommentEvent(
                        mFromPage,
                        response,
                        mMoment,
                        mMomentPosition
                    )
                )

                if (AppUtils.isActivityAlive(this@MomentInputTextActivity)) {
                    finish()
                }
            }

            // For error codes MomentUtils reports as handled, the page closes first and the
            // default error handling runs 200 ms later; other errors get the default handling at
            // once.
            override fun onCommentError(recomId: String?, response: ApiResult?) {
                if (MomentUtils.isHandledErrorCode(response)) {
                    mBinding?.containerLayout?.postDelayed({
                        notifyCommentResult(
                            recomId,
                            response
                        )
                    }, 200)
                    finish()
                } else {
                    super.onCommentError(recomId, response)
                }
            }

            // Forwards to the listener interface's own onCommentError handling for the delayed
            // call above.
            private fun notifyCommentResult(recomId: String?, response: ApiResult?) {
                super.onCommentError(recomId, response)
            }

            // Saves every edit as the draft for the current target; with a null targetId nothing
            // is cached.
            override fun onTextChanged3(currentContent: String) {
                targetId()?.let { MomentContentCache.putContent(it, currentContent) }
            }

            override fun onInputVisibilityChanged(isVisible: Boolean, isEmojiPaneVisible: Boolean) {
            }
        })
        // The hint and default text are applied only when TextValidator.isValidText returns false
        // for them.
        if (!TextValidator.isValidText(mEditHintText)) {
            mBinding?.inputText?.editText?.hint = mEditHintText
        }

        if (!TextValidator.isValidText(mEditDefaultText)) {
            mBinding?.inputText?.editText?.setText(mEditDefaultText)
            mBinding?.inputText?.editText?.setSelection(mEditDefaultText!!.length)
        }

        // 如果有草稿，就设置为草稿内容
        if (targetId()?.let { MomentContentCache.containsId(it) } == true) {
            val firstDraft = targetId()?.let { MomentContentCache.getContent(it) }
            if (firstDraft != null) {
                mBinding?.inputText?.editText?.setText(firstDraft)
                mBinding?.inputText?.editText?.setSelection(firstDraft.length)
            }
        }
        // Reply and sub-comment modes take ids from mComment, using "" when a value is missing;
        // every other mode comments on the moment.
        when (mCommentModel) {
            CommentMode.COMMENT_TO_SUBCOMMENT -> {
                mBinding?.inputText?.commentToSubComment(
                    mComment?.moment_id ?: "",
                    mComment?.parent_id ?: "",
                    mEditHintText
                )
            }

            CommentMode.REPLY_TO_COMMENT -> {
                mBinding?.inputText?.replayToComment(
                    mComment?.moment_id ?: "",
                    mComment?.parent_id ?: "",
                    mComment?.member?.id ?: "",
                    mEditHintText
                )
            }

            else -> {
                mBinding?.inputText?.commentToMoment(mMoment?.moment_id ?: "")
            }
        }
    }

    /**
     * MATCH_PARENT on both sides lets the container catch outside touches;
     * SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from resizing or panning the window, leaving
     * layout to the height listener.
     */
    private fun setTheme() {
        var attr = window?.attributes
        attr?.width = WindowManager.LayoutParams.MATCH_PARENT
        attr?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attr
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * After finishing, hides the soft keyboard through the decor view's window token; any
     * exception is only printed.
     */
    override fun finish() {
        super.finish()
        try {
            inputMethodManager?.hideSoftInputFromWindow(
                window?.peekDecorView()?.windowToken, 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The binding must be inflated before setTheme, initView and initListener, since all reach the
     * views through mBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.attach(this)
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        requestCode = intent.getIntExtra("requestCode", -1)
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        mBinding = MomentActivityInputEditTextBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
        setTheme()
        initView()
        initListener()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (isFirstShow) {
            isFirstShow = false
            // In emoji mode the emoji pane opens instead of the keyboard.
            if (mIsEmojiStatus) {
                mBinding?.inputText?.autoShowEmoji()
                return
            }
            mBinding?.inputText?.autoShowKeyboard()
        }
    }

    /**
     * Draft key: the moment id when commenting on a moment, the comment id for sub-comments and
     * replies, and null for any other mode, which turns draft caching off.
     */
    fun targetId(): String? = when (mCommentModel) {
        CommentMode.COMMENT_TO_MOMENT -> {
            mMoment?.let { it.moment_id }
        }

        CommentMode.COMMENT_TO_SUBCOMMENT, CommentMode.REPLY_TO_COMMENT -> {
            mComment?.id
        }

        else -> null
    }
}
