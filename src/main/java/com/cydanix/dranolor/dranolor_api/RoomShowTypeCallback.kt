package com.cydanix.dranolor.dranolor_api

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

class RoomShowTypeCallback(private val callback: (Boolean, Int?) -> Unit) : Function2<Boolean, Any?, Unit> {
    override fun invoke(success: Boolean, result: Any?) {
        // On success, the callback fires only for a DranoLorRoom whose show_type is non-null.
        if (success) {
            val showType = (result as? DranoLorRoom)?.show_type
            if (showType != null) {
                val type = showType.toInt()
                callback(true, showType)
            }
        } else {
            callback(false, null)
        }
    }
}
