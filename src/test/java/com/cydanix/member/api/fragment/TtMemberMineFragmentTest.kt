package com.cydanix.member.api.fragment

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.httpdns.HttpDnsManager
import app.router.config.Router
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.api.databinding.FragmentInfoCardMineBinding
import com.cydanix.member.api.databinding.FragmentMemberMineTtBinding
import com.cydanix.start.ShadowMMKV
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
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class TtMemberMineFragmentTest {

    /** The mine tab shows the stored member, its info card, and the follow counts the server gives. */
    @Test
    fun mineTabShowsMemberCardAndCounts() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        val member = Member().apply { id = "7"; member_id = "1007"; nickname = "Ann" }
        member.love = cn.com.elradex.member.bean.Love().apply { pledge = "hello" }
        AuthSession.store.saveMember(member)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        Router.initialize(app, null)
        (URL(server.baseUrl() + "members/v1/profile").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("""{"count_follow":3,"count_be_followed":5}""".toByteArray()) }
            responseCode
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TtMemberMineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        try {
            val binding = TtMemberMineFragment::class.java.getDeclaredField("mBinding")
                .apply { isAccessible = true }.get(page) as FragmentMemberMineTtBinding
            assertTrue(server.awaitRequest("GET /members/v1/profile", 10_000))
            val end = System.currentTimeMillis() + 10_000
            while (binding.tvFollowCount.text.toString() != "3" && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals("3", binding.tvFollowCount.text.toString())
            assertEquals("5", binding.tvFansCount.text.toString())
            assertEquals("ID：1007", binding.tvMemberId.text.toString())
            val card = page.childFragmentManager.fragments.filterIsInstance<MemberSelfInfoCardFragment>().single()
            val cardBinding = MemberSelfInfoCardFragment::class.java.getDeclaredField("mBinding")
                .apply { isAccessible = true }.get(card) as FragmentInfoCardMineBinding
            assertEquals("hello", cardBinding.profileCard.text.toString())
        } finally {
            runCatching { activity.supportFragmentManager.beginTransaction().remove(page).commitNow() }
            server.stop()
        }
    }
}
