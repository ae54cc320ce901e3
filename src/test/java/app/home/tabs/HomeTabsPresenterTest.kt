/*
 * Checks what HomeTabsPresenter passes to its TabsView: the four tabs a guest gets, and the
 * message badge. The view appends every addTabs and updateTab call to added and updated, and the
 * asserts read those lists back in call order.
 */
package app.home.tabs

import android.app.Application
import app.common3.AppGlobals
import app.tab.config.TabConfig
import com.cydanix.feature.echo.echo_api.tourist.ui.TouristNewCydanixTabFragment
import com.cydanix.member.api.fragment.MemberMineFragment
import com.cydanix.msg.msg_api.conversation.ConversationTabFragment
import com.daltavia.business.moment.tourist.ui.fragment.TouristTabMomentFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeTabsPresenterTest {

    private val added = mutableListOf<TabConfig>()
    private val updated = mutableListOf<Pair<Int, TabConfig>>()
    private val view = object : TabsView {
        override fun addTabs(tabs: List<TabConfig>) { added += tabs }
        override fun updateTab(id: Int, tab: TabConfig) { updated += id to tab }
    }

    @Before
    fun setUp() = AppGlobals.initialize(RuntimeEnvironment.getApplication())

    @Test
    fun guestsGetMomentCpMessageAndMineTabsInThatOrder() {
        HomeTabsPresenter(view).showTabs(RuntimeEnvironment.getApplication())
        // Tab ids run 0 to 3 in the order the tabs were added.
        assertEquals(listOf(0, 1, 2, 3), added.map { it.id })
        assertEquals(
            listOf(TouristTabMomentFragment::class.java, TouristNewCydanixTabFragment::class.java,
                ConversationTabFragment::class.java, MemberMineFragment::class.java),
            added.map { it.fragmentClass }
        )
        // The first tab is dropped here, so its title goes unchecked.
        assertEquals(listOf("CPnow", "消息", "我的"), added.drop(1).map { it.title })
        // Only the last two tabs, the conversation and mine fragments, allow a badge.
        assertEquals(listOf(false, false, true, true), added.map { it.badgeEnabled })
    }

    @Test
    fun messageBadgeShowsTheUnreadCountCappedAbove99() {
        val presenter = HomeTabsPresenter(view)
        presenter.updateMsgBadge(0)
        presenter.updateMsgBadge(99)
        presenter.updateMsgBadge(100)
        // Every badge update targets id 2, the conversation tab.
        assertEquals(listOf(2, 2, 2), updated.map { it.first })
        // Worked values: 0 unread hides the dot but still sets the text "0", and 99 shows "99".
        // 100 is over the cap, so it shows the ellipsis character instead of a number.
        assertEquals(listOf(false to "0", true to "99", true to "⋯"), updated.map { it.second.showDot to it.second.badgeText })
        // The badge update keeps the tab's title.
        assertEquals("消息", updated.last().second.title)
    }
}
