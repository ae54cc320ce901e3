package com.daltavia.feature.moment.friend.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

/**
 * Wraps the DranoLorMember list, which stays null when the field is absent.
 */
class ApplyPlaymateList : BaseBean() {
    var list: List<DranoLorMember>? = null
}
