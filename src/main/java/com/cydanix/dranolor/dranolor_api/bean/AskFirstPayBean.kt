package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The ASK_FIRST_PAY room message: asks the room to give a member (member_id) their first gift
 * (gift_id).
 */
class AskFirstPayBean : BaseBean() {
    var ask_first_pay: AskFirstPayInfo? = null

    class AskFirstPayInfo : BaseBean() {
        var member_id: String? = null
        var gift_id: Int? = null
    }
}
