package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.daltavia.core.common.bean.BaseBean

/** A red gift opened in a plug-in of the room's TT game, with the golden pig it holds. */
class OpenRedGiftEvent : BaseBean() {
    var golden_pig: PublicLiveHitGoldPigMsgData.GoldenPig? = null
}
