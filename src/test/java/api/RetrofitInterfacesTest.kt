/*
 * Builds one Retrofit with validateEagerly, so create() parses every method of an interface at
 * once. It then creates each listed API and collects every failure into one message. A second test
 * checks the paths and query names that two of these APIs produce for report calls.
 */
package api

import android.app.Application
import app.network.adapter.ApiCallAdapterFactory
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import converter.gson.GsonConverterFactory as ApiConverterFactory

/**
 * The part's Retrofit interfaces, built the way app/api4/RetrofitProvider builds them (same
 * converters and call adapters) with every method checked up front: a method whose annotations,
 * parameters or return type Retrofit can't read fails here instead of at its first call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitInterfacesTest {

    /**
     * Converter and call adapter factories are asked in the order they are added:
     * ApiConverterFactory gets the first chance before the plain Gson one, and the RxJava2 adapter
     * goes before ApiCallAdapterFactory.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://app.test/")
        .addConverterFactory(ApiConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addCallAdapterFactory(ApiCallAdapterFactory.create())
        .validateEagerly(true)
        .build()

    @Test
    fun everyEndpointOfTheSocialGamesLoginPayAndSocketApisIsReadable() {
        val apis = listOf(
            MomentApi::class.java, MomentApi2::class.java, RecommendApi::class.java, ReportApi::class.java,
            api2.ApiService::class.java, echo.api.EchoApi::class.java, emoji.api.EmojiApi::class.java,
            league.push.api.LeaguePushApi::class.java, gamematch.GameMatchApi::class.java,
            selvofen.TalvoVoApi::class.java, im.zego.ktv.chorus.protocol.KTVSongApi::class.java,
            teen.api.TeenSettingApi::class.java, wss.api.WssReportApi::class.java,
            pay.alipay.AlipayAuthApi::class.java, login.remote.AccountApi::class.java,
            member.api2.MemberApi::class.java,
            syvinex.api.MemberAssetApi::class.java,
            wallet.api.WalletApi::class.java, behavior.BehaviorApi::class.java,
        )
        // Each failing interface becomes one "name: message" line and each passing one becomes
        // null, which mapNotNull drops.
        val failures = apis.mapNotNull { api ->
            try {
                retrofit.create(api); null
            } catch (e: Exception) {
                "${api.name}: ${e.message}"
            }
        }
        // The joined lines form the assertion message, so a failure names every unreadable
        // interface at once rather than only the first.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** The report center asks the member report paths that the app's other report calls name. */
    @Test
    fun reportCenterUsesTheMemberReportPaths() {
        val api = retrofit.create(ReportApi::class.java)
        // The result is cast to retrofit2.Call so that request() builds the HTTP request without
        // sending it; the id "7" goes out as targetId.
        val categories = (api.getReportData("7", 0) as retrofit2.Call<*>).request()
        assertEquals("/members/v1/reports/categories", categories.url.encodedPath)
        assertEquals("7", categories.url.queryParameter("targetId"))
        // checkQualityUser passes its string through unchanged, comma included, as competin_name.
        val quality = (retrofit.create(api2.ApiService::class.java).checkQualityUser("a,b") as retrofit2.Call<*>).request()
        assertEquals("/members/v1/quality_user_pop", quality.url.encodedPath)
        assertEquals("a,b", quality.url.queryParameter("competin_name"))
    }
}
