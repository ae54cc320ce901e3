/*
 * Runs profile edits end to end. StandIn.run gives each test a server, signIn makes member 1001
 * current, and pages are opened, shown and tapped through PartRouteOpener as a user would. Each
 * test then polls StandIn.until, laying pages out and reading the member back, until the server's
 * member reflects the edit. Tests that load the member into AuthSession's store clear it in
 * finally, so the next test starts without it.
 */
package app.android.module.mine.edit.presenter

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.android.module.mine.edit.repository.SchoolRepository
import app.api.room.DranoLorApi
import app.base.module.mine.avatar.presenter.model.UploadAvatarModel
import app.session.AuthSession
import app.util7.JsonUtils
import cn.com.elradex.mine.editInfo.MineEditInfoFragment
import cn.com.elradex.mine.editInfo.MineInterestSelectFragment
import cn.com.elradex.mine.editInfo.MineLoveTestDeclarationFragment
import cn.com.elradex.mine.editInfo.MineSelectSchoolFragment
import com.cydanix.member.api.databinding.FragmentMemberMineBinding
import com.cydanix.member.api.fragment.MemberMineFragment
import com.cydanix.member.ttcard.databinding.TtcardLayoutFragmentCreateBinding
import com.cydanix.member.ttcard.fragment.CreateTtCardFragment
import com.cydanix.member.icard.databinding.ICardLayoutFragmentCreateBinding
import com.cydanix.member.icard.fragment.ICreateAlteNiaFragment
import com.cydanix.core.common.data.member.Member as CoreMember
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileEditJobsTest {

    /** The edit page's save (its presenter) changes the member's info that the profile reads. */
    @Test
    fun aSavedNicknameShowsInTheMembersInfo() = StandIn.run {
        // Every test signs in as 1001 first; member(), memberJson() and each edit address that
        // same member.
        StandIn.signIn("1001", "token")
        val saved = mutableListOf<Boolean>()
        // Saves two fields in one call; the callback only records success, and the until below
        // waits for it before reading.
        SchoolRepository().updateInfo(hashMapOf("nickname" to "夏天", "height" to 165)) { success, _ -> saved += success }
        StandIn.until { saved.isNotEmpty() }
        // Read back through getMemberInfo, so the pair compares what the server now returns for
        // nickname and height together.
        val member = StandIn.api(DranoLorApi::class.java).getMemberInfo("1001", "").data()!!
        assertEquals("夏天" to 165, member.nickname to member.height)
    }

    /**
     * Reads member 1001 through DetailModel.Api, so assertions check the server's copy rather than
     * any page's state.
     */
    private fun member() = StandIn.api(DetailModel.Api::class.java).getMember("1001").data()!!

    /**
     * Moves the main looper's clock one second; the tests call it before a tap that closely
     * follows an earlier action on the same page.
     */
    private fun pastTheDoubleTapGuard() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Opens a route, shows it and returns the page's root view; requireView throws if the page has
     * no view yet.
     */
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
        // The sentence repeated twice; the until below compares love.pledge with exactly this
        // string.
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
        // Measures and lays out the root on each poll, because the tag list only creates rows
        // after layout; the first row must show 象棋, which is then tapped.
        StandIn.until {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            (tags()?.childCount ?: 0) > 0
        }
        assertEquals("象棋", texts(tags().getChildAt(0)).first().toString())
        tags().getChildAt(0).performClick()
        pastTheDoubleTapGuard()
        page.findViewById<View>(R.id.interest_selected_submit).performClick()
        // The submitted interests must be exactly that one tag, nothing more.
        StandIn.until { member().interest?.tags?.map { it.name } == listOf("象棋") }
    }

    /** A tag added from the edit page's interest list and submitted shows on the edit page opened again: the page asks for the member, not the one kept before. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theEditPageOpenedAgainShowsTheInterestsJustSaved() = StandIn.run {
        StandIn.signIn("1001", "token")
        // Loads the member into the store before the edit page opens; the finally clears it again.
        memberJson()
        try {
            // The interest section's title, whose count in parentheses tells how many tags the
            // page believes the member has.
            fun title(page: MineEditInfoFragment) = page.binding!!.interestLabelsTitleText.text.toString()
            val edit = PartRouteOpener.open("/mine/mine_edit_info")
            PartRouteOpener.show(edit)
            val tags = (edit.page as MineEditInfoFragment).binding!!.interestLabelsList
            // Waits until the page shows a count of 2 and the tag list has rows to tap.
            StandIn.until { laidOut(edit.page!!.requireView()); title(edit.page as MineEditInfoFragment) == "我的兴趣标签（共2个）" && tags.childCount > 0 }
            // record returns the page that the add button's click opens, which is the interest
            // list.
            val opened = PartRouteOpener.record { tags.getChildAt(0).findViewById<View>(R.id.iv_add_interest_bg).performClick() }
            PartRouteOpener.show(opened)
            val page = opened.page!!.requireView()
            val list = page.findViewById<RecyclerView>(R.id.interest_list_rv)
            StandIn.until { laidOut(page.rootView); list.childCount > 0 }
            (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).first().toString() == "象棋" }.performClick()
            pastTheDoubleTapGuard()
            page.findViewById<View>(R.id.interest_selected_submit).performClick()
            StandIn.until { member().interest?.tags?.any { it.name == "象棋" } == true }
            // The tag count the server now holds; the reopened page must show this same count,
            // proving it loaded the member again.
            val saved = member().interest!!.tags!!.size
            val again = PartRouteOpener.open("/mine/mine_edit_info")
            PartRouteOpener.show(again)
            StandIn.until { title(again.page as MineEditInfoFragment) == "我的兴趣标签（共${saved}个）" }
        } finally {
            AuthSession.getStore().clearMember()
        }
    }

    /** The real-name form sends the name and id number for a face-check token; the face check (its stand-in) answers "not verified", which the page says. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theRealNameFormReachesTheFaceCheck() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // Camera permission is granted up front, so the form goes on to the face check instead of
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val opened = PartRouteOpener.open("/auth/real_name", "source" to 2)
        PartRouteOpener.show(opened)
        val form = (opened.page as AuthRealNameFragment).binding!!
        form.nameInput.setText("张三")
        form.idCardInput.setText("11010519491231002X")
        // The name and id number go out with this tap; the until waits for the toast that ends the
        // flow.
        form.nextButton.performClick()
        StandIn.until { ShadowToast.getLatestToast() != null }
        // The toast's text is gathered from its view's TextViews, falling back to
        // getTextOfLatestToast when the view holds no text.
        assertEquals("未认证，用户取消", texts(ShadowToast.getLatestToast().view).joinToString("").ifEmpty { ShadowToast.getTextOfLatestToast() })
        // The latest ali_auth request (index 0) carried the typed name as real_name.
        assertEquals("张三", server.lastRequest("POST /risk/v1/real/ali_auth", 0)!!.query["real_name"])
    }

    /** A life photo's remove button on the edit page deletes it: the member's info no longer carries it. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aRemovedLifePhotoLeavesTheMembersPictures() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // A three-byte file is enough to upload as a life photo; deleteOnExit removes it when the
        // JVM ends.
        val photo = java.io.File.createTempFile("life", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        val uploaded = mutableListOf<Boolean>()
        // Uploads one picture at position 0 through the same model the edit page uses.
        UploadAvatarModel().uploadPictures(listOf(photo.path), 0) { success, _ -> uploaded += success }
        StandIn.until { uploaded.isNotEmpty() }
        // single() also asserts that the member has exactly one picture after the upload.
        val id = member().friends_circle!!.pictures!!.single().id
        val refreshed = mutableListOf<String?>()
        AuthSession.getStore().requestRealName { refreshed += it } // the member the pages read, as the start fetches it
        StandIn.until { refreshed.isNotEmpty() }
        try {
            removeTheLifePhoto(server, id)
        } finally {
            AuthSession.getStore().clearMember() // the saved member would outlive this test, as a sign-out clears it
        }
    }

    /**
     * Opens the edit page, waits for the photo's remove button, taps it, and then checks both the
     * server's member and the delete request.
     */
    private fun removeTheLifePhoto(server: ApiServer, id: Int) {
        val opened = PartRouteOpener.open("/mine/mine_edit_info")
        PartRouteOpener.show(opened)
        val page = opened.page!!.requireView()
        val photos = (opened.page as MineEditInfoFragment).binding!!.photosList
        // Polls until the photo list has a second cell whose iv_upload draws mine_ic_photo_remove,
        // the state in which the tap below removes the photo.
        StandIn.until {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 2400)
            photos.childCount > 1 && shadowOf(photos.getChildAt(1).findViewById<ImageView>(R.id.iv_upload).drawable).createdFromResId == R.drawable.mine_ic_photo_remove
        }
        photos.getChildAt(1).findViewById<View>(R.id.iv_upload).performClick()
        StandIn.until { member().friends_circle?.pictures?.isEmpty() == true }
        // The delete request names the picture by the id read earlier, sent as the string
        // picture_id.
        assertEquals(id.toString(), server.lastRequest("POST /members/v1/delete_picture", 0)!!.query["picture_id"])
    }

    /** A 大专 member's school row opens the school search; a school found by part of its name, tapped, is checked for 大专 (verify_edu_school) and kept as their school. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aCollegeSchoolFoundAndTappedIsTheMembersSchool() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val saved = mutableListOf<Boolean>()
        // Sets the education to 大专 first, so the school flow runs for a college member and sends
        // is_college 1.
        SchoolRepository().updateInfo(hashMapOf("education_name" to "大专")) { success, _ -> saved += success }
        StandIn.until { saved.isNotEmpty() }
        val refreshed = mutableListOf<String?>()
        // Refreshes the stored member so the edit page reads the new education.
        AuthSession.getStore().requestRealName { refreshed += it }
        StandIn.until { refreshed.isNotEmpty() }
        try {
            val edit = PartRouteOpener.open("/mine/mine_edit_info")
            PartRouteOpener.show(edit)
            val rows = (edit.page as MineEditInfoFragment).binding!!.baseInfoList
            var row: View? = null
            StandIn.until {
                laidOut(edit.page!!.requireView())
                // Picks the base-info row with a TextView reading 学校, searching every child, since
                // its position in the list is not fixed.
                row = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { v -> texts(v).any { it.toString() == "学校" } }
                row != null
            }
            val opened = PartRouteOpener.record { row!!.performClick() }
            PartRouteOpener.show(opened)
            val page = (opened.page as MineSelectSchoolFragment).binding!!
            // Part of a school name; the search must give exactly two schools before the first is
            // tapped.
            page.etSchoolSearch.setText("职业")
            StandIn.until { laidOut(opened.page!!.requireView()); page.rvSchool.adapter?.itemCount == 2 && page.rvSchool.childCount > 0 }
            pastTheDoubleTapGuard()
            page.rvSchool.getChildAt(0).performClick()
            // The first search result becomes the member's school.
            StandIn.until { member().school == "北京工业职业技术学院" }
            assertEquals("1", server.lastRequest("POST /members/v1/verify_edu_school", 0)!!.fields["is_college"].asString)
        } finally {
            AuthSession.getStore().clearMember()
        }
    }

    /** The mine tab's intimacy card opens its editor; a saved new saying is the card's saying in the member's info. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aSavedIntimacyCardSayingIsTheMembersCard() = StandIn.run {
        StandIn.signIn("1001", "token")
        // Parses member JSON into its intimacy cards; a null parse or a missing list gives an
        // empty list.
        val cardsOf = { json: String? -> JsonUtils.fromJson(json, CoreMember::class.java)?.intimacy_cards.orEmpty() }
        memberJson()
        try {
            val card = mineCard("周末一起看电影吧")
            val opened = PartRouteOpener.record { card.performClick() }
            PartRouteOpener.show(opened)
            // The editor's binding is private, so it is read through reflection on mBinding.
            val editor = CreateTtCardFragment::class.java.getDeclaredField("mBinding").apply { isAccessible = true }.get(opened.page) as TtcardLayoutFragmentCreateBinding
            editor.sayingEdit.setText("一起去旅行吧")
            editor.saveText.performClick()
            StandIn.until {
                // There must be one card: the new saying, with its tags left as 爱看电影.
                cardsOf(memberJson()).map { it.saying to it.tags?.map { tag -> tag.name } } == listOf("一起去旅行吧" to listOf("爱看电影"))
            }
        } finally {
            AuthSession.getStore().clearMember()
        }
    }

    /** The mine tab's interest card opens its editor (its layout binds), which loads the card; its save keeps the card on the member's info. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun anInterestCardOpensLoadedAndSaves() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // Parses member JSON into the game cards of interest_cards, empty when any level is
        // missing.
        val cardsOf = { json: String? -> JsonUtils.fromJson(json, CoreMember::class.java)?.interest_cards?.game_card.orEmpty() }
        // Before editing, the member has exactly one game card, with the nickname 夏天不睡觉.
        assertEquals(listOf("夏天不睡觉"), cardsOf(memberJson()).map { it.game_card?.nickname })
        try {
            val card = mineCard("夏天不睡觉")
            val opened = PartRouteOpener.record { card.performClick() }
            PartRouteOpener.show(opened)
            val editor = ICreateAlteNiaFragment::class.java.getDeclaredField("mBinding").apply { isAccessible = true }.get(opened.page) as ICardLayoutFragmentCreateBinding
            StandIn.until { (editor.createPanel.background as? android.graphics.drawable.ColorDrawable)?.color == android.graphics.Color.parseColor("#FF7A45") } // the card as its editor loads it
            editor.submitText.performClick()
            // Waits for the edit request itself, then checks that area and grading came back
            // unchanged.
            StandIn.until { server.lastRequest("POST /members/v1/interest_card/edit", 0) != null }
            assertEquals(listOf("微信区" to listOf("钻石")), cardsOf(memberJson()).map { it.game_card?.fixed_area to it.game_card?.fixed_grading })
        } finally {
            AuthSession.getStore().clearMember()
        }
    }

    /** The mine tab's avatar, 更换头像, the tip's 下一步 and a picture picked on the phone: the picture is uploaded as the member's avatar, and the dialog and the mine tab show it with 修改成功. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decode as on a phone
    fun anAvatarPickedFromTheMineTabIsTheMembersAvatar() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // The avatar before the change, so the until can tell when a new one has been saved.
        val before = member().avatar
        try {
            val mine = MemberMineFragment()
            // record shows the mine tab's fragment on its own, with no dialog.
            PartRouteOpener.record { PartRouteOpener.show(PartRouteOpener.Opened(mine, null)) }
            val avatar = mine.requireView().findViewById<View>(R.id.avatarView)
            StandIn.until { avatar.hasOnClickListeners() } // bound with the member
            val opened = PartRouteOpener.record { avatar.performClick() }
            // show gives the activity hosting the dialog, which is needed to answer its picker
            // request.
            val activity = PartRouteOpener.show(opened).get()
            // 更换头像 in the avatar dialog; the next tap is 下一步 on tipDialog.
            opened.dialog!!.requireView().findViewById<View>(R.id.avatar_secondary_text).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (activity.supportFragmentManager.findFragmentByTag("tipDialog") as DialogFragment).requireView().findViewById<View>(R.id.textView1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The colour the picked picture is filled with; a 40×40 PNG of it is written to a temp
            // file.
            val picked = android.graphics.Color.rgb(18, 171, 52)
            val picture = java.io.File.createTempFile("avatar", ".png").apply {
                outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(picked) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            // Answers the activity's pending picker request with RESULT_OK and the picture's file
            // Uri.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            // Waits until the avatar differs from before and lies under the server's uploads/
            // path.
            StandIn.until { member().avatar.let { it != before && it?.startsWith(server.baseUrl() + "uploads/") == true } }
            // the picture at the middle of an avatar view (its first child is the picture, under the frame)
            fun shows(avatarView: View) = ((avatarView as ViewGroup).getChildAt(0) as ImageView).drawable
                .let { it is android.graphics.drawable.BitmapDrawable && it.bitmap.getPixel(it.bitmap.width / 2, it.bitmap.height / 2)
                    .let { shown -> listOf(16, 8, 0).all { bits -> Math.abs((shown shr bits and 255) - (picked shr bits and 255)) <= 2 } } } // as the scaled picture draws it
            // The toast must read 修改成功, and the dialog's avatar_view must show the colour; shows()
            // lets each RGB channel of the centre pixel differ by at most 2.
            StandIn.until { ShadowToast.getLatestToast()?.let { texts(it.view).joinToString("").ifEmpty { ShadowToast.getTextOfLatestToast() } } == "修改成功" && shows(opened.dialog!!.requireView().findViewById(R.id.avatar_view)) }
            pastTheDoubleTapGuard()
            opened.dialog!!.requireView().performClick() // a tap beside the dialog's card closes it
            // After the dialog closes, the mine tab's own avatar must show the new picture as
            // well.
            StandIn.until { shows(avatar) }
        } finally {
            AuthSession.getStore().clearMember()
        }
    }

    /** The member as the app fetches it (and keeps it for its pages), as JSON. */
    private fun memberJson(): String? {
        // requestRealName both fetches the member and keeps it in the store; single() asserts
        // exactly one callback.
        val read = mutableListOf<String?>()
        AuthSession.getStore().requestRealName { read += it }
        StandIn.until { read.isNotEmpty() }
        return read.single()
    }

    /** The card of the mine tab's card wall (the home page's mine tab) that shows [text]. */
    private fun mineCard(text: String): View {
        // Shows a fresh mine tab and searches its card wall, scrolling until a card's text
        // contains the given text.
        val mine = MemberMineFragment()
        PartRouteOpener.record { PartRouteOpener.show(PartRouteOpener.Opened(mine, null)) }
        // The wall's RecyclerView is read from the private mBinding through reflection.
        val cards = (MemberMineFragment::class.java.getDeclaredField("mBinding").apply { isAccessible = true }.get(mine) as FragmentMemberMineBinding).recyclerView
        var card: View? = null
        // The next scroll target; position modulo the item count (at least 1) runs 0, 1, 2, 0, …
        // for three cards, so the search keeps going round the wall until StandIn.until stops it.
        var position = 0
        StandIn.until {
            laidOut(mine.requireView())
            card = (0 until cards.childCount).map { cards.getChildAt(it) }.firstOrNull { v -> texts(v).any { text in it.toString() } }
            if (card == null) cards.scrollToPosition(position++ % maxOf(1, cards.adapter?.itemCount ?: 1)) // the wall scrolls sideways, a card a screen
            card != null
        }
        return card!!
    }

    /**
     * Measures at exactly 1080×2400 and lays out at the origin, so RecyclerViews create their
     * visible rows.
     */
    private fun laidOut(page: View) {
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 2400)
    }

    /**
     * Collects the text of every TextView under v, depth first in child order; EditTexts count as
     * TextViews, other views add nothing, and null gives an empty list.
     */
    private fun texts(v: View?): List<CharSequence> = when (v) {
        is TextView -> listOf(v.text)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
