/*
 * A top floating banner that shows one GlobalViewData item in one of three layouts: text only, one
 * avatar, or two avatars, chosen by how many avatar URLs are present. bindData loads the images,
 * the HTML text, the layout and the click handler, and should run before show. show plays the
 * slide-in animation, whose end starts the marquee, and schedules hideRunnable. hideRunnable plays
 * the slide-out animation, whose end hides the view and detaches it from its parent. A click
 * either looks up a room id for window_type 5 or hands jump_path to DeepLinkRouter.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import apirequest.request
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dpToPxInt
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.GlobalViewData
import com.cydanix.dranolor.dranolor_api.databinding.GlobalCommonTopFloatViewBinding
import com.cydanix.gone
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UikitDynamicAddView
import app.router.DeepLinkRouter
import app.image2.ImageLoader
import liveapi.FriendLiveApi
import app.api4.RetrofitProvider
import router.Router
import app.task3.Threads
import app.common.util.isNullish
import app.common3.ToastUtils

/**
 * 头部公共浮窗，可复用，三种模式：
 * 1. 只有一个头像，一个人的
 * 2. 两个头像
 * 3. 只有文字
 */
class GlobalCommonFloatView : UikitDynamicAddView {
  /**
   * The click listener reads this when the click happens, not when it is created, so it always
   * uses the most recently bound data.
   */
  private var mData: GlobalViewData? = null
  private val binding =
    GlobalCommonTopFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
  private val slideInAnim = AnimationUtils.loadAnimation(
    context,
    R.anim.float_view_slide_in
  )
  private val slideOutAnim = AnimationUtils.loadAnimation(
    context,
    R.anim.float_view_slide_out
  )
  /**
   * Clears any running animation first, then slides out only if the view is still visible, so a
   * view that is already hidden is not animated again.
   */
  private var hideRunnable: Runnable? = null


  init {
    slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) {
        visibility = View.VISIBLE
      }

      override fun onAnimationEnd(animation: Animation) {
        //开启跑马灯
        startMarQuee()
      }

