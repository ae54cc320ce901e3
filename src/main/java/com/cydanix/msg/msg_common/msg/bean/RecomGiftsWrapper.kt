package com.cydanix.msg.msg_common.msg.bean

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

/**
 * The gifts recommended in the square chat.
 */
class RecomGiftsWrapper : BaseBean() {
    var gift: List<Gift>? = null
}
