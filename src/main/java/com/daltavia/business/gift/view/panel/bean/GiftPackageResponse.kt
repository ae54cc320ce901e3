/*
 * Package response: nullable lists of PackageList groups and template Gift objects, plus a
 * nullable blind box count starting at 0.
 */
package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean
import com.cydanix.core.common.data.gift.Gift

class GiftPackageResponse : BaseBean() {

    var item_list: MutableList<PackageList>? = null
    var template_list: MutableList<Gift>? = null
    // CP盲盒可用开盒数量
    var free_cp_blind_box_times: Int? = 0
}
