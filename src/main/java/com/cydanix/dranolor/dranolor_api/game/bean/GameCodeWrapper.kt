/*
 * Holds a nullable code string with a nullable Long expire_date.
 */
package com.cydanix.dranolor.dranolor_api.game.bean

import com.daltavia.core.common.bean.BaseBean

class GameCodeWrapper : BaseBean() {
    var code: String? = null
    var expire_date: Long? = null
}
