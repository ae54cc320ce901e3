package com.daltavia.business.gift.guard

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import app.router.config.Router
import com.cydanix.core.common.data.member.Member
import com.cydanix.start.ShadowMMKV
import com.daltavia.business.gift.api.ui.GiftEffectFragment
import org.junit.Assert.assertNotNull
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
}
