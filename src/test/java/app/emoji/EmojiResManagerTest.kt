/*
 * Checks that a successful response for the emoticon scene list is cached as a JSON array under
 * pref_emoji_list in StorageManager's not-clear store. The test prepares the default scene's
 * emoticon folder with one PNG file. It then feeds the callback a one-item list through a Proxy
 * Call whose methods all return null, and reads the cached array back.
 */
package app.emoji

import android.app.Application
import app.common3.AppGlobals
import app.storage2.StorageManager
import com.cydanix.start.ShadowMMKV
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Response
import java.lang.reflect.Proxy
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class EmojiResManagerTest {

    @Test
    fun theDefaultSceneListIsCachedInTheNotClearStoreTheGiftLoaderReads() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        StorageManager.initialize(app)
        // Removing the key first means the assertion sees only what this callback writes.
        StorageManager.notClearStorage.remove("pref_emoji_list")
        val dir = File(EmojiResManager.getEmoticonDir(EmojiResManager.defaultEmojiId)).apply { mkdirs() }
        File(dir, "emoji_01.png").writeText("")
        val remote = arrayListOf(EmojiCustom().apply { scene_id = EmojiResManager.defaultEmojiId; png = "p01" })
        try {
            @Suppress("UNCHECKED_CAST")
            val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null } as Call<ArrayList<EmojiCustom>>
            EmojiResManager.SingleEmoticonCallback().onResponse(call, Response.success(remote))
            val cached = StorageManager.notClearStorage.getString("pref_emoji_list", "")
            assertEquals(1, JSONArray(cached).length())
        } finally {
            dir.deleteRecursively()
            StorageManager.notClearStorage.remove("pref_emoji_list")
        }
    }
}
