package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.GiftSend

object ModeStackHelper {
    /** The gift an opened red gift brings: its golden pig, for the room's hit-pig dialog; null when it has none. */
    fun getGiftSendByOpenRedGiftEvent(event: OpenRedGiftEvent): GiftSend? =
        event.golden_pig?.let { pig -> GiftSend().apply { golden_pig = pig } }
}
