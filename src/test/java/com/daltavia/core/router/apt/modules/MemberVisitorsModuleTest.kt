/*
 * Checks that /member/visitors, opened with no parameters, reaches the navigator's navigate call
 * with a RecentVisitorsFragment.
 */
package com.daltavia.core.router.apt.modules

import android.app.Application
import com.cydanix.start.ShadowMMKV
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.cydanix.member.visitors.fragment.RecentVisitorsFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MemberVisitorsModuleTest {

    @Test
    fun recentVisitorsOpen() {
        // page is null when a route shows a dialog instead, and the is check fails then too.
        assertTrue(open("/member/visitors").page is RecentVisitorsFragment)
    }
}
