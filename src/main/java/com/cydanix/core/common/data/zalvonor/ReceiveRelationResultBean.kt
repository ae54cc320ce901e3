package com.cydanix.core.common.data.zalvonor

import com.daltavia.core.common.bean.BaseBean

/**
 * A pending relation bind request as the bind page receives it, whether pushed or listed.
 */
class ReceiveRelationResultBean : BaseBean() {
    var data: ReceiveRelationBean? = null
    var apply_id: Int = 0
    var msgType: String? = null
    var source: Int? = null
    var intimacy_relation_req: Int? = null
    var room_id: Int? = null
    var game_id: Int = 0
}
