/*
 * Runs AppUpdater.checkUpdate against a VersionApi whose replies come from an interceptor in this
 * process. It checks the query the updater sends, and the toast or callback that follows. setUp
 * resets RetrofitProvider, then puts the prepared service into the provider's private services map
 * under the provider's key for VersionApi on the full client. The updater is therefore handed this
 * service instead of one the provider builds. answer holds the status and body the interceptor
 * returns: setUp restores a success with null data, and a test may replace it before calling
 * check.
 */
package app.ids3

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.action2.UpdateScene
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.network.adapter.ApiCallAdapterFactory
import app.update.VersionApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdaterTest {

    companion object {
        /**
         * Kept in the companion so that the single lazily built service, which outlives each test
         * instance, writes to the same place every test reads.
         */
        @Volatile private var seen: Request? = null
        /**
         * A pair of HTTP status code and JSON body.
         */
        @Volatile private var answer = 200 to """{"code":0,"data":null}"""

        /**
         * The version service the provider hands out, answered in-process. One for the run: the
         * update checker keeps the first service it is given.
         */
        private val versionApi: VersionApi by lazy {
            Retrofit.Builder()
                .baseUrl("https://api.test.invalid/")
                .client(OkHttpClient.Builder().addInterceptor { chain ->
                    seen = chain.request()
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(answer.first).message("x")
                        .body(answer.second.toResponseBody("application/json".toMediaType()))
                        .build()
                }.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .build()
                .create(VersionApi::class.java)
        }
    }

    @Before
    fun setUp() {
        answer = 200 to """{"code":0,"data":null}"""
        AppGlobals.initialize(RuntimeEnvironment.getApplication())
        RetrofitProvider.resetData()
        @Suppress("UNCHECKED_CAST")
        val services = RetrofitProvider::class.java.getDeclaredField("services").apply { isAccessible = true }
            .get(RetrofitProvider) as MutableMap<String, Any>
        // The key is the interface's class name followed by the client type's name.
        services[VersionApi::class.java.name + RetrofitProvider.ClientType.FULL.name] = versionApi
        // These values come back as the api_key and channel_key query parameters, and support64
        // false shows up as abi arm32.
        AppUpdater.configure { apiKey = "key-1"; channel = "store"; support64 = false }
    }

    @After
    fun tearDown() = RetrofitProvider.resetData()

    /** The toast's text: the app's toast draws it in its own view. */
    private fun toastText(): String? {
        // Depth-first walk that gathers the text of every TextView in order; the toast's text is
        // these pieces joined.
        fun texts(v: View?): List<CharSequence> = when (v) {
            is TextView -> listOf(v.text)
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return ShadowToast.getLatestToast()?.let { texts(it.view).joinToString("") }
    }

    private fun check(scene: UpdateScene): Int {
        var callbacks = 0
        // Cleared so that the wait below ends only on this check's own request.
        seen = null
        AppUpdater.checkUpdate(RuntimeEnvironment.getApplication(), scene, isUserActive = true) { callbacks++ }
        val until = System.currentTimeMillis() + 5000
        // Polls for up to five seconds until the interceptor records the request. Then thirty
        // idles of the main looper, ten milliseconds apart, let the response handling and the
        // toast run.
        while (seen == null && System.currentTimeMillis() < until) Thread.sleep(10)
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Returns the number of times the completion lambda ran during the wait.
        return callbacks
    }

    @Test
    fun manualCheckWithNoNewVersionSaysTheAppIsUpToDate() {
        check(UpdateScene.MANUAL)
        val url = seen!!.url
        assertEquals("/versions/v1/latest", url.encodedPath)
        // is_user_active is sent as "1" when isUserActive is true.
        assertEquals(listOf("key-1", "store", "1", "arm32"),
            listOf("api_key", "channel_key", "is_user_active", "abi").map { url.queryParameter(it) })
        assertEquals("当前已是最新版本", toastText())
    }

    @Test
    fun failedCheckShowsTheServersTipAndLetsTheCallerGoOn() {
        // An HTTP 200 whose body carries a non-zero code and an error text; the updater shows that
        // text as the toast.
        answer = 200 to """{"code":40001,"error":"服务维护中"}"""
        // Even on failure the completion lambda runs exactly once.
        assertEquals(1, check(UpdateScene.MANUAL))
        assertEquals("服务维护中", toastText())
    }
}
