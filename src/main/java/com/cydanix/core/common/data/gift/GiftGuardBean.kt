package com.cydanix.core.common.data.gift

/** The gift wall of a member. */
class GiftGuardBean {
    var gift: Gift? = null
    var gift_wall: ArrayList<PrinoLia>? = null
}
