package com.daltavia.core.router.apt.modules

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import app.router.config.Router
import cn.com.elradex.feature.mine.avatar.UploadAvatarBottomDialogFragment
import cn.com.elradex.home.LikeMatchedFragmentNew
import cn.com.elradex.member.bean.MatchedDataBean
import cn.com.elradex.member.bean.Member
import cn.com.elradex.mine.editInfo.MineEditInfoFragment
import cn.com.elradex.mine.verification.AuthRealNameFragment
import com.cydanix.start.ShadowMMKV
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import com.elradex.live.pub.PairVideoListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ApiServer
import java.io.File
import java.nio.file.Paths

/** The cn mine, home and pair-meet routes that ModuleManager registers, opened as their callers open them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class CnMineRoutesTest {

    private lateinit var server: ApiServer
    private var savedUrl = ""

    @Before
    fun startServer() {
        server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        savedUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
    }

    @After
    fun stopServer() {
        server.stop()
        HttpDnsManager.config.server.serverUrl = savedUrl
        RetrofitProvider.resetData()
    }

    /** /auth/real_name (the live room's real-name dialog) opens the real-name page with the dialog's source. */
    @Test
    fun realNameOpensWithItsSource() {
        val page = open("/auth/real_name", "source" to 2).page as AuthRealNameFragment
        Router.inject(page)
        assertEquals(2, page.getAuthType())
    }

    /** /mine/mine_edit_info (the incomplete-profile dialogs and chat links) opens the profile editor, and its page shows. */
    @Test
    fun editInfoOpens() {
        val opened = open("/mine/mine_edit_info")
        assertTrue(opened.page is MineEditInfoFragment)
        PartRouteOpener.show(opened)
        assertTrue(opened.page!!.view != null)
    }

    /** /auth/auth_center (the real-name dialog's second mode) shows its page: its two benefit rows bind. */
    @Test
    fun authCenterOpens() {
        val opened = open("/auth/auth_center", "isDialogFrom" to false)
        PartRouteOpener.show(opened)
        assertTrue(opened.page!!.view != null)
    }

    /** /mine/upload_avatar (the real-avatar dialog): picked life photos are uploaded to the server. */
    @Test
    fun uploadSheetSendsThePickedPhotos() {
        val sheet = open("/mine/upload_avatar", "upload" to true).dialog as UploadAvatarBottomDialogFragment
        val photo = File.createTempFile("life", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        sheet.onActivityResult(0x10, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("photo_picker_paths", arrayListOf(photo.absolutePath)))
        assertTrue(server.awaitRequest("POST /members/v1/upload_pictures", 10_000))
    }

    /** /home/like_matched_new (the member detail's like) opens the matched page with the match. */
    @Test
    fun likeMatchedOpensWithTheMatch() {
        val page = open("/home/like_matched_new", "matched_data" to MatchedDataBean("c1", 1, Member())).page as LikeMatchedFragmentNew
        Router.inject(page)
        assertEquals("c1", page.matchedData?.conversationId)
    }

    /** The matched page's opaque status bar colour reaches the window when the page shows. */
    @Test
    fun likeMatchedColoursTheStatusBar() {
        val opened = open("/home/like_matched_new", "matched_data" to MatchedDataBean("c1", 1, Member()))
        val activity = PartRouteOpener.show(opened).get()
        assertEquals(android.graphics.Color.parseColor("#35DCC5"), activity.window.statusBarColor)
    }

    /** /live-1v1/pairVideoListFragment opens the video pair-meet list. */
    @Test
    fun pairMeetListOpens() {
        assertTrue(open("/live-1v1/pairVideoListFragment").page is PairVideoListFragment)
    }
}
