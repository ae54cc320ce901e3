/*
 * Holds fields for an invited member; all are nullable, and age starts at 0 instead of null like
 * the others.
 */
package cn.com.elradex.msg.api.bean

import cn.com.elradex.member.bean.Location
import com.daltavia.core.common.bean.BaseBean
class InviteMember : BaseBean() {
    var identity: String? = null
    var age: Int? = 0
    var avatar: String? = null
    var nickname: String? = null
    var member_id: String? = null
    var id: String? = null
    var timestamp: Long? = null
    var location: Location? = null
    var source: String? = null
    var mode: String? = null
}
