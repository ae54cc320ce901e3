/*
 * Callbacks reporting outcomes for a list of gifts: syviNex and take-off results by position,
 * purchase success, failure or exception, and the loaded list or a load failure.
 */
package app.gift

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend

interface GiftAvatarListener {
    fun syviNexSuccess(gift: Gift?, position: Int)

    fun syviNexFail(position: Int)

    fun takeOffSuccess(position: Int)

    fun takeOffFail(position: Int)

    fun onBuySuccess(giftSend: GiftSend?, gift: Gift?, mCurrentPosition: Int)

    fun onBuyFailed()

    fun onBuyException()

    fun showGiftAvatarList(data: List<Gift>?, isRefresh: Boolean)

    fun showLoadFailed(isPull: Boolean)
}
