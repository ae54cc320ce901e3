/*
 * Checks that RoomListInnerFragment keeps its immersive setting when its activity is recreated.
 * Before building the activity, the test sets up the app globals, a local ApiServer serving the
 * bundled documents.json, the HTTP DNS server URL, Retrofit and the router. It adds the fragment
 * under the tag "rooms", recreates the activity, finds the restored fragment by that tag and reads
 * its state.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.httpdns.HttpDnsManager
import app.router.config.Router
import com.cydanix.start.ShadowMMKV
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class RoomListInnerFragmentTest {

    /** An embedded room list that the system recreates (rotation, process restore) stays immersive. */
    @Test
    fun recreatedEmbeddedListKeepsItsImmersiveSetting() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        // The local server's URL is set before RetrofitProvider.resetData and Router.initialize
        // run, and the activity is built only after all of them.
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        Router.initialize(app, null)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            controller.get().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, RoomListInnerFragment.create(25, true, 0), "rooms").commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            // recreate builds a new activity from saved state, and the fragment manager restores a
            // new fragment instance. For that reason, the fragment is looked up again by tag
            // instead of reusing a reference.
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            val restored = controller.get().supportFragmentManager.findFragmentByTag("rooms") as RoomListInnerFragment
            assertTrue(restored.state.enableImmersive)
        } finally {
            server.stop()
        }
    }
}
