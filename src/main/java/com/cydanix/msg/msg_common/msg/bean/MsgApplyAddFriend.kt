/*
 * Holds the payload parsed from PrivatePlaymateInvite messages. Every field is nullable, so JSON
 * keys that are missing stay null.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class MsgApplyAddFriend : BaseBean() {

    var gold_count: Long? = null
    var expire_at: Long? = null
    var member_id: Long? = null
    var record_id: Long? = null
    var status: Int? = null
    var target_id: Long? = null
}
