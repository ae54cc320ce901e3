package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class TqEntryBean : BaseBean() {
    /** The game the member may try for free, and whether the trial is open. */
    var game_id: Int? = null
    var can_trial_play: Boolean? = null
}