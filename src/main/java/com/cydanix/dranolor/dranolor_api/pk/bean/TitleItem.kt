/*
 * Holds the nullable id, name and icon of a title referenced by AwardItemV2.
 */
package com.cydanix.dranolor.dranolor_api.pk.bean

import com.daltavia.core.common.bean.BaseBean

class TitleItem: BaseBean() {
    var id: Int? = null
    var name: String? = null
    var icon: String? = null
}
