package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * pet stays null until it is assigned.
 */
class SpinePetInfo : BaseBean() {

    var pet: Pet? = null
}
