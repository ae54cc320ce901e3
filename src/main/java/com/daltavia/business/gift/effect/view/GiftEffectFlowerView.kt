/*
 * setData keeps the send only when it is an EffectFlowerBean; showEffect records the start time
 * and posts spawnPetal, which adds one petal per run and reposts itself on mHandler until
 * durationMillis have passed. Each petal is its own ImageView that is animated and then removed,
 * and stopEffect clears every child at once.
 */
package com.daltavia.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.common.bean.EffectFlowerBean
import java.util.Random

/**
 * 飘落花瓣特效：every rateMillis a petal drawn from the bean's drawables falls from a random spot at
 * the top and fades out at the bottom, until durationMillis have passed.
 */
class GiftEffectFlowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GiftBaseEffect(context, attrs, defStyleAttr) {

    private var flowerData: EffectFlowerBean? = null
    private val random = Random()
    private var startedAt = 0L

    private val spawnPetal = object : Runnable {
        override fun run() {
            val data = flowerData ?: return
            // Stops rescheduling once durationMillis have passed; with 3000 and a rateMillis of
            // 200, runs happen near 0, 200, up to 3000 ms, about sixteen petals.
            if (System.currentTimeMillis() - startedAt > data.durationMillis) return
            addPetal(data)
            mHandler.postDelayed(this, data.rateMillis.coerceAtLeast(16L))
        }
    }

    override fun <T : GiftSend?> setData(data: T) {
        super.setData(data)
        flowerData = data as? EffectFlowerBean
    }

    override fun showEffect() {
        super.showEffect()
        val data = flowerData ?: return
        if (data.drawableArr.isNullOrEmpty()) return
        startedAt = System.currentTimeMillis()
        mHandler.post(spawnPetal)
    }

    override fun stopEffect() {
        super.stopEffect()
        removeAllViews()
    }

    private fun addPetal(data: EffectFlowerBean) {
        val drawables = data.drawableArr ?: return
        val drawable = drawables[random.nextInt(drawables.size)] ?: return
        if (width <= 0 || height <= 0) return
        // A quarter of the width times sizeRatio: 1080 px at ratio 1 gives a 270 px square.
        val size = (width * data.sizeRatio / 4).toInt().coerceAtLeast(1)
        val petal = ImageView(context)
        petal.setImageDrawable(drawable)
        petal.layoutParams = LayoutParams(size, size)
        // nextInt needs a positive bound, hence the floor of 1 when the petal is as wide as the
        // view.
        petal.x = random.nextInt((width - size).coerceAtLeast(1)).toFloat()
        petal.y = -size.toFloat()
        addView(petal)
        // Setting y only changed translationY, so this carries that translation to the view's
        // height over 2000 to 3499 ms; the end action does nothing if stopEffect already removed
        // the petal.
        petal.animate()
            .translationY(height.toFloat())
            .rotation(random.nextInt(360).toFloat())
            .alpha(0f)
            .setDuration(2000L + random.nextInt(1500))
            .withEndAction { (petal.parent as? ViewGroup)?.removeView(petal) }
            .start()
    }
}
