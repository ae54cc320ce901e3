/*
 * Response to using a decoration, holding an optional toast message.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean

import com.daltavia.core.common.bean.BaseBean

class SweetHouseUseResult : BaseBean() {
    var toast: String? = null
}
