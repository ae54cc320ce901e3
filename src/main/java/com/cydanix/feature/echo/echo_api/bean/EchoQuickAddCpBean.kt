/*
 * Fields with fixed defaults: mode and version start at 0 and room_type at 20001, while room_id,
 * chat_id and source stay null.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

class EchoQuickAddCpBean : BaseBean() {
    var room_id: Int? = null
    var chat_id: String? = null
    var mode: Int = 0
    var source: Int? = null
    var room_type: Int = 20001
    var version: Int = 0
}
