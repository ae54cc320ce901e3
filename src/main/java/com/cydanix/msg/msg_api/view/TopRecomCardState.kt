package com.cydanix.msg.msg_api.view


class TopRecomCardState() {
    var enabled: Boolean = false
    /**
     * The drawable shown for an enabled card, fixed when the state is created.
     */
    val iconRes: Int = R.drawable.card_default_icon
    var title: String = ""
    var subtitle: String = ""
}
