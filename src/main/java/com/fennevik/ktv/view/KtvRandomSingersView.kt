/*
 * Shows up to fifteen tappable singer-name bubbles for random song picking, and plays a press
 * animation on a chosen bubble. bindSingers fills the bubbles from a list and stores each
 * KtvSingerInfo in the bubble's tag. A click reads that tag back and forwards it to the listener
 * set by setSingerClickListener. startClickAnimation runs timed steps on one bubble that end with
 * it hidden and restored to its default look. mBindGeneration is shared between bindSingers and
 * those delayed steps, so a rebind during the animation stops the steps from hiding a bubble that
 * now shows a new singer.
 */
package com.fennevik.ktv.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.task3.Threads
import com.fennevik.bean.KtvSingerInfo
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import im.zego.goenjoy.R
import im.zego.goenjoy.databinding.KtvRandomSingersViewBinding

/**
 * 随机点歌的歌手名气泡 view
 */
class KtvRandomSingersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveEnterView"

    var mBinding: KtvRandomSingersViewBinding? = null

    private val mTvSingers = mutableListOf<TextView>()

    // Incremented on every bindSingers call so delayed click-animation steps can tell a rebind.
    private var mBindGeneration = 0


    init {
        // Inflating with attachToRoot true adds the layout's views directly under this
        // RelativeLayout, and mTvSingers keeps them in the order tvSinger1 to tvSinger15, which
        // bindSingers uses as list indexes.
        mBinding = KtvRandomSingersViewBinding.inflate(LayoutInflater.from(context), this, true)
        mTvSingers.clear()
        mBinding?.let { binding ->
            context.let {
                mTvSingers.add(binding.tvSinger1)
                mTvSingers.add(binding.tvSinger2)
                mTvSingers.add(binding.tvSinger3)
                mTvSingers.add(binding.tvSinger4)
                mTvSingers.add(binding.tvSinger5)
                mTvSingers.add(binding.tvSinger6)
                mTvSingers.add(binding.tvSinger7)
                mTvSingers.add(binding.tvSinger8)
                mTvSingers.add(binding.tvSinger9)
                mTvSingers.add(binding.tvSinger10)
                mTvSingers.add(binding.tvSinger11)
                mTvSingers.add(binding.tvSinger12)
                mTvSingers.add(binding.tvSinger13)
                mTvSingers.add(binding.tvSinger14)
                mTvSingers.add(binding.tvSinger15)
                for (it in mTvSingers) {
                    // The 1650 ms interval equals the delay of the last cleanup step in
                    // startClickAnimation.
                    it?.setOnClickListener(object : NoDoubleClickListener(1650L) {
                        override fun onNoDoubleClick(v: View?) {
                            // The tag is written only by bindSingers, so an unbound bubble passes
                            // a null singer.
                            val singerInfo = (v?.tag as? KtvSingerInfo)
                            mSingerClickListener?.invoke(v, singerInfo)
                        }
                    })
                }
            }
        }
    }


    /**
     * This is read only when a bubble is clicked, so declaring it after the init block does not
     * affect the listeners installed there.
     */
    private var mSingerClickListener: ((view: View?, singer: KtvSingerInfo?) -> Unit)? = null

    fun bindSingers(list: List<KtvSingerInfo>?) {
        mBindGeneration++
        // 先设置都隐藏
        mTvSingers.forEach {
            it.visibility = GONE
        }
        // A null list leaves every bubble hidden, and entries past the fifteenth have no view, so
        // getOrNull skips them.
        list?.forEachIndexed { index, singerInfo ->
            mTvSingers.getOrNull(index)?.let { singerView ->
                singerView.scaleX = 1F
                // Scale and alpha are reset here because a click animation may have left the view
                // at 1.4 scale or faded to 0.
                singerView.scaleY = 1F
                singerView.alpha = 1F
                singerView.setBackgroundResource(R.drawable.ktv_ic_singer_name_bubble)
                singerView.visibility  = View.VISIBLE
                singerView.text = singerInfo.name
                singerView.tag = singerInfo
            }
        }
    }

    /**
     * 设置点击监听
     */
    fun setSingerClickListener(clickListener: ((view: View?, singer: KtvSingerInfo?) -> Unit)? = null) {
        mSingerClickListener = clickListener
    }

    /**
     * 点歌点击动画
     */
    fun startClickAnimation(animationView: View) {
        ObjectAnimator.ofFloat(animationView,"scaleX", 1F, 0.8f, 1F).apply {
            duration = 500L
            start() }
        ObjectAnimator.ofFloat(animationView,"scaleY", 1F, 0.8f, 1F).apply {
            duration = 500L
            start() }

        // Removing the bubble background leaves the text and the SVGA effect as the only visible
        // parts during the press.
        animationView.setBackgroundResource(0)

        val effectView = UiKitSVGAImageView(this.context)

        // The effect is sized at 100/66 of the bubble width: a 132 px bubble gets a 200 px square.
        // Constraining all four edges to the bubble centres it over the bubble.
        val width = (animationView.width / 66F * 100).toInt()
        val constraintLayoutParams = ConstraintLayout.LayoutParams(width, width)
        constraintLayoutParams.startToStart = animationView.id
        constraintLayoutParams.topToTop = animationView.id
        constraintLayoutParams.endToEnd = animationView.id
        constraintLayoutParams.bottomToBottom = animationView.id
        effectView.showEffect("ktv_order_bubble_effect.svga", null)

        mBinding?.clRoot?.addView(effectView, constraintLayoutParams)

        // The generation is captured now, so each delayed step can detect a bindSingers call made
        // after this click.
        val bindGeneration = mBindGeneration
        // This step starts once the 500 ms shrink-and-return has finished. It then grows the
        // bubble from 1 to 1.4 over the next 500 ms.
        Threads.runOnMainDelayed(500L) {
            if (bindGeneration != mBindGeneration) return@runOnMainDelayed
            ObjectAnimator.ofFloat(animationView,"scaleX", 1F, 1.4F).apply {
                duration = 500L
                start() }
            ObjectAnimator.ofFloat(animationView,"scaleY", 1F, 1.4F).apply {
                duration = 500L
                start() }
        }
        Threads.runOnMainDelayed(1250L) {
            if (bindGeneration != mBindGeneration) return@runOnMainDelayed
            // ViewPropertyAnimator starts by itself, so this fades the bubble out between 1250 and
            // 1450 ms.
            animationView?.animate()?.alpha(0F)?.setDuration(200L)
        }
        Threads.runOnMainDelayed(1650L) {
            // Only the hide step checks the generation. The scale, alpha and background reset and
            // the effect removal run in every case, so the view is left in its default look for
            // reuse.
            if (bindGeneration == mBindGeneration) animationView?.visibility = View.GONE
            animationView.scaleX = 1F
            animationView.scaleY = 1F
            animationView.alpha = 1F
            animationView.setBackgroundResource(R.drawable.ktv_ic_singer_name_bubble)

            mBinding?.clRoot?.removeView(effectView) ?: Unit

        }
    }
}
