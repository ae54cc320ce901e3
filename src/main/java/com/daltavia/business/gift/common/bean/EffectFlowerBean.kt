package com.daltavia.business.gift.common.bean

import android.graphics.drawable.Drawable
import com.cydanix.core.common.data.gift.GiftSend

/**
 * Settings of a falling-petal layer: the petal drawables, how long petals keep coming, one petal
 * every rateMillis, and the petal size as a share of the view width.
 */
class EffectFlowerBean : GiftSend() {
    var drawableArr: Array<Drawable?>? = null
    var durationMillis: Long = 0L
    var rateMillis: Long = 0L
    var sizeRatio: Float = 1f
}
