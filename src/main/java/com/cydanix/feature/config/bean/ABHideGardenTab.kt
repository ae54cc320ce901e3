/*
 * Holds a nullable hide switch that defaults to false, and a nullable array whose entries may
 * themselves be null.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class ABHideGardenTab : BaseBean() {
    // 控制广场是否隐藏的开关
    var is_switch_on: Boolean? = false

    // 控制ID尾号【不】显示广场的ID尾号数组
    var last_id_number_array: Array<Int?>? = null
}
