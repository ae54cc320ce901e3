/*
 * Drives the member settings screens under Robolectric against the server that StandIn.run hands
 * in, signed in as member 1001. Each saved setting is checked twice: once through the app's own
 * API interfaces or the server's request log, and once on a later visit of the page. Most pages
 * come from PartRouteOpener routes and are shown by NavigatorHolder.navigateTo, which reaches the
 * Screens navigator once one is built. Screens commits every page into one activity and keeps
 * pages and dialogs in arrival order, so last() is the newest. Checks that wait on network or UI
 * work go through StandIn.until rather than a direct assert.
 */
package com.cydanix.member.setting.fragment

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.api.room.DranoLorApi
import app.feature.sayhi.CustomSayHiApi
import app.member.relation.MemberRelationApi
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranoLorApiIds
import com.cydanix.member.setting.R
import com.cydanix.member.setting.databinding.ItemRvBlackListBinding
import com.cydanix.member.setting.databinding.ItemSystemPermissionSettingBinding
import com.cydanix.member.setting.fragment.teen.TeenModelSettingFragment
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.tap
import com.cydanix.start.StandIn.data
import com.cydanix.start.StandIn.request
import com.daltavia.core.router.apt.modules.PartRouteOpener
import com.daltavia.core.uikit.view.UiKitSwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import teen.api.TeenSettingApi

