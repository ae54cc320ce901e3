/*
 * Holds a live room's nullable id and mode.
 */
package com.cydanix.dranolor.dranolor_api.game.bean

import com.daltavia.core.common.bean.BaseBean

class TTLiveInfoBean:BaseBean() {
    var id:String?=null
    var mode:Int?=null
}
