package com.cydanix.home

import android.app.Application
import android.os.Looper
import app.api4.RetrofitProvider
import app.dranolor.dialog.NavigatorHolder
import app.httpdns.HttpDnsManager
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import com.cydanix.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer
import wss.WssClient
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
// the log service's native load is a no-op in an instrumented package, as in ProgramStart
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class MemberHomeTest {

    /**
     * A logged-in start (token and user id in the app's default store, as login saves them): the
     * launcher activity opens the member home, whose view holds the bottom bar with the presenter's
     * tabs, and the bar adds the fragment of the tab the home starts on.
     * The home and its first tab send their requests to the server stand-in.
     */
    @Test
    fun loggedInStartShowsTheMemberHomeWithItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        val serverUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        val defaultStorage = StorageManager.defaultStorage
        val notClearStorage = StorageManager.notClearStorage
        val navigator = NavigatorHolder::class.java.getDeclaredField("navigator").apply { isAccessible = true }
        val navigatorBefore = navigator.get(NavigatorHolder)
        val socketStarted = WssClient.serviceStarted
        StorageManager.initialize(app)
        StorageManager.notClearStorage.putString("pre_host_mi_wss", server.socket().url()) // the home's socket
        AuthSession.saveAuthToken("token")
        AuthSession.saveUserId("1001")
        Router.initialize(app, null) // as the Application's start does
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            shadowOf(Looper.getMainLooper()).idle() // the bar lays out its tabs and selects one on a post
            val home = NavigatorHolder.getCurrentFragment() as MainFragment
            assertNotNull(home.view)
            val bar = home.binding!!.bottomNavigationBar
            val tabs = home.presenter.tabLayout.tabs
            assertTrue(tabs.isNotEmpty())
            assertEquals(tabs.map { it.fragmentClass }, tabs.indices.map { bar.getTabAt(it)?.fragmentClass })
            assertEquals(tabs.size, bar.findViewById<android.view.ViewGroup>(uikit.R.id.tabContainer)!!.childCount)
            // no launch tab configured: the home starts on the cydanix tab
            assertEquals(home.presenter.tabLayout.cydanixTabIndex, bar.getCurrentPosition())
            val shown = bar.getCurrentTab()!!.fragmentInstance!!
            assertEquals(tabs[bar.getCurrentPosition()].fragmentClass, shown.javaClass)
            assertTrue(shown.isAdded)
            assertSame(shown, home.childFragmentManager.findFragmentById(cn.com.elradex.R.id.tab_content))
        } finally {
            controller.pause().stop().destroy()
            if (WssClient.serviceStarted && !socketStarted) WssClient.destroy(app)
            navigator.set(NavigatorHolder, navigatorBefore)
            StorageManager.defaultStorage.remove("pre_local_user_token")
            StorageManager.defaultStorage.remove("pre_local_user_id")
            StorageManager.notClearStorage.remove("pre_host_mi_wss")
            StorageManager.defaultStorage = defaultStorage
            StorageManager.notClearStorage = notClearStorage
            server.stop()
            HttpDnsManager.config.server.serverUrl = serverUrl
            RetrofitProvider.resetData()
        }
    }
}
