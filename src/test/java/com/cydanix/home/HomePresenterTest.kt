package com.cydanix.home

import android.app.Application
import app.tab.config.TabConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
}
