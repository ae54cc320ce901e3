package com.cydanix.dranolor.dranolor_api.game.bean

import app.common.core.base.bean.BaseBean

/**
 * Holds a code and its expiry; both fields start as null.
 */
class GameCodeWrapper : BaseBean() {
    var code: String? = null
    var expire_date: Long? = null
}
