/*
 * Delivers invited members with a cap defaulting to 10 and optional more-link text and URL, plus
 * unbind results.
 */
package callback

import com.cydanix.core.common.data.member.Member

interface InviteCallback {
    fun notifyInviteList(isSuccess: Boolean, isRefresh: Boolean, memberList: List<Member>?, maxNum: Int? = 10, moreText: String? = null, moreUrl: String? = null)
    fun notifyUnbindFriend(id: String?, maxNum: Int?)
}
