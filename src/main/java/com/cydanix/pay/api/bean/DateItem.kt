package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The date header of a day in a record list (timeMills in milliseconds).
 */
class DateItem : BaseBean() {
    var timeMills: Long = 0
}
