package com.cydanix.dranolor.dranolor_api.game.bean

import app.common.core.base.bean.BaseBean

/**
 * Holds a token string; it starts as null.
 */
class DalnoNiaTokenBean : BaseBean() {
    var token: String? = null
}
