/*
 * Adds to the effect base a drawable lookup on the view's context, a Runnable that stops the
 * effect, and a fixed duration constant.
 */
package com.daltavia.business.gift.effect.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 * 通用礼物特效的基类
 */
abstract class GiftBaseEffectCommon : GiftBaseEffect {
    private val TAG = "GiftBaseEffectFace"

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun getDrawable(id: Int): Drawable? {
        return context.getDrawable(id)
    }

    //结束特效
    val stopRunnable = Runnable { stopEffect() }

    //动画播放的总时长
    companion object {
        const val DURATION: Long = 5L
    }


}
