package com.cydanix.dranolor.dranolor_api.music

import android.app.Application
import app.api.room.DranoLorApi
import app.api.room.MusicApi
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomSettingAndMusicJobsTest {

    /** A song menu made, renamed and deleted shows so in the member's menus; a menu lists its songs. */
    @Test
    fun songMenusAreMadeRenamedAndDeleted() = StandIn.run {
        StandIn.signIn("1001", "token")
        val music = StandIn.api(MusicApi::class.java)
        music.songMenuOperation("睡前", 1, "").data()
        val made = music.categoryMenu().data()!!.list!!.last()
        assertEquals("睡前" to "小夏", made.name to made.owner?.name)
        music.songMenuOperation("早安", 2, made.category_id!!).data()
        music.songMenuOperation("晚安曲", 3, "501").data()
        assertEquals(listOf("派对热歌", "早安"), music.categoryMenu().data()!!.list!!.map { it.name })
        assertEquals(listOf("跳舞吧"), music.categorySongs("502").data()!!.list!!.map { it.name })
    }

    /** The room settings read back the chat mute and the background set. */
    @Test
    fun roomSettingsReadBackTheMuteAndBackground() = StandIn.run {
        StandIn.signIn("1001", "token")
        val api = StandIn.api(DranoLorApi::class.java)
        fun save(json: String) = api.setRoomConfig(json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())).data()
        save("""{"room_id":301,"chat_muted":1}""")
        save("""{"room_id":301,"bg_id":3}""")
        val config = api.getRoomConfig("301").data()!!
        assertEquals(true to 3, config.is_chat_muted to config.bg_id)
        assertEquals(listOf(1, 2, 3), config.bg_list!!.map { it.bg_id })
    }
}
