/*
 * Checks StorageManager's two stores under the preference mode chosen through AppContext.init.
 * NATIVE writes into the shared preferences file named daltavia, and MMKV keeps values out of it.
 * Clearing the default store leaves the not-clear store untouched. ShadowMMKV is installed as a
 * Robolectric shadow for MMKV mode. tearDown clears both stores and re-inits with a default
 * StorageConfig, so the mode one test sets does not carry into the next.
 */
package app.storage2

import android.app.Application
import android.content.Context
import app.files.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.config.PreferenceMode
import storage.config.StorageConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class])
class StorageManagerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The default values give Draft a no-argument form, used as the fallback for getObject. Data
     * class equality lets the test compare the copy it reads back.
     */
    data class Draft(val text: String = "", val count: Int = 0)

    @After
    fun tearDown() {
        StorageManager.defaultStorage.clear()
        StorageManager.notClearStorage.clear()
        // Resets the process-wide config that each test overrides with its own mode.
        AppContext.init(app, StorageConfig())
    }

    @Test
    fun nativeModeKeepsValuesInSharedPreferencesAndNullRemovesAKey() {
        AppContext.init(app, StorageConfig(PreferenceMode.NATIVE))
        val store = StorageManager.defaultStorage
        store.put("count", 3)
        store.put("draft", Draft("hi", 2))
        // Reading the file directly proves that NATIVE mode writes to shared preferences, not just
        // that the store can read back.
        assertEquals(3, app.getSharedPreferences("daltavia", Context.MODE_PRIVATE).getInt("count", 0))
        assertEquals(Draft("hi", 2), store.getObject("draft", Draft()))

        // Passing null removes the key, so the fallback -1 comes back instead of 3.
        store.putInt("count", null)
        assertEquals(-1, store.getInt("count", -1))
    }

    @Test
    fun mmkvModeKeepsValuesOutOfSharedPreferences() {
        AppContext.init(app, StorageConfig(PreferenceMode.MMKV))
        StorageManager.defaultStorage.putString("token", "t1")
        assertEquals("t1", StorageManager.defaultStorage.getString("token"))
        // The null shows that MMKV mode did not also write the value into the shared preferences
        // file.
        assertNull(app.getSharedPreferences("daltavia", Context.MODE_PRIVATE).getString("token", null))
    }

    @Test
    fun clearingTheDefaultStoreLeavesTheNotClearStore() {
        AppContext.init(app, StorageConfig(PreferenceMode.NATIVE))
        StorageManager.defaultStorage.putString("session", "s")
        StorageManager.notClearStorage.putString("privacy_agreed", "yes")

        StorageManager.defaultStorage.clear()

        assertNull(StorageManager.defaultStorage.getString("session"))
        assertEquals("yes", StorageManager.notClearStorage.getString("privacy_agreed"))
    }
}
