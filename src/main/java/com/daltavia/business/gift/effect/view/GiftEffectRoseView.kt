/*
 * Shows gift rose views stacked in roseWrapper, with at most four counted as shown at once, and
 * merges a repeat of an equal gift into the rose already showing or waiting. setData stores the
 * incoming bean. showEffect then either adds the gift's count to a visible rose and queues the
 * gift in that rose's cacheQueue, or passes the bean to showEffectOrAddQueue, which slides in a
 * new view or parks it in the parallel wait lists. After the slide-in, startCountAnimation plays
 * one scale animation per queued repeat through showRoseNumber. showWaitRose then schedules
 * removal, which frees a slot and promotes the oldest waiting rose. The counter currShowRoseCount
 * and each bean's runnable, hasStarted, numberAnimEnd and isRemove values carry state between
 * these steps.
 */
package com.daltavia.business.gift.effect.view


import com.daltavia.business.moment.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.children
import app.common.util.isNullish
import app.gift2.GiftNumberImages
import app.gift3.GiftMemberRepository
import app.image2.ImageLoader
import app.res.values.GiftConfig
import app.resid.AttrIds
import app.resid.DrawableIds
import app.resid.StyleIds
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.common.bean.EffectGiftSameBean
import com.daltavia.business.gift.effect.databinding.GiftRoseEffectBinding
import com.daltavia.business.gift.effect.databinding.GiftViewMsgSidebarBinding
import com.daltavia.core.uikit.view.effect.EffectView

class GiftEffectRoseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0)
  : GiftBaseEffect(context, attrs, defStyleAttr) {
  private val TAG: String = GiftEffectRoseView::class.java.simpleName
  private var mGiftData: EffectGiftSameBean? = null
  /**
   * Counts roses whose slide-in has started and that have not yet been removed: startSlideInEffect
   * raises it and the removal runnable in showWaitRose lowers it.
   */
  private var currShowRoseCount = 0
  private val MAX_SHOW_COUNTS = 4
  /**
   * waitRoseMsgs and waitRoseView are parallel FIFO lists. Index i of each holds a waiting bean
   * and the view inflated for it, whose tag is that same bean, and both lists are appended and
   * trimmed at index 0 together.
   */
  private val waitRoseMsgs = ArrayList<EffectGiftSameBean>()
  private val waitRoseView = ArrayList<View>()
  private var flashListener: FlashEffectListener? = null
  private val mRepository = GiftMemberRepository
  /**
   * Inflated and attached to this view at construction, so roseWrapper exists before any effect is
   * shown.
   */
  private var _binding: GiftRoseEffectBinding? = GiftRoseEffectBinding.inflate(LayoutInflater.from(context), this, true)
  private val binding get() = _binding!!

  /**
   * Replaces the digit images in infoLayout with bitmaps for i. Gifts priced above 18888 get the
   * yellow set and all others the white one, so price 20000 with i 12 gives yellow digits for 12.
   * If no bitmaps come back, the old digits stay. The view's tag must be an EffectGiftSameBean.
   */
  private fun addImageNumber(i: Int, view: View?) {
    val giftInfo = view?.tag as EffectGiftSameBean
    val bitmaps = GiftNumberImages.createNumberImages(i, context, if ((giftInfo.gift?.price?:0) > 18888) GiftNumberImages.GiftImageType.YELLOW else GiftNumberImages.GiftImageType.WHITE, 16)
    if (bitmaps == null || bitmaps.size <= 0) {
      return
    }
    var binding = getRoseBinding(view)
    binding?.infoLayout?.removeAllViews()
    for (j in bitmaps.indices) {
      binding?.infoLayout?.addView(bitmaps[j])
    }
  }

  /**
   * Only reached while all slots are taken. A bean equal to one whose view is already waiting is
   * merged into it: a waiting count of 3 plus an incoming 2 becomes 5, and the incoming gift joins
   * its cacheQueue. Otherwise a new view is inflated and queued at the end.
   */
  private fun addToWaitMsg(bean: EffectGiftSameBean) {
    if (waitRoseMsgs.size != 0) {
      // Merge into an already waiting rose of the same gift, otherwise queue a new view
      var isExist = false
      for (i in 0 until waitRoseView.size) {
        val msg = waitRoseView[i].tag as EffectGiftSameBean
        if (msg == bean) {
          isExist = true
          val gift = bean.gift
          if (gift != null) {
            msg.gift?.count?.plus(gift.count ?: 0)?.let { msg.gift?.count = it }
            msg.cacheQueue.add(bean.gift)
          }
          break
        }
      }
      if (!isExist) {
        waitRoseMsgs.add(bean)
        val view = inflateRoseView(context, bean)
        waitRoseView.add(view)
      }
    } else {
      waitRoseMsgs.add(bean)
      val view = inflateRoseView(context, bean)
      waitRoseView.add(view)
    }
  }

  /**
   * Fills a rose view with sender name and avatar, receiver text, gift icon and count. A missing
   * sender or receiver name is fetched by id through the repository, and the callback writes into
   * the binding later. A failed sender fetch leaves those fields as they were, and the receiver
   * text is set only when a non-empty name comes back.
   */
  private fun fetchUserInfo(context: Context, bean: EffectGiftSameBean?, view: View?) {
    if (view == null) {
      return
    }

      val binding = getRoseBinding(view)
        val memberName = bean?.member?.nickname
        val memberIcon = bean?.member?.avatar
        if (!isNullish(memberName) && !isNullish(memberIcon)) {
          binding?.nameText?.text = memberName
          ImageLoader.loadImage(binding?.badgeImage, memberIcon, DrawableIds.drawable21, true)
        } else {
          // Sender info is incomplete, load it from the repository
          bean?.member?.id?.let {
            mRepository.fetchMemberInfo(it) { success, member ->
              if (success) {
                binding?.nameText?.text = member?.nickname
                ImageLoader.loadImage(binding?.badgeImage, member?.avatar, DrawableIds.drawable21, true)
              }
            }
          }
        }

      val target = bean?.target?.nickname
      if (!isNullish(target)) {
        binding?.timeText?.text = context.getString(StyleIds.style01, target)
      } else {
        bean?.target?.id?.let {
          mRepository.fetchMemberInfo(it) { success, member ->
            val targetName = member?.nickname
            if (targetName != null && !isNullish(targetName)) {
              binding?.timeText?.text = context.getString(StyleIds.style01, targetName)
            }
          }
        }
      }
      val iconUrl = bean?.gift?.icon_url
      ImageLoader.loadImage(binding?.iconImage, iconUrl, DrawableIds.drawable30)
      binding?.infoLayout?.visibility = View.VISIBLE
      // With a count of 0 or none, no digits or score text are set; a count of 3 shows digit
      // images for 3 and the text X3, which showRoseNumber later parses back.
      val count = bean?.gift?.count?:0
      if (count > 0) {
        addImageNumber(bean?.gift?.count ?: 0, view)
        binding?.scoreText?.text = "X${bean?.gift?.count}"
      }
  }

  /**
   * Searches only views attached to roseWrapper, so waiting views are never found. Children whose
   * tag isn't a bean, such as flash effect views, are skipped, and matching uses
   * EffectGiftSameBean equality.
   */
  private fun findViewByGift(customMsg: EffectGiftSameBean): View? {
    for (v in binding.roseWrapper.children) {
      val tag = v.tag
      if (tag is EffectGiftSameBean) {
        if (tag == customMsg) return v
      }
    }
    return null
  }

  /**
   * Binds anew on every call rather than caching, and returns null for a null view.
   */
  private fun getRoseBinding(view: View?): GiftViewMsgSidebarBinding? {
    return GiftViewMsgSidebarBinding.bind(view ?: return null)
  }

  private fun inflateRoseView(context: Context, customMsg: EffectGiftSameBean): View {
    val binding = GiftViewMsgSidebarBinding.inflate(LayoutInflater.from(context))
    setBackground(customMsg, binding)
    binding.root.tag = customMsg
    return binding.root
  }

  private fun setBackground(bean: EffectGiftSameBean, binding: GiftViewMsgSidebarBinding?) {
    val gift = bean.gift
    val price = gift?.price?:0
    // Background depends on the gift price range
    var bgId = when (price) {
      in 100 until 500 -> R.drawable.gift_bg_of_rose_100
      in 500 until 2000 -> R.drawable.gift_bg_of_rose_500
      in 2000 until 5000 -> R.drawable.gift_bg_of_rose_2000
      in 5000 until 9000 -> R.drawable.gift_bg_of_rose_5000
      in 9000..Int.MAX_VALUE -> R.drawable.gift_bg_of_rose_9999
      else -> null
    }
    bgId?.let { binding?.titleLayout?.setBackgroundResource(it) }
  }

  private fun showEffectOrAddQueue(bean: EffectGiftSameBean) {
    GiftConfig.logger.i(TAG, "showEffectOrAddQueue:: data =$bean")

    // currShowRoseCount rises as soon as a slide-in is started and falls when a rose is
    // removed, so at most MAX_SHOW_COUNTS roses count as shown; later ones wait.
    if (currShowRoseCount < MAX_SHOW_COUNTS) {
      val view = inflateRoseView(context, bean)
      // Index 0 puts the newest rose first in roseWrapper.
      binding.roseWrapper.addView(view, 0)
      startSlideInEffect(context, bean, view)
    } else {
      addToWaitMsg(bean)
    }
  }

  public fun setFlashEffectLsitener(listener: FlashEffectListener) {}

  /**
   * Adds a full-size EffectView over roseWrapper at most once per bean, only when the price is at
   * least 999, the count has reached 5 and svgaName is set. Price 999 with count 5 shows it and
   * count 4 does not. The view is removed by showWaitRose's runnable.
   */
  fun showRepeatSendFlashEffect(bean: EffectGiftSameBean, curCount: Int) {
    if ((bean.gift?.price?:0) < 999 || curCount < 5 || isNullish(bean.svgaName)) {
      return
    }
    if (bean.svgaImageView != null) {
      return
    }
    bean.svgaImageView = EffectView(context)
    bean.svgaImageView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    bean.svgaImageView?.mLoopCount = 1000
    binding.roseWrapper.addView(bean.svgaImageView)
    bean.svgaName?.let { bean.svgaImageView?.showEffect(it, null) }
  }

  fun showRoseNumber(tempEffectGift: EffectGiftSameBean, rose: View?, isSameGift: Boolean): Int {
    // The first run shows the merged total held by the bean's gift, so queued repeats are dropped.
    if (!isSameGift) tempEffectGift.cacheQueue.clear()
    // A ten-rose gift always adds 10, otherwise its own count
    var addCount = if (tempEffectGift.cacheQueue.size > 0) {
      if (tempEffectGift.cacheQueue[0]?.isTenRose() == true) 10 else tempEffectGift.cacheQueue[0]?.count
    } else {
      if (tempEffectGift.gift?.isTenRose() == true) 10 else tempEffectGift.gift?.count
    }
    addCount = addCount?:0
    // For a repeat, the displayed score is parsed back from scoreText and the new amount is added:
    // X3 plus a queued count of 2 gives X5. The text must be X followed by an integer, or toInt
    // throws.
    var binding: GiftViewMsgSidebarBinding? = getRoseBinding(rose)
    if (isSameGift && binding != null) {
      addCount += binding.scoreText.text.toString().replace("X", "").toInt()
    }
    binding?.scoreText?.text = "X$addCount"
    GiftConfig.logger.i(TAG, "showRoseNumber :: addCount = $addCount")
    addImageNumber(addCount, rose)
    // Marks a number animation as running. showEffect restarts counting only while this is true,
    // so repeats arriving in the meantime wait in cacheQueue.
    tempEffectGift.numberAnimEnd = false
    return addCount
  }

  /**
   * Runs only for gifts priced at least 500, the same threshold that picks the other slide-in
   * animation. Clearing the title background to color 0 makes it transparent, hiding the price
   * background before the asset plays. Setup values that aren't Numbers are dropped.
   */
  private fun showSvgaEffect(view: View, bean: EffectGiftSameBean) {
    val gift = bean.gift
    if ((gift?.price?:0) < 500) {
      return
    }

    val binding = getRoseBinding(view)
    binding?.svgaImageView?.mLoopCount = 1000

    binding?.titleLayout?.setBackgroundColor(0)
    val effect = bean.effect ?: return
    val svgaName = if (isNullish(effect.svgaName)) null else effect.svgaName
    svgaName?.let {
      binding?.svgaImageView?.showEffectWithAsset(it, effect.dynamicImageKeyList?.toTypedArray(),
          effect.dynamicImageUrlList?.toTypedArray(), null, null,
          effect.dynamicSetups?.mapNotNull { setup -> (setup as? Number)?.toInt() }?.toIntArray(), null)
    }
  }

  // Removes the rose after its duration and slides in the next waiting one
  fun showWaitRose(context: Context, view: View?, bean: EffectGiftSameBean?) {
    // A Runnable is built on every call, but only the first is kept on the bean. Later calls
    // re-post that same runnable, which startCountAnimation can cancel by reference.
    var rose = view?.tag as EffectGiftSameBean
    var runnable: Runnable? = Runnable {
      rose.isRemove = true
      if (rose.svgaImageView != null) {
        binding.roseWrapper.removeView(rose.svgaImageView)
      }
      binding.roseWrapper.removeView(view)
      currShowRoseCount--
      if (currShowRoseCount < MAX_SHOW_COUNTS && waitRoseMsgs.size > 0) {
        binding.roseWrapper.addView(waitRoseView[0], 0)
        startSlideInEffect(context, waitRoseMsgs[0], waitRoseView[0])
        waitRoseMsgs.removeAt(0)
        waitRoseView.removeAt(0)
      }
    }
    if (rose.runnable == null) {
      rose.runnable = runnable
    }
    // Defaults to 4500 ms when the bean gives no duration.
    val duration = bean?.duration ?: 4500L
    rose.runnable?.let { handler.postDelayed(it, duration) }
  }

  /**
   * For a repeat, this does nothing until the first count after the slide-in has started, because
   * the merged total is shown then. A repeat also cancels the pending removal, so the rose stays
   * while its number changes.
   */
  private fun startCountAnimation(context: Context, view: View?, isRepeatSend: Boolean) {
    var rose = view?.tag as EffectGiftSameBean
    if (isRepeatSend && !rose.hasStarted) {
      return
    }
    rose.hasStarted = true
    val scaleAnim = AnimationUtils.loadAnimation(context, AttrIds.attr10)
    if (isRepeatSend) {
      rose.runnable?.let { handler.removeCallbacks(it) }
    }
    // With no positive count, the rose goes straight to scheduled removal.
    if ((rose.gift?.count?:0) > 0) {
      var binding = getRoseBinding(view)
      showRepeatSendFlashEffect(rose, rose.gift?.count?:0)
      binding?.infoLayout?.visibility = View.VISIBLE
      showRoseNumber(rose, view, isRepeatSend)
      scaleAnim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
          // Drops the entry just shown. Each animation end consumes one queued repeat and, if more
          // remain, shows the next one and restarts with this same listener.
          if (rose.cacheQueue.size > 0) {
            rose.cacheQueue.removeAt(0)
          }

          rose.numberAnimEnd = true
          // Keep animating while repeated gifts are queued
          if (rose.cacheQueue.size > 0) {
            var curCount = showRoseNumber(rose, view, true)
            GiftConfig.logger.i(TAG, "showRoseNumber :: 显示数字   $curCount")

            showRepeatSendFlashEffect(rose, curCount)
            var scale = AnimationUtils.loadAnimation(context, AttrIds.attr10)
            scale.setAnimationListener(this)
            binding?.infoLayout?.startAnimation(scale)
          } else {
            // Posting defers scheduling the removal until after this animation callback returns.
            handler.post { showWaitRose(context, view, rose) }
          }
        }
      })

      var binding2 = getRoseBinding(view)
      binding2?.infoLayout?.startAnimation(scaleAnim)
    } else {
      handler.post { showWaitRose(context, view, rose) }
    }
  }

  /**
   * Calls fetchUserInfo before the null check, then claims a slot, so a slot counts from the start
   * of the slide-in rather than its end. Gifts priced 500 or more use attr12 and others attr11.
   * When the animation ends, counting starts and the asset effect plays.
   */
  private fun startSlideInEffect(context: Context, bean: EffectGiftSameBean?, view: View?) {
    fetchUserInfo(context, bean, view)
    if (view == null) {
      return
    }
    currShowRoseCount++
    val rose = view.tag as EffectGiftSameBean
    val gift = rose.gift
    val animId = if ((gift?.price?:0) >= 500) AttrIds.attr12 else AttrIds.attr11
    val animation = AnimationUtils.loadAnimation(context, animId)
    animation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationRepeat(animation: Animation) {}
      override fun onAnimationStart(animation: Animation) {}

      override fun onAnimationEnd(animation: Animation) {
        startCountAnimation(context, view, false)
        showSvgaEffect(view, rose)
      }
    })
    view.startAnimation(animation)
    mHandler.removeCallbacksAndMessages(null)
  }

  /**
   * Data that isn't an EffectGiftSameBean becomes null, which makes showEffect return early.
   */
  override fun <T : GiftSend?> setData(data: T) {
    mGiftData = data as? EffectGiftSameBean
  }

  override fun showEffect() {
    GiftConfig.logger.i(TAG, "showEffect:: (mGiftData == null) == ${mGiftData == null}")
    if (mGiftData == null) {
      return
    }
    super.showEffect()
    mGiftData?.let {
      val oldRoseView = findViewByGift(it)
      GiftConfig.logger.i(TAG, "showEffect:: find oldRoseView")
      // A rose already shown and not flagged removed absorbs the new gift: a shown count of 3 plus
      // 2 becomes 5 and the gift joins cacheQueue. Counting resumes at once only when no number
      // animation is running; otherwise the end of the running animation picks the gift up.
      if (oldRoseView != null) {
        val oldGift = oldRoseView.tag as EffectGiftSameBean
        GiftConfig.logger.i(TAG, "showEffect:: oldGift=$oldGift")
        if (oldGift.isRemove) {
          showEffectOrAddQueue(it)
        } else {
            oldGift.gift?.count?.plus(it.gift?.count ?: 0)?.let { it1 -> oldGift.gift?.count = it1 }
          it.gift?.let { it1 -> oldGift.cacheQueue.add(it1) }
          if (oldGift.numberAnimEnd) {
            startCountAnimation(context, oldRoseView, true)
          }
        }
      } else {
        showEffectOrAddQueue(it)
      }
    }
  }

  public override fun stopEffect() {
    super.stopEffect()
  }

  interface FlashEffectListener
}
