/*
 * Data bean with a nullable game_id, numeric id and room_id, all null by default.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

class MeshGameInfo : BaseBean() {
    var game_id: String? = null
    var id: Long? = null
    var room_id: String? = null
}