      override fun onAnimationRepeat(animation: Animation) {
      }

    })
    slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) {

      }

      override fun onAnimationEnd(animation: Animation) {
        visibility = View.GONE
        /*清除掉浮窗*/
        detachParent()
      }

      override fun onAnimationRepeat(animation: Animation) {
      }

    })
    hideRunnable = Runnable {
      this.clearAnimation()
      if (visibility == View.VISIBLE) {
        startAnimation(slideOutAnim)
      }
    }
    // The view starts hidden and only becomes visible when the slide-in animation starts.
    visibility = View.GONE
  }

  private fun bindText(tv: TextView?) {
    // Null data or null content is rendered as an empty string.
    val content = mData?.content ?: ""
    // On API 24 and above the flags overload is used with 0, which is legacy mode; older devices
    // use the single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      tv?.text = Html.fromHtml(content, 0)
    } else {
      tv?.text = Html.fromHtml(content)
    }
  }

  constructor(context: Context) : super(context)
  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

  fun bindData(data: GlobalViewData?) {
    mData = data
    //bg_url + btn_url + 富文本
    val binding = this.binding ?: return
    ImageLoader.loadImage(binding.imageStar, data?.bg_url)
    ImageLoader.loadImage(binding.imageSpark, data?.btn_url)
    bindText(binding.marqueeText)

    // The avatar count picks the layout. For example, a sender avatar with no target gives result
    // 1, which is the single-avatar layout.
    val sAvatar: String? = data?.sender?.avatar_url ?: ""
    val tAvatar: String? = data?.target?.avatar_url ?: ""

    //如果两个头像都没有，把样式隐藏掉
    var result = 0
    if (!isNullish(sAvatar)) {
      result += 1
    }
    if (!isNullish(tAvatar)) {
      result += 1
    }
    // If the marquee's layout params are not margin params, ll is null and the margins stay
    // unchanged.
    val ll = binding.marqueeText.layoutParams as? ViewGroup.MarginLayoutParams
    when (result) {
      0 -> {
        //隐藏掉样式一和样式二
        gone(binding.frameLeft)
        gone(binding.frameCenter)
        gone(binding.imageIcon)
        gone(binding.imageBadge)
        if (ll != null) {
          // Uses a 15dp left margin because no avatar takes the left side, compared with 5dp in
          // the avatar layouts.
          ll.setMargins(dpToPxInt(15), dpToPxInt(7), dpToPxInt(6), dpToPxInt(0))
        }
      }

      1 -> {
        //样式一：隐藏掉样式二，显示样式一
        makeInvisible(binding.frameLeft)
        makeInvisible(binding.frameCenter)
        makeVisible(binding.imageIcon)
        makeVisible(binding.imageBadge)

        // Uses whichever avatar is present, preferring the sender's.
        val avatar = if (isNullish(sAvatar)) tAvatar else sAvatar
        if (ll != null) {
          ll.setMargins(dpToPxInt(5), dpToPxInt(7), dpToPxInt(6), dpToPxInt(0))
        }
        ImageLoader.loadImage(binding.imageIcon, avatar, isCircle = true)
        ImageLoader.loadImage(binding.imageBadge, data?.single_avatar_bg)
      }

      2 -> {
        //样式二：隐藏掉样式一，显示样式二
        makeVisible(binding.frameLeft)
        makeVisible(binding.frameCenter)
        gone(binding.imageIcon)
        gone(binding.imageBadge)
        if (ll != null) {
          ll.setMargins(dpToPxInt(5), dpToPxInt(7), dpToPxInt(6), dpToPxInt(0))
        }
        // The target avatar goes into imageBackground and the sender avatar into imageGlow.
        ImageLoader.loadImage(
          binding.imageBackground,
          if (data?.target == null) null else data.target?.avatar_url,
          isCircle = true
        )
        ImageLoader.loadImage(
          binding.imageGlow,
          if (data?.sender == null) null else data.sender?.avatar_url,
          isCircle = true
        )
      }
    }

    // Each bind replaces the previous click listener.
    setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        var isRainLiveFloat = false
        if (mData != null && mData?.window_type == 5) {
          isRainLiveFloat = true
        }
        if (isRainLiveFloat) {
          getRainFloatRoom(OpenLiveRoomAction)
        } else if (!isNullish(mData?.jump_path)) {
          DeepLinkRouter.handleJumpPath(mData?.jump_path)
        }
      }
    })
  }

  /**
   * Resetting both animations makes a repeated show start from the beginning.
   */
  fun show(duration: Long) {
    slideOutAnim?.reset()
    slideInAnim?.reset()
    this.startAnimation(slideInAnim)
    // Hiding runs after the given duration through Threads.runDelayed.
    if (hideRunnable != null) {
      Threads.runDelayed(duration, hideRunnable!!)
    }
  }

  private fun startMarQuee() {
    with(binding.marqueeText) {
      isSelected = true
      isFocusable = true
      isFocusableInTouchMode = true
      // Selecting the TextView is what starts the marquee, and it scrolls only once.
      marqueeRepeatLimit = 1
    }
  }

  private fun getRainFloatRoom(callback: (Int?) -> Unit) {
    // Every outcome invokes the callback. Success passes league_room_id, which may itself be null,
    // and error or failure passes null, so OpenLiveRoomAction always runs.
    RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java).getFamilyRedRainInfo().request {
      setOnSuccess { call, data ->
        callback(data?.league_room_id)
      }
      setOnError { call, error ->
        callback(null)
      }
      setOnFailure { call, e ->
        callback(null)
      }
    }
  }

  object OpenLiveRoomAction : (Int?) -> Unit {
    override operator fun invoke(data: Int?) {
      // A null room id shows a toast. Otherwise it builds the live route with that room id, n_type
      // 1 and the window-type-5 enter_type.
      if (data == null) {
        ToastUtils.showText("获取房间信息失败")
      } else {
        Router.buildRoute("/friend/live")
          .addParameter(
            "live_params",
            LiveParamsBean().apply {
              room_id = data
              n_type = 1
              enter_type = "float_window_type_5"
            })
          .build()
      }
    }
  }
}
