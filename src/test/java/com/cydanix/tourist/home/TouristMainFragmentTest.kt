package com.cydanix.tourist.home

import android.app.Application
import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydanix.feature.echo.echo_api.tourist.ui.TouristNewCydanixTabFragment
import com.cydanix.member.api.fragment.MemberMineFragment
import com.cydanix.msg.msg_api.conversation.ConversationTabFragment
import com.daltavia.business.moment.tourist.ui.fragment.TouristTabMomentFragment
import com.daltavia.core.router.apt.modules.PartRouteOpener
import com.cydanix.tourist.view.TouristUiKitBottomNavigationBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class])
class TouristMainFragmentTest {

    /** The guest home route lays out the guest tabs, and each tab's label takes the tab's text size and colour. */
    @Test
    fun guestHomeShowsTheGuestTabsWithReadableLabels() {
        val page = PartRouteOpener.open("/tourist/home").page
        assertTrue(page is TouristMainFragment)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        try {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page!!).commitNow()
            val bar = page.requireView().findViewById<TouristUiKitBottomNavigationBar>(cn.com.elradex.R.id.bottom_navigation_bar)!!
            assertEquals(
                listOf(TouristTabMomentFragment::class.java, TouristNewCydanixTabFragment::class.java,
                    ConversationTabFragment::class.java, MemberMineFragment::class.java),
                (0..3).map { bar.getTabAt(it)?.fragmentClass }
            )
            val label = bar.getTabAt(0)!!.findViewById<TextView>(cn.com.elradex.R.id.tab_label_text)!!
            assertEquals(12f, label.textSize, 0.01f)
            assertEquals(Color.parseColor("#989898"), label.currentTextColor) // every tab starts unselected
        } finally {
            activity.finish()
        }
    }
}
