/*
 * Starts an ApiServer from the assets' documents.json, points HttpDnsManager at it and resets
 * RetrofitProvider. It then clicks a new RecommendationTopTipView and waits for a POST to
 * /members/v1/cfg/user_define.
 */
package com.daltavia.business.moment.view

import android.app.Application
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import com.cydanix.start.ShadowMMKV
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ApiServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class RecommendationTopTipViewTest {

    /** The feed's top tip: a tap asks the server to switch personalised recommendation on. */
    @Test
    fun tapSwitchesPersonalisedRecommendationOn() {
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        // Reset after the URL change and before the view is created.
        RetrofitProvider.resetData()
        try {
            // The view is never attached to a window; the click alone must send the request.
            RecommendationTopTipView(RuntimeEnvironment.getApplication()).performClick()
            // 10_000 is the wait limit; the assertion fails if the request has not been seen by
            // then.
            assertTrue(server.awaitRequest("POST /members/v1/cfg/user_define", 10_000))
        } finally {
            // Stopped in finally, so a failed assertion still shuts the server down.
            server.stop()
        }
    }
}
