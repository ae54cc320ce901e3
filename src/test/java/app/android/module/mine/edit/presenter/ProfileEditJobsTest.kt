package app.android.module.mine.edit.presenter

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.android.module.mine.edit.repository.SchoolRepository
import app.api.room.DranoLorApi
import cn.com.elradex.mine.editInfo.MineInterestSelectFragment
import cn.com.elradex.mine.editInfo.MineLoveTestDeclarationFragment
import cn.com.elradex.mine.editInfo.R
import cn.com.elradex.mine.verification.AuthRealNameFragment
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.router.apt.modules.PartRouteOpener
import feature.member.detail.data.DetailModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileEditJobsTest {

    /** The edit page's save (its presenter) changes the member's info that the profile reads. */
    @Test
    fun aSavedNicknameShowsInTheMembersInfo() = StandIn.run {
        StandIn.signIn("1001", "token")
        val saved = mutableListOf<Boolean>()
        SchoolRepository().updateInfo(hashMapOf("nickname" to "夏天", "height" to 165)) { success, _ -> saved += success }
        StandIn.until { saved.isNotEmpty() }
        val member = StandIn.api(DranoLorApi::class.java).getMemberInfo("1001", "").data()!!
        assertEquals("夏天" to 165, member.nickname to member.height)
    }

    private fun member() = StandIn.api(DetailModel.Api::class.java).getMember("1001").data()!!

    private fun pastTheDoubleTapGuard() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun shown(path: String): View {
        val opened = PartRouteOpener.open(path)
        PartRouteOpener.show(opened)
        return opened.page!!.requireView()
    }

    /** The self-introduction page's confirm keeps the text as the member's pledge (love.pledge), which their info then carries. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aConfirmedSelfIntroductionIsTheMembersPledge() = StandIn.run {
        StandIn.signIn("1001", "token")
        val opened = PartRouteOpener.open("/mine/love_declaration")
        PartRouteOpener.show(opened)
        val page = (opened.page as MineLoveTestDeclarationFragment).binding!!
        val text = "我喜欢周末去海边散步，也喜欢在家做饭、看电影和读书。".repeat(2)
        page.declarationContent.setText(text)
        pastTheDoubleTapGuard()
        page.bottomLayout.confirmText.performClick()
        StandIn.until { member().love?.pledge == text }
    }

    /** A tag tapped on the interest page and submitted becomes the member's interests. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun submittedInterestsAreTheMembersTags() = StandIn.run {
        StandIn.signIn("1001", "token")
        val page = shown("/mine/interest_select")
        val root = page.rootView
        val tags = { root.findViewById<RecyclerView>(R.id.interest_list_rv) }
        StandIn.until {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            (tags()?.childCount ?: 0) > 0
        }
        assertEquals("象棋", texts(tags().getChildAt(0)).first().toString())
        tags().getChildAt(0).performClick()
        pastTheDoubleTapGuard()
        page.findViewById<View>(R.id.interest_selected_submit).performClick()
        StandIn.until { member().interest?.tags?.map { it.name } == listOf("象棋") }
    }

    /** The real-name form sends the name and id number for a face-check token; the face check (its stand-in) answers "not verified", which the page says. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theRealNameFormReachesTheFaceCheck() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val opened = PartRouteOpener.open("/auth/real_name", "source" to 2)
        PartRouteOpener.show(opened)
        val form = (opened.page as AuthRealNameFragment).binding!!
        form.nameInput.setText("张三")
        form.idCardInput.setText("11010519491231002X")
        form.nextButton.performClick()
        StandIn.until { ShadowToast.getLatestToast() != null }
        assertEquals("未认证，用户取消", texts(ShadowToast.getLatestToast().view).joinToString("").ifEmpty { ShadowToast.getTextOfLatestToast() })
        assertEquals("张三", server.lastRequest("POST /risk/v1/real/ali_auth", 0)!!.query["real_name"])
    }

    private fun texts(v: View?): List<CharSequence> = when (v) {
        is TextView -> listOf(v.text)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
