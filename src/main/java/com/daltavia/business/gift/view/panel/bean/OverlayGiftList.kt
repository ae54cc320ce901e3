package com.daltavia.business.gift.view.panel.bean

import app.logging.LogManager
import com.cydanix.core.common.data.gift.Gift

/**
 * Same shape as PackageList; package_gifts defaults to null rather than empty.
 */
class OverlayGiftList : LogManager() {
    var package_gifts: MutableList<Gift>? = null
}
