/*
 * Holds CP space settings with no logic: two ring gift lists, ring exchange entries, and a dialog
 * switch with its URL, all nullable.
 */
package com.cydanix.feature.config.bean

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

/** CP space settings (cp_space_cfg). */
class CpSpaceCfgBean : BaseBean() {
    var affirmation_rings: List<Gift?>? = null
    var check_in_limit_rings: List<Gift?>? = null
    var exchange_info: List<RingExchangeBean?>? = null
    var dialog_cp_space_switch: Boolean? = null
    var dialog_cp_space_url: String? = null
}
