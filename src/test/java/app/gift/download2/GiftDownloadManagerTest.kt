package app.gift.download2

import android.app.Application
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.httpdns.HttpDnsManager
import app.storage2.StorageManager
import com.cydanix.start.ShadowMMKV
import com.daltavia.business.gift.common.bean.GiftResCompatDownloadBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ApiServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class GiftDownloadManagerTest {

    @Test
    fun theFirstInstallPathRunsOnlyOnce() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        StorageManager.initialize(app)
        StorageManager.notClearStorage.remove("is_first_install")
        // The manager asks for the gift list when it is made: the server stand-in answers.
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        val savedUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        try {
            GiftDownloadManager.init(app)
            // The first-install check runs in the background; wait for it to record that it ran.
            val deadline = System.currentTimeMillis() + 10_000
            while (StorageManager.notClearStorage.getBoolean("is_first_install", true) &&
                System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertFalse(StorageManager.notClearStorage.getBoolean("is_first_install", true))
        } finally {
            GiftDownloadManager.resetDownloadLimits()
            server.awaitRequest("GET /member-asset/v1/resource", 5_000)
            server.stop()
            HttpDnsManager.config.server.serverUrl = savedUrl
            RetrofitProvider.resetData()
        }
    }

    /** A single download of a gift whose resource is already current answers its caller: ready. */
    @Test
    @Config(instrumentedPackages = ["com.core.log.loglib.service.xlog"]) // the download logs; the log's native load is a no-op here
    fun aSingleDownloadOfAnUpToDateGiftAnswersReady() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        StorageManager.initialize(app)
        val gift = GiftResCompatDownloadBean(id = "9071", url = "https://cdn.example/gift/9071_v2.zip", h265Url = null)
        StorageManager.notClearStorage.putString("gift_res_id9071", "9071_v2")
        val answers = mutableListOf<Boolean>()
        OkGiftResDownloader(null).downSingleGiftRes(gift, false) { answers += it }
        GiftResDownloader(null).downSingleGiftRes(gift, false) { answers += it }
        assertEquals(listOf(true, true), answers)
    }
}
