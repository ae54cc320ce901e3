package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of the room APIs (returned or sent as it is named). Fields are added as their readers need them.
 */
class GameSettle : BaseBean() {
    /** The round (1 for the first). */
    var rounds: Int? = null
    /** This side's score in the round. */
    var cur_scores: Int? = null
    /** The other side's score in the round. */
    var cur_target_scores: Int? = null
}
