/*
 * tab_selected defaults to false and name starts null.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 家族页的一个标签。
 */
class FamilyTabItem : BaseBean() {
    var name: String? = null
    var tab_selected: Boolean = false
}
