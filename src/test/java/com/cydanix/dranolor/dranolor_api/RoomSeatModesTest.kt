package com.cydanix.dranolor.dranolor_api

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.router.config.Router
import com.cydanix.MainActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTtGameOverlayBinding
import com.cydanix.dranolor.dranolor_api.dialog.ThreeLiveMemberDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import android.animation.ValueAnimator
import org.robolectric.util.ReflectionHelpers
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicItemView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicItemView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveKtvEasyMicItemView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveLeagueWeddingHallMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveWhiteRoomFamilyNineMicContainer
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.tap
import com.cydanix.start.StandIn.data
import com.cydanix.start.StandIn.memberSocket
import com.cydanix.start.StandIn.request
import com.daltavia.core.uikit.component.UiKitCommonDialogFragment
import com.daltavia.core.wss.service.WssService
import com.tencent.mmkv.MMKV
import com.velneto.game.mining.dialog.GardenGameDialog
import echo.api.EchoApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import wss.WssClient
import java.util.concurrent.TimeUnit

/**
 * A member takes a seat in a room of each seat mode of the data file, from the logged-in start: by tapping a
 * free seat where the mode's seats show one (and that seat then shows her; room 303 lists one), or else through the
 * member list's 上麦; the seats that show her and the others are drawn without a throw, and the members seated there
 * read as on the seats.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], qualifiers = "w540dp-h1170dp",
    // a sandbox of its own, as the logged-in start's statics and the socket's singletons need
    instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "javacrash", "retrofit2", "wss", "seatmodes"]
)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RoomSeatModesTest {

    private var jvmHandler: Thread.UncaughtExceptionHandler? = null
    private lateinit var server: ApiServer
    private lateinit var activity: Activity
    private lateinit var socket: ServiceController<WssService>

    @Before
    fun startLoggedIn() {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
        server = ApiServer.start(ProgramStart.assets().resolve("server/documents.json"))
        MMKV.mmkvWithID("daltavia_not_clear", MMKV.MULTI_PROCESS_MODE).apply {
            putString("pre_host_mi", server.baseUrl())
            putString("pre_host_mi_wss", server.socket().url())
            putBoolean("pre_show_permission_dlg", true)
        }
        MMKV.mmkvWithID("daltavia", MMKV.MULTI_PROCESS_MODE).apply {
            putString("pre_local_user_token", "token")
            putString("pre_local_user_id", "1001")
            putString("mi_api_token_1001", "token")
            putString("current_member_info", """{"id":"1001","member_id":"1001","token":"token","nickname":"小夏","sex":1}""")
        }
        ProgramStart.networkUp()
        val app = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        StandIn.until { WssClient.serviceStarted }
        socket = Robolectric.buildService(WssService::class.java).create()
        assertTrue(server.socket().awaitEvent("open", 10_000))
    }

    @After
    fun stop() {
        socket.destroy()
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
    }

    private fun find(view: View?, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text?.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun room() = NavigatorHolder.getCurrentFragment() as? PublicLiveFragment

    private fun freeSeat(view: View): View? = when {
        view is PublicLiveEasyMicItemView && view.isShown && view.mMicStateInfo?.uid.isNullOrEmpty() && view.mMicStateInfo?.state != 2 -> view
        view is PublicLiveMicItemView && view.isShown && view.bindData == null && view.mPublicLiveMicAvatarView?.hasOnClickListeners() == true -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { freeSeat(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.takeIf { it.isShown }?.text?.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun seatsOf(view: View): List<View> = if (view is PublicLiveEasyMicItemView || view is PublicLiveKtvEasyMicItemView || view is PublicLiveMicItemView) listOf(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { seatsOf(g.getChildAt(it)) } }.orEmpty()

    private fun avatarOf(view: View): View? = view as? PublicLiveMicAvatarView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { avatarOf(g.getChildAt(it)) } }

    private fun card() = room()?.childFragmentManager?.findFragmentByTag("ThreeLiveMemberDialog") as? ThreeLiveMemberDialog

    private fun seated() = DranoLorState.currentRoom?.mic_areas?.any { it.uid == "1001" } == true

    /** The member a seat view shows. */
    private fun member(seat: View) = (seat as? PublicLiveEasyMicItemView)?.bindData ?: (seat as? PublicLiveMicItemView)?.bindData

    @Test
    fun aMemberTakesASeatInARoomOfEachMode() {
        val rooms = StandIn.api(EchoApi::class.java).getIntimateRoomList(0, 1, 0).data()!!.list!!
        val failed = mutableListOf<String>()
        for (each in rooms.distinctBy { it.mode }) {
            StandIn.enterRoom(each.id, each.room_type) // as the rooms tab's row enters it
            StandIn.untilTimePasses { room()?.view != null && DranoLorState.currentRoom?.id == each.id.toString() }
            val top = room()!!.mBinding!!.topView.mBinding!!
            val applies = server.requests().count { it.path.endsWith("mic_apply") }
            val seat = room()!!.mModeSeatContainer?.let { freeSeat(it) }
            try {
                // each member on a seat past the first reads as on the seats, as the room's gift panel asks
                assertTrue(DranoLorState.currentRoom!!.mic_areas!!.filter { !it.uid.isNullOrEmpty() && (it.mic_num ?: 0) > 0 }
                    .all { Router.buildRoute("/live/check/in/mic").addParameter("member_id", it.uid).build() == true })
                assertTrue("room 303 lists its free seat", each.id != 303 || seat != null)
                if (seat != null) { // a free seat of the mode's seats: its avatar, drawn in the window with a size
                    val avatar = ((seat as? PublicLiveEasyMicItemView)?.mPublicLiveMicAvatarView ?: (seat as PublicLiveMicItemView).mPublicLiveMicAvatarView)!!
                    assertTrue(Rect().let { avatar.getGlobalVisibleRect(it) && !it.isEmpty })
                    avatar.performClick()
                } else { // the member list's 上麦
                    top.linearLayout2.performClick()
                    StandIn.untilTimePasses { find(room()!!.mBinding!!.memberListView.mBinding!!.userList, "上麦") != null }
                    find(room()!!.mBinding!!.memberListView.mBinding!!.userList, "上麦")!!.performClick()
                }
                StandIn.untilTimePasses {
                    server.requests().count { it.path.endsWith("mic_apply") } == applies + 1 && seated() && (seat == null || member(seat)?.id == "1001")
                }
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
                room()!!.mModeSeatContainer?.let { seats -> // the mode's seats lie side by side, hers with her name; 下麦 on her card clears it
                    StandIn.untilTimePasses { find(seats, "小夏") != null }
                    val name = find(seats, "小夏")!!
                    assertTrue("seats side by side", seatsOf(seats).map { IntArray(2).also { p -> it.getLocationInWindow(p) }[0] }.distinct().size > 1)
                    assertTrue("her name in the window", Rect().let { name.getGlobalVisibleRect(it) && it.width() == name.width && it.height() == name.height })
                    val offs = server.requests().count { it.path.endsWith("mic_off") }
                    avatarOf(generateSequence(name) { it.parent as? View }.first { it in seatsOf(seats) })!!.performClick()
                    StandIn.untilTimePasses { card()?.view?.visibility == View.VISIBLE }
                    card()!!.requireView().findViewById<View>(DranoLorApiConstants.textItem8Id)!!.performClick()
                    StandIn.untilTimePasses { server.requests().count { it.path.endsWith("mic_off") } == offs + 1 && !seated() && find(seats, "小夏") == null }
                }
            } catch (e: Throwable) {
                failed += "room ${each.id} of mode ${each.mode}: $e"
            }
            activity.onBackPressed() // the back key leaves the room
            StandIn.untilTimePasses { room() == null }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** In room 301, entered as the rooms tab's row enters it, a tap on an avatar in the member list opens that member's card. */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["listavatar"]) // a sandbox of its own, as the KTV test's
    fun anAvatarInTheMemberListOpensTheMembersCard() {
        StandIn.enterRoom(301)
        StandIn.untilTimePasses { room()?.view != null && DranoLorState.currentRoom?.id == "301" }
        room()!!.mBinding!!.topView.mBinding!!.linearLayout2.performClick() // the member list: 小夏, off the seats
        val list = room()!!.mBinding!!.memberListView.mBinding!!.userList
        StandIn.untilTimePasses { find(list, "小夏") != null }
        generateSequence(find(list, "小夏")) { it.parent as? View }.first { it.parent === list }.findViewById<View>(DranoLorApiConstants.avatar)!!.performClick()
        StandIn.until { card()?.view?.visibility == View.VISIBLE && card()!!.mRoomMember?.id == "1001" }
    }

    /** In room 301, a tap on the host 大鹏's seat opens his card, whose 加玩伴 opens the playmate dialog for him. */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["cardroutes"]) // a sandbox of its own, as the KTV test's
    fun theCardsAddPlaymateOpensThePlaymateDialogForItsMember() {
        StandIn.enterRoom(301)
        StandIn.untilTimePasses { room()?.mPublicLiveThreeMicContainer?.let { find(it, "大鹏") } != null }
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, 0f)) // animations off, as the phone's setting turns them (the card's guide bounces for ever)
        room()!!.mPublicLiveThreeMicContainer!!.mBinding!!.micAvatarView3!!.performClick() // the host's seat
        StandIn.until { card()?.mRoomMember?.id == "1004" && find(card()!!.view, "加玩伴")?.isShown == true }
        generateSequence(find(card()!!.view, "加玩伴")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        StandIn.until { fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<PublicLiveAddPlaymateDialog>().singleOrNull()?.mTargetMember?.id == "1004" }
    }

    /**
     * In room 308, 琳琳's seat opens her card, whose 加玩伴 opens the playmate dialog; its 加玩伴 the stand-in refuses, as she
     * is already 1001's friend: the app toasts the refusal's text and the dialog stays.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["refusals"]) // a sandbox of its own, as the KTV test's
    fun theStandInsRefusalsShowTheirText() {
        StandIn.enterRoom(308)
        StandIn.untilTimePasses { room()?.view?.let { find(it, "琳琳") } != null }
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, 0f))
        fun press(view: View?, text: String) = generateSequence(find(view, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        fun herCard(button: String) { // a tap on her seat's avatar, until her card shows the button
            avatarOf(generateSequence(find(room()!!.view, "琳琳")) { it.parent as? View }.first { seatsOf(it).size == 1 })!!.performClick()
            StandIn.until { card()?.mRoomMember?.id == "1003" && find(card()!!.view, button)?.isShown == true }
        }
        fun toasted(v: View? = ShadowToast.getLatestToast()?.view): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toasted(g.getChildAt(it)) } }.orEmpty()
        fun <T : Fragment> shown(type: Class<T>) = fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance(type).singleOrNull()
        herCard("加玩伴")
        press(card()!!.view, "加玩伴")
        StandIn.until { shown(PublicLiveAddPlaymateDialog::class.java)?.mTargetMember?.id == "1003" && find(shown(PublicLiveAddPlaymateDialog::class.java)!!.view, "加玩伴") != null }
        press(shown(PublicLiveAddPlaymateDialog::class.java)!!.view, "加玩伴")
        StandIn.until { toasted().contains("你们已经是好友了") }
        shown(PublicLiveAddPlaymateDialog::class.java)!!.requireDialog().onBackPressed() // the dialog stayed; the back key closes it
    }

    /**
     * In room 301, the host's card's 主页 opens his page, whose 加玩伴 opens the playmate dialog; its 加玩伴 asks for the
     * relation, and the dialog's result reaches the page, which asks for its relation again to renew its button.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["pageroutes"]) // a sandbox of its own, as the KTV test's
    fun aPlaymateAskedFromTheMembersPageRenewsItsButton() {
        StandIn.enterRoom(301)
        StandIn.untilTimePasses { room()?.mPublicLiveThreeMicContainer?.let { find(it, "大鹏") } != null }
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, 0f)) // animations off, as the phone's setting turns them (the card's guide bounces for ever)
        room()!!.mPublicLiveThreeMicContainer!!.mBinding!!.micAvatarView3!!.performClick() // the host's seat
        StandIn.until { card()?.mRoomMember?.id == "1004" && find(card()!!.view, "主页") != null }
        find(card()!!.view, "主页")!!.performClick()
        fun page() = NavigatorHolder.getCurrentFragment() as? com.cydanix.member.info.frament.NoClickMemberInfoFragment
        StandIn.untilTimePasses { find(page()?.view, "加玩伴")?.isShown == true } // the page may show its member 50 ms after the answer
        val asked = server.requests().count { it.path.endsWith("relation_all") }
        generateSequence(find(page()!!.view, "加玩伴")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        fun dialog() = fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<PublicLiveAddPlaymateDialog>().singleOrNull()
        StandIn.until { dialog()?.mTargetMember?.id == "1004" && find(dialog()!!.view, "加玩伴") != null }
        generateSequence(find(dialog()!!.view, "加玩伴")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        StandIn.until { server.requests().any { it.path.endsWith("paid_relation") } && server.requests().count { it.path.endsWith("relation_all") } > asked }
    }

    /**
     * In room 308, a tap on 琳琳's seat opens her card, whose apply button, as she is 小夏's friend, offers 组CP (not 加玩伴);
     * its 主页 opens her page, which offers 组CP too.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["friendcard"]) // a sandbox of its own, as the KTV test's
    fun aFriendsCardAndPageOfferACpNotAPlaymate() {
        StandIn.enterRoom(308)
        StandIn.untilTimePasses { room()?.mModeSeatContainer?.let { find(it, "琳琳") } != null }
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, 0f)) // animations off, as the phone's setting turns them (the card's guide bounces for ever)
        val seats = room()!!.mModeSeatContainer!!
        val avatar = avatarOf(generateSequence(find(seats, "琳琳")) { it.parent as? View }.first { it in seatsOf(seats) })!!
        assertTrue(Rect().let { avatar.getGlobalVisibleRect(it) && !it.isEmpty })
        avatar.performClick()
        fun apply() = card()?.binding?.stateTextView3?.takeIf { it.isShown }?.text?.toString()
        StandIn.until { card()?.mRoomMember?.id == "1003" && apply() in listOf("组CP", "加玩伴") }
        assertEquals("组CP", apply())
        find(card()!!.view, "主页")!!.performClick()
        fun page() = NavigatorHolder.getCurrentFragment() as? com.cydanix.member.info.frament.NoClickMemberInfoFragment
        StandIn.untilTimePasses { find(page()?.view, "组CP") != null || find(page()?.view, "加玩伴") != null } // the page may show its member 50 ms after the answer
        assertTrue(find(page()!!.view, "组CP") != null)
    }

    /**
     * In room 304, a finger's tap on the avatar of a seat's card opens the member's page, whose bottom bar is set from the
     * member: 琳琳, 小夏's friend who follows her, offers no 加好友 and + 回关; 阿杰, whom neither follows, + 关注.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["cardpagebar"]) // a sandbox of its own, as the KTV test's
    fun theCardsAvatarOpensAPageWhoseBarIsSetFromTheMember() {
        StandIn.enterRoom(304)
        fun seats() = room()?.mModeSeatContainer as? PublicLiveWhiteRoomFamilyNineMicContainer
        StandIn.untilTimePasses { seats()?.item0?.bindData != null && seats()?.item1?.bindData != null }
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, 0f)) // animations off, as the phone's setting turns them (the card's guide bounces for ever)
        fun page() = NavigatorHolder.getCurrentFragment() as? com.cydanix.member.info.frament.NoClickMemberInfoFragment
        fun bar(seat: PublicLiveEasyMicItemView, id: String, name: String): Pair<List<String>, Boolean> { // the page's follow text, and whether it offers 加好友
            tap(seat.mPublicLiveMicAvatarView!!)
            StandIn.until { card()?.view?.visibility == View.VISIBLE && card()!!.mRoomMember?.id == id }
            tap(card()!!.binding!!.avatarView)
            StandIn.untilTimePasses { page()?.view?.findViewById<TextView>(com.cydanix.member.info.R.id.tv_title_nickname)?.text?.toString() == name } // the page may show its member 50 ms after the answer
            val view = page()!!.requireView()
            return texts(view.findViewById(com.cydanix.member.info.R.id.fl_follow)) to view.findViewById<View>(com.cydanix.member.info.R.id.fl_add_friend).isShown
        }
        assertEquals(listOf("+ 回关") to false, bar(seats()!!.item0!!, "1003", "琳琳"))
        activity.onBackPressed()
        StandIn.untilTimePasses { room()?.isResumed == true }
        Thread.sleep(1000) // a second after the last tap on a seat (NoDoubleClickListener)
        assertEquals(listOf("+ 关注") to false, bar(seats()!!.item1!!, "1006", "阿杰"))
    }

    /**
     * In the KTV room 311, entered from the rooms tab, its owner and 阿杰 show on the room's seats; 小夏, off the seats,
     * presses the KTV panel's 点歌: its ask to take a seat applies for none while it asks, and its 放弃 leaves her off
     * the seats; its 上麦 applies for the first free seat, 3, and she shows on it; a tap on a free seat applies for it;
     * the room's garden then shows her on a seat.
     */
    @Test
    // a sandbox of its own: in the other test's, the app's statics still name that test's stand-in
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["com.fennevik.ktv"])
    fun inTheKtvRoomThePanels点歌TakesAFreeSeatAndTheSeatedShow() {
        StandIn.enterRoom(311)
        StandIn.untilTimePasses { room()?.view != null && DranoLorState.currentRoom?.id == "311" }
        fun seat(name: String) = find(room()!!.mModeSeatContainer, name)?.let { var v: View = it; while (v !is PublicLiveKtvEasyMicItemView) v = v.parent as View; v }
        StandIn.untilTimePasses { seat("琳琳") != null && seat("阿杰") != null && find(room()!!.view, "点歌") != null }
        assertEquals(listOf(1, 2), listOf(seat("琳琳"), seat("阿杰")).map { it!!.mMicStateInfo?.mic_num })
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        fun ask() = fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<UiKitCommonDialogFragment>().singleOrNull()
        fun askButton(text: String): View { // 点歌's ask to take a seat, shown, and its button, with a size
            StandIn.untilTimePasses { find(ask()?.view, text) != null }
            return generateSequence(find(ask()!!.view, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.also { assertTrue("$text has a size", it.width > 0 && it.height > 0) }
        }
        find(room()!!.view, "点歌")!!.performClick()
        askButton("放弃").performClick()
        StandIn.untilTimePasses { ask() == null }
        assertTrue("放弃 leaves her off the seats", server.requests().none { it.path.endsWith("mic_apply") } && !seated())
        Thread.sleep(1100) // a second on the wall clock, which the panel's guard reads
        find(room()!!.view, "点歌")!!.performClick()
        val onMic = askButton("上麦")
        assertTrue("nothing applied for while it asks", server.requests().none { it.path.endsWith("mic_apply") })
        onMic.performClick()
        StandIn.untilTimePasses { seated() && seat("小夏") != null }
        assertEquals("3", server.lastRequest("POST /v1/room_intimate/mic_apply", 0)!!.fields["mic_num"].asString)
        val mine = seat("小夏")!!
        val place = IntArray(2).also { mine.getLocationInWindow(it) }
        assertTrue("her seat 3 in the window", mine.mMicStateInfo?.mic_num == 3 && mine.width > 0 && place[1] + mine.height <= room()!!.requireView().height)
        // seated, her next 点歌 opens the song list, and the two songs she picks stand in 已点歌曲 and in the room's orders
        Thread.sleep(1100)
        find(room()!!.view, "点歌")!!.performClick()
        val panel = room()!!.childFragmentManager.findFragmentByTag("ktv_fragment_tag_v2")!!
        fun songs() = (panel.childFragmentManager.findFragmentByTag("selectSong") as? DialogFragment)?.view
        StandIn.untilTimePasses { find(songs(), "夏夜晚风") != null }
        for ((n, song) in listOf("夏夜晚风", "远方的山").withIndex()) {
            Thread.sleep(600) // the list's guard drops a tap within half a second of the last on the wall clock
            var row = find(songs(), song)!!
            while (row.findViewById<View>(im.zego.ktv.chorus.R.id.select_song) == null) row = row.parent as View
            row.findViewById<View>(im.zego.ktv.chorus.R.id.select_song)!!.performClick()
            StandIn.untilTimePasses { server.requests().count { it.path == "/live/v1/ktv/order_song" } == n + 1 }
        }
        StandIn.untilTimePasses { texts(songs()).any { it.contains("已点歌曲(2)") } }
        assertEquals(listOf("ktv801", "ktv802"), StandIn.api(app.ktv.api.KtvService::class.java).getOrderList(311).data()!!.list!!.map { it.songId })
        (panel.childFragmentManager.findFragmentByTag("selectSong") as DialogFragment).dismiss()
        // a tap on a free seat (4 to 7) applies for it
        fun seats(v: View): List<PublicLiveKtvEasyMicItemView> = if (v is PublicLiveKtvEasyMicItemView) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { seats(g.getChildAt(it)) } }.orEmpty()
        val applies = server.requests().count { it.path.endsWith("mic_apply") }
        seats(room()!!.mModeSeatContainer!!).first { it.isShown && it.bindData == null }.mPublicLiveMicAvatarView!!.performClick()
        StandIn.until { server.requests().count { it.path.endsWith("mic_apply") } == applies + 1 }
        assertTrue(server.lastRequest("POST /v1/room_intimate/mic_apply", 0)!!.fields["mic_num"].asInt > 3)
        // seated, she opens the room's garden: its seat entry shows her seat's bonus (/live/check/in/mic answers true)
        room()!!.requireView().findViewById<View>(R.id.miningGameNotifyView)!!.performClick()
        fun garden() = room()!!.childFragmentManager.fragments.filterIsInstance<GardenGameDialog>().firstOrNull()?.view?.findViewById<TextView>(resources.R.id.entryOnMic)
        StandIn.untilTimePasses { garden()?.isShown == true && garden()!!.text.toString() == "+10%" }
        activity.onBackPressed()
        StandIn.untilTimePasses { room() == null }
    }

    /**
     * Room 314 plays the live game list's web game: entered from its row on the rooms tab, it shows the game's overlay,
     * whose bottom bar lies in the window; a tap on the game seats her and the bar shows her mic, which switches it; its
     * lock, quick-phrase, gift and extra buttons each take a tap.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["webgameroom"]) // a sandbox of its own, as the KTV test's
    fun theWebGameRoomsOverlayBarLiesInTheWindowAndShowsHerMicOnceSeated() {
        val rooms = activity.findViewById<RecyclerView>(com.cydanix.feature.echo.echo_api.R.id.roomListRecyclerView)
        StandIn.until { find(rooms, "夜聊电台") != null }
        rooms.scrollToPosition(rooms.adapter!!.itemCount - 1) // she swipes to the list's end
        StandIn.untilTimePasses { find(rooms, "欢乐游戏") != null }
        generateSequence(find(rooms, "欢乐游戏")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        StandIn.untilTimePasses { room()?.mGameOverlayView?.isVisible() == true }
        val screen = room()!!
        assertSame(screen.mBinding!!.ttGameOverlayView, screen.mGameOverlayView)
        val bar = PublicLiveTtGameOverlayBinding.bind(screen.mBinding!!.ttGameOverlayView.getChildAt(0))
        fun inWindow(v: View) = v.isShown && v.width > 0 && v.height > 0 &&
            Rect().let { v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height && it.bottom <= screen.requireView().height }
        assertTrue(listOf(bar.imageView3, bar.imageView5, bar.imageView8, bar.stateTextView1).all { inWindow(it) })
        assertFalse(bar.imageView11.isShown) // off the seats, no mic
        val game = screen.childFragmentManager.findFragmentByTag("tt_web_game")!!.requireView()
        game.findViewById<ViewGroup>(resources.R.id.contentLayout).getChildAt(0).performClick() // she joins the game's team
        StandIn.untilTimePasses { seated() && inWindow(bar.imageView11) }
        bar.imageView11.performClick() // her mic, open on the seat, closes as the bottom bar's mic sends it
        StandIn.until { server.lastRequest("POST /v1/room_intimate/mic_switch", 0)?.fields?.get("type")?.asString == "0" }
        bar.imageView3.performClick()
        assertTrue(DranoLorState.isMicLocked())
        bar.imageView5.performClick()
        StandIn.untilTimePasses { screen.childFragmentManager.findFragmentByTag("PublicLiveInputDialog") != null }
        bar.imageView8.performClick()
        StandIn.untilTimePasses { screen.childFragmentManager.findFragmentByTag("gift_room_panel") != null }
        bar.stateTextView1.performClick()
        StandIn.untilTimePasses { screen.childFragmentManager.findFragmentByTag("PublicLiveBottomMoreDialog") != null }
    }

    /**
     * A room's owner sits on its first seat: in room 308, entered as the rooms tab's row enters it, 小雨; in room 304 琳琳,
     * with 阿杰 on the next seat, and a tap on her seat opens her card.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["ownerseat"]) // a sandbox of its own, as the KTV test's
    fun theRoomsOwnerSitsOnTheFirstSeatAndHerCardOpensFromIt() {
        StandIn.enterRoom(308)
        StandIn.untilTimePasses { (room()?.mModeSeatContainer as? PublicLiveLeagueWeddingHallMicContainer)?.item1?.bindData != null }
        assertEquals("1007", (room()!!.mModeSeatContainer as PublicLiveLeagueWeddingHallMicContainer).item1!!.bindData!!.id)
        activity.onBackPressed()
        StandIn.untilTimePasses { room() == null }
        StandIn.enterRoom(304)
        fun seats() = room()?.mModeSeatContainer as? PublicLiveWhiteRoomFamilyNineMicContainer
        StandIn.untilTimePasses { seats()?.item0?.bindData != null && seats()?.item1?.bindData != null }
        assertEquals(listOf("1003", "1006"), listOf(seats()!!.item0!!.bindData!!.id, seats()!!.item1!!.bindData!!.id))
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, 0f)) // animations off, as the phone's setting turns them (the card's guide bounces for ever)
        seats()!!.item0!!.mPublicLiveMicAvatarView!!.performClick()
        StandIn.until { card()?.view?.visibility == View.VISIBLE && card()!!.mRoomMember?.id == "1003" }
    }

    /**
     * In room 304, entered with 小夏 on seat 4 and her member list open, 阿远 (over HTTP with his token, his own socket
     * open) comes in and shows in her list; his 上麦 on seat 3 and his 下麦 show on her seat 3; his leaving and coming
     * back take him off her list and put him on it again; seated, his leaving frees her seat 3.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["otherseat"]) // a sandbox of its own, as the KTV test's
    fun anotherMembersSeatAndComingAndGoingShowOnHerScreen() {
        server.request("token", "v1/room_intimate/join_room", "room_id=304") // her seat 4, taken before she enters (her input bar shows the member list's button once seated)
        server.request("token", "v1/room_intimate/mic_apply", "room_id=304&mic_num=4")
        StandIn.enterRoom(304)
        val micList = { room()?.view?.findViewById<View>(R.id.ivMicList) }
        StandIn.untilTimePasses { micList()?.isShown == true }
        tap(micList()!!)
        val list = room()!!.mBinding!!.memberListView.mBinding!!.userList
        fun listed(shown: Boolean) = StandIn.untilTimePasses { (find(list, "阿远") != null) == shown }
        fun onSeat3(shown: Boolean) = StandIn.untilTimePasses { (find((room()!!.mModeSeatContainer as PublicLiveWhiteRoomFamilyNineMicContainer).item2, "阿远") != null) == shown }
        server.memberSocket("1002")
        server.request("token-1002", "v1/room_intimate/join_room", "room_id=304"); listed(true)
        server.request("token-1002", "v1/room_intimate/mic_apply", "room_id=304&mic_num=3"); onSeat3(true)
        server.request("token-1002", "v1/room_intimate/mic_off", "room_id=304"); onSeat3(false)
        server.request("token-1002", "v1/room_intimate/quit_room?room_id=304"); listed(false)
        server.request("token-1002", "v1/room_intimate/join_room", "room_id=304"); listed(true)
        server.request("token-1002", "v1/room_intimate/mic_apply", "room_id=304&mic_num=3"); onSeat3(true)
        server.request("token-1002", "v1/room_intimate/quit_room?room_id=304"); onSeat3(false)
    }

    /**
     * In room 303, 小夏 takes its free seat by a tap: her input bar then shows her mic, whose two taps close and open it
     * (mic_switch type 0, then 1) on her seat, and 下麦 on her card hides it again; in room 304 (mode 22), seated by a
     * tap, the bar's member-list button shows and opens the list.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["seatinputbar"]) // a sandbox of its own, as the KTV test's
    fun aSeatTakenByATapShowsHerMicOnTheInputBarAndLeavingItHidesIt() {
        fun bar(id: Int) = room()!!.requireView().findViewById<View>(id)
        fun herSeat() = seatsOf(room()!!.mModeSeatContainer!!).first { member(it)?.id == "1001" }
        fun takeAFreeSeat(id: Int, button: Int) { // entered as the rooms tab's row enters it, a tap on its free seat, until the bar shows the button
            StandIn.enterRoom(id)
            StandIn.untilTimePasses { room()?.view != null && DranoLorState.currentRoom?.id == "$id" && room()!!.mModeSeatContainer?.let { freeSeat(it) } != null }
            assertFalse(bar(button).isShown) // off the seats
            tap(avatarOf(freeSeat(room()!!.mModeSeatContainer!!)!!)!!)
            StandIn.untilTimePasses { seated() }
            StandIn.untilTimePasses { bar(button).isShown } // seated, her bar shows it
        }
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, 0f)) // animations off, as the phone's setting turns them (the card's guide bounces for ever)
        takeAFreeSeat(303, R.id.ivMic)
        for ((n, type) in listOf("0", "1").withIndex()) { // her mic, open on the seat, closes and opens again
            tap(bar(R.id.ivMic))
            StandIn.untilTimePasses {
                server.requests().count { it.path.endsWith("mic_switch") } == n + 1 && server.lastRequest("POST /v1/room_intimate/mic_switch", 0)!!.fields["type"].asString == type &&
                    member(herSeat())!!.isMicOpen == (type == "1")
            }
        }
        Thread.sleep(1000) // a second after the last tap on a seat (NoDoubleClickListener)
        tap(avatarOf(herSeat())!!)
        StandIn.untilTimePasses { card()?.view?.visibility == View.VISIBLE && card()!!.mRoomMember?.id == "1001" }
        tap(card()!!.requireView().findViewById(DranoLorApiConstants.textItem8Id)) // 下麦
        StandIn.untilTimePasses { server.requests().any { it.path.endsWith("mic_off") } && !seated() && !bar(R.id.ivMic).isShown }
        activity.onBackPressed()
        StandIn.untilTimePasses { room() == null }
        takeAFreeSeat(304, R.id.ivMicList)
        tap(bar(R.id.ivMicList))
        StandIn.untilTimePasses { room()!!.mBinding!!.memberListView.isShown }
    }
}
