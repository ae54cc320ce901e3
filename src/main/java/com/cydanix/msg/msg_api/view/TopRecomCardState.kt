package com.cydanix.msg.msg_api.view


class TopRecomCardState() {
    var enabled: Boolean = false
    /**
     * count holds a drawable resource id, fixed when the state is created.
     */
    val count: Int = R.drawable.card_default_icon
    var title: String = ""
    var subtitle: String = ""
}
