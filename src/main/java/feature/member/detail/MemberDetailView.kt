package feature.member.detail

import cn.com.elradex.member.bean.LikeOrNotResponseBody
import cn.com.elradex.member.bean.Member
import com.daltavia.core.common.bean.RelationBean

/** The member detail page, as its presenter updates it. */
interface MemberDetailView {
    fun setLoading(showLoading: Boolean)
    fun onMemberLoaded(member: Member?)
    /** loadSuccess false: the member could not be had (no such member, or no network). */
    fun updateEmptyState(loadSuccess: Boolean)
    fun onRelationUpdated(relation: RelationBean?)
    fun onLikeResult(body: LikeOrNotResponseBody?, success: Boolean, member: Member?)
    /** After a red flower: the relation and the chat may have changed. */
    fun refreshRelationAndChat()
    /** After an unblock: the relation changed. */
    fun refreshMember()
}