/** The member's settings keep what the user sets: the greet switch, the say-hi greeting and teen mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
class SettingJobsTest {

    /** The greet switch turned on is on again at the next visit of the greet settings. */
    @Test
    fun theGreetSwitchIsOnAtTheNextVisit() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // Each call opens the route again and returns the one UiKitSwitchButton among the direct
        // children of switch_greet. single() fails when there is none or more than one, and deeper
        // descendants are not searched.
        fun visit(): UiKitSwitchButton {
            val opened = PartRouteOpener.open("/member/greet_setting")
            PartRouteOpener.show(opened)
            val item = opened.page!!.requireView().findViewById<ViewGroup>(R.id.switch_greet)
            return (0 until item.childCount).map { item.getChildAt(it) }.filterIsInstance<UiKitSwitchButton>().single()
        }
        // Counts logged requests to the user_define path whose act field is the string "0". A
        // request without act gives null and is not counted.
        fun reads() = server.requests().count { it.path == "/members/v1/cfg/user_define" && it.fields["act"]?.asString == "0" }
        val first = visit()
        // Waiting for exactly one such request makes isOpened reflect the loaded setting rather
        // than the switch's first state. A page that sent two would never meet this condition.
        StandIn.until { reads() == 1 }
        assertFalse(first.isOpened)
        first.performClick()
        val settings = StandIn.api(TeenSettingApi::class.java)
        // The setting is fetched again on every check, and a null body or data counts as not saved
        // yet, so only switch_prologue_male == true ends the wait.
        StandIn.until { settings.fetchUserSetting(0, null, null).execute().body()?.data?.switch_prologue_male == true }
        val second = visit()
        // StandIn.until rather than assertTrue, so a switch that turns on only after this page's
        // own read still passes.
        StandIn.until { second.isOpened }
    }

    /** A navigator that shows each page and dialog it is asked for in one activity, as the app's container does. */
    private class Screens : Navigator {
        /**
         * Created, started and resumed as Screens is built, so every page lands in a live activity
         * under android.R.id.content.
         */
        val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        /**
         * Nothing is ever removed, because popBack and popBackStack do nothing, so last() is the
         * page on screen and size counts navigations.
         */
        val pages = mutableListOf<Fragment>()
        val dialogs = mutableListOf<DialogFragment>()
        /**
         * Installs itself as soon as it is built, which is why tests construct Screens before
         * calling NavigatorHolder.navigateTo.
         */
        init { NavigatorHolder.install(this) }
        override val fragmentManager: FragmentManager? get() = activity.supportFragmentManager
        override fun navigate(builder: NavigationRequest) {
            // A request without a fragment is ignored. commitNow runs the replace at once, so the
            // page's view can be read as soon as navigate returns.
            builder.fragment?.let { pages += it; activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow() }
        }
        override fun popBack() {}
        override fun popBackStack(tag: String) {}
        override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
        override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
        override fun getCurrentFragment(): Fragment? = pages.lastOrNull()
        override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) {
            dialogs += dialog
            // showNow adds the dialog at once under the tag "dialog". showFlags and interval are
            // unused, so neither delays nor skips a dialog.
            dialog.showNow(activity.supportFragmentManager, "dialog")
        }
    }

    /** A greeting saved in the say-hi settings' edit sheet shows on the settings page at the next visit. */
    @Test
    fun aSavedGreetingShowsAtTheNextVisit() = StandIn.run {
        StandIn.signIn("1001", "token")
        // Each visit builds a fresh Screens with its own activity and lists, so the call at the
        // end reads from the page the route yields then.
        fun visit(): Pair<Screens, View> {
            val page = PartRouteOpener.open("/public/live/custom_sayhi_setting").page!!
            val screens = Screens()
            NavigatorHolder.navigateTo(page)
            return screens to page.requireView()
        }
        val (screens, page) = visit()
        StandIn.until { page.findViewById<View>(DranoLorApiConstants.text11) != null }
        page.findViewById<View>(DranoLorApiConstants.text11).performClick()
        // A dialog must be recorded and its view must hold sayhi_edit_text. The ?. keeps the check
        // false, rather than throwing, while the dialog has no view yet.
        StandIn.until { screens.dialogs.isNotEmpty() && screens.dialogs[0].view?.findViewById<View>(DranoLorApiIds.sayhi_edit_text) != null }
        val sheet = screens.dialogs[0].requireView()
        sheet.findViewById<EditText>(DranoLorApiIds.sayhi_edit_text).setText("你好呀")
        sheet.findViewById<View>(com.cydanix.dranolor.dranolor_api.R.id.tvSave).performClick()
        val settings = StandIn.api(CustomSayHiApi::class.java)
        // Only the exact one-element list ends the wait, so an extra or duplicated record keeps it
        // waiting. Null data or custom_male also counts as not saved.
        StandIn.until { settings.fetchCustomSayHiSettings().data()?.custom_male?.msg_record?.map { it.content } == listOf("你好呀") }
        val again = visit().second
        StandIn.until { again.findViewById<TextView>(DranoLorApiConstants.stateText2)?.text == "你好呀" }
    }

    /** Teen mode turns on with a password set twice, and off with that password; the member's info says which. */
    @Test
    fun teenModeTurnsOnWithAPasswordAndOffWithIt() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        PartRouteOpener.record {}
        val pages = Screens().pages
        // A missing is_young counts as not young, while missing data throws and fails the test.
        fun young() = StandIn.api(DranoLorApi::class.java).getMemberInfo("1001", "").data()!!.is_young == true
        // The wait ends when either another page is pushed or the member turns young. This lets
        // one helper serve both the first entry, which pushes the confirming page, and the second
        // one.
        fun typeIn(code: String) {
            val count = pages.size
            pages.last().requireView().findViewById<EditText>(R.id.password_input).setText(code)
            StandIn.until { pages.size > count || young() }
        }
        // The page opened with false is the one this test turns on; the later call with true opens
        // it for turning off.
        NavigatorHolder.navigateTo(TeenModelSettingFragment.newInstance(false))
        // Setting isChecked fires any checked-change listener as a toggle would, without clicking
        // the switch.
        pages.last().requireView().findViewById<CompoundButton>(R.id.switch_box).isChecked = true
        pages.last().requireView().findViewById<TextView>(R.id.desc_text).performClick()
        StandIn.until { pages.size == 2 } // no password yet: the page that sets one
        typeIn("2580")
        typeIn("2580")
        StandIn.until { young() }
        NavigatorHolder.navigateTo(TeenModelSettingFragment.newInstance(true))
        pages.last().requireView().findViewById<TextView>(R.id.desc_text).performClick()
        pages.last().requireView().findViewById<EditText>(R.id.password_input).setText("2580")
        StandIn.until { !young() }
        // Shows that the off path asked the server to check the password.
        assertTrue(server.requests().any { it.path == "/members/v1/check_passwd" })
    }

    /**
     * The settings' blacklist shows in the window one row per member blocked, each with her nickname, her time and 移除; a finger's
     * tap on 移除 asks, and its 确定 takes the member out, at the server and from the list.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp")
    fun theBlacklistTakesABlockedMemberOut() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // Blocks 1005 before the page opens, so the list holds two members. execute() runs the
        // call synchronously.
        StandIn.api(MemberRelationApi::class.java).blockMember("block", "1005").call.execute() // 一一, beside the data's 子墨
        // Reads page 1 of the block list straight from the server and keeps each entry's member
        // object as the expected data for the rows.
        fun blocked() = server.request("token", "members/v1/relations/block_list?page=1")["data"].asJsonArray.map { it.asJsonObject["member"].asJsonObject }
        val settings = PartRouteOpener.open("/member/setting").page!!
        val screens = Screens()
        NavigatorHolder.navigateTo(settings)
        // Waits until the row is laid out with a height. This test's w540dp-h1170dp qualifiers set
        // the window the layout uses.
        StandIn.until { screens.pages.last().requireView().findViewById<View>(R.id.itemBlacklist).height > 0 }
        tap(screens.pages.last().requireView().findViewById(R.id.itemBlacklist))
        StandIn.until { screens.pages.last() is BlackListFragment }
        // Depth-first. Once a RecyclerView is found, it is not searched further.
        fun ViewGroup.lists(): List<RecyclerView> = (0 until childCount).map { getChildAt(it) }
            .flatMap { if (it is RecyclerView) listOf(it) else (it as? ViewGroup)?.lists().orEmpty() }
        val list = (screens.pages.last().requireView() as ViewGroup).lists().single()
        // Binds only the children the list has attached, so it counts rows laid out in the window,
        // not adapter items.
        fun rows() = (0 until list.childCount).map { ItemRvBlackListBinding.bind(list.getChildAt(it)) }
        // Sets make row order irrelevant. Per the format below, actionText holds the nickname and
        // subText holds 移除.
        fun texts() = rows().map { listOf(it.actionText.text, it.nameText.text, it.subText.text).joinToString("|") }.toSet()
        fun members() = blocked().map { "${it["nickname"].asString}|拉黑时间：${it["time"].asString}|移除" }.toSet() // as the rows should read
        StandIn.until { rows().size == 2 }
        assertEquals(members(), texts())
        // single() fails if no row, or more than one row, carries that nickname.
        tap(rows().single { it.actionText.text.toString() == "子墨" }.subText)
        StandIn.until { screens.dialogs.isNotEmpty() }
        // The also block asserts the button reads 确定 before tapping it.
        tap(screens.dialogs.last().requireView().findViewById<TextView>(com.daltavia.core.uikit.R.id.secondText).also { assertEquals("确定", it.text.toString()) })
        // Needs both one row left and the dialog no longer added before the server is checked.
        StandIn.until { rows().size == 1 && !screens.dialogs.last().isAdded }
        assertEquals(listOf("一一"), blocked().map { it["nickname"].asString })
        assertEquals(members(), texts())
    }

    /** The privacy settings' system permissions show each permission's name as its row's title and its use below it. */
    @Test
    @Config(qualifiers = "w540dp-h1170dp")
    fun aPermissionRowShowsItsNameAsTitle() = StandIn.run {
        StandIn.signIn("1001", "token")
        val settings = PartRouteOpener.open("/member/setting").page!!
        val screens = Screens()
        NavigatorHolder.navigateTo(settings)
        StandIn.until { screens.pages.last().requireView().findViewById<View>(R.id.itemPrivacySetting).height > 0 }
        tap(screens.pages.last().requireView().findViewById(R.id.itemPrivacySetting))
        StandIn.until { screens.pages.last() is MemberPrivacySettingFragment }
        tap(screens.pages.last().requireView().findViewById(R.id.permissionItem))
        StandIn.until { screens.pages.last() is SystemPermissionSettingFragment }
        val list = screens.pages.last().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.until { list.childCount > 0 }
        val first = ItemSystemPermissionSettingBinding.bind(list.getChildAt(0))
        assertEquals("相机权限", first.titleText.text.toString())
        assertEquals("用于实现照片拍摄、录制视频、直播视频、实名认证、扫描二维码添加好友等功能。", first.descText.text.toString())
    }
}
