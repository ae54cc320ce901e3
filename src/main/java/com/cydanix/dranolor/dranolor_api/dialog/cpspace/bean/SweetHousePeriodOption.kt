/*
 * One purchase period; SweetHouseItem.resolvedPeriodOptions drops any whose days are not positive.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean

import com.daltavia.core.common.bean.BaseBean

class SweetHousePeriodOption : BaseBean() {
    var days: Int = 0
    var price: Long = 0L
}
