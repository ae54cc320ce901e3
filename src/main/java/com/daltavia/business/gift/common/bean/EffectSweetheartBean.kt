package com.daltavia.business.gift.common.bean

import com.cydanix.core.common.data.gift.GiftSend

/**
 * A sweetheart gift send: the message shown between the two avatars and the sound file played
 * with it.
 */
class EffectSweetheartBean : GiftSend() {
    var audioFilePath: String? = null
}
