/*
 * A RelativeLayout widget that shows a tappable gift image with a circular progress ring and a
 * running count for a limited time. showRepeatClick adds to the count, replaces any pending hide
 * on the Handler, restarts the RepeatProgressTimer that fills the ring, rebuilds the number images
 * and replays the three animations. Taps on the image go to the listener's onRepeatClick.
 * hideRepeatClick clears pending callbacks, resets the count and ring, hides the view and calls
 * onHidden.
 */
package com.daltavia.business.gift.common.widget

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import app.util7.AppUtils
import com.daltavia.business.gift.common.R
import com.daltavia.business.gift.common.databinding.GiftViewRepeatClickBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.gift2.GiftNumberImages
import app.image2.ImageLoader
class GiftRepeatClickView : RelativeLayout {
    private var _binding: GiftViewRepeatClickBinding? = null
    private var mHandler: Handler? = null
    private var currentGiftCounts = 0
    private var repeatClickAnim: Animation? = null
    private var circleProgressAnim: Animation? = null
    private var numberAnim: Animation? = null
    private var mTimer: CountDownTimer? = null
    internal val binding: GiftViewRepeatClickBinding
        get() = _binding!!
    private var listener: OnRepeatClickListener? = null
    private val TAG = GiftRepeatClickView::class.java.simpleName
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Inflation and animation loading happen only while _binding is null, but the click listener
     * is set again on every call, including each showRepeatClick. The no-argument Handler binds to
     * the calling thread's Looper.
     */
    private fun init() {
        //用layoutInflater初始化
        if (_binding == null) {
            _binding = GiftViewRepeatClickBinding.inflate(LayoutInflater.from(context), this, true)
            repeatClickAnim = AnimationUtils.loadAnimation(context, R.anim.gift_repeat_click_anim)
            circleProgressAnim =
                AnimationUtils.loadAnimation(context, R.anim.gift_repeat_click_circle_progress)
            numberAnim =
                AnimationUtils.loadAnimation(context, R.anim.gift_repeat_click_number)
        }
        binding.repeatClickImage.setOnClickListener(object : NoDoubleClickListener(300) {
            override fun onNoDoubleClick(v: View) {
                listener?.onRepeatClick()
            }
        })

        if (mHandler == null) {
            mHandler = Handler()
        }
    }

    /**
     * Does nothing once the context is no longer alive. Resetting the count to zero makes the next
     * show start a fresh total.
     */
    fun hideRepeatClick() {
        if (AppUtils.isContextAlive(context)) {
            mHandler?.removeCallbacksAndMessages(null)
            currentGiftCounts = 0
            mTimer?.cancel()
            binding.circleProgress.progress = 0f
            visibility = GONE
            listener?.onHidden()
        }
    }

    fun setCircleImageRes(ImageResId: Int) {
        binding.repeatClickImage.setImageResource(ImageResId)
    }

    fun setCircleImageUrl(url: String) {
        ImageLoader.loadImage(binding.repeatClickImage, url, isCircle = true)
    }

    fun setListener(listener: OnRepeatClickListener?) {
        this.listener = listener
    }

    fun setProgressStyle(progressColor: Int, progressBgColor: Int, progressWidth: Int) {
        binding.circleProgress.progressColor = progressColor
        binding.circleProgress.normalColor = progressBgColor
        binding.circleProgress.progressStrokeWidth = progressWidth
    }

    /**
     * A call with zero gifts is ignored. Counts add up while the view stays shown: show(1) then
     * show(5) before the hide displays 6.
     */
    fun showRepeatClick(giftCounts: Int, duration: Long) {
        if (!AppUtils.isContextAlive(context) || giftCounts == 0) {
            return
        }
        init()
        visibility = View.VISIBLE
        currentGiftCounts += giftCounts
        // Dropping the earlier delayed hide restarts the visible window on every call.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler?.postDelayed({
            hideRepeatClick()
        }, duration)
        binding.circleProgress.progress = 0f
        mTimer?.cancel()
        // The timer is built once, from the first call's duration, and later calls reuse it. It
        // runs 500 ms shorter than the hide delay, so the ring completes first. With a duration of
        // 3000, the ring fills by 2500 ms and the view hides at 3000.
        if (mTimer == null) {
            mTimer = RepeatProgressTimer(duration, this, duration - 500)
        }
        mTimer?.start()

        // Cancelling before restarting replays each animation from its start on repeated calls.
        repeatClickAnim?.cancel()
        circleProgressAnim?.cancel()
        binding.repeatClickImage.startAnimation(repeatClickAnim)
        binding.circleProgress.startAnimation(circleProgressAnim)

        val counts = currentGiftCounts
        val imageViews = GiftNumberImages.createNumberImages(
            counts,
            context,
            GiftNumberImages.GiftImageType.YELLOW,
            9
        )
        // Clearing first keeps the previous count's images from staying next to the new ones.
        binding.numberLayout.removeAllViews()
        for (imageView in imageViews) {
            binding.numberLayout.addView(imageView)
        }
        numberAnim?.cancel()
        binding.numberLayout.startAnimation(numberAnim)
    }

    interface OnRepeatClickListener {
        fun onRepeatClick()
        fun onHidden()
    }

}
