package com.daltavia.business.gift.common.bean

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.core.uikit.view.effect.EffectView

/**
 * A rose-style gift send shown in the side bar: repeated sends of the same gift queue in
 * cacheQueue and raise the shown count instead of opening new bars. The fields after the send
 * itself track that bar's animation state.
 */
class EffectGiftSameBean : GiftSend() {
    var title1: String? = null
    var title2: String? = null

    /** Later sends of the same gift, shown one after another on this bar. */
    val cacheQueue: MutableList<Gift?> = ArrayList()

    /** How long the bar stays, in milliseconds. */
    var duration: Long = 0L

    var hasStarted: Boolean = false
    var isRemove: Boolean = false
    var numberAnimEnd: Boolean = false
    var runnable: Runnable? = null

    /** The SVGA played over the bar for big repeated sends; its file name is the inherited svgaName. */
    var svgaImageView: EffectView? = null
}
