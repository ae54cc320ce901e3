package app.relation

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api2.ApiService
import app.api.chat.ChatApi
import app.api.room.DranoLorApi
import app.moment.api.MomentApi
import app.zalvonor.api.RelationApi
import app.session.AuthSession
import com.cydanix.msg.msg_common.bean.FollowTargetBody
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.cydanix.start.StandIn.request
import com.cydanix.zalvonor.ZalvonorFragment
import com.cydanix.zalvonor.dialog.SwitchZalvonorDialog
import com.daltavia.business.moment.R as MomentR
import com.daltavia.business.moment.ui.dialog.CpRelationWallPreviewDialog
import com.daltavia.business.moment.ui.fragment.MemberCpRelationWallFragment
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import androidx.fragment.app.Fragment
import com.cydanix.zalvonor.bean.ApplyRelationCustomBody
import com.daltavia.core.router.apt.modules.PartRouteOpener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.cydanix.member.info.frament.MemberInfoFragment
import com.daltavia.feature.moment.friend.ui.fragment.MyZenraRioListFragment
import com.daltavia.feature.moment.friend.ui.fragment.NewFollowFriendApplyFragment
import com.daltavia.feature.moment.friend.R as FriendR
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import org.junit.Test
import app.zenrario.FriendApplyPresenter
import callback.FriendApplyCallback
import com.daltavia.feature.moment.friend.bean.ApplyFriendBean
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ApiServer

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

    /** The friend applies page's load-more asks for the applies after the last one it shows. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun moreFriendAppliesLoadAfterTheLastShown() = StandIn.run { server ->
        StandIn.signIn("1004", "token-1004")
        StandIn.api(ApiService::class.java).applyFriend("1001", 1).data()
        StandIn.signIn("1001", "token")
        val pages = mutableListOf<List<ApplyFriendBean>?>()
        val presenter = FriendApplyPresenter(RuntimeEnvironment.getApplication(), object : FriendApplyCallback {
            override fun notifyApplyList(success: Boolean, isRefresh: Boolean, list: MutableList<ApplyFriendBean>?) { pages += list }
            override fun notifyFriendStatusChanged(targetId: String?, action: Int?) {}
            override fun showFriendLimitDialog(icon: String?, text: String?) {}
        })
        presenter.loadApplyList(true, null)
        StandIn.until { pages.size == 1 }
        presenter.loadApplyList(false, null)
        StandIn.until { pages.size == 2 }
        val asked = server.requests().last { it.path == "/members/v1/friends/apply_friends_notifications" }
        assertEquals(listOf("一一", "大鹏"), pages[0]!!.map { it.user?.nickname })
        assertEquals(pages[0]!!.last().id, asked.query["id"])
    }

    /** The stand-in's answer (its data) to a read as member 1001. */
    private fun ApiServer.read(path: String) = request("token", path)["data"]

    /** The intimacy applies that member 1001 sent (action 2) or received (action 1). */
    private fun ApiServer.applies(action: Int) = read("members/v1/intimacy_relation/apply_list?action=$action").asJsonArray

    private fun opened(path: String, vararg params: Pair<String, Any?>) =
        PartRouteOpener.open(path, *params).also { PartRouteOpener.show(it) }.page!!

    /** The intimacy applies page (as a chat invitation opens it), once its received list shows [rows] rows. */
    private fun receivedApplies(rows: Int): RecyclerView {
        val view = opened("/moment/ui/fragment/apply", "jump_id" to 961, "is_jump_receive" to true).requireView()
        val list = view.findViewById<RecyclerView>(com.daltavia.business.moment.R.id.receivedRecyclerView)
        val root = view.rootView
        StandIn.until {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            list.childCount == rows
        }
        return list
    }

    /** The CP bind page's send, with its first keepsake (情侣手链, 199), applies to the member for the CP relation and pays the keepsake's price. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun sendingAKeepsakeAppliesForTheRelation() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val send = (opened("/zalvonor/relation/bind", "member_id" to "1002", "bind_type" to 1) as ZalvonorFragment).binding!!.bindSection.firstText
        StandIn.until { send.text == "发送邀请" }
        send.performClick()
        StandIn.until { server.applies(2).size() == 1 }
        val apply = server.applies(2)[0].asJsonObject
        assertEquals(listOf("1002", "1", "902"), listOf("target_id", "intimacy_type", "gift_id").map { apply[it].asString })
        assertEquals(500 - 199, server.read("member-asset/v1/wallet/info").asJsonObject["balance"].asInt)
    }

    /** The bind page's 切换信物 lists the keepsakes member 1001 owns with 1002 (情侣手链 in use); picking 同心戒 and 切换 puts it in use, read back. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun switchingTheKeepsakeInUseIsKept() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val page = opened("/zalvonor/relation/bind", "member_id" to "1002", "bind_type" to 1) as ZalvonorFragment
        val section = page.binding!!.bindSection
        StandIn.until { section.firstText.text == "发送邀请" }
        val titleLayout = section.titleBar.titleLayout as ViewGroup
        (0 until titleLayout.childCount).map { titleLayout.getChildAt(it) }.single { it is TextView && it.text == "切换信物" }.performClick()
        StandIn.until { page.childFragmentManager.findFragmentByTag("SwitchZalvonorDialog")?.view != null }
        val dialog = page.childFragmentManager.findFragmentByTag("SwitchZalvonorDialog") as SwitchZalvonorDialog
        val list = dialog.requireView().findViewById<RecyclerView>(com.cydanix.zalvonor.databinding.R.id.rv_list)
        val root = dialog.requireView().rootView
        StandIn.until {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            list.childCount == 2
        }
        list.getChildAt(1).performClick()
        dialog.requireView().findViewById<View>(com.cydanix.zalvonor.databinding.R.id.tv_switch_text).performClick()
        StandIn.until { page.childFragmentManager.findFragmentByTag("SwitchZalvonorDialog") == null }
        val owned = server.read("members/v1/intimacy_relation/keepsakes?target_id=1002").asJsonObject["owned_gifts"].asJsonArray
        assertEquals(listOf(902 to false, 901 to true), owned.map { it.asJsonObject["id"].asInt to it.asJsonObject["extra"].asJsonObject["is_using"].asBoolean })
    }

    /** From member 1001's close-friends page, the CP row's relation wall lists its backgrounds; the second one's preview 设为关系墙 puts it on the wall, read back. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun settingTheRelationWallBackgroundIsKept() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val friends = opened("/moment/ralrirel_friend_fragment", "target_id" to "1001").requireView().findViewById<RecyclerView>(MomentR.id.recyclerView)
        laidOut(friends) { friends.childCount >= 1 }
        val wall = PartRouteOpener.record { friends.getChildAt(0).findViewById<View>(MomentR.id.tvCpRelationWallEnter).performClick() }.page as MemberCpRelationWallFragment
        PartRouteOpener.show(PartRouteOpener.Opened(wall, null))
        val bgs = wall.mBinding!!.recyclerView
        laidOut(bgs) { bgs.childCount == 3 }
        var preview: Fragment? = null
        NavigatorHolder.install(object : Navigator by NavigatorHolder {
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) { preview = fragment }
        })
        bgs.getChildAt(1).performClick()
        PartRouteOpener.record {} // a recorder again in the holder
        PartRouteOpener.show(PartRouteOpener.Opened(null, preview as CpRelationWallPreviewDialog))
        preview!!.requireView().findViewById<View>(MomentR.id.actionButton).performClick()
        StandIn.until { server.read("members/v1/get_wedding_relation_wall?target=1001").asJsonObject["cur_bg"].asJsonObject["id"].asInt == 2 }
        assertEquals(2, server.read("members/v1/get_wedding_relation_wall?target=1001").asJsonObject["cur_bg"].asJsonObject["id"].asInt)
    }

    /** Lays out [list]'s window until [done]. */
    private fun laidOut(list: View, done: () -> Boolean) {
        val root = list.rootView
        StandIn.until {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            done()
        }
    }

    /** Accepting the first apply of the received list (大鹏's) marks it accepted at the stand-in, and member 1001's relation page then lists 大鹏. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun anAcceptedApplyIsListedOnTheRelationPage() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val list = receivedApplies(2)
        list.getChildAt(0).findViewById<View>(com.daltavia.business.moment.R.id.accept).performClick()
        StandIn.until { server.applies(1).map { it.asJsonObject["status"].asInt } == listOf(1, 0) }
        val friends = opened("/moment/ralrirel_friend_fragment", "target_id" to "1001").requireView().findViewById<RecyclerView>(MomentR.id.recyclerView)
        laidOut(friends) { (0 until friends.childCount).any { "大鹏" in shown(friends.getChildAt(it)) } }
    }

    /** Member 1001 follows 1004: 1004's member page (as /member/info opens it) says 已关注 and offers no 关注. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aFollowedMembersPageShowsTheFollow() = StandIn.run {
        StandIn.signIn("1001", "token")
        val page = opened("/member/info_old", "id" to "1004")
        val views = androidx.databinding.DataBindingUtil.getBinding<com.cydanix.member.info.databinding.FragmentMemberInfoBinding>(page.requireView())!!
        StandIn.until { views.tvFollow.text.toString() == "已关注" }
        assertEquals(View.GONE, views.btnFollow.visibility)
    }

    /** Accepting a hand-hold apply (type 5) of the received list, which its answer sends to the hand-hold path, marks it accepted and makes the pair's relation. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun anAcceptedHandHoldApplyMakesTheRelation() = StandIn.run { server ->
        StandIn.signIn("1002", "token-1002")
        StandIn.api(RelationApi::class.java).applyRelation(ApplyRelationCustomBody().apply { action = 1; type = 5; target_id = "1001"; gift_id = 903 }).execute()
        StandIn.signIn("1001", "token")
        val list = receivedApplies(3)
        val row = (0 until 3).map { list.getChildAt(it) }.single { it.findViewById<TextView>(com.daltavia.business.moment.R.id.nickname).text == "阿远" }
        row.findViewById<View>(com.daltavia.business.moment.R.id.accept).performClick()
        StandIn.until { server.applies(1).single { it.asJsonObject["member_id"].asString == "1002" }.asJsonObject["status"].asInt == 1 }
        assertEquals("2", server.lastRequest("POST /members/v1/intimacy_relation/hand_hold", 0)!!.fields["action"].asString)
        val onMic = """{"target_ids":["1001","1002"]}""".toRequestBody("application/json".toMediaType())
        val pair = StandIn.api(DranoLorApi::class.java).getOnMicRelation(onMic).data()!!.single() // the seats' relation lines read it
        assertEquals(listOf("1002", "1001") to 5, pair.uids to pair.intimacy_relation)
    }

    /**
     * 小夏 and 阿远 are a CP (his keepsake apply, accepted): his page's menu offers 解除CP关系, whose dialog sends nothing as
     * it shows; its 申请解除 asks to end the relation, which stays until he agrees, and its 分手祝福 (its price named) ends it at once
     * and takes the price. The dialogs show only their callers' texts: no 不再提示, 提示 or 更多, and the other member page's hint
     * (its message) no blank buttons.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theCpDialogsTwoButtonsEachSendTheirOwnRequest() = StandIn.run { server ->
        StandIn.signIn("1002", "token-1002")
        StandIn.api(RelationApi::class.java).applyRelation(ApplyRelationCustomBody().apply { action = 1; type = 1; target_id = "1001"; gift_id = 902 }).execute()
        StandIn.signIn("1001", "token")
        val apply = server.applies(1).single { it.asJsonObject["member_id"].asString == "1002" }.asJsonObject["id"].asInt
        StandIn.api(RelationApi::class.java).applyRelation(ApplyRelationCustomBody().apply { action = 2; apply_id = apply }).execute()
        val page = opened("/member/info_old", "id" to "1002") as MemberInfoFragment
        val more = androidx.databinding.DataBindingUtil.getBinding<com.cydanix.member.info.databinding.FragmentMemberInfoBinding>(page.requireView())!!.moreButton
        fun item(dialog: Fragment, text: String) = generateSequence(find(dialog.requireView(), text)) { it.parent as? View }.first { it.hasOnClickListeners() }
            .also { assertTrue("$text has a size", it.isShown && it.width > 0 && it.height > 0) }
        fun cancels() = server.requests().filter { it.path == "/members/v1/intimacy_relation/cancel" }
        val tt = opened("/member/info_tt", "id" to "1002") as com.cydanix.member.info.frament.TtMemberInfoFragment
        StandIn.until { tt.mTargetMember?.intimacy_relation == 1 }
        val ttMenu = PartRouteOpener.record { androidx.databinding.DataBindingUtil.getBinding<com.cydanix.member.info.databinding.FragmentMemberInfoTtBinding>(tt.requireView())!!.imageView10.performClick() }.dialog!!.also { PartRouteOpener.show(PartRouteOpener.Opened(null, it)) }
        val hint = PartRouteOpener.record { item(ttMenu, "解除CP关系").performClick() }.dialog!!.also { PartRouteOpener.show(PartRouteOpener.Opened(null, it)) }
        val hintTexts = shown(hint.requireView())
        assertTrue(hintTexts.toString(), hintTexts.size == 1 && hintTexts[0].startsWith("解除CP关系")) // its message, no blank buttons
        for ((n, button) in listOf("申请解除", "分手祝福").withIndex()) {
            StandIn.until { page.mTargetMember?.intimacy_relation == 1 }
            val menu = PartRouteOpener.record { more.performClick() }.dialog!!.also { PartRouteOpener.show(PartRouteOpener.Opened(null, it)) }
            val ask = PartRouteOpener.record { item(menu, "解除CP关系").performClick() }.dialog!!.also { PartRouteOpener.show(PartRouteOpener.Opened(null, it)) }
            assertEquals("nothing sent as it shows", n, cancels().size)
            if (button == "分手祝福") assertEquals("分手祝福(99金币)", (find(ask.requireView(), button) as TextView).text.toString()) // the farewell gift's price
            assertTrue(shown(ask.requireView()).toString(), "解除CP" in shown(ask.requireView()) && shown(ask.requireView()).none { it in setOf("不再提示", "提示", "更多") })
            item(ask, button).performClick()
            StandIn.until { cancels().size == n + 1 }
            assertEquals(button == "分手祝福", cancels()[n].fields["with_byebye_gift"].asBoolean)
            assertEquals(if (n == 0) 1 else null, server.read("members/v1/info?member_id=1002").asJsonObject["intimacy_relation"].takeIf { !it.isJsonNull }?.asInt)
        }
        StandIn.until { page.mTargetMember?.intimacy_relation == 0 } // the page, read again, names no relation
        assertEquals(500 - 99, server.read("member-asset/v1/wallet/info").asJsonObject["balance"].asInt) // the farewell gift taken
    }

    /**
     * 小夏 asks to end her CP with 阿远 without the farewell gift (as her page's 申请解除 sends it): 阿远's received applies (its route)
     * read 想和你解除, and a finger on its 同意 ends the CP, gone from both walls, the row reading 已解除.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun anAgreedEndOfTheCpIsGoneFromBothWalls() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        StandIn.api(app.relation.api.RelationApi::class.java).cancelIntimacyRelation(com.cydanix.member.info.bean.RelationCancelBean().apply {
            action = 4; target_id = "1002"; type = 1; with_byebye_gift = false }).call.execute()
        StandIn.signIn("1002", "token-1002")
        val list = opened("/moment/ui/fragment/apply").requireView().findViewById<RecyclerView>(MomentR.id.receivedRecyclerView)
        fun row() = list.getChildAt(0)
        StandIn.until { list.childCount == 1 && row().findViewById<View>(MomentR.id.accept).isShown }
        assertTrue(shown(row()).toString(), "想和你解除" in shown(row()))
        StandIn.tap(row().findViewById(MomentR.id.accept))
        StandIn.until { "已解除" in shown(row()) }
        assertTrue(server.read("members/v1/info?member_id=1002").asJsonObject["intimacy_relation"].isJsonNull)
        assertEquals(emptyList<String>(), server.read("members/v1/intimacy_relation/relation_members_new?targetId=1001").asJsonObject["items"].asJsonArray.map { it.asJsonObject["target_id"].asString })
    }

    /**
     * On 小夏's own close-friends page the last place, 解锁 for 100 gold, asks whether to spend it (its caller's texts only): its 我再想想 unlocks
     * nothing, its 确定 takes the 100 gold and the page, read again, shows a second free place.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun unlockingACloseFriendPlaceAddsAFreePlace() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        AuthSession.store.saveMemberJson("""{"id":"1001","member_id":"1001"}""") // the member the start keeps
        val friends = opened("/moment/ralrirel_friend_fragment", "target_id" to "1001").requireView().findViewById<RecyclerView>(MomentR.id.recyclerView)
        fun freePlaces() = (0 until friends.childCount).count { friends.getChildViewHolder(friends.getChildAt(it)).itemViewType == 2 }
        fun exact(v: View?, text: String): View? = if (v is TextView) v.takeIf { it.text == text } else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { exact(g.getChildAt(it), text) } }
        fun tap(view: View) = view.also { val at = IntArray(2).also { view.getLocationInWindow(it) }
            assertTrue("in the window, with a size", view.isShown && view.width > 0 && at[1] + view.height <= view.rootView.height) }.performClick()
        fun ask(): Fragment = PartRouteOpener.record { tap(friends.getChildAt(friends.childCount - 1)) }.dialog!!.also { PartRouteOpener.show(PartRouteOpener.Opened(null, it)) }
        fun unlocks() = server.requests().filter { it.path.endsWith("/add_intimacy_position") }
        StandIn.until { friends.childCount == 3 && freePlaces() == 1 } // the CP 阿远, a free place and the last one
        val first = ask().requireView()
        assertEquals(setOf("确定花费100金币解锁密友位吗？", "确定", "我再想想"), shown(first).toSet()) // no 不再提示, 提示 or 更多
        tap(exact(first, "我再想想")!!)
        assertEquals("我再想想 unlocks nothing", 0, unlocks().size)
        Thread.sleep(1100) // a second on the wall clock, which the place's guard reads
        tap(exact(ask().requireView(), "确定")!!)
        StandIn.until { freePlaces() == 2 }
        assertEquals(1, unlocks().size)
        assertEquals(500 - 100, server.read("member-asset/v1/wallet/info").asJsonObject["balance"].asInt)
    }

    /**
     * 琳琳 and 小夏 are a CP (her keepsake apply, accepted): in 小夏's close-friends list 琳琳's row offers 解除CP关系, whose
     * 分手祝福 names the farewell gift's price and, tapped, takes it from 小夏's wallet and ends the relation.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aCpInTheFriendsListIsEndedWithTheFarewellGiftsPrice() = StandIn.run { server ->
        StandIn.signIn("1003", "token-1003")
        StandIn.api(RelationApi::class.java).applyRelation(ApplyRelationCustomBody().apply { action = 1; type = 1; target_id = "1001"; gift_id = 902 }).execute()
        StandIn.signIn("1001", "token")
        val apply = server.applies(1).single { it.asJsonObject["member_id"].asString == "1003" }.asJsonObject["id"].asInt
        StandIn.api(RelationApi::class.java).applyRelation(ApplyRelationCustomBody().apply { action = 2; apply_id = apply }).execute()
        val page = opened("/moment/close_friend/invite")
        var rows: RecyclerView? = null
        laidOut(page.requireView()) { rows = page.childFragmentManager.fragments.filterIsInstance<MyZenraRioListFragment>().firstOrNull()?.mBinding?.recyclerView; rows?.childCount == 1 }
        val menu = PartRouteOpener.record { rows!!.getChildAt(0).findViewById<View>(ui.R.id.layout_action).performClick() }.dialog!!.also { PartRouteOpener.show(PartRouteOpener.Opened(null, it)) }
        val ask = PartRouteOpener.record { find(menu.requireView(), "解除CP关系")!!.performClick() }.dialog!!.also { PartRouteOpener.show(PartRouteOpener.Opened(null, it)) }
        val wish = generateSequence(find(ask.requireView(), "分手祝福")) { it.parent as? View }.first { it.hasOnClickListeners() }
        assertEquals(listOf("分手祝福(99金币)"), shown(wish))
        wish.performClick()
        StandIn.until { server.read("members/v1/info?member_id=1003").asJsonObject["intimacy_relation"].isJsonNull }
        assertEquals(500 - 99, server.read("member-asset/v1/wallet/info").asJsonObject["balance"].asInt)
    }

    /** 琳琳 stops following 小夏: the new-applies page's new-follows tab, pulled to refresh, no longer lists her. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aFollowerWhoUnfollowsLeavesTheNewFollowsTabOnRefresh() = StandIn.run {
        StandIn.signIn("1001", "token")
        val page = opened("/moment/close_friend/new_apply_list")
        fun tab() = page.childFragmentManager.fragments.filterIsInstance<NewFollowFriendApplyFragment>().first().requireView()
        fun rows() = tab().findViewById<RecyclerView>(FriendR.id.recyclerView).childCount
        laidOut(page.requireView()) { rows() == 1 }
        StandIn.signIn("1003", "token-1003")
        assertEquals(0, StandIn.api(ChatApi::class.java).followTarget(FollowTargetBody().apply { target_id = "1001"; type = 2 }).data())
        StandIn.signIn("1001", "token")
        assertTrue(tab().findViewById<UiKitRefreshLayout>(FriendR.id.refreshLayout).autoRefresh())
        laidOut(page.requireView()) { rows() == 0 }
    }

    /** 小夏 follows 琳琳 back (each follows the other): 琳琳, her friend, gets no 加好友 bar on her member page. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aFriendsMemberPageOffersNoAddFriend() = StandIn.run {
        StandIn.signIn("1001", "token")
        StandIn.api(ChatApi::class.java).followTarget(FollowTargetBody().apply { target_id = "1003"; type = 1 }).data()
        val page = opened("/member/info_tt", "id" to "1003")
        val views = androidx.databinding.DataBindingUtil.getBinding<com.cydanix.member.info.databinding.FragmentMemberInfoTtBinding>(page.requireView())!!
        StandIn.untilTimePasses { views.textView5.text.toString() == "相互关注" } // the page renders its member 50 ms after the answer
        assertEquals(View.GONE, views.frameLayout1.visibility)
    }

    /** 阿远's keepsake invitation, pushed with source 1, opens 小夏's receive page, whose 接受 accepts his apply. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aKeepsakeInvitationWithSource1IsAcceptedOnItsPage() = StandIn.run { server ->
        StandIn.signIn("1002", "token-1002")
        StandIn.api(RelationApi::class.java).applyRelation(ApplyRelationCustomBody().apply { action = 1; type = 1; target_id = "1001"; gift_id = 902 }).execute()
        StandIn.signIn("1001", "token")
        fun apply() = server.applies(1).single { it.asJsonObject["member_id"].asString == "1002" }.asJsonObject
        val push = """{"msgType":"SEND_IMY_BIND_REQ","source":1,"apply_id":${apply()["id"].asInt},"intimacy_relation_req":1,"data":{"member":{"id":"1002"}}}"""
        com.cydanix.zalvonor.ZalvonorManager.registerWssListener()
        val page = try {
            PartRouteOpener.record {
                wss.WssClient.messageObservers.forEach { it.onEvent(com.daltavia.core.wss.bean.WssResponseMessage().apply { type = "im"; data = push.toByteArray() }) }
                StandIn.until { PartRouteOpener.lastAsked is ZalvonorFragment }
            }.also { PartRouteOpener.show(it) }.page as ZalvonorFragment
        } finally {
            com.cydanix.zalvonor.ZalvonorManager.unregisterWssListener()
        }
        page.binding!!.becomeRelation.tvText1.performClick()
        StandIn.until { apply()["status"].asInt == 1 }
    }

    private fun find(v: View?, text: String): View? = when (v) {
        is TextView -> v.takeIf { it.text.toString().startsWith(text) }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun shown(v: View?): List<String> = when {
        v == null || !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }
}
