package com.cydanix.msg.msg_api.view

import resources.Drawables

class TopRecomCardState() {
    var enabled: Boolean = false
    /**
     * count holds a drawable resource id, fixed when the state is created.
     */
    val count: Int = Drawables.card_default_icon
    var title: String = ""
    var subtitle: String = ""
}
