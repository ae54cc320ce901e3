/*
 * Opens the /game_hall/main_page route against an ApiServer started from the assets'
 * documents.json. It hosts the resulting page in a bare FragmentActivity and checks that the
 * page's child fragment tagged game_hall_list_fragment1 exists and has a view. The server is
 * stopped in finally, whatever the outcome.
 */
package com.daltavia.business.moment.welvelor

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import com.cydanix.start.ShadowMMKV
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ApiServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class GameRoomFragmentTest {

    /** The game lobby (/game_hall/main_page) puts its first game's room list in the lobby's list container. */
    @Test
    fun lobbyShowsTheFirstGamesRoomList() {
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        // Reset after the URL change, so the route opened next runs with the new server URL in
        // place.
        RetrofitProvider.resetData()
        try {
            // The route is opened before any activity exists; the page is attached afterwards.
            val lobby = open("/game_hall/main_page").page!!
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // commitNow attaches the lobby synchronously, so its child fragments can be looked up
            // immediately.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, lobby).commitNow()
            // findFragmentByTag returns null when no child has this tag, and the !! turns that
            // into a failure.
            val list = lobby.childFragmentManager.findFragmentByTag("game_hall_list_fragment1")!!
            assertNotNull(list.view)
        } finally {
            // Stopping in finally also covers a failed lookup or assertion.
            server.stop()
        }
    }
}
