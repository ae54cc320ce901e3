/*
 * Mutable BaseBean with integer source, nullable scene and false face flag by default.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

class AuthErrorData : BaseBean() {
    var source: Int = 0
    var scene: String? = null
    var face: Boolean = false
}
