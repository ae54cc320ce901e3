/*
 * Holds a nullable mutable list of red-rain member entries plus a separate self_info entry.
 */
package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

class PKFamilyRedRainList : BaseBean() {
    var member_list: MutableList<PKFamilyRedRainMemberItem>? = null
    var self_info: PKFamilyRedRainMemberItem? = null
}
