package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A page of intimate rooms. */
class PlayTogetherBean : BaseBean() {
    var list: List<ListBean>? = null
}
