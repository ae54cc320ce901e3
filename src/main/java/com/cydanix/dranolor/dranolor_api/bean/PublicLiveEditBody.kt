package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.feature.config.bean.PublicLiveCategoryBean
import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class PublicLiveEditBody : BaseBean() {
    var room_id: Int? = null
    var title_theme: String? = null
    var card_info: PublicLiveCategoryBean? = null
}