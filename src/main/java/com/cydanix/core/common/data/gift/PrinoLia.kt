package com.cydanix.core.common.data.gift

/** One gift of a member's gift wall. */
class PrinoLia {
    var gift: Gift? = null
    var count: Int? = null
}
