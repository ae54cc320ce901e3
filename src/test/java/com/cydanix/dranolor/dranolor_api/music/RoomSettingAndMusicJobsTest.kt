/*
 * Covers room settings and music features inside StandIn.run with a signed-in member. The first
 * two tests call MusicApi and DranoLorApi directly and read the results back. The other three open
 * pages through PartRouteOpener and drive their views. They wait on StandIn.until for lists or
 * requests, then read the menu's songs back through MusicApi. Only those three set the MMKV and
 * Retrofit platform shadows and instrument retrofit2 and xlog.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.room.DranoLorApi
import app.api.room.MusicApi
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMusicSearchBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemMusicSearchList2Binding
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.router.apt.modules.PartRouteOpener
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomSettingAndMusicJobsTest {

    /** A song menu made, renamed and deleted shows so in the member's menus; a menu lists its songs. */
    @Test
    fun songMenusAreMadeRenamedAndDeleted() = StandIn.run {
        StandIn.signIn("1001", "token")
        val music = StandIn.api(MusicApi::class.java)
        // Operation 1 with an empty id makes the menu 睡前, which then appears last in categoryMenu
        // with the signed-in member as its owner.
        music.songMenuOperation("睡前", 1, "").data()
        val made = music.categoryMenu().data()!!.list!!.last()
        assertEquals("睡前" to "小夏", made.name to made.owner?.name)
        // Operation 2 renames the new menu, identified by its category_id, to 早安.
        music.songMenuOperation("早安", 2, made.category_id!!).data()
        // Operation 3 with id 501 deletes that menu, leaving 派对热歌 and 早安 in the listing below.
        music.songMenuOperation("晚安曲", 3, "501").data()
        assertEquals(listOf("派对热歌", "早安"), music.categoryMenu().data()!!.list!!.map { it.name })
        // Menu 502 holds one song, 跳舞吧; the upload and search tests add to this same menu.
        assertEquals(listOf("跳舞吧"), music.categorySongs("502").data()!!.list!!.map { it.name })
    }

    /** The room settings read back the chat mute and the background set. */
    @Test
    fun roomSettingsReadBackTheMuteAndBackground() = StandIn.run {
        StandIn.signIn("1001", "token")
        val api = StandIn.api(DranoLorApi::class.java)
        // Each save posts its JSON as an application/json body and unwraps the reply with data().
        fun save(json: String) = api.setRoomConfig(json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())).data()
        save("""{"room_id":301,"chat_muted":1}""")
        // This save carries only bg_id, yet chat still reads back as muted, so a save keeps the
        // fields it omits.
        save("""{"room_id":301,"bg_id":3}""")
        val config = api.getRoomConfig("301").data()!!
        // chat_muted 1 reads back as is_chat_muted true.
        assertEquals(true to 3, config.is_chat_muted to config.bg_id)
        assertEquals(listOf(1, 2, 3), config.bg_list!!.map { it.bg_id })
    }

    /** The menu page's 新建歌单 dialog: the name typed and 确定 pressed, the stand-in keeps the menu and the page lists it. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theMenuPageMakesASongMenu() = StandIn.run {
        StandIn.signIn("1001", "token")
        val opened = PartRouteOpener.open("/public/my/musicMenu")
        PartRouteOpener.show(opened)
        val page = opened.page as MyMusicPlayMenuFragment
        // The itemCount read next needs the page's list adapter to be set first.
        StandIn.until { page.mBinding?.recyclerView?.adapter != null }
        val before = page.mBinding!!.recyclerView.adapter!!.itemCount
        // artistText opens the create dialog, and the looper idle lets that dialog's fragment
        // commit.
        page.mBinding!!.artistText.performClick()
        ShadowLooper.idleMainLooper()
        // The dialog is a child fragment of the page, under the tag MusicCreateDialog.
        val dialog = page.childFragmentManager.findFragmentByTag("MusicCreateDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.inputText).setText("睡前")
        val confirm = dialog.findViewById<TextView>(R.id.subtitleText)
        // Measuring the dialog gives confirm a measured width, which the next assert requires to
        // be above zero.
        dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST))
        assertTrue("确定 reads and has a size", confirm.text.toString() == "确定" && confirm.measuredWidth > 0)
        confirm.performClick()
        // The page's list must grow by exactly one once the new menu is saved and the list
        // reloads.
        StandIn.until { page.mBinding!!.recyclerView.adapter!!.itemCount == before + 1 }
        assertEquals("睡前", StandIn.api(MusicApi::class.java).categoryMenu().data()!!.list!!.last().name)
    }

    /** 上传音乐 opens the audio picker; the picked song goes into the page's menu, whose songs read it back. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun uploadSendsThePickedSongIntoTheMenu() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // Opens the upload page for menu 502 by passing category_id with the route.
        val opened = PartRouteOpener.open("/public/music/upload", "category_id" to "502")
        val activity = PartRouteOpener.show(opened).get()
        opened.page!!.requireView().findViewById<View>(R.id.upload_music_text_view).performClick()
        // The click starts the picker for a result, so the test reads the intent that the shadow
        // activity recorded.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // A 2048 byte temp file serves as the picked song; the next line registers its title so
        // the page reads 夜曲.
        val song = File.createTempFile("song", ".mp3").apply { writeBytes(ByteArray(2048)); deleteOnExit() }
        ShadowMediaMetadataRetriever.addMetadata(song.path, MediaMetadataRetriever.METADATA_KEY_TITLE, "夜曲")
        // Delivers the picker's result with RESULT_OK and the file's Uri as data, as if the user
        // had chosen that file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(song)))
        // Waits until the single-song upload request has been sent.
        StandIn.until { server.requests().any { it.path == "/v1/music_base/upload_single" } }
        // The new song is listed after 跳舞吧, which menu 502 already held.
        assertEquals(listOf("跳舞吧", "夜曲"), StandIn.api(MusicApi::class.java).categorySongs("502").data()!!.list!!.map { it.name })
    }

    /** The menu page's search finds a song; 添加至我的歌单 and a menu picked: the menu's songs read it back. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aSearchedSongGoesIntoTheMenuPicked() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val menus = PartRouteOpener.open("/public/my/musicMenu")
        PartRouteOpener.show(menus)
        // The tap on titleText is made inside record, which returns the search page that the tap
        // opened.
        val opened = PartRouteOpener.record { (menus.page as MyMusicPlayMenuFragment).mBinding!!.titleText.performClick() }
        PartRouteOpener.show(opened)
        val search = FragmentMusicSearchBinding.bind(opened.page!!.requireView())
        search.editText.setText("晚风")
        // textView2 starts the search for the typed 晚风.
        search.textView2.performClick()
        val results = search.recyclerView2
        StandIn.until { results.adapter != null }
        val picker = PartRouteOpener.record {
            // The results list is laid out first so position 0 has a view holder; its stateText is
            // then clicked.
            PublicLiveItemMusicSearchList2Binding.bind(laidOut(results).findViewHolderForAdapterPosition(0)!!.itemView).stateText.performClick()
        }
        PartRouteOpener.show(picker)
        // The page this tap opened is the bottom dialog that lists the member's menus.
        val menuList = (picker.dialog as MyMusicPlayMenuBottomFragment).mBinding!!.menuRecyclerView
        StandIn.until { menuList.adapter?.itemCount == 3 } // two menus and the count row
        laidOut(menuList).findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 派对热歌
        // Waits up to 10 000 ms for the add request; a false result fails the test.
        assertTrue(server.awaitRequest("POST /v1/music_base/song_operation", 10_000))
        // The song list is polled until the menu holds two songs, so the final read is not made
        // before the add has been stored.
        StandIn.until { StandIn.api(MusicApi::class.java).categorySongs("502").data()!!.list!!.size == 2 }
        assertEquals(listOf("跳舞吧", "晚风"), StandIn.api(MusicApi::class.java).categorySongs("502").data()!!.list!!.map { it.name })
    }

    /**
     * Measures and lays out the list at 1080 by 2340 so it creates holders for its visible rows,
     * which findViewHolderForAdapterPosition needs.
     */
    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2340)
    }
}
