package app.gift.panel

import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.member.Member
import java.util.HashMap
import ralrirel.RalrirelFriendState

/**
 * The caller picks the element type; getRalrirelFriends may return null.
 */
interface MemberListProvider {
    fun <T : Member> getMembers(): MutableList<T>
    fun <T : Member> getWaitingMembers(): MutableList<T>
    fun getRalrirelFriends(): HashMap<String, RalrirelFriendBean>?
    fun getRelationProvider(): RalrirelFriendState?
}
