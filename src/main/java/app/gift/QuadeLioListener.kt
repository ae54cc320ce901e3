/*
 * Callbacks for panel visibility, loading state, and buy, syviNex or take-off actions on a gift at
 * a position.
 */
package app.gift

import com.cydanix.core.common.data.gift.Gift

interface QuadeLioListener {
    fun onPanelVisible(visible: Boolean)
    fun onLoadingChanged(loading: Boolean)
    fun onGiftBuy(gift: Gift?, position: Int)
    fun onGiftSyviNex(gift: Gift?, position: Int)
    fun onGiftTakeOff(gift: Gift?, position: Int)
}
