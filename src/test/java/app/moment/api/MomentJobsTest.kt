package app.moment.api

import android.app.Application
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import api.MomentApi as MomentReadApi

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MomentJobsTest {

    /** A published moment heads the feed; a comment on it and a like show in the reads that follow. */
    @Test
    fun publishCommentAndLikeShowInTheFeed() = StandIn.run {
        StandIn.signIn("1001", "token")
        val publish = StandIn.api(MomentApi::class.java)
        val read = StandIn.api(MomentReadApi::class.java)
        val moment = publish.publishMoment(content = "第一条动态", optionalAttrs = "", memberIds = null, location = "",
            provinceName = "", momentTagId = 0, longitude = "", latitude = "", category = "", subjectId = "",
            locationDetail = "", visibleMemberIds = arrayListOf(), materialSource = "", labelIds = "").data()!!
        val feed = read.getMomentList("recommend", null, "").data()!!.moment_list!!
        assertEquals("第一条动态", feed.first().content)
        assertEquals("小夏", feed.first().member.nickname)

        read.postComment(moment.moment_id, "", "", 1, 0L, "写得好", 0, "").data()
        val comments = read.getCommentList(moment.moment_id, "", "", 0).blockingFirst().body()!!.data!!.comments!!
        assertEquals(listOf("写得好"), comments.map { it.content })

        read.likeMoment(moment.moment_id, "like", "").data()
        val liked = read.getMomentById(moment.moment_id).data()!!
        assertEquals(1, liked.like_count)
        assertEquals(1, liked.comment_count)
        assertTrue(liked.is_like)
    }
}
