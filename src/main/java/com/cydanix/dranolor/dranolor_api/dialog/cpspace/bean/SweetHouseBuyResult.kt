/*
 * Purchase response: an optional toast, plus need_recharge read under either key spelling and
 * false when absent.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class SweetHouseBuyResult : BaseBean() {
    var toast: String? = null
    @SerializedName(value = "need_recharge", alternate = ["needRecharge"])
    var need_recharge: Boolean = false
}
