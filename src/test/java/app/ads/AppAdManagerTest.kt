/*
 * Drives AppAdManager.echoVoid against a banner service answered in-process and a Navigator that
 * records the dialogs it is asked to show. setUp puts the banner service into RetrofitProvider's
 * private services map so the manager is handed it, and tearDown resets the provider again. Tests
 * move the main looper's clock to reach the fetch delay, then wait for the request and its
 * handling.
 */
package app.ads

import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.ads.api.BannerApi
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.files.AppContext
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import com.cydanix.ads.dialog.AppAdDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.config.StorageConfig
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppAdManagerTest {

    /**
     * Every DialogFragment passed to showDialog, in order; each test starts with a fresh list.
     */
    private val dialogs = mutableListOf<DialogFragment>()
    /**
     * Volatile because the interceptor increments it on the network client's thread while the test
     * thread polls it.
     */
    @Volatile private var requests = 0

    /** The banner service the provider hands out, answered in-process. */
    private val bannerApi = Retrofit.Builder()
        .baseUrl("https://api.test.invalid/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            requests++
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"code":0,"data":{"open_screen":[{"id":5,"avatar_url":"https://cdn.test.invalid/a.png"}],"open_screen_cd":3600}}"""
                    .toResponseBody("application/json".toMediaType()))
                .build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(BannerApi::class.java)

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        AppContext.init(app, StorageConfig())
        Router.initialize(app, null)
        // Answers every Navigator method: showDialog also records its dialog, methods returning
        // boolean get false, and all others get null.
        NavigatorHolder.install(Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "showDialog") dialogs += args[0] as DialogFragment
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as Navigator)
        RetrofitProvider.resetData()
        @Suppress("UNCHECKED_CAST")
        val services = RetrofitProvider::class.java.getDeclaredField("services").apply { isAccessible = true }
            .get(RetrofitProvider) as MutableMap<String, Any>
        // Keyed by the interface name plus ClientType.FULL's name; with this entry the manager's
        // banner request reaches the interceptor above, as the request counter shows.
        services[BannerApi::class.java.name + RetrofitProvider.ClientType.FULL.name] = bannerApi
    }

    @After
    fun tearDown() = RetrofitProvider.resetData()

    /**
     * Stores the member, resets the counter, starts the flow and runs two seconds of main-looper
     * time so the delayed fetch fires.
     */
    private fun showAd(member: String) {
        AuthSession.getStore().saveMemberJson(member)
        requests = 0
        AppAdManager.echoVoid()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        awaitAnswer()
    }

    /**
     * Waits up to five seconds for the request, then runs the main looper 30 times, 10 ms apart,
     * so the answer's handling and any dialog have finished.
     */
    private fun awaitAnswer() {
        val until = System.currentTimeMillis() + 5000
        while (requests == 0 && System.currentTimeMillis() < until) Thread.sleep(10)
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun openScreenAdIsFetchedTwoSecondsLaterAndShown() {
        AuthSession.getStore().saveMemberJson("""{"member_id":"u1","is_young":false}""")
        AppAdManager.echoVoid()
        // At 1900 ms, plus 200 ms of real time for any background work, no request may have gone
        // out; the next 100 ms reach the two-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        Thread.sleep(200)
        assertEquals(0, requests)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        awaitAnswer()
        assertTrue(dialogs.single() is AppAdDialog)
    }

    @Test
    fun adInsideItsCooldownOrForAYoungMemberIsNotShown() {
        // Marks ad 5 as shown to u2 just now; the server answers with open_screen_cd 3600, so u2
        // is still inside the cooldown.
        StorageManager.notClearStorage.putLong("key_show_app_dlg_ts" + "u2" + 5, System.currentTimeMillis())
        showAd("""{"member_id":"u2","is_young":false}""")
        showAd("""{"member_id":"u3","is_young":true}""")
        // Neither u2, inside the cooldown, nor the young u3 gets a dialog; the same u3 when not
        // young does, so exactly one dialog is recorded.
        assertEquals(0, dialogs.size)
        showAd("""{"member_id":"u3","is_young":false}""")
        assertEquals(1, dialogs.size)
    }
}
