/*
 * Robolectric tests that build a HomePresenter around a do-nothing view and check the tab layout
 * it exposes. One test checks the titles, tags and ids of the five tabs in order. The other checks
 * that each named index property on the layout selects the tab with the matching tag.
 */
package app.main.tabs

import android.app.Application
import app.tab.config.TabConfig
import com.cydanix.home.HomePresenter
import com.cydanix.home.HomeTabView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainTabsProviderTest {

    /**
     * The stub view discards every addTabs and updateTab call, so only the layout's own data is
     * checked.
     */
    private val layout = HomePresenter(object : HomeTabView {
        override fun addTabs(tabs: List<TabConfig>) {}
        override fun updateTab(index: Int, tab: TabConfig) {}
    }).tabLayout

    @Test
    fun homeShowsTheFiveMainTabsInOrder() {
        val tabs = layout.tabs
        assertEquals(listOf("广场", "房间", "派对", "消息", "我的"), tabs.map { it.title })
        assertEquals(listOf("tab_square", "tab_room", "tab_party", "tab_message", "tab_mine"), tabs.map { it.tabTag })
        assertEquals(listOf(0, 1, 2, 3, 4), tabs.map { it.tabId })
    }

    @Test
    fun eachTabIndexTheHomeUsesPointsAtItsOwnTab() {
        val tabs = layout.tabs
        assertEquals("tab_square", tabs[layout.momentTabIndex].tabTag)
        assertEquals("tab_room", tabs[layout.homeTabIndex].tabTag)
        assertEquals("tab_party", tabs[layout.partyTabIndex].tabTag)
        assertEquals("tab_message", tabs[layout.msgTabIndex].tabTag)
        assertEquals("tab_mine", tabs[layout.mineTabIndex].tabTag)
        // The safe call turns a missing fragment class into null, which fails against the expected
        // name.
        assertEquals("ConversationTabFragment", tabs[layout.msgTabIndex].fragmentClass?.simpleName)
    }
}
