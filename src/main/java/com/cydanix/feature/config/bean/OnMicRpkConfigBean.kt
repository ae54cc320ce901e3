package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** On-mic red packet invitation settings (sign_mic_red_packet_config). */
class OnMicRpkConfigBean : BaseBean() {
    var ld_invite_dlg_integral: Int? = null
    /** Seconds on the mic after which the invite dialog shows. */
    var ld_invite_dlg_start_second: Int? = null
    var ld_invite_tomorrow_on_mic_minute: Int? = null
    var ld_invite_tomorrow_on_mic_reward_integral: Int? = null
    var new_user_first_day_dlg_minute: Int? = null
    var new_user_first_day_dlg_amount_integral: Int? = null
    var new_user_first_extra_reward_minute: Int? = null
    var new_user_second_extra_reward_minute: Int? = null
    var new_user_become_cp_reward_integral: Int? = null
    var new_user_first_extra_reward_integral: Int? = null
    var new_user_second_extra_reward_integral: Int? = null
}
