package com.daltavia.business.gift.view.panel.bean

import app.logging.LogManager
import com.cydanix.core.common.data.gift.Gift

/**
 * One package entry; its gift list defaults to null, so callers null-check.
 */
class PackageList : LogManager() {

    var package_gifts: MutableList<Gift>? = null
}
