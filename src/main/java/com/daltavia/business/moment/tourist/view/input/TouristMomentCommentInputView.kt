/*
 * A comment bar for a moment, built on RelativeLayout, with a text box, a send button, an emoji
 * row and a keyboard/emoji toggle. Callers first store ids and tracking values with setView. They
 * then pick a target with commentToMoment, commentToSubComment or replayToComment, each of which
 * sets the mode and ids, updates the hint and raises the keyboard. The send button runs
 * checkComment, which validates the input and settles the ids, and then postComment, which sends
 * one request at a time and reports the result to the OnCommentListener. The inputMode field
 * tracks whether the emoji panel (1) or the keyboard (2) was last chosen.
 */
package com.daltavia.business.moment.tourist.view.input

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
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

import analytics.AnalyticsTracker
import api.MomentApi
import app.analytics.timed.EventBuilder
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.request.ResponseCallbacks
import app.common3.ToastUtils
import app.emoji.EmojiResManager
import app.recommend.RecommendProvider
import app.resources3.AvatarResources
import app.resources3.LogHolder
import com.daltavia.business.moment.R
import app.tab2.TabPageMapper
import app.util7.AppUtils

class TouristMomentCommentInputView : RelativeLayout {
  private val TAG = TouristMomentCommentInputView::class.java.simpleName
  private var rid: String? = null
  private var exp_id: String? = null
  private var moment: Moment? = null
  private var recomPage: String? = null
  private var recomId: String? = null
  private var sensorTitle: String? = null
  /**
   * Starts as "" rather than null, and `commentId ?: "0"` maps only null to "0", so "" stays as it
   * is unless COMMENT_TO_MOMENT mode rewrites it to "0" at submit.
   */
  private var commentId: String? = ""
  /**
   * True while no request is in flight; postComment returns early while it is false, and the
   * response callback sets it back to true.
   */
  private var commentRequestEnd = true
  private var emojiView: UiKitEmojiView? = null
  private var emojiListener: UiKitEmojiNormalView.EmojiClickListener? = null
  private var momentId: String? = null
  /**
   * Explicit target set by the mode methods; when it is null at submit, defaultModel is used, and
   * a successful post clears it again.
   */
  private var model: CommentMode? = null
  private var repliedId: String? = null
  /**
   * Kept separately from the view's own context because it is cast to Activity to hide the
   * keyboard after a successful post.
   */
  private var mContext: Context? = null
  private var mBinding: MomentViewCommentInputBinding? = null
  private var inputMethodManager: InputMethodManager? = null

  private var mHandler: Handler? = null
  /**
   * 1 means the emoji panel was chosen and 2 means the keyboard; the focus listener,
   * clickEmojiOrKeyBoard and setEmojiViewHeight all branch on it.
   */
  var inputMode: Int = 2
  /**
   * Fallback mode from setView, used when no mode method has set model since the last successful
   * post.
   */
  private var defaultModel: CommentMode? = null

  private var listener: OnCommentListener? = null

  /**
   * At submit, COMMENT_TO_MOMENT forces commentId to "0" and clears repliedId,
   * COMMENT_TO_SUBCOMMENT keeps commentId and clears repliedId, and REPLY_TO_COMMENT keeps both.
   */
  enum class CommentMode {
    COMMENT_TO_MOMENT,
    COMMENT_TO_SUBCOMMENT,
    REPLY_TO_COMMENT
  }

  /**
   * onInputChanged fires on every text change, onCommentSubmit fires before the request is sent,
   * and onCommentSuccess receives the server's comment along with the commentId that was used.
   */
  interface OnCommentListener {
    fun onInputChanged(content: String)

    fun onCommentSubmit(content: String, id: String)

