/*
 * Contract for a gift-effect presenter: start and cancel it, pass it GiftSend items to show, give
 * it a MicPositionCalculator and read its effect queue size.
 */
package com.daltavia.business.gift.api.ui

import app.gift4.MicPositionCalculator
import com.cydanix.core.common.data.gift.GiftSend

/**
 * 动效 Presenter Interface
 *
 */
interface EffectPresenter {
    fun start()
    fun cancel()
    fun <T : GiftSend> show(data: T)
    fun setListener(listener: MicPositionCalculator)
    val effectQueueSize: Int
}
