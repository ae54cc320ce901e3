/*
 * Holds three nullable Boolean switches, a list of device strings and an Int for
 * pick_image_use_legacy_version; all fields start null.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** Screen adaptation switches read at start-up (ui_adapter_cfg). */
class UIAdapterCfgBean : BaseBean() {
    var use_pt_adapter: Boolean? = null
    var use_pt_as_dp: Boolean? = null
    var desktop_rpg_use_pt: Boolean? = null
    var useOldPickerDevices: List<String>? = null
    var pick_image_use_legacy_version: Int? = null
}
