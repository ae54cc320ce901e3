/*
 * Checks that posting a CydanixSubTabEvent through EventBusProxy moves TogetherPlayFragment's view
 * pager to the event's page. The setup matches the room list test: app globals, a local ApiServer
 * from documents.json, the DNS URL, Retrofit, the router, then a FragmentActivity. The fragment
 * gets two tab items before it is added. Its views are reached through the private mBinding field
 * by reflection. The finally block removes it and stops the server.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.event.bus.EventBusProxy
import app.httpdns.HttpDnsManager
import app.router.config.Router
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTogetherPlayBinding
import com.cydanix.start.ShadowMMKV
import event.value.CydanixSubTabEvent
import org.junit.Assert.assertEquals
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
// the log service's native load is a no-op in an instrumented package, as in ProgramStart (the
// room rows load their images, and the image loader logs)
@Config(application = Application::class, shadows = [ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class TogetherPlayFragmentTest {

    /** The home's "rooms tab, sub tab N" event (MainFragment, TouristMainFragment) moves the play-together pager. */
    @Test
    fun roomsTabSubTabEventSelectsThePlayTogetherPage() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        Router.initialize(app, null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TogetherPlayFragment().apply {
            // Two tab items give the pager a page 1 for the event to select. With a single item,
            // there would be no index 1 to move to.
            mTabItems = arrayListOf(RoomTabItem().apply { name = "a"; mode = 1 }, RoomTabItem().apply { name = "b"; mode = 2 })
        }
        try {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            // mBinding is private, so it is read by reflection. Renaming the field or changing its
            // type makes this line throw before any assertion runs.
            val binding = TogetherPlayFragment::class.java.getDeclaredField("mBinding")
                .apply { isAccessible = true }.get(page) as EchoFragmentTogetherPlayBinding
            assertEquals(0, binding.contentBinding.viewPager.currentItem)
            // The looper is idled after posting, so any main-thread delivery or page change has
            // run before currentItem is read again.
            EventBusProxy.post(CydanixSubTabEvent(1))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, binding.contentBinding.viewPager.currentItem)
        } finally {
            // runCatching keeps a failed removal, such as one for a fragment that never got added,
            // from skipping server.stop.
            runCatching { activity.supportFragmentManager.beginTransaction().remove(page).commitNow() }
            server.stop()
        }
    }
}
