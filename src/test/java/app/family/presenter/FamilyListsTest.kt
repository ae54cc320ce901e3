package app.family.presenter

import android.app.Application
import app.family.view.InviteListView
import app.family.view.MemberListView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean
import com.cydanix.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyListsTest {

    /** The family's member list comes grouped by role; a friend invited from the invite list shows as requested. */
    @Test
    fun membersByRoleAndAnInvitedFriend() = StandIn.run {
        StandIn.signIn("1001", "token")
        var groups: FamilyCategoryMemberListBean? = null
        MemberListPresenter(object : MemberListView {
            override fun onFetchMemberList(result: FamilyCategoryMemberListBean?, success: Boolean) { groups = result }
        }).fetchMemberList("401")
        StandIn.until { groups != null }
        assertEquals(listOf("族长" to listOf("大鹏"), "副族长" to listOf("一一"), "主持" to emptyList<String>(), "成员" to listOf("阿杰", "小夏")),
            groups!!.list!!.map { g -> g.name to g.member_list!!.map { it.nickname } })

        var invitable: List<Member>? = null
        var invited: String? = null
        val invites = FamilyInvitePresenter(object : InviteListView {
            override fun onFetchInviteList(memberList: List<Member>?, success: Boolean, hasMore: Boolean) { invitable = memberList }
            override fun onInviteJoin(roomId: String, success: Boolean) { if (success) invited = roomId }
        })
        invites.setFamilyPrivacy("401", true)
        StandIn.until { invitable != null }
        assertEquals(listOf("琳琳" to null), invitable!!.map { it.nickname to it.request_id })
        invites.approveJoin("401", "1003") // a female friend, as the invite list's button sends it
        StandIn.until { invited == "1003" }
        invitable = null
        invites.setFamilyPrivacy("401", true)
        StandIn.until { invitable != null }
        assertEquals(true, (invitable!!.single().request_id?.toIntOrNull() ?: 0) > 0)
    }
}
