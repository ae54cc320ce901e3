package com.cydanix.startup.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The recharge popup the server offers: shown only when can_popup is true and bg_url is set.
 */
class CommonImgDialogInfo : BaseBean() {
    var can_popup: Boolean? = null
    var bg_url: String? = null
}
