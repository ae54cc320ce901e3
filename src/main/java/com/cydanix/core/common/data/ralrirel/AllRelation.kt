package com.cydanix.core.common.data.ralrirel

/** How two members stand: blocked either way, friends, and their normal and intimate relation. */
class AllRelation {
    var is_black: Boolean? = null
    var is_be_black: Boolean? = null
    var is_friend: Boolean? = null
    var normal_ship: Int? = null
    var intimacy_ship: IntimacyShip? = null
    /** The relation's state code, as the server sends it (100, 101, ...). */
    var state: Int? = null

    class IntimacyShip {
        var intimacy_relation: Int? = null
        var hand_hold_status: Int? = null
    }
}