    fun onCommentSuccess(comment: MomentComment, firstCommentId : String?)
  }

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init()
  }

  /**
   * Shows a toast and stops on empty text or a missing momentId; otherwise it resolves the mode,
   * normalises the ids and posts.
   */
  private fun checkComment() {
    val content = mBinding?.editText?.text?.toString() ?: ""
    if (TextUtils.isEmpty(content)) {
      app.common3.ToastUtils.showToast("请输入评论内容")
      return
    } else if (TextUtils.isEmpty(momentId)) {
      app.common3.ToastUtils.showToast("操作失败，未获取到评论的动态id")
      return
    }

    // The resolved mode is stored back into model, so it stays set until a successful post resets
    // it.
    model = when {
      model != null -> model
      else -> defaultModel
    }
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

    // Called before postComment checks for an in-flight request, so the listener is notified even
    // when the send is then skipped.
    listener?.onCommentSubmit(content, commentId ?: "0")
    postComment(content)
  }

  /**
   * The layout is inflated before the listeners are wired, since every listener reaches its views
   * through mBinding.
   */
  private fun init() {
    mBinding = MomentViewCommentInputBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
    )
    inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // This Handler only serves the delayed emoji-panel switch in clickEmojiOrKeyBoard.
    mHandler = Handler()

    initListener()
    initEmojiLayout()
  }

  /**
   * Custom emoji clicks insert the emoji's key at the cursor and record it as recently used; GIF
   * clicks do nothing.
   */
  private fun initEmojiLayout() {
    //emoji
    emojiListener = object : UiKitEmojiNormalView.EmojiClickListener {
      override fun clickEmojiCustom(text: EmojiCustom) {
        LogHolder.logger.i(TAG, "initEmojiLayout :: ClickEmojiListener -> clickEmoji :: text = $text")
        setEmojiText(text.key.orEmpty())

        //记录最近使用的表情
        if (EmojiResManager.isEmojiListLoaded()) {
          EmojiResManager.saveLatelyEmoji(text)
        } else {
          EmojiResManager.saveLatelyEmojiKey(text.key)
        }
      }

      override fun clickEmojiGif(
        gifKey: String?,
        gifUrl: String?
      ) {

      }
    }
    mBinding?.emojiView?.visibility = View.VISIBLE
    emojiView?.setUpWithEditText(getEditText())
    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

  }

  private fun initListener() {
    mBinding?.button?.setOnClickListener { checkComment() }

    mBinding?.editText?.onFocusChangeListener =
      OnFocusChangeListener { _, hasFocus ->
        LogHolder.logger.i(TAG, "initListener :: OnFocusChangeListener -> onFocusChange :: hasFocus = $hasFocus")
        // Focusing the text box while in emoji mode switches the state back to keyboard mode.
        if (hasFocus) {
          if (inputMode == 1) {
            showOrHideEmojiLayout(false)
          }
        }
      }

    mBinding?.editText?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Runs before every edit but records only the first, so postComment measures the time since
        // typing began.
        if (mBinding?.editText?.startEditTime == 0L) {
          mBinding?.editText?.startEditTime = System.currentTimeMillis()
        }
      }

      override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
      ) {
        // Also fires for emoji inserted by setEmojiText, because those edits change the same
        // Editable.
        listener?.onInputChanged(s.toString())
      }

      override fun afterTextChanged(s: Editable) {
      }
    })

    mBinding?.imageView?.setOnClickListener {
      clickEmojiOrKeyBoard()
    }

    mBinding?.emojiView?.setOnItemClickListener(object : CommonUseEmojiView.OnItemClickListener {
      override fun onItemClick(i: Int, itemContent: String) {

        setEmojiText(itemContent)

      }
    })
  }

  private fun postComment(content: String) {
    // A second tap while a request is in flight is ignored, but the tap still triggered the
    // onCommentSubmit notification in checkComment.
    if (!commentRequestEnd) {
      return
    }
    commentRequestEnd = false
    setLoadingVisibility(View.VISIBLE)

    // Sent to the server as 1 or 0.
    val isPaste = if (mBinding?.editText?.isPaste() == true) 1 else 0
    val startEditTime = mBinding?.editText?.startEditTime ?: 0L
    // With the first edit at 1000 ms and submit at 4000 ms, interval is 3000. If startEditTime is
    // still 0, interval is the full current time in millis.
    val interval = System.currentTimeMillis() - startEditTime

    val service: AnalyticsTracker? =
      AnalyticsSdk.getService(
        AnalyticsTracker::class.java
      )
    val lastTitle: String? = service?.getProfile()?.lastTitle

    val service2: RecommendProvider? =
      AnalyticsSdk.getService(
        RecommendProvider::class.java
      )
    // If either analytics service is missing, trackRecommend is null; the page falls back to
    // "dt_blog" when recomPage is null or empty.
    val trackRecommend: String? = service2
      ?.getRecommendContext(
        EventBuilder()
          .setPage(if (!TextUtils.isEmpty(recomPage)) recomPage.toString() else "dt_blog")
          .setReferPage(TabPageMapper.instance.titleToPage(lastTitle))
          .setRecomId(recomId.orEmpty())
          .setExtId(rid.orEmpty())
          .setResId(exp_id.orEmpty())
      )

    LogHolder.logger.i(
      TAG, "postComment :: momentId = $momentId, " +
        "commentId = $commentId, repliedId = $repliedId, isPaste = $isPaste, interval = $interval, content = $content"
    )

    val request_comment = RetrofitProvider.instance.getInstanceForClass(
      MomentApi::class.java
    )

    // A null commentId is sent as "0".
    val call =  request_comment.postComment(momentId, commentId ?: "0", repliedId, isPaste, interval, content, 0, trackRecommend)
    HttpLauncher.enqueue(call, callback = fun ResponseCallbacks<MomentComment>.() {

      // These lines sit outside onSuccess, so the flag, the edit timer and the spinner are reset
      // whenever HttpLauncher runs this block, regardless of the response body.
      commentRequestEnd = true
      mBinding?.editText?.startEditTime = 0L
      setLoadingVisibility(View.GONE)
      onSuccess { call, comment ->
        if (comment != null) {
          ToastUtils.showToast("评论成功")
          //评论回调
          listener?.onCommentSuccess(comment, commentId)
          // 隐藏键盘
          MomentUtils.hideSoftInput(mContext as? Activity, mBinding?.editText)
          showOrHideEmojiLayout(false)
          mBinding?.editText?.hint = resources.getString(R.string.moment_comment_hint)
          // Clearing the mode means the next submit falls back to defaultModel.
          model = null
        } else {
          ToastUtils.showToast("请求失败，返回数据为空")
        }
      }
    })


  }

  /**
   * A null or empty hint shows the default hint string.
   */
  private fun setEditTextFocus(hint: String?) {
    mBinding?.editText?.hint = if (TextUtils.isEmpty(hint)) resources.getString(R.string.moment_comment_hint) else hint
    showOrHideSoftInput(true)
  }

  /**
   * 插入点表情
   */
  private fun setEmojiText(emoji: String) {
    // The current selection is replaced with the emoji; a selection index of -1 is clamped to 0.
    if (mBinding?.editText == null) {
      return
    }
    val editable = mBinding?.editText?.text
    var start = mBinding?.editText?.selectionStart ?: -1
    var end = mBinding?.editText?.selectionEnd ?: -1
    if (start < 0) {
      start = 0
    }
    if (end < 0) {
      end = 0
    }
    // For example, inserting "[x]" into "abcd" with the caret at 2 gives "ab[x]cd", and the caret
    // then moves to the end of the text, at 7, not to just after the insert.
    editable?.replace(start, end, emoji)
    mBinding?.editText?.text = editable

    // 定位光标的位置在文字末尾
    mBinding?.editText?.setSelection(editable?.length ?: 0)
  }

  private fun setLoadingVisibility(showLoading: Int) {
    // The button label is blanked while loading, and the container and progress bar share the
    // given visibility.
    mBinding?.button?.text = if (showLoading == View.VISIBLE) "" else "评论"
    mBinding?.containerLayout?.visibility = showLoading
    mBinding?.progressBar?.visibility = showLoading
  }


  /**
   * 显示表情或者键盘
   */
  internal fun showOrHideEmojiLayout(emojiVisible: Boolean) {
    // Sets inputMode and shows the icon of the other mode, for example the keyboard icon while in
    // emoji mode; emojiVisible true hides the binding's emojiView and false shows it.
    LogHolder.logger.i(TAG, "showOrHideEmojiLayout :: emojiVisible = $emojiVisible")
    val resId: Int = if (emojiVisible) {
      AvatarResources.keyboardIcon
    } else {
      AvatarResources.emojiIcon
    }

    if (emojiVisible) {
      inputMode = 1
      mBinding?.emojiView?.visibility = View.GONE
    } else {
      inputMode = 2
      mBinding?.emojiView?.visibility = View.VISIBLE

    }

    //切换图标
    mBinding?.imageView?.setImageResource(resId)
  }

  /**
   * 显示或隐藏软键盘
   */
  private fun showOrHideSoftInput(editFocus: Boolean) {
    // Showing the keyboard first focuses the text box; hiding it uses the window's decor-view
    // token and does nothing when there is no decor view yet.
    if (editFocus) {
      //获取焦点
      mBinding?.editText?.requestFocus()
      //显示软键盘
      inputMethodManager?.showSoftInput(mBinding?.editText, 0)
    } else {
      //清除焦点
      mBinding?.editText?.clearFocus()
      //隐藏软键盘
      val token = (context as Activity).window?.peekDecorView()?.windowToken
      token?.let {
        inputMethodManager?.hideSoftInputFromWindow(it, 0)
      }
    }
  }

  /**
   * Focus and visibility change right away, while the keyboard and the keyboard-mode state are
   * applied after the delay through the view's own postDelayed.
   */
  fun autoExpandSoftInput(delay: Long = 100) {
    mBinding?.editText?.setFocusable(true)
    mBinding?.editText?.setFocusableInTouchMode(true)
    mBinding?.editText?.requestFocus()

    visibility = VISIBLE
    postDelayed({
      showOrHideSoftInput(true)
      showOrHideEmojiLayout(false)
    }, delay)
  }

  /**
   * From emoji mode, the keyboard is shown at once. From keyboard mode, the keyboard is hidden at
   * once and the emoji state is applied after showKeyBoardDelay, 150 ms by default.
   */
  fun clickEmojiOrKeyBoard(showKeyBoardDelay: Long = 150L) {
    if (inputMode == 1) {
      inputMode = 2
      // 焦点在输入框 显示键盘
      showOrHideSoftInput(true)
      showOrHideEmojiLayout(false)

    } else {
      inputMode = 1
      // 焦点在其他view 显示表情区
      showOrHideSoftInput(false)
      mHandler?.postDelayed({
        showOrHideEmojiLayout(true)
      }, showKeyBoardDelay)

    }
  }

  /**
   * 评论动态模式
   */
  fun commentToMoment(mContext: Context, momentId: String) {
    // Leaves commentId and repliedId untouched here; checkComment rewrites them for this mode at
    // submit.
    this.mContext = mContext
    this.momentId = momentId
    model = CommentMode.COMMENT_TO_MOMENT
    setEditTextFocus(null)
  }

  /**
   * 评论评论模式
   */
  fun commentToSubComment(
    mContext: Context,
    momentId: String,
    firstCommentId: String,
    replyName: String?
  ) {
    this.mContext = mContext
    this.momentId = momentId
    // Any old repliedId is left here but cleared at submit in this mode.
    this.commentId = firstCommentId
    model = CommentMode.COMMENT_TO_SUBCOMMENT
    setEditTextFocus(replyName)
  }

  fun getEditText(): EditText? {
    return mBinding?.editText
  }

  /**
   * 隐藏emoji布局
   */
  fun hideExtendLayout(hideView: Boolean) {
    // Does nothing when the context is no longer alive.
    if (!AppUtils.isContextAlive(context)) {
      return
    }

    showOrHideSoftInput(false)
    showOrHideEmojiLayout(false)

    if (hideView) {
      //隐藏
      visibility = View.GONE
    }
  }

  /**
   * True only when innerLayout exists and is VISIBLE.
   */
  fun isExtendLayoutVisible(): Boolean {
    return mBinding?.innerLayout != null && mBinding?.innerLayout?.visibility == VISIBLE
  }

  /**
   * 回复评论模式
   */
  fun replayToComment(
    mContext: Context,
    momentId: String,
    firstCommentId: String,
    repliedId: String,
    replyName: String?
  ) {
    this.mContext = mContext
    this.momentId = momentId
    this.commentId = firstCommentId
    this.repliedId = repliedId
    model = CommentMode.REPLY_TO_COMMENT
    setEditTextFocus(replyName)




  }

  /**
   * 评论动态模式
   */
  fun resetToMomentModel(mContext: Context, momentId: String) {
    // Like commentToMoment, but it resets the ids right away and only resets the hint, without
    // focusing or raising the keyboard.
    this.mContext = mContext
    this.momentId = momentId
    commentId = "0"
    repliedId = null
    model = CommentMode.COMMENT_TO_MOMENT

    setEditTextHint(null)
  }

  fun setEditTextHint(hint: String?) {
    mBinding?.editText?.hint = if (TextUtils.isEmpty(hint)) resources.getString(R.string.moment_comment_hint) else hint
  }

  /**
   * A positive height shows innerLayout at that height, applied only if its params are
   * LinearLayout params. Zero or less hides innerLayout and the whole view, unless inputMode is 1.
   */
  fun setEmojiViewHeight(height: Int) {
    LogHolder.logger.i(TAG, "setEmojiViewHeight:: ")

    if (height > 0) {
      mBinding?.innerLayout?.visibility = VISIBLE
      val layoutParams = mBinding?.innerLayout?.layoutParams as? LinearLayout.LayoutParams
      layoutParams?.height = height

      mBinding?.innerLayout?.layoutParams = layoutParams
    } else {
      if(inputMode != 1) {
        mBinding?.innerLayout?.visibility = GONE
        visibility = GONE
      }
    }
  }

  fun setOnClickViewListener(listener: OnCommentListener?) {
    this.listener = listener
  }

  /**
   * 设置View
   */
  @JvmOverloads
  fun setView(context: Context, momentId: String, defaultModel: CommentMode, commentId: String? = null,
              recomPage: String? = null, recomId: String? = null, rid: String? = null, exp_id: String? = null, sensorTitle: String? = null, moment: Moment? = null) {
    // Only stores values and changes no view state. A null commentId is later sent as "0", and
    // defaultModel takes effect when no mode method has set model.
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
