/*
 * Holds the start times, cooldowns and dismiss times of the recommendation popups, plus a few
 * on/off switches. Every field starts null, so whoever reads a value must supply its own default.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** Timings (seconds) of the room recommendation popups (recommend_room_pop_setting). */
class RoomPopSetting : BaseBean() {
    var full_pop_first_time: Int? = null
    var top_pop_first_time: Int? = null
    var find_cp_cd_time: Int? = null
    var top_pop_encounter_first_time: Int? = null
    var normal_user_top_view_dismiss_time: Int? = null
    var boradcaster_top_view_dismiss_time: Int? = null
    var top_pop_encounter_dismiss_time: Int? = null
    /**
     * This is not a timing: this field and the other Boolean fields here are switches, and they
     * are also null when unset.
     */
    var feature_dialog_cover_switch: Boolean? = null
    var big_recom_dialog_countdown: Int? = null
    var full_pop_cd_time: Int? = null
    var top_pop_cd_time: Int? = null
    var top_pop_encounter_secound_time: Int? = null
    var is_male_boradcaster_normal_logical: Boolean? = null
    var feature_switch: Boolean? = null
    var huawei_switch: Boolean? = null
}
