package com.daltavia.core.router.apt.modules

import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.request.ApiErrorHandler
import app.member.logout.LogoutPage
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member as CoreMember
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.member.info.R as InfoR
import com.daltavia.business.moment.R.id as CardId
import com.cydanix.feature.member.avatar.upload.UploadAvatarFragment
import com.cydanix.feature.member.delete.bindphone.BindPhoneFragment
import com.cydanix.pay.api.ui.rose.BuyRoseFragment
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.daltavia.business.moment.ui.fragment.MomentCommentFragment
import com.daltavia.business.moment.view.MomentDetailCardView
import com.daltavia.business.moment.view.MomentItemImageView
import com.daltavia.business.moment.view.comment.MomentCommentView
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import com.daltavia.core.router.apt.modules.PartRouteOpener.record
import com.daltavia.core.router.apt.modules.PartRouteOpener.show
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.friend.ui.fragment.RecommendBeFriendCardListFragment
import com.daltavia.feature.webview.ui.WebViewFragment
import com.pay.api.ui.PayNormalVipBuyDialog
import com.yalantis.ucrop.view.GestureCropImageView
import java.io.File
import com.fennevik.ktv.bean.KtvSongInfo
import com.fennevik.ktv.score.KtvScoreResultDialog
import im.zego.goenjoy.R as KtvR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// the log service's native load is a no-op in an instrumented package, as in ProgramStart
@Config(application = Application::class, shadows = [ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class ShownRoutesTest {

    private fun shown(path: String, vararg params: Pair<String, Any?>): Fragment {
        val opened = open(path, *params)
        show(opened)
        return opened.dialog ?: opened.page!!
    }

    /** The member modules' data-binding layouts get their bindings: profile, edit and visitors pages show. */
    @Test
    fun memberPagesShowThroughTheirBindings() = StandIn.run {
        for (path in listOf("/member/info_old", "/member/info_tt", "/noclick/member/info_old", "/noclick/member/info_tt")) {
            val page = shown(path, "id" to "42", "tab_position" to 0, "source" to "", "from" to "", "hide_say_hi" to false)
            assertNotNull(path, page.view)
        }
        assertNotNull(shown("/member/edit").view)
        assertNotNull(shown("/member/visitors").view)
    }

    /** The recharge page's and the greeting settings' tab strips show each tab's title. */
    @Test
    fun tabStripsShowTheirTitles() = StandIn.run {
        val title = com.daltavia.core.uikit.R.id.tabTitle
        assertEquals("金币", shown("/pay/recharge").requireView().findViewById<TextView>(title).text.toString())
        assertEquals("系统匹配", shown("/public/live/custom_sayhi_setting").requireView().findViewById<TextView>(title).text.toString())
    }

    /** The ring box page's translucent navigation bar, asked for as its view is made, stays once the page has started. */
    @Test
    fun ringBoxKeepsItsTranslucentNavigationBar() = StandIn.run {
        val flags = shown("/space/cp/ring/box").requireActivity().window.attributes.flags
        assertTrue(flags and android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION != 0)
    }

    /** Pages whose layouts hold what their code looks up: the assistant edit, the invite share, the tt wall, the friend cards. */
    @Test
    fun assistantEditShareWallAndFriendCardsShow() = StandIn.run {
        assertNotNull(shown("/friend/live/league_assistant_edit").view)
        assertNotNull(shown("/members/invite/share").view)
        assertNotNull(shown("/main_box_and_card").view)
        assertNotNull(shown("/moment/recommend_be_friend").view)
    }

    /** The family and hall manage pages show their rows: the family's quit row, the hall's welcome row, the new manage page's quit button, the member manage page's search bar for a family head; the lite conversation page its list below the banner. */
    @Test
    // the answers on the main thread, as on a phone: on OkHttp's threads they set the rows' texts while the page lays out
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun manageRowsShow() = StandIn.run {
        StandIn.signIn("1001", "token")
        for ((path, row) in listOf("/public/live/family/manage" to R.id.contentLayout, "/public/live/hall/manage" to R.id.adminLayout,
                "/public/live/family/manage_new" to R.id.familyStateLayoutId, "/public/live/family/member_manage" to R.id.stateLayoutId,
                "/msg/lite_conversation_list" to R.id.conversationListRecycler)) {
            val view = shown(path, "family_id" to "401", "family_role" to 4).requireView().findViewById<View>(row)
            assertTrue(path, view.width > 0 && view.height > 0)
        }
    }

    /** With the answers on the main thread, as on a phone: the coin page lists the stand-in's products in rows with a size, the family page shows its family's id. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun coinProductsAndFamilyIdShow() = StandIn.run {
        StandIn.signIn("1001", "token")
        val list = shown("/pay/buy_rose").requireView().findViewById<RecyclerView>(com.cydanix.pay.api.R.id.rosePackList)
        StandIn.until { list.adapter?.itemCount == 2 }
        val root = list.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        assertTrue(list.childCount == 2 && list.getChildAt(1).height > 0)
        val id = shown("/self/create/family/info", "room_id" to "401").requireView().findViewById<TextView>(R.id.text_view_six)
        StandIn.until { id.text.toString() == "ID:401" }
    }

    /** With the answers on the main thread: the piggy page lists the stand-in's piggy rows. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun piggyPageListsItsRows() = StandIn.run {
        StandIn.signIn("1001", "token")
        val page = shown("/piggy/transaction/tab")
        StandIn.until { page.requireView().findViewById<RecyclerView>(com.cydanix.pay.api.R.id.recycler_view)?.adapter?.itemCount == 3 }
    }

    /** With the answers on the main thread: the points mall lists the stand-in's goods before its coming-soon card, the skill list the member's skills. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun pointsMallAndSkillListShowTheirRows() = StandIn.run {
        StandIn.signIn("1001", "token")
        val goods = shown("/member/brasano").requireView().findViewById<RecyclerView>(com.cydanix.feature.member.member_wallet.R.id.goods_list)
        StandIn.until { goods.adapter?.itemCount == 4 }
        val skills = shown("/skill/list", "target_id" to "1001").requireView().findViewById<RecyclerView>(resources.R.id.skillRecyclerView)
        StandIn.until { skills.adapter?.itemCount == 3 }
    }

    /** Lays [root] out on a 360 x 800 dp screen; true when [view] has a size and ends on that screen. */
    private fun onFirstScreen(root: View, view: View): Boolean {
        val density = root.resources.displayMetrics.density
        root.measure(View.MeasureSpec.makeMeasureSpec((360 * density).toInt(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((800 * density).toInt(), View.MeasureSpec.EXACTLY))
        root.layout(0, 0, (360 * density).toInt(), (800 * density).toInt())
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return view.width > 0 && view.height > 0 && at[1] + view.height <= 800 * density
    }

    /** With the answers on the main thread: the CP space shows the pair's keepsake, its back control and its send button on the first screen; the ring box lists its rings in the room below its title. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun cpSpaceAndRingBoxShowTheirContent() = StandIn.run {
        StandIn.signIn("1001", "token")
        val space = shown("/space/cp/main", "member_id" to "1001", "target_id" to "1003").requireView()
        StandIn.until { space.findViewById<TextView>(R.id.tvText8).text.toString() == "我们的信物[同心戒]" }
        assertTrue(onFirstScreen(space.rootView, space.findViewById(R.id.ivBack)))
        assertTrue(onFirstScreen(space.rootView, space.findViewById(R.id.tvToSendZalvonor)))
        app.config6.ConfigManager.moduleConfigHolder.refresh() // the start's config, which holds the ring box's rings
        StandIn.until { app.config6.ConfigManager.moduleConfigHolder.get()?.cp_space_cfg != null }
        val box = shown("/space/cp/ring/box", "member_id" to "1001", "target_id" to "1003").requireView()
        val rings = box.findViewById<RecyclerView>(R.id.ringBoxList)
        StandIn.until { onFirstScreen(box.rootView, rings) && rings.childCount > 1 && rings.getChildAt(1).height > 0 }
    }

    /** With the answers on the main thread: a skill clicked in the member's own skill list opens the upgrade preview with the skill's name, its level step from the skill's own level and the upgrade button; the release preview shows the first skill's name, its gold cost and its release button. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun skillDialogsShowTheSkillsLevelAndCost() = StandIn.run {
        StandIn.signIn("1001", "token")
        val page = shown("/skill/list", "target_id" to "1001")
        val skills = page.requireView().findViewById<RecyclerView>(resources.R.id.skillRecyclerView)
        StandIn.until { skills.adapter?.itemCount == 3 && onFirstScreen(page.requireView().rootView, skills) && skills.childCount == 3 }
        skills.getChildAt(1).performClick() // the second skill, at level 1
        StandIn.until { page.childFragmentManager.findFragmentByTag("skill_upgrade") != null }
        val upgrade = page.childFragmentManager.findFragmentByTag("skill_upgrade") as androidx.fragment.app.DialogFragment
        StandIn.until { upgrade.view?.findViewById<TextView>(R.id.stage_text)?.text.toString() == "Lv.1 → Lv.2" }
        assertEquals("心动守护", upgrade.requireView().findViewById<TextView>(R.id.count_text).text.toString())
        assertTrue(onFirstScreen(upgrade.requireDialog().window!!.decorView, upgrade.requireView().findViewById(R.id.titleText)))
        val release = shown("/skill/release/preview", "member_id" to "1001", "target_id" to "1003", "target_nickname" to "琳琳") as androidx.fragment.app.DialogFragment
        StandIn.until { release.view?.findViewById<TextView>(R.id.previewText3)?.text.toString() == "10" }
        assertEquals("甜蜜暴击:", release.requireView().findViewById<TextView>(R.id.previewText20).text.toString())
        assertTrue(onFirstScreen(release.requireDialog().window!!.decorView, release.requireView().findViewById(R.id.previewText17)))
    }

    /** The KTV room's score dialog (KtvScoreResultDialog.newInstance, as the KTV screen opens it) reads as a score page: the total above the singers' list, each singer's name and three scores on one row. */
    @Test
    fun ktvScoreDialogShowsTheTotalAndEachSingersScoresInARow() {
        val singer = CoreMember().apply { id = "1004"; nickname = "大鹏"; role = 1; score_song = 90; score_guard = 8; score_note = 6 }
        val dialog = KtvScoreResultDialog.newInstance(arrayListOf(singer), KtvSongInfo().apply { total_score = 188 })
        record {} // the router and the app's globals, as the start sets them up
        show(PartRouteOpener.Opened(null, dialog))
        val list = dialog.requireView().findViewById<RecyclerView>(KtvR.id.recycler_view)
        assertTrue(onFirstScreen(dialog.requireDialog().window!!.decorView, list) && list.childCount == 1)
        val total = dialog.requireView().findViewById<TextView>(KtvR.id.tv_total_score)
        assertEquals("188", total.text.toString())
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        val row = list.getChildAt(0)
        assertTrue(top(total) < top(row))
        assertEquals(List(4) { top(row.findViewById(KtvR.id.tv_nickname)) },
            listOf(KtvR.id.tv_nickname, KtvR.id.tv_pop_score, KtvR.id.tv_guard_score, KtvR.id.tv_note_score).map { top(row.findViewById(it)) })
    }

    /** The settings, say-hi and edit pages stand their title bar across the top and their rows, each with a size, below it. */
    @Test
    fun memberSettingPagesShowTheirRowsUnderTheTitle() = StandIn.run {
        StandIn.signIn("1001", "token")
        for ((path, bar, row) in listOf(Triple("/member/setting", R.id.titleBar, R.id.itemBlacklist),
                Triple("/member/greet_setting", R.id.top_bar, R.id.switch_greet), Triple("/member/edit", R.id.titleBar, R.id.editItemQuaternary))) {
            val root = shown(path).requireView()
            val title = root.findViewById<View>(bar)
            val item = root.findViewById<View>(row)
            val titleAt = IntArray(2).also { title.getLocationInWindow(it) }
            val itemAt = IntArray(2).also { item.getLocationInWindow(it) }
            assertTrue(path, title.width == root.width && title.height > 0 && item.width > 0 && item.height > 0)
            assertTrue(path, itemAt[1] >= titleAt[1] + title.height)
            // the settings' version row reads the app's version
            if (path == "/member/setting") assertEquals("版本号: 1.0", (root.findViewById<ViewGroup>(R.id.itemVersion).getChildAt(2) as TextView).text.toString())
        }
    }

    /** The edit page's nickname row opens the nickname editor, which holds the member's nickname and its count. */
    @Test
    fun nicknameRowOpensTheNicknameEditor() = StandIn.run {
        StandIn.signIn("1001", "token")
        AuthSession.getStore().saveMemberJson("""{"id":"1001","nickname":"小夏"}""")
        val row = shown("/member/edit").requireView().findViewById<View>(R.id.editItemQuaternary)
        val editor = record { row.performClick() }
        show(editor)
        val view = editor.page!!.requireView()
        assertEquals("小夏", view.findViewById<TextView>(R.id.nickname_edit).text.toString())
        assertEquals("2/10", view.findViewById<TextView>(R.id.nickname_save_text).text.toString())
    }

    /** The withdraw page's account rows say what a tap does while no account is bound, as both rows then show. */
    @Test
    fun withdrawRowsSayAdd() = StandIn.run {
        StandIn.signIn("1001", "token")
        val view = shown("/member/withdraw").requireView()
        for (id in listOf(com.cydanix.feature.member.member_wallet.R.id.firstLabelId, com.cydanix.feature.member.member_wallet.R.id.thirdLabelId))
            assertEquals("去添加", view.findViewById<TextView>(id).text.toString())
    }

    /** The report centre, opened as a profile opens it, lists the server's report reasons (its call reads them without the envelope). */
    @Test
    fun reportCenterListsTheReasons() = StandIn.run {
        StandIn.signIn("1001", "token")
        val reasons = shown("/msg/report_center", "memberId" to "1002", "report_source" to "4").requireView().findViewById<RecyclerView>(R.id.reportCenterScroll)
        StandIn.until { reasons.adapter?.itemCount == 4 && reasons.childCount > 0 }
        assertEquals("色情低俗", reasons.getChildAt(0).findViewById<TextView>(R.id.tvReason).text.toString())
    }

    /** The received close-friend recommendation, queued as the home queues it, shows the target member, the common friends and the apply button. */
    @Test
    fun receivedRecommendationShowsItsMemberAndCommonFriends() {
        fun member(id: String, name: String) = CoreMember().apply { this.id = id; member_id = id; nickname = name }
        val page = RecommendBeFriendCardListFragment(1, Bundle().apply {
            putSerializable("member", member("1002", "阿远"))
            putSerializable("target_user", member("1003", "琳琳"))
            putSerializable("recommend_user", member("1003", "琳琳"))
            putSerializable("common_friends", arrayListOf(member("1004", "大鹏")))
        })
        record { } // the router the page injects through, as the app's start initializes it
        show(PartRouteOpener.Opened(page, null))
        val root = page.requireView()
        assertEquals("琳琳", root.findViewById<TextView>(R.id.titleTextViewId).text.toString())
        assertTrue(root.findViewById<View>(R.id.recyclerViewId).height > 0)
        assertTrue(root.findViewById<View>(R.id.actionStateTextViewId).height > 0)
        // the page's entrance sequence runs on an Rx interval that the page never stops; stopped here, it can't post into the next test
        (RecommendBeFriendCardListFragment::class.java.getDeclaredField("mCountDownDisposable").apply { isAccessible = true }.get(page) as io.reactivex.disposables.Disposable?)?.dispose()
    }

    /** On the received close-friend recommendation, 不感兴趣 sends the dislike for the recommended member. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun receivedRecommendationsNotInterestedNamesItsMember() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        fun member(id: String, name: String) = CoreMember().apply { this.id = id; member_id = id; nickname = name }
        val page = RecommendBeFriendCardListFragment(1, Bundle().apply {
            putSerializable("member", member("1002", "阿远"))
            putSerializable("target_user", member("1003", "琳琳"))
        })
        record { }
        show(PartRouteOpener.Opened(page, null))
        page.requireView().findViewById<View>(R.id.stateTextViewId).performClick()
        (RecommendBeFriendCardListFragment::class.java.getDeclaredField("mCountDownDisposable").apply { isAccessible = true }.get(page) as io.reactivex.disposables.Disposable?)?.dispose()
        assertEquals("1003", server.lastRequest("GET /members/v1/block/member", 10_000)?.query?.get("member_id"))
    }

    /** A web page pauses without a throw: its start creates the cookie sync that onPause stops. */
    @Test
    fun webPagePauses() {
        show(open("/webview", "url" to "https://h5.example.test/page")).pause()
    }

    /** The moment detail, opened with a moment id as its callers do, shows the fetched moment on its card and its comment row below the card and the hint. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun momentDetailShowsTheCommentList() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val page = shown("/moment/detail", "moment" to Moment().apply { moment_id = "501" }, "dot_page" to "push_notification")
        assertTrue(page.childFragmentManager.fragments.any { it is MomentCommentFragment })
        assertTrue(server.awaitRequest("GET /moment/v1/moment/501/comment", 5_000))
        val root = page.requireView().rootView
        val list = page.requireView().findViewById<RecyclerView>(moment.R.id.recycler_view)
        fun commentRowShown(): Boolean { // once the detail and its comments have arrived
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            return (0 until list.childCount).map { list.getChildAt(it) }.any { it is MomentCommentView && it.height > 0 && it.bottom <= list.height }
        }
        fun cardName() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it is MomentDetailCardView }
            ?.findViewById<TextView>(moment.R.id.nameText)?.text?.toString()
        StandIn.until { commentRowShown() && cardName() == "阿远" }
        assertTrue(commentRowShown())
        assertEquals("阿远", cardName()) // the card shows the moment the detail request answered, not the bare one passed in
    }

    /** The new-applies page lists the stand-in's close-friend apply to member 1001 in the room below its tabs; its new-follows tab lists a follower in the tab's room, the follow button after the name, at the row's end. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun newApplyListShowsTheCloseFriendApply() = StandIn.run {
        StandIn.signIn("1001", "token")
        val view = shown("/moment/close_friend/new_apply_list").requireView()
        val list = view.findViewById<RecyclerView>(com.daltavia.feature.moment.friend.R.id.applyListId)
        val root = view.rootView
        fun layout() {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
        }
        StandIn.until { layout(); (list.adapter?.itemCount ?: 0) > 0 && view.findViewById<View>(com.daltavia.feature.moment.friend.R.id.followButton) != null }
        layout()
        assertTrue(list.childCount > 0 && list.getChildAt(0).height > 0)
        val follow = view.findViewById<View>(com.daltavia.feature.moment.friend.R.id.followButton)
        val row = follow.parent as View
        assertTrue(follow.top > row.findViewById<View>(com.daltavia.feature.moment.friend.R.id.name).top && follow.right == row.width)
        assertTrue((row.parent.parent as View).height > 1500)
    }

    /** The intimacy applies page, opened as a chat invitation opens it, lists the stand-in's two applies to member 1001 in its refresh layout's room. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun intimacyApplyListShowsTheReceivedApplies() = StandIn.run {
        StandIn.signIn("1001", "token")
        val view = shown("/moment/ui/fragment/apply", "jump_id" to 961, "is_jump_receive" to true).requireView()
        val list = view.findViewById<RecyclerView>(com.daltavia.business.moment.R.id.receivedRecyclerView)
        StandIn.until { (list.adapter?.itemCount ?: 0) == 2 }
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        assertEquals(View.VISIBLE, list.visibility)
        assertTrue(list.height > 1000 && list.childCount == 2)
        assertEquals("大鹏", list.getChildAt(0).findViewById<TextView>(com.daltavia.business.moment.R.id.nickname).text.toString())
    }

    /** The chat, opened with a conversation id as the member page opens it, sets itself up once: the conversation info it asks for then starts no setup again (which ran on after the page closed). */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun chatSetsUpItsConversationOnce() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val page = show(open("/msg/conversation_detail", "conversation_id" to "701", "conversation_sync" to true))
        fun asked() = server.requests().count { it.path == "/chats/v1/chat_info" }
        StandIn.until { asked() >= 2 }
        val end = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        page.pause().stop().destroy()
        assertEquals(2, asked())
    }

    /** With the answers on the main thread: the AI scene chat shows the friend's message with the friend's avatar at the start, and not the member's own avatar. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun aiChatShowsTheFriendsMessageWithTheFriendsAvatarOnly() = StandIn.run {
        StandIn.signIn("1001", "token")
        val view = shown("/ai/conversation/main", "scene" to "s1").requireView()
        StandIn.until { view.findViewById<TextView>(R.id.tvContent).text.isNotBlank() }
        val (friend, own) = listOf(R.id.ivAvatarLeft, R.id.ivAvatarRight).map { view.findViewById<View>(it) }
        assertTrue(friend.isShown && !own.isShown)
    }

    /** The chat's title names the peer (the member the conversation's user_id names) and its text rows show their words, the peer's on the left. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun chatNamesItsPeerAndShowsItsTexts() = StandIn.run {
        StandIn.signIn("1001", "token")
        // a real-name checked member, whose chat shows the peer's messages uncovered; saved at once (updateMember saves a
        // new member on the app's one background thread, which another test's work may still hold when the chat reads it)
        AuthSession.store.saveMemberJson("""{"id":"1001","member_id":"1001","real_status":2}""")
        try {
            val opened = open("/msg/conversation_detail", "conversation_id" to "701", "conversation_sync" to true)
            val page = show(opened)
            val view = opened.page!!.requireView()
            val title = view.findViewById<TextView>(cn.com.elradex.msg.api.R.id.msg_center_nickname)
            val list = view.findViewById<RecyclerView>(cn.com.elradex.msg.api.R.id.recyclerView)
            fun peerRow(): TextView? {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 2400)
                return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(cn.com.elradex.msg.api.R.id.msg_item_text) }
                    .firstOrNull { it.visibility == View.VISIBLE && it.text.toString() == "晚上好" }
            }
            StandIn.until { title.text.toString() == "阿远" && peerRow() != null }
            val peer = peerRow()!!
            page.pause().stop().destroy()
            assertTrue(peer.left < 1080 / 4)
        } finally {
            AuthSession.store.clearMember()
        }
    }

    /** A reply notice's row reads in order: the avatar, then its name, text and time one below another, then the moment's words. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun replyNoticeRowReadsInOrder() = StandIn.run {
        StandIn.signIn("1001", "token")
        val list = shown("/message/reply_notification", "conversation_title" to "互动通知").requireView()
            .findViewById<RecyclerView>(com.daltavia.business.moment.R.id.recycler_view)
        StandIn.until { (list.adapter?.itemCount ?: 0) > 0 }
        val root = list.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        val row = list.getChildAt(0)
        val (avatar, name, text, time, moment) = listOf(com.daltavia.business.moment.R.id.avatarView, com.daltavia.business.moment.R.id.nameView,
            com.daltavia.business.moment.R.id.contentView, com.daltavia.business.moment.R.id.timeView, com.daltavia.business.moment.R.id.extraTextView)
            .map { id -> IntArray(2).also { row.findViewById<View>(id).getLocationInWindow(it) } }
        assertTrue(avatar[0] < name[0] && name[1] < text[1] && text[1] < time[1] && name[0] < moment[0])
    }

    /** The member page's close-friend tab shows its slots from the stand-in, each row with a size. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun closeFriendTabShowsItsSlots() = StandIn.run {
        StandIn.signIn("1001", "token")
        AuthSession.store.saveMemberJson("""{"id":"1001","member_id":"1001"}""") // the member the start's fetch saves: the tab is the member's own
        try {
            val list = shown("/moment/ralrirel_friend_fragment", "target_id" to "1001").requireView()
                .findViewById<RecyclerView>(com.daltavia.business.moment.R.id.recyclerView)
            StandIn.until { (list.adapter?.itemCount ?: 0) > 0 }
            val root = list.rootView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            assertTrue(list.childCount > 0 && list.getChildAt(0).height > 0)
        } finally {
            AuthSession.store.clearMember()
        }
    }

    /** The CP bind page's card (the close-friend wall's header as well) stands as a card: the pair's avatars in one row with the relation between them, their names under them. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun cpBindCardStandsThePairInARowAndTheirNamesUnder() = StandIn.run {
        StandIn.signIn("1001", "token")
        val card = shown("/zalvonor/relation/bind", "member_id" to "1002", "bind_type" to 1).requireView().findViewById<View>(CardId.ralrirelFriendCp)
        assertTrue(onFirstScreen(card.rootView, card))
        fun at(view: Int) = IntArray(2).also { card.findViewById<View>(view).getLocationInWindow(it) }
        assertEquals(List(3) { at(CardId.imageView2)[1] }, listOf(CardId.imageView2, CardId.imageView4, CardId.imageView).map { at(it)[1] })
        assertTrue(at(CardId.imageView2)[0] < at(CardId.imageView4)[0] && at(CardId.imageView4)[0] < at(CardId.imageView)[0])
        assertTrue(at(CardId.tvName1)[1] >= at(CardId.imageView2)[1] + card.findViewById<View>(CardId.imageView2).height)
    }

    /** The member's interest tags (the detail page's "show all"), from the stand-in: each tag's picture has a size. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun interestTagsShowTheirPictures() = StandIn.run {
        StandIn.signIn("1001", "token")
        val list = shown("/member/interest", "target_id" to "1002", "isSameTag" to false).requireView()
            .findViewById<RecyclerView>(cn.com.elradex.member_detail.R.id.recyclerView)
        StandIn.until { (list.adapter?.itemCount ?: 0) > 0 }
        val root = list.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        val picture = list.getChildAt(0).findViewById<View>(cn.com.elradex.member_detail.R.id.imageViewBg)
        assertTrue(picture.width > 0 && picture.height > 0)
    }

    /** Another member's tt profile shows the member's name, and no edit or invite button. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun anotherMembersTtProfileShowsTheNameAndNoEditButtons() = StandIn.run {
        StandIn.signIn("1001", "token")
        val view = shown("/member/info_tt", "id" to "1002", "tab_position" to 0, "source" to "", "from" to "", "hide_say_hi" to false).requireView()
        val name = view.findViewById<TextView>(InfoR.id.tv_nickname)
        // the member's answer draws the page 50 ms later on the main looper's clock
        StandIn.until { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); name.text.toString() == "阿远" }
        assertEquals(View.GONE, view.findViewById<View>(InfoR.id.fl_edit_info).visibility)
        assertEquals(View.GONE, view.findViewById<View>(InfoR.id.fl_invite_friend).visibility)
        // the info card: the family rows go with its hidden family header (the member has no family); its labels carry words
        StandIn.until { view.findViewById<View>(InfoR.id.HEADER_LAYOUT)?.visibility == View.GONE }
        assertTrue(!view.findViewById<View>(InfoR.id.AGE_TEXT).isShown && !view.findViewById<View>(InfoR.id.DESC_TEXT).isShown)
        assertEquals("爱的宣言", view.findViewById<TextView>(InfoR.id.SIGN_TEXT).text.toString())
    }

    /** Another member's old profile shows the member's name, its follow button once, and the say-hi entry in the row of relation buttons. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun anotherMembersOldProfileShowsOneRowOfButtons() = StandIn.run {
        StandIn.signIn("1001", "token")
        val view = shown("/member/info_old", "id" to "1002", "tab_position" to 0, "source" to "", "from" to "", "hide_say_hi" to false).requireView()
        val sayHi = view.findViewWithTag<View>("binding_71")
        val name = view.findViewWithTag<TextView>("binding_9")
        StandIn.until { name.text.toString() == "阿远" && view.findViewById<TextView>(InfoR.id.tvFollow).text.toString() == "关注" && sayHi.visibility == View.VISIBLE }
        view.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        view.rootView.layout(0, 0, 1080, 2400)
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val row = view.findViewById<View>(InfoR.id.layoutRelationButtons)
        assertEquals(View.GONE, view.findViewWithTag<View>("binding_67").visibility)
        assertTrue(sayHi.height > 0 && top(sayHi) >= top(row) && top(sayHi) + sayHi.height <= top(row) + row.height)
        // the tab strip shows each tab (moments, close-friend wall) on the screen, the first leaving the second room
        val tabs = view.findViewWithTag<ViewGroup>("binding_60").getChildAt(0) as ViewGroup
        assertTrue(tabs.childCount > 1 && tabs.getChildAt(1).width > 0 && tabs.getChildAt(1).right <= view.rootView.width)
        // the header's tag rows and family card: each text the page shows carries a word, those no code fills too
        for (tag in listOf("binding_16", "binding_26", "binding_32"))
            assertTrue(tag, view.findViewWithTag<View>(tag).all(TextView::class.java).filter { it.visibility == View.VISIBLE }.all { it.text.isNotEmpty() })
    }

    /** The report page, its reasons listed, scrolls down to its submit button below the reasons and the evidence. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"], qualifiers = "w360dp-h800dp-xxhdpi")
    fun reportPageScrollsToItsSubmitButton() = StandIn.run {
        StandIn.signIn("1001", "token")
        val view = shown("/feedback/report_center", "member_id" to "1002", "report_source" to "4").requireView()
        val reasons = view.findViewById<RecyclerView>(com.cydanix.feature.report.R.id.scrollContainer)
        StandIn.until { (reasons.adapter?.itemCount ?: 0) > 3 }
        laidOut(view.rootView)
        val submit = view.findViewById<View>(com.cydanix.feature.report.R.id.fifthOptionText)
        submit.requestRectangleOnScreen(android.graphics.Rect(0, 0, submit.width, submit.height), true)
        laidOut(view.rootView)
        assertTrue(submit.getGlobalVisibleRect(android.graphics.Rect()))
    }

    /** Lays [root] out at 1080 x 2400 px, with the pre-draw pass that starts the views' picture loads. */
    private fun laidOut(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        root.viewTreeObserver.dispatchOnPreDraw()
    }

    private fun <T : View> View.all(type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    /** A moment of three pictures in the member's moment list: each picture fills its cell of the multi-image layout, the big one over 100 dp wide (a picture's placeholder is 40 dp). */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun momentPicturesFillTheirCells() = StandIn.run {
        StandIn.signIn("1001", "token")
        val root = shown("/moment/moment_fragment", "target_id" to "1002").requireView().rootView
        fun pictures(): List<Pair<View, View>> { // each cell with its picture
            laidOut(root)
            return root.all(MomentItemImageView::class.java).map { it to it.findViewById<View>(com.daltavia.business.moment.R.id.imageView) }
        }
        StandIn.until { pictures().size == 3 }
        val cells = pictures()
        assertTrue(cells.all { (cell, picture) -> cell.width > 0 && picture.width >= cell.width - 8 })
        assertTrue(cells.maxOf { it.second.width } > 100 * root.resources.displayMetrics.density)
    }

    /** The picture preview, opened with a list of one picture as the league assistant opens it, loads the picture into its page. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun picturePreviewLoadsItsPicture() = StandIn.run { server ->
        val root = shown("/media/preview", "imgList" to listOf(server.baseUrl() + "uploads/gift.png?preview")).requireView()
        StandIn.until {
            laidOut(root.rootView)
            root.findViewById<ImageView>(com.daltavia.core.uikit.R.id.photoView)?.drawable.let { it != null && it !is GradientDrawable }
        }
    }

    /** The crop page, opened with the picture to crop and the file for the result, shows that picture. */
    @Test
    fun cropShowsTheCallersPicture() {
        val picture = File("src/main/assets/server/uploads/cover.png").absoluteFile
        val root = shown("/media/crop", "input_uri" to "file://" + picture.path, "output_uri" to "file://" + File(System.getProperty("java.io.tmpdir"), "cropped.png").path).requireView()
        assertNotNull(root.all(GestureCropImageView::class.java).single().drawable)
    }

    /** The API error codes open the screens the tree holds for them. */
    @Test
    fun apiErrorCodesOpenTheirScreens() {
        fun handled(code: Int) = record {
            ApiErrorHandler.handleApiError(RuntimeEnvironment.getApplication(), ApiResult().apply { this.code = code; error = "e" })
        }
        assertTrue(handled(50052).page is BindPhoneFragment)
        assertTrue(handled(50002).page is BuyRoseFragment)
        assertTrue(handled(50051).dialog is PayNormalVipBuyDialog)
        assertTrue(handled(50056).page is UploadAvatarFragment)
        val logout = handled(50059).page as WebViewFragment
        assertEquals(LogoutPage.getLogoutUrl(), logout.requireArguments().getString("url"))
    }
}
