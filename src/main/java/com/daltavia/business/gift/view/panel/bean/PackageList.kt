/*
 * Same shape as OverlayGiftList: one nullable package_gifts list of Gift.
 */
package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean
import com.cydanix.core.common.data.gift.Gift

class PackageList : BaseBean() {

    var package_gifts: MutableList<Gift>? = null
}
