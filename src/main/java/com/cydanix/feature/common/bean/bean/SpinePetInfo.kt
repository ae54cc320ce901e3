package com.cydanix.feature.common.bean.bean

import app.common.core.base.bean.BaseBean

/**
 * pet stays null until it is assigned.
 */
class SpinePetInfo : BaseBean() {

    var pet: Pet? = null
}
