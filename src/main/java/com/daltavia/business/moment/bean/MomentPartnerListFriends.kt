package com.daltavia.business.moment.bean

import com.cydanix.core.common.data.live.MomentLivingRoomBean
import com.daltavia.core.common.bean.BaseBean

/**
 * A page of partners' living rooms; for league leaders the rooms come grouped in leagues.
 */
class MomentPartnerListFriends : BaseBean() {
    var has_more: Boolean? = null
    var list: ArrayList<MomentLivingRoomBean>? = null
    var leagues: Leagues? = null

    class Leagues : BaseBean() {
        var families: ArrayList<MomentLivingRoomBean>? = null
        var room3: ArrayList<MomentLivingRoomBean>? = null
        var room6: ArrayList<MomentLivingRoomBean>? = null
    }
}
