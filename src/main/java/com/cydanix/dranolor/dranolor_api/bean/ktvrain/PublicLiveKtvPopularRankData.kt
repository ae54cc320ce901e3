package com.cydanix.dranolor.dranolor_api.bean.ktvrain

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of the room APIs (returned or sent as it is named). Fields are added as their readers need them.
 */
class PublicLiveKtvPopularRankData : BaseBean() {
    /** The top of the rank, and the current user's own entry. */
    var hot_list: ArrayList<PublicLiveKtvPopularRankBean>? = null
    var myself: PublicLiveKtvPopularRankBean? = null
}
