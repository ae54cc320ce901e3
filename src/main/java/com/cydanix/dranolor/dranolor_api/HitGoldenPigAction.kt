/*
 * When invoked, builds a golden pig hit message and passes it to the fragment's hit pig dialog.
 * The message takes the current member and room id from the fragment and the golden pig from the
 * gift send.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData

/** 砸金猪 */
internal class HitGoldenPigAction(
    private val fragment: PublicLiveFragment,
    private val send: GiftSend?,
) : () -> Unit {

    override fun invoke() {
        hitPig()
    }

    private fun hitPig() {
        val msgData = PublicLiveHitGoldPigMsgData()
        msgData.action = 1
        msgData.member = fragment.mCurrentMember
        msgData.room_id = fragment.roomId
        msgData.watchers = null
        // golden_pig stays null when there is no send.
        msgData.golden_pig = send?.golden_pig
        fragment.showHitPigDialog(msgData)
    }
}
