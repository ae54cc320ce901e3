/*
 * Both fields are nullable and start null; mine and list share the DranoLorRoom type.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.bean.BaseBean

/**
 * 家族列表：mine 为自己所在的家族，list 为可加入的家族。
 */
class FamilyListWrapper : BaseBean() {
    var mine: DranoLorRoom? = null
    var list: List<DranoLorRoom>? = null
}
