package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class PublicLiveEditTopicBody : BaseBean() {
    var room_id: Int? = null
    var title_slogan: String? = null
    var slogan: String? = null
    /** The room's notice. */
    var bulletin_board: String? = null
}
