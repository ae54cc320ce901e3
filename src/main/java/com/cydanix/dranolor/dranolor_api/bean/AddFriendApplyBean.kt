package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class AddFriendApplyBean : BaseBean() {
    /** One page of the members who asked to become friends in the room. */
    var list: ArrayList<com.cydanix.core.common.data.live.DranoLorMember>? = null
}
