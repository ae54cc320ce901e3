/*
 * Carries two nullable member lists, close_friend_list and cp_list, plus an impunity_times count
 * defaulting to zero.
 */
package com.cydanix.dranolor.dranolor_api.pk.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

class PKLeagueFriendsCPBean : BaseBean() {
    var close_friend_list: List<DranoLorMember>? = null
    var cp_list: List<DranoLorMember>? = null
    var impunity_times: Int? = 0
}
