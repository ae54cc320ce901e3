package com.cydanix.home

import android.app.Application
import android.graphics.Color
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.httpdns.HttpDnsManager
import app.storage2.StorageManager
import app.tab.config.TabConfig
import com.cydanix.start.StandIn
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ApiServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class])
class HomePresenterTest {

    private val presenter = HomePresenter(object : HomeTabView {
        override fun addTabs(tabs: List<TabConfig>) {}
        override fun updateTab(index: Int, tab: TabConfig) {}
    })

    /** The home's tab indexes (used by push clicks and tab switches) point at the tab of their screen. */
    @Test
    fun tabIndexesPointAtTheirScreens() {
        val layout = presenter.tabLayout
        val tabs = layout.tabs
        fun screenAt(index: Int) = tabs[index].fragmentClass?.simpleName
        assertEquals(tabs.indices.toList(), tabs.map { it.id })
        assertEquals("TabMomentFragment", screenAt(layout.momentTabIndex))
        assertEquals("NewCydanixTabFragment", screenAt(layout.homeTabIndex))
        assertEquals("TabPartyFragment", screenAt(layout.partyTabIndex))
        assertEquals("ConversationTabFragment", screenAt(layout.chatTabIndex))
        assertEquals("MemberMineFragment", screenAt(layout.mineTabIndex))
    }

    /** Without a hide-garden switch in the config, the garden tab stays shown. */
    @Test
    fun gardenTabIsShownWithoutHideGardenConfig() {
        assertTrue(presenter.tabLayout.isGardenTabShown())
    }

    /** A tab bar theme whose text colour is not one the app reads ("#FFF") keeps that tab's own colour and shows the rest of the theme. */
    @Test
    fun tabThemeWithUnreadableTextColorKeepsTheTabsColor() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        StorageManager.initialize(app)
        val tab = presenter.tabLayout.tabs.first { it.tabTag != null }
        // the data file's start config, with a theme for the tab (a config as the server sends it)
        val data = JsonParser.parseString(File("src/main/assets/server/documents.json").readText()).asJsonObject
        data["state"].asJsonObject["config"].asJsonArray.map { it.asJsonObject }.first { it["name"].asString == "static" }
            .add("tabbar_icon_switch_v2", JsonParser.parseString("""{"apps": [{"app_id": "${app.packageName}", "start_time": 1, "end_time": 4102444800,
                "tab_bar_icons": [{"tab_unique_tag": "${tab.tabTag}", "normal_text_color": "#FFF", "selected_text_color": "#FF0000"}]}]}"""))
        val file = File.createTempFile("documents", ".json").apply { writeText(data.toString()); deleteOnExit() }
        val server = ApiServer.start(file.toPath())
        val serverUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        try {
            var configured = false
            ConfigManager.moduleConfigHolder.refresh { configured = true } // as the app's start fetches it
            StandIn.until { configured }
            val shown = mutableListOf<TabConfig>()
            HomePresenter(object : HomeTabView {
                override fun addTabs(tabs: List<TabConfig>) { shown += tabs }
                override fun updateTab(index: Int, tab: TabConfig) {}
            }).apply { attach(app); initTabs() } // as the home's start does
            val themed = shown.first { it.tabTag == tab.tabTag }
            assertEquals(tab.normalTextColor, themed.normalTextColor)
            assertEquals(Color.RED, themed.selectedTextColor)
        } finally {
            server.stop()
            HttpDnsManager.config.server.serverUrl = serverUrl
            RetrofitProvider.resetData()
        }
    }
}
