package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class PublicLiveWeddingReserveResult : BaseBean() {
    /** 1 awaiting approval, 2 refused, 3 approved. */
    var book_status: Int? = null
}
