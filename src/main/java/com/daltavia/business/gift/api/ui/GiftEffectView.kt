/*
 * Host side of the gift-effect setup: exposes the hosting Fragment and two nullable FrameLayout
 * containers, and accepts GiftSend data and a MicPositionCalculator.
 */
package com.daltavia.business.gift.api.ui

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.gift4.MicPositionCalculator
import com.cydanix.core.common.data.gift.GiftSend

/**
 * 动效 View Interface
 *
 */
interface GiftEffectView {
    fun <T : GiftSend> show(data: T)
    fun setListener(listener: MicPositionCalculator)
    val effectContainer: FrameLayout?
    val roseEffectContainer: FrameLayout?
    val fragment: Fragment
}
