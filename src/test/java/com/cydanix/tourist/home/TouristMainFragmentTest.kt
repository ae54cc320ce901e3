/*
 * Checks the guest home page that the "/tourist/home" route opens, mounted in a bare
 * FragmentActivity. One test reads the bottom bar's four tab classes and the first label's size
 * and colour. The other runs against the StandIn server, taps the messages and mine tabs, and
 * shows the page each tap opens. It then checks that page's text and that no tab page joined the
 * home. Each test finishes its activity in a finally block.
 */
package com.cydanix.tourist.home

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydanix.feature.echo.echo_api.tourist.ui.TouristNewCydanixTabFragment
import com.cydanix.member.api.fragment.MemberMineFragment
import com.cydanix.msg.msg_api.conversation.ConversationTabFragment
import com.daltavia.business.moment.tourist.ui.fragment.TouristTabMomentFragment
import com.daltavia.core.router.apt.modules.PartRouteOpener
import com.cydanix.tourist.view.TouristUiKitBottomNavigationBar
import cn.com.elradex.login.api.mvp.view.tourist.TouristPhoneLoginFragment
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plain Application doesn't run the app's own start, and ShadowMMKV stands in for MMKV's
 * native stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class TouristMainFragmentTest {

    /** The guest home route lays out the guest tabs, and each tab's label takes the tab's text size and colour. */
    @Test
    fun guestHomeShowsTheGuestTabsWithReadableLabels() {
        // page is null when the route gives no page; the is-check fails then.
        val page = PartRouteOpener.open("/tourist/home").page
        assertTrue(page is TouristMainFragment)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        try {
            // commitNow attaches the page at once, so requireView works on the next line.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page!!).commitNow()
            val bar = page.requireView().findViewById<TouristUiKitBottomNavigationBar>(cn.com.elradex.R.id.bottom_navigation_bar)!!
            assertEquals(
                listOf(TouristTabMomentFragment::class.java, TouristNewCydanixTabFragment::class.java,
                    ConversationTabFragment::class.java, MemberMineFragment::class.java),
                (0..3).map { bar.getTabAt(it)?.fragmentClass }
            )
            val label = bar.getTabAt(0)!!.findViewById<TextView>(cn.com.elradex.R.id.tab_label_text)!!
            // textSize is in pixels, so 12 holds for the test's default screen density.
            assertEquals(12f, label.textSize, 0.01f)
            assertEquals(Color.parseColor("#989898"), label.currentTextColor) // every tab starts unselected
        } finally {
            // Runs even when an assertion throws, so no activity is left open.
            activity.finish()
        }
    }

    /** A guest on the guest home taps 消息, then 我的: each opens the login, saying why, and no tab's page takes the home's place. */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
        instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    /**
     * Instrumenting retrofit2 lets ShadowRetrofitPlatform take effect for the app's calls during
     * this test.
     */
    fun aGuestsMessageAndMineTabsAskForTheLogin() = StandIn.run {
        val page = PartRouteOpener.open("/tourist/home").page!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        try {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            // Runs the tasks that the attach posted to the main looper before any tab is tapped.
            shadowOf(Looper.getMainLooper()).idle() // the home shows its first tab
            val bar = page.requireView().findViewById<TouristUiKitBottomNavigationBar>(cn.com.elradex.R.id.bottom_navigation_bar)!!
            // Indices 2 and 3 are the conversation and mine tabs, by the order the first test
            // checks.
            for ((tab, why) in listOf(2 to "登录后即可查看消息", 3 to "登录后即可展示自我")) {
                // The click runs inside record, and idling the looper lets the posted navigation
                // happen. rec.page is the page the tap opened.
                val rec = PartRouteOpener.record { bar.getTabAt(tab)!!.performClick(); shadowOf(Looper.getMainLooper()).idle() }
                val login = rec.page
                assertTrue(login is TouristPhoneLoginFragment)
                // Shows the login page so that its view exists for the lookup below.
                PartRouteOpener.show(PartRouteOpener.Opened(login, null))
                val says = login!!.requireView().findViewById<TextView>(cn.com.elradex.login.captcha.R.id.countdown_text)
                assertTrue(says.isShown && says.text.toString() == why)
            }
            // The taps opened the login instead of switching tabs, so neither tab's fragment is
            // among the home's children.
            assertFalse(page.childFragmentManager.fragments.any { it is ConversationTabFragment || it is MemberMineFragment })
        } finally {
            activity.finish()
        }
    }
}
