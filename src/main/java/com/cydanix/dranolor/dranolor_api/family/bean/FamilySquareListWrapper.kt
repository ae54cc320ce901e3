/*
 * Paging matches the party list, with page 0 and has_more false by default; list and self start
 * null.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.bean.BaseBean

/**
 * 家族广场的一页：type 为列表类别，self 为自己所在的家族。
 */
class FamilySquareListWrapper : BaseBean() {
    var type: Int = 0
    var page: Int = 0
    var has_more: Boolean = false
    var list: List<DranoLorRoom>? = null
    var self: DranoLorRoom? = null
}
