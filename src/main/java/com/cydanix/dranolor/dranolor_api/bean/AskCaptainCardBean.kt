package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The room socket's ask_captain_card message: whether the room shows the "ask for a captain card"
 * entry to the members on mic.
 */
class AskCaptainCardBean : BaseBean() {
    var ask_captain_card: AskCaptainCard? = null

    class AskCaptainCard : BaseBean() {
        var show_ask: Boolean = false
    }
}
