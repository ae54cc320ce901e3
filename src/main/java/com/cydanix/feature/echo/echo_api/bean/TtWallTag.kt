package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A tag of the TT wall. */
class TtWallTag : BaseBean() {
    var id: Int? = null
    var name: String? = null
}
