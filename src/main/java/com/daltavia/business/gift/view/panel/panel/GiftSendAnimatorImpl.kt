package com.daltavia.business.gift.view.panel.panel

import android.content.Context
import android.graphics.PointF
import app.gift.request.GiftRepository
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.panel.IGiftSubPanel

/**
 * Sends a chosen gift for a gift panel: asks the panel's SendListener whether it may be sent,
 * plays the chosen cell's animation in the sub-panel and hands the gift to the listener, as a
 * single send for one target or a batch send for several.
 */
class GiftSendAnimatorImpl(
    private val mPanel: QuadeLioView?,
    private val mRepository: GiftRepository?,
) : GiftSendAnimator {

    override fun <T : Gift> sendGift(
        context: Context?,
        gift: T,
        position: Int,
        count: Int,
        sendPanel: IGiftSubPanel?,
    ) {
        send(gift, position, count, sendPanel)
    }

    override fun <T : Gift> sendGiftAnimated(
        context: Context?,
        gift: T,
        position: Int,
        count: Int,
        sendPanel: IGiftSubPanel?,
        pointInScreen: PointF?,
    ) {
        send(gift, position, count, sendPanel)
    }

    private fun <T : Gift> send(gift: T, position: Int, count: Int, sendPanel: IGiftSubPanel?) {
        val panel = mPanel ?: return
        val targets = panel.targetMembers.orEmpty()
        val listener = panel.mListener
        if (listener?.canSend(gift, targets) == false) return
        gift.count = count
        sendPanel?.startItemAnimal(position, 0, ITEM_ANIMATION_DURATION)
        if (targets.size > 1) {
            listener?.onBatchSend(gift, targets, panel.config?.giftBoxCategory?.value ?: "")
        } else {
            listener?.onSingleSend(gift)
        }
    }

    private companion object {
        const val ITEM_ANIMATION_DURATION = 300L
    }
}
