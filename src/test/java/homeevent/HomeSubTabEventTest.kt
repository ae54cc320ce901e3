package homeevent

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.api4.RetrofitProvider
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.event2.TabSelection
import app.httpdns.HttpDnsManager
import com.cydanix.home.MainFragment
import com.cydanix.tourist.home.TouristMainFragment
import com.daltavia.business.moment.tourist.ui.fragment.TouristTabMomentFragment
import com.daltavia.business.moment.ui.fragment.TabMomentFragment
import com.daltavia.core.router.apt.modules.PartRouteOpener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer
import java.nio.file.Paths
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"]) // the home now shows images: a failed load logs, and the log's native load is a no-op here
class HomeSubTabEventTest {

    /**
     * The guest home's tab change to its moment tab with a sub tab posts HomeSubTabEvent, and the
     * moment tab (subscribed to TabIndexEvent) selects that page of its pager.
     */
    @Test
    fun guestHomeTabChangeSelectsTheMomentTabsSubTab() {
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json")) // the moment pages load lists
        val serverUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        val home = PartRouteOpener.open("/tourist/home").page as TouristMainFragment
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
            shadowOf(Looper.getMainLooper()).idle() // the bar shows its first tab, the moment tab, on a post
            val momentTab = home.childFragmentManager.fragments.filterIsInstance<TouristTabMomentFragment>().single()
            val pager = momentTab.requireView()
                .findViewById<ViewPager>(com.daltavia.business.moment.R.id.tourist_view_pager)!!
            // The guest moment tab has one page today; a second one lets the selection show.
            pager.adapter = object : PagerAdapter() {
                override fun getCount() = 2
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    View(container.context).also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                    container.removeView(item as View)
            }
            assertEquals(0, pager.currentItem)

            home.onMainTabChanged(TabSelection(0, 1)) // main tab 0 is the moment tab, sub tab 1
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

            assertEquals(1, pager.currentItem)
        } finally {
            controller.pause().stop().destroy() // the home and the moment tab leave the event bus
            server.stop()
            HttpDnsManager.config.server.serverUrl = serverUrl
            RetrofitProvider.resetData()
        }
    }

    /** The main container with one page on top. */
    private class Screen(val top: Fragment) : Navigator {
        override val fragmentManager: FragmentManager? = null
        override fun navigate(builder: NavigationRequest) {}
        override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) {}
        override fun popBack() {}
        override fun popBackStack(tag: String) {}
        override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
        override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
        override fun getCurrentFragment(): Fragment? = top
    }

    /**
     * The member home's tab change to its find (moment) tab with a sub tab posts FindSubTabEvent after
     * 250 ms, and the moment tab (subscribed to TabIndexEvent) selects that page of its main pager.
     * The home's own view doesn't inflate today (layout/uikit_bottom_navigation_bar.xml gives plain
     * Views where UiKitBottomNavigationBar casts to FrameLayout / LinearLayout), so the moment tab is
     * added the way the bar adds a tab: its fragment class from the home's tab list, made by the
     * fragment factory.
     */
    @Test
    fun memberHomeTabChangeSelectsTheMomentTabsSubTab() {
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json")) // the moment pages load lists
        val serverUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        val home = PartRouteOpener.open("/home").page as MainFragment
        val navigator = NavigatorHolder::class.java.getDeclaredField("navigator").apply { isAccessible = true }
        val navigatorBefore = navigator.get(NavigatorHolder)
        NavigatorHolder.install(Screen(home)) // the home is the page on top
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val tabs = home.presenter.tabLayout
            val fragments = controller.get().supportFragmentManager
            val momentTab = fragments.fragmentFactory.instantiate(
                controller.get().classLoader, tabs.tabs[tabs.findTabIndex].fragmentClass!!.name
            ) as TabMomentFragment
            fragments.beginTransaction().add(android.R.id.content, momentTab).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            val pager = momentTab.requireView()
                .findViewById<ViewPager>(com.daltavia.business.moment.R.id.tab_main_view_pager)!!
            pager.setCurrentItem(0, false) // the recommend page; the sub tab asked for is the close-friend page

            home.onMainTabChanged(TabSelection(tabs.findTabIndex, 1))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

            assertEquals(1, pager.currentItem)
        } finally {
            controller.pause().stop().destroy() // the moment tab leaves the event bus
            navigator.set(NavigatorHolder, navigatorBefore)
            server.stop()
            HttpDnsManager.config.server.serverUrl = serverUrl
            RetrofitProvider.resetData()
        }
    }
}
