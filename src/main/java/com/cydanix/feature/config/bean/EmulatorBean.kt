/*
 * Holds emulator detection settings with no logic: switches for detection and a dialog, suggestion
 * and description texts, and a list of member strings.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** Emulator detection settings (tt_ab_switch.emulator). */
class EmulatorBean : BaseBean() {
    var detect_switch: Boolean? = null
    var dialog_switch: Boolean? = null
    var desc: String? = null
    var suggest_emulator: String? = null
    var suggest_emulatorType: String? = null
    var lei_dian_suggest: String? = null
    var lei_dian_desc: String? = null
    var force_change_suggest_emulator: Boolean? = null
    var force_change_emulator_members: List<String>? = null
}
