/*
 * Wraps one nullable list of Gift objects under package_gifts, null by default.
 */
package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean
import com.cydanix.core.common.data.gift.Gift

class OverlayGiftList : BaseBean() {
    var package_gifts: MutableList<Gift>? = null
}
