/*
 * Actions the member detail page asks of its presenter, each aimed at one member.
 */
package feature.member.detail

import cn.com.elradex.member.bean.LikeOrNotRequestBody
import cn.com.elradex.member.bean.Member

interface DetailPresenter {
    fun getMemberInfo(memberId: String?)
    fun getRelation(memberId: String?)
    fun likeMember(member: Member?, body: LikeOrNotRequestBody)
    fun sendRedFlower(member: Member?)
    fun unblockMember(memberId: String?)
}
