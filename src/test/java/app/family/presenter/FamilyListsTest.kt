package app.family.presenter

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common3.ToastUtils
import app.family.SelvoFen
import app.pay.network.PayApiService
import app.family.view.InviteListView
import app.family.view.MemberListView
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.DialogCreateFamilyBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentCreateFamilyBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyListBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueAssistantEditBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueAssistantReviewBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyPartyRoomFragment
import com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyInfoFragment
import com.cydanix.member.api.fragment.MemberMineFragment
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.router.apt.modules.PartRouteOpener
import league.push.api.LeaguePushApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /**
     * Member 1002 (wealth level 10, 1500 coins, in no family) sees the conditions met, creates a family on the create page
     * and heads it in the family list, for 1000 coins, its nameplate shown as typed there and on its page; her 我的 tab's family
     * block opens it as her self-made family's page, whose 家族派对 tab lists her open rooms; 1001, in a family already, gets its own family's card and no create
     * button, and the stand-in refuses its create.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aFamilyIsCreatedWhenItsConditionsHold() = StandIn.run {
        StandIn.signIn("1002", "token-1002")
        val list = openFamilyList()
        val dialog = PartRouteOpener.record { list.firstButton.performClick() }.dialog!!
        PartRouteOpener.show(PartRouteOpener.Opened(null, dialog))
        val conditions = DialogCreateFamilyBinding.bind(dialog.requireView())
        StandIn.until { conditions.sixthText.text.toString() == "1000" }
        assertEquals(true, conditions.firstImage.isClickable)
        val create = PartRouteOpener.record { conditions.firstImage.performClick() }.page!!
        PartRouteOpener.show(PartRouteOpener.Opened(create, null))
        FragmentCreateFamilyBinding.bind(create.requireView()).run {
            descEdit.setText("星火家族")
            nameEdit.setText("星火")
            stateLayout.performClick()
        }
        StandIn.until { "创建家族成功" in toasts() }
        val families = StandIn.api(SelvoFen::class.java)
        val mine = families.getHomeList(1).data()!!.mine!!
        assertEquals("星火家族", mine.title_theme)
        val head = families.getClassifyList(mine.id).data()!!.list!!.first()
        assertEquals("族长" to listOf("阿远"), head.name to head.member_list!!.map { it.nickname })
        assertEquals(500L, StandIn.api(PayApiService::class.java).getWalletInfo(null).data()!!.gold)
        // its nameplate, as typed, in the list's card and on the family's page
        val again = openFamilyList()
        StandIn.until { again.timeText.text.toString() == "星火家族" }
        assertEquals("星火", again.statusText.text.toString())
        val page = PartRouteOpener.open("/public/live/family/info", "room_id" to mine.id).page!!
        PartRouteOpener.show(PartRouteOpener.Opened(page, null))
        val info = com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyInfoBinding.bind(page.requireView())
        StandIn.until { info.textViewTenth.text.toString() == "星火" }
        var fetched = false
        AuthSession.store.fetchMemberState { fetched = true } // her member kept as the app's start fetches it (not a member an earlier test kept)
        StandIn.until { fetched }
        val mineTab = MemberMineFragment()
        PartRouteOpener.show(PartRouteOpener.Opened(mineTab, null))
        val block = mineTab.requireView().findViewById<View>(com.cydanix.member.api.R.id.constraintTop)
        StandIn.until { block.isShown }
        val self = PartRouteOpener.record { block.performClick() }.page as NewFamilyInfoFragment
        PartRouteOpener.show(PartRouteOpener.Opened(self, null))
        StandIn.until { texts(self.view).contains("家族派对") }
        pressable(self.requireView(), "家族派对").performClick()
        val party = self.childFragmentManager.fragments.filterIsInstance<FamilyPartyRoomFragment>().single()
        StandIn.untilTimePasses { party.view?.isShown == true && texts(party.view).containsAll(listOf("游戏开黑", "双人交友", "生日派对")) }

        StandIn.signIn("1001", "token")
        val own = openFamilyList()
        StandIn.until { own.timeText.text.toString() == "星光家族" }
        assertEquals(View.GONE, own.containerLayout.visibility)
        val refused = families.createFamily(FamilyListItem().apply { title_theme = "又一个"; nameplate = "又" }).execute().body()!!
        assertEquals(40007, refused.code)
    }

    /** 提交 waits for the form's title, content and a role; a league notice written on the assistant's edit page and confirmed is kept: the assistant's list shows it first, with the roles it goes to. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
        instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aPostedLeagueNoticeIsListed() = StandIn.run {
        StandIn.signIn("1001", "token")
        val page = PartRouteOpener.open("/friend/live/league_assistant_edit").page!!
        PartRouteOpener.show(PartRouteOpener.Opened(page, null))
        val views = FragmentLeagueAssistantEditBinding.bind(page.requireView())
        assertFalse("提交 waits for a title, content and a role", views.actionText.isEnabled)
        views.descInput.setText("周日联盟赛")
        views.nameInput.setText("晚八点在联盟厅集合")
        views.checkBox4.performClick()
        views.checkBox3.performClick()
        assertTrue(views.actionText.isEnabled)
        val dialog = PartRouteOpener.record { views.actionText.performClick() }.dialog!!
        PartRouteOpener.show(PartRouteOpener.Opened(null, dialog))
        press(dialog.requireView(), "确认")
        StandIn.until { "提交成功" in toasts() }
        val notice = StandIn.api(LeaguePushApi::class.java).listPush(1).data()!!.first()
        assertEquals(listOf("周日联盟赛", "晚八点在联盟厅集合", "族长、主持人"), listOf(notice.title, notice.content, notice.notifyUsersStr))
        assertEquals(listOf(4, 5), notice.target_role)
    }

    /** The notice's edit page, left and come back to (its view made anew), answers one confirmed 提交 with one 提交成功. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
        instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aNoticePostedAfterComingBackIsAnsweredOnce() = StandIn.run {
        StandIn.signIn("1001", "token")
        val page = PartRouteOpener.open("/friend/live/league_assistant_edit").page!!
        PartRouteOpener.show(PartRouteOpener.Opened(page, null))
        comeBack(page)
        val views = FragmentLeagueAssistantEditBinding.bind(page.requireView())
        views.descInput.setText("周日联盟赛")
        views.nameInput.setText("晚八点在联盟厅集合")
        views.checkBox4.performClick()
        val dialog = PartRouteOpener.record { views.actionText.performClick() }.dialog!!
        PartRouteOpener.show(PartRouteOpener.Opened(null, dialog))
        press(dialog.requireView(), "确认")
        StandIn.until { "提交成功" in toasts() }
        assertEquals(1, queuedToasts().count { it == "提交成功" })
    }

    /** The notice's review page, opened for its row and come back to, shows the notice and answers one 同意 with one answer. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
        instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aNoticeReviewedAfterComingBackIsAnsweredOnce() = StandIn.run {
        StandIn.signIn("1004", "token-1004")
        val page = PartRouteOpener.open("/friend/live/league_assistant_review", "row_id" to 1).page!!
        PartRouteOpener.show(PartRouteOpener.Opened(page, null))
        val views = FragmentLeagueAssistantReviewBinding.bind(page.requireView())
        StandIn.until { views.noteText.text.toString() == "本周联盟活动" }
        comeBack(page)
        views.submitButton.performClick()
        val answers = listOf("操作成功", "操作失败")
        StandIn.until { toasts().any { it in answers } }
        assertEquals(1, queuedToasts().count { it in answers })
    }

    /** Leaves the shown page and comes back to it, which makes its view anew. */
    private fun comeBack(page: androidx.fragment.app.Fragment) = page.parentFragmentManager.run {
        beginTransaction().detach(page).commitNow()
        beginTransaction().attach(page).commitNow()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun openFamilyList(): FragmentFamilyListBinding {
        val page = PartRouteOpener.open("/family/list").page!!
        PartRouteOpener.show(PartRouteOpener.Opened(page, null))
        return FragmentFamilyListBinding.bind(page.requireView())
    }

    /** The toasts shown once every toast queued so far is shown (the app's toast queue shows them in turn). */
    private fun queuedToasts(): List<String> {
        ToastUtils.showShortText("-")
        StandIn.until { "-" in toasts() }
        return toasts()
    }

    private fun toasts(): List<String> {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { texts(it.view) }
    }

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun press(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
    }

    /** The shown text's nearest view that takes a press. */
    private fun pressable(root: View, text: String): View {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return generateSequence(find(root)) { it.parent as? View }.first { it.hasOnClickListeners() }
    }
}
