/*
 * When invoked, assembles a PublicLiveHitGoldPigMsgData from the fragment's current member, its
 * room id and the gift's golden_pig, with action 1 and no watchers, and passes it to
 * showHitPigDialog.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData

class ShowHitPigDialogAction(private val fragment: PublicLiveFragment, private val giftSend: GiftSend?) : () -> Unit {
    override fun invoke() {
        val data = PublicLiveHitGoldPigMsgData()
        data.action = 1
        data.member = fragment.mCurrentMember
        data.room_id = fragment.roomId
        data.watchers = null
        // A null giftSend leaves golden_pig null; the dialog is still shown.
        data.golden_pig = giftSend?.golden_pig
        fragment.showHitPigDialog(data)
    }
}
