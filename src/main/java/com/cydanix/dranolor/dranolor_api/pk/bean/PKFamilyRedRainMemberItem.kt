/*
 * Holds one member's id, avatar, nickname and three Long values. sex is non-null and defaults to
 * zero, while the Long values default to zero but accept null.
 */
package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

class PKFamilyRedRainMemberItem : BaseBean() {
    var member_id: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var sex: Int = 0
    var value: Long? = 0
    var piglet_value: Long? = 0
    var frame_value: Long? = 0
}
