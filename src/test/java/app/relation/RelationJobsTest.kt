package app.relation

import android.app.Application
import api2.ApiService
import app.api.chat.ChatApi
import app.moment.api.MomentApi
import com.cydanix.msg.msg_common.bean.FollowTargetBody
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelationJobsTest {

    /** A follow shows in the followed member's "follows me" list, and an unfollow takes it out. */
    @Test
    fun aFollowShowsInTheFollowedMembersList() = StandIn.run {
        StandIn.signIn("1001", "token")
        val follow = StandIn.api(ChatApi::class.java)
        assertEquals(1, follow.followTarget(FollowTargetBody().apply { target_id = "1002"; type = 1 }).data())
        StandIn.signIn("1002", "token-1002")
        assertEquals(listOf("1001"), StandIn.api(ApiService::class.java).getFollowMeList(1).data()!!.map { it.user?.id })
        StandIn.signIn("1001", "token")
        assertEquals(0, follow.followTarget(FollowTargetBody().apply { target_id = "1002"; type = 2 }).data())
    }

    /** A friend apply reaches the other member's apply list; once accepted, each is in the other's friends. */
    @Test
    fun aFriendApplyAcceptedMakesFriends() = StandIn.run {
        StandIn.signIn("1001", "token")
        val api = StandIn.api(ApiService::class.java)
        api.applyFriend("1002", 1).data()
        StandIn.signIn("1002", "token-1002")
        val applies = api.getApplyFriendNotifications(null, null).data()!!
        assertEquals(listOf("小夏"), applies.map { it.user?.nickname })
        api.applyFriend("1001", 2).data()
        val friends = StandIn.api(MomentApi::class.java).getRelationFriends(1).blockingFirst().body()!!.data!!.member_list!!
        assertEquals(listOf("1001"), friends.map { it.member?.id })
        StandIn.signIn("1001", "token")
        val mine = StandIn.api(MomentApi::class.java).getRelationFriends(1).blockingFirst().body()!!.data!!.member_list!!
        assertEquals(listOf("1003", "1002"), mine.map { it.member?.id })
    }
}
