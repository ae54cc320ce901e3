/*
 * Receives a batch of members to invite, a hasMore flag for further loading, and the result of
 * each invite.
 */
package app.family.view

import com.cydanix.core.common.data.member.Member

/**
 * 邀请列表视图接口
 */
interface InviteListView {

    fun onFetchInviteList(memberList: List<Member>?, success: Boolean, hasMore: Boolean)

    fun onInviteJoin(roomId: String, success: Boolean)
}
