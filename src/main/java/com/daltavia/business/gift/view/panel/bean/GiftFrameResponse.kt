package com.daltavia.business.gift.view.panel.bean

import app.logging.LogManager
import com.cydanix.core.common.data.gift.Gift

class GiftFrameResponse : LogManager() {

    /**
     * Stays null, not empty, when the payload omits item_list; check before iterating.
     */
    var item_list: MutableList<Gift>? = null
}
