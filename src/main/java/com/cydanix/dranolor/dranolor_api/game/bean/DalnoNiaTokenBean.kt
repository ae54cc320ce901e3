/*
 * Holds one nullable token string on top of BaseBean.
 */
package com.cydanix.dranolor.dranolor_api.game.bean

import com.daltavia.core.common.bean.BaseBean

class DalnoNiaTokenBean : BaseBean() {
    var token: String? = null
}
