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
import com.cydanix.feature.appeal.AppealFragment
import com.cydanix.feature.report.ReportCenterFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class ReportModuleTest {

    @Test
    fun reportCenterOpensWithTheReportedMember() {
        val page = open("/feedback/report_center", "member_id" to "u7").page
        assertTrue(page is ReportCenterFragment)
        assertEquals("u7", page!!.arguments!!.getString("member_id"))
    }

    @Test
    fun appealOpens() {
        assertTrue(open("/appeal/main").page is AppealFragment)
    }
}
