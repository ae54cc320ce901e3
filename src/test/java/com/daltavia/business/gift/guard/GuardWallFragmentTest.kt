package com.daltavia.business.gift.guard

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import app.router.config.Router
import com.cydanix.core.common.data.member.Member
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.daltavia.business.gift.api.ui.GiftEffectFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ApiServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class GuardWallFragmentTest {

    /** The guard wall tab of a member's room card places the gift effect overlay in its effect container. */
    @Test
    fun guardWallHoldsTheGiftEffectOverlay() {
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        try {
            Router.initialize(RuntimeEnvironment.getApplication(), null) // as the program's start does
            val wall = GuardWallFragment.newInstance(Member().apply { id = "u1" }, null, null)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wall).commitNow()
            val effect = wall.childFragmentManager.fragments.filterIsInstance<GiftEffectFragment>().single()
            assertNotNull(effect.view)
        } finally {
            server.stop()
        }
    }

    /** A member's guard wall (the member activity tab's guard tab) shows its top guard row once the guard rank arrives, its list taking the page's room. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2"])
    fun guardWallShowsItsTopGuardRow() = StandIn.run {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        StandIn.signIn("1001", "token")
        val wall = GuardWallFragment.newInstance(Member().apply { id = "1002" }, null, null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wall).commitNow()
        val list = wall.requireView().findViewById<RecyclerView>(com.daltavia.business.gift.R.id.wallRecyclerView)
        StandIn.until { (list.adapter?.itemCount ?: 0) > 0 }
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400) // the list binds its rows
        list.draw(Canvas(Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888))) // and draws its top decoration
        assertTrue(list.childCount > 0)
        assertTrue(list.height > 1200) // the list takes the page's room above its guard button
        activity.supportFragmentManager.beginTransaction().remove(wall).commitNow()
    }
}
