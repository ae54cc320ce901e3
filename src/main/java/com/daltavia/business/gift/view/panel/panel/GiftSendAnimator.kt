/*
 * Declares two ways to send a gift with a count and a position from a sub-panel. The animated way
 * also takes a screen point, which may be null.
 */
package com.daltavia.business.gift.view.panel.panel

import android.content.Context
import android.graphics.PointF
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.panel.IGiftSubPanel

interface GiftSendAnimator {
  fun <T : Gift> sendGift(
    context: Context?,
    gift: T,
    position: Int,
    count: Int,
    sendPanel: IGiftSubPanel?,
  )

  fun <T : Gift> sendGiftAnimated(
    context: Context?,
    gift: T,
    position: Int,
    count: Int,
    sendPanel: IGiftSubPanel?,
    pointInScreen: PointF?,
  )
}
