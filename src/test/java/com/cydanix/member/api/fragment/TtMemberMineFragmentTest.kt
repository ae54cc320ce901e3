/*
 * Checks that TtMemberMineFragment, attached after a member is saved and signed in, shows the
 * follow counts from the data file's member 1001, the member id and its info card text. The body
 * runs inside StandIn.run, which hands it the ApiServer. The test waits for the profile request
 * and then polls the main looper until the counts appear.
 */
package com.cydanix.member.api.fragment

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.common3.AppGlobals
import app.router.config.Router
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.api.databinding.FragmentInfoCardMineBinding
import com.cydanix.member.api.databinding.FragmentMemberMineTtBinding
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
// its images log without the native log library
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class TtMemberMineFragmentTest {

    /** The mine tab shows the stored member, its info card, and the follow counts the server works out. */
    @Test
    fun mineTabShowsMemberCardAndCounts() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        val member = Member().apply { id = "1001"; member_id = "1001"; nickname = "Ann" }
        AuthSession.store.saveMember(member)
        Router.initialize(app, null)
        StandIn.run { server -> showsCounts(server) }
    }

    private fun showsCounts(server: ApiServer) {
        // the data file's member 1001: followed by one member, following one, and its pledge
        StandIn.signIn("1001", "token")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TtMemberMineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        try {
            val binding = TtMemberMineFragment::class.java.getDeclaredField("mBinding")
                .apply { isAccessible = true }.get(page) as FragmentMemberMineTtBinding
            // Waits up to 10 s for the profile request to reach the server before looking at the
            // view.
            assertTrue(server.awaitRequest("GET /members/v1/profile", 10_000))
            val end = System.currentTimeMillis() + 10_000
            // Sleeps 20 ms and idles the main looper until the fans count reads 1 or 10 s pass;
            // the assertions below report a timeout.
            while (binding.tvFansCount.text.toString() != "1" && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals("1", binding.tvFansCount.text.toString())
            assertEquals("1", binding.tvFollowCount.text.toString())
            // The id label uses a full-width colon, so the expected text must match that character
            // exactly.
            assertEquals("ID：1001", binding.tvMemberId.text.toString())
            // single() fails if the page holds no info card fragment or holds more than one.
            val card = page.childFragmentManager.fragments.filterIsInstance<MemberSelfInfoCardFragment>().single()
            val cardBinding = MemberSelfInfoCardFragment::class.java.getDeclaredField("mBinding")
                .apply { isAccessible = true }.get(card) as FragmentInfoCardMineBinding
            // The expected card text is the profile text of member 1001 in the data file.
            assertEquals("周末一起去看海", cardBinding.profileCard.text.toString())
        } finally {
            runCatching { activity.supportFragmentManager.beginTransaction().remove(page).commitNow() }
        }
    }
}
