package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A room of the intimate (family party) room lists and the room search. */
class ListBean : BaseBean() {
    var id: Int? = null
    var room_type: Int? = null
    var pretty_id: Int? = null
    var title_theme: String? = null
    var background_url: String? = null
    var lock_state: Boolean? = null
    var ext: Ext? = null
    var live_count: Int? = null
    var mode: Int? = null
}
