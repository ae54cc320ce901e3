package com.daltavia.core.router.apt.modules

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyUpgradeNewBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyInfoBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilySquareBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentNewFamilyInfoBinding
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyCreateConditionDialog
import com.cydanix.dranolor.dranolor_api.family.ui.SelfCreateFamilyConditionDialog
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.cydanix.start.StandIn.request
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import app.family.SelvoFen
import app.session.AuthSession
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import com.daltavia.core.router.apt.modules.PartRouteOpener.show
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog", "retrofit2"])
class FamilyRowsShownTest {

    private fun shown(path: String, vararg params: Pair<String, Any?>): Fragment {
        val opened = open(path, *params)
        show(opened)
        return opened.dialog ?: opened.page!!
    }

    /** Lays the page out on a 360 x 800 dp screen, as a phone does. */
    private fun laidOut(page: Fragment): View {
        val root = page.requireView().rootView
        val density = root.resources.displayMetrics.density
        root.measure(View.MeasureSpec.makeMeasureSpec((360 * density).toInt(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((800 * density).toInt(), View.MeasureSpec.EXACTLY))
        root.layout(0, 0, (360 * density).toInt(), (800 * density).toInt())
        return root
    }

    /**
     * A member without a family opens a family's page (/self/create/family/info) and presses 申请加入: the page
     * says 已申请, the family's info lists her apply, and once its vice head takes her in she is among its members.
     */
    @Test
    fun aMemberAppliesToJoinAFamilyAndIsTakenIn() = StandIn.run { server ->
        AuthSession.clearSession() // the member an earlier test's pages kept, as a fresh start has none
        StandIn.signIn("1002", "token-1002")
        val page = shown("/self/create/family/info", "room_id" to "401")
        val join = page.requireView().findViewById<TextView>(DranoLorApiConstants.state_text_view_one)
        val familyId = page.requireView().findViewById<TextView>(DranoLorApiConstants.text_view_six)
        // the page says 立即加入 before its family is loaded too: a user presses it on the loaded page
        StandIn.until { familyId.text.toString() == "ID:401" && join.isShown && join.text.toString() == "立即加入" }
        join.performClick()
        StandIn.until { join.text.toString() == "已申请" }
        // the vice head, on her own phone (the page's member refresh keeps this app signed in as 1002)
        assertTrue(server.request("token-1005", "live/v1/family/info_list?room_id=401").toString().contains("\"apply_list\":[{\"room_id\":\"401\",\"member_id\":\"1002\""))
        server.request("token-1005", "live/v1/family/answer_join?room_id=401&unique_id=1002&type=3", "")
        val info = StandIn.api(SelvoFen::class.java).getFamilyInfo("401").data()!!
        assertTrue(info.apply_list!!.isEmpty() && info.member_list!!.any { it.id == "1002" })
    }

    /** A member without a family opens a family's public page (/public/live/family/info): it shows 申请加入, and pressing it says 已申请. */
    @Test
    fun aMemberWithoutAFamilyAppliesFromItsPublicPage() = StandIn.run {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() // answers an earlier test's pages still had queued
        AuthSession.clearSession() // the member an earlier test's pages kept, as a fresh start has none
        StandIn.signIn("1002", "token-1002")
        val page = shown("/public/live/family/info", "room_id" to "401")
        val join = binding<FragmentFamilyInfoBinding>(page).stateTextView
        // the page says 申请加入 before its family is loaded too: a user presses it on the loaded page
        StandIn.until { binding<FragmentFamilyInfoBinding>(page).textViewSeventh.text.toString() == "ID:401" && join.isShown && join.text.toString() == "申请加入" }
        join.performClick()
        StandIn.until { join.text.toString() == "已申请" }
    }

    /** The dialogs the page shows from now on, shown over it as the app's container shows them. */
    private fun dialogsOver(page: Fragment): List<DialogFragment> {
        val dialogs = mutableListOf<DialogFragment>()
        NavigatorHolder.install(object : Navigator {
            override val fragmentManager: FragmentManager get() = page.parentFragmentManager
            override fun navigate(builder: NavigationRequest) {}
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment = page
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) =
                dialog.showNow(page.parentFragmentManager, "dialog${dialogs.size}").also { dialogs += dialog }
        })
        return dialogs
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(screen: Fragment): T = screen.javaClass.getDeclaredField("mBinding").apply { isAccessible = true }.get(screen) as T

    /** A member opens her family's manage page and quits it (退出家族, then 确认): the family's members no longer include her. */
    @Test
    fun aMemberQuitsHerFamily() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val page = shown("/public/live/family/manage_new", "family_id" to "401")
        val dialogs = dialogsOver(page)
        val quit = page.requireView().findViewById<TextView>(DranoLorApiConstants.familyTenthTextId)
        StandIn.until { quit.text.toString() == "退出家族" }
        page.requireView().findViewById<View>(DranoLorApiConstants.familyStateLayoutId).performClick()
        StandIn.until { dialogs.isNotEmpty() && find(dialogs.last().requireView(), "确认") != null }
        find(dialogs.last().requireView(), "确认")!!.performClick()
        assertEquals("1001", server.lastRequest("POST /live/v1/family/quit_family", 5_000)!!.query["target"])
        assertTrue(StandIn.api(SelvoFen::class.java).getFamilyInfo("401").data()!!.member_list!!.none { it.id == "1001" })
    }

    /** Head 1004 on the member manage page: 小夏's action, the dialog's 踢出, then 确认 takes 小夏 out of family 401 and no one else, and 1004 stays its head; the family page counts the three left. */
    @Test
    fun theHeadKicksAMemberOut() = StandIn.run {
        StandIn.signIn("1004", "token-1004")
        val page = shown("/public/live/family/member_manage", "family_id" to "401", "family_role" to 4)
        val dialogs = dialogsOver(page)
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        val list = lists(page.requireView()).single { it.adapter is com.cydanix.dranolor.dranolor_api.family.adapter.FamilyMemberListManageAdapter }
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, "小夏") != null }
        StandIn.until { laidOut(page); row() != null }
        StandIn.untilTimePasses { true } // past the double-tap guard
        row()!!.findViewById<View>(DranoLorApiConstants.idAction).performClick()
        StandIn.until { dialogs.size == 1 }
        val window = laidOut(dialogs[0])
        val kick = find(window, "踢出")!! // the head sees it, with a size, inside the dialog's window
        val at = IntArray(2).also { kick.getLocationInWindow(it) }
        assertTrue(kick.width > 0 && kick.height > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + kick.width <= window.width && at[1] + kick.height <= window.height)
        kick.performClick()
        StandIn.until { dialogs.size == 2 && find(dialogs[1].requireView(), "确认") != null }
        find(dialogs[1].requireView(), "确认")!!.performClick()
        val family = StandIn.api(SelvoFen::class.java)
        StandIn.until { family.getFamilyInfo("401").data()!!.member_list!!.none { it.id == "1001" } }
        val info = family.getFamilyInfo("401").data()!!
        assertEquals(listOf("1004", "1005", "1006"), info.member_list!!.mapNotNull { it.id }.sorted())
        assertEquals(4, info.member_list!!.single { it.id == "1004" }.family_role)
        val familyPage = shown("/public/live/family/info", "room_id" to "401")
        StandIn.until { find(familyPage.requireView(), "家族成员：3/50") != null }
    }

    /** A member without a family opens the family square and presses 随机加入 (its title bar): the square's header shows the family she joined, whose members now include her. */
    @Test
    fun aMemberJoinsAFamilyFromTheSquare() = StandIn.run {
        StandIn.signIn("1002", "token-1002")
        val page = shown("/family/square")
        val square = binding<FragmentFamilySquareBinding>(page)
        StandIn.until { square.contentLayout.visibility == View.VISIBLE && square.titleBar.hasOnClickListeners() }
        square.titleBar.performClick()
        StandIn.until { square.listLayout.visibility == View.VISIBLE }
        assertEquals("星光家族", square.subtitleText.text.toString())
        assertTrue(StandIn.api(SelvoFen::class.java).getFamilyInfo("401").data()!!.member_list!!.any { it.id == "1002" })
    }

    /**
     * The family's vice head opens its page, presses the upgrade entry, then 立即升级家族·2000金币 and 确定: the family
     * reads grade 3 and her coins are 2000 fewer; a second upgrade, short of members, is refused.
     */
    @Test
    fun aViceHeadUpgradesHerFamilyWithHerCoins() = StandIn.run {
        StandIn.signIn("1005", "token-1005")
        val page = shown("/self/create/family/info", "room_id" to "401")
        val dialogs = dialogsOver(page)
        val info = binding<FragmentNewFamilyInfoBinding>(page)
        StandIn.until { info.textViewSix.text.toString() == "ID:401" && info.stateLayoutOne.isShown } // the loaded page
        info.stateLayoutOne.performClick()
        StandIn.until { dialogs.size == 1 }
        val upgrade = binding<DialogFamilyUpgradeNewBinding>(dialogs[0]).titleText
        assertEquals("立即升级家族·2000金币", upgrade.text.toString())
        upgrade.performClick()
        StandIn.until { dialogs.size == 2 && find(dialogs[1].requireView(), "确定") != null }
        find(dialogs[1].requireView(), "确定")!!.performClick()
        val family = StandIn.api(SelvoFen::class.java)
        StandIn.until { family.getFamilyInfo("401").data()!!.room!!.ext!!.family_grade!!.grade == 3 }
        assertEquals(1000, family.checkUpgrade("401").data()!!.cost_coin!!.cur_count)
        assertEquals("家族成员人数不足", runCatching { family.upgradeFamilyWithRoom("401").execute() }.exceptionOrNull()!!.message!!.let { Regex("\"error\":\"([^\"]+)").find(it)!!.groupValues[1] })
    }

    private fun find(view: View, text: String): View? =
        if (view is TextView) view.takeIf { it.text.toString() == text && it.isShown }
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }

    /** With the answers on the main thread: the family page's and the member manage page's member rows show each avatar as a square of its own size (the avatar view's inset leaves the picture its width). */
    @Test
    fun familyMemberRowsKeepTheirAvatarsSquare() = StandIn.run {
        StandIn.signIn("1001", "token")
        for ((page, avatar) in listOf(shown("/public/live/family/info", "room_id" to "401") to R.id.id_avatar_view,
                shown("/public/live/family/member_manage", "family_id" to "401", "family_role" to 4) to R.id.idAvatar)) {
            StandIn.until { (laidOut(page).findViewById<ViewGroup>(avatar)?.getChildAt(0)?.width ?: 0) > 0 }
            val picture = page.requireView().findViewById<ViewGroup>(avatar).getChildAt(0)
            assertEquals(picture.height, picture.width)
        }
    }

    /** With the answers on the main thread: the league assistant's review page shows the message's two pictures side by side on the screen. */
    @Test
    fun assistantReviewShowsItsPicturesSideBySide() = StandIn.run {
        StandIn.signIn("1001", "token")
        val page = shown("/friend/live/league_assistant_review", "row_id" to 1)
        val pictures = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.until { pictures.adapter?.itemCount == 2 && laidOut(page).let { pictures.childCount == 2 } }
        assertEquals(pictures.getChildAt(0).top, pictures.getChildAt(1).top)
        assertTrue(pictures.getChildAt(1).left >= pictures.getChildAt(0).right && pictures.getChildAt(1).right <= pictures.width)
    }

    /** With the answers on the main thread, in hall 401: the hall manage page shows the hall's name inside its nickname row. */
    @Test
    fun hallManageShowsItsNameInItsRow() = StandIn.run {
        StandIn.signIn("1001", "token")
        DranoLorState.currentRoom = DranoLorRoom().apply { id = "401" }
        try {
            val page = shown("/public/live/hall/manage")
            val name = page.requireView().findViewById<TextView>(R.id.nameText)
            StandIn.until { name.text.toString() == "星光家族" }
            laidOut(page)
            assertTrue(name.width > 0 && generateSequence(name.parent) { it.parent }.any { it === page.requireView().findViewById<View>(R.id.blacklistLayout) })
        } finally {
            DranoLorState.currentRoom = null
        }
    }

    /** With the answers on the main thread: the create-family dialog (the square's create button) shows the stand-in's cost inside the cost row. */
    @Test
    fun createFamilyDialogShowsItsCostInItsRow() = StandIn.run {
        StandIn.signIn("1001", "token")
        val dialog = SelfCreateFamilyConditionDialog()
        show(PartRouteOpener.Opened(null, dialog))
        val cost = dialog.requireView().findViewById<TextView>(R.id.family_label_text8)
        StandIn.until { cost.text.toString() == "1000" }
        assertTrue(cost.isShown && generateSequence(cost.parent) { it.parent }.any { it === dialog.requireView().findViewById<View>(R.id.family_row_layout3) })
    }

    /** With the answers on the main thread: the family list's create dialog shows the stand-in's cost inside its cost row. */
    @Test
    fun familyListCreateDialogShowsItsCostInItsRow() = StandIn.run {
        StandIn.signIn("1001", "token")
        val dialog = FamilyCreateConditionDialog()
        show(PartRouteOpener.Opened(null, dialog))
        val cost = dialog.requireView().findViewById<TextView>(R.id.sixthTextId)
        StandIn.until { cost.text.toString() == "1000" }
        assertTrue(cost.isShown && generateSequence(cost.parent) { it.parent }.any { it === dialog.requireView().findViewById<View>(R.id.thirdRelativeLayoutId) })
    }

    /** With the answers on the main thread: member 1001 (role 1 in family 401) sees the manage page's invite control, which his role allows, and not the cover edit control, which it doesn't. */
    @Test
    fun familyManageShowsTheControlsItsMembersRoleAllows() = StandIn.run {
        StandIn.signIn("1001", "token")
        val page = shown("/public/live/family/manage", "family_id" to "401")
        StandIn.until { page.requireView().findViewById<View>(R.id.inviteArrow).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.backImage).visibility)
    }
}
