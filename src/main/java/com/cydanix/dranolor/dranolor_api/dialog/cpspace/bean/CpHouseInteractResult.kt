/*
 * Response holding an optional toast message for a house interaction.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean

import com.daltavia.core.common.bean.BaseBean

class CpHouseInteractResult : BaseBean() {
    var toast: String? = null
}
