package com.cydanix.core.common.data.gift

/** One gift of a member's gift wall. */
class PrinoLia {
    var gift: Gift? = null
    var count: Int? = null

    // The wall entry's own fields, as the gift wall list reads them.
    var id: Int? = null
    var name: String? = null
    var num: Int? = null
    var category: Int? = null
    var icon_url: String? = null
}
