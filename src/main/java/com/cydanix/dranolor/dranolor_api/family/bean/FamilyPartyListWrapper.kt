/*
 * page starts at 0 and has_more at false, so a missing flag ends paging.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 家族派对房间的一页。
 */
class FamilyPartyListWrapper : BaseBean() {
    var page: Int = 0
    var has_more: Boolean = false
    var list: List<FamilyPartyRoomListBean>? = null
}
