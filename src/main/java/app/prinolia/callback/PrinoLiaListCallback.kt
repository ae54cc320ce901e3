/*
 * Callback that receives a possibly null PrinoLia list together with two display flags.
 */
package app.prinolia.callback

import com.cydanix.core.common.data.gift.PrinoLia

interface PrinoLiaListCallback {
    fun showGiftList(giftList: List<PrinoLia>?, topDisplay: Boolean, islastList: Boolean)
}
