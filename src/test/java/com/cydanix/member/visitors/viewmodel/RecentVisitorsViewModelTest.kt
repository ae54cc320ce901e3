package com.cydanix.member.visitors.viewmodel

import android.app.Application
import com.cydanix.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentVisitorsViewModelTest {

    /** The visitors page's first page lists the members who looked at the signed-in member, with their visit counts. */
    @Test
    fun visitorsPageListsTheVisitors() = StandIn.run {
        StandIn.signIn("1001", "token")
        val model = RecentVisitorsViewModel()
        model.loadVisitors(1)
        StandIn.until { model.visitors.value != null }
        assertEquals(listOf("阿远" to 3, "阿杰" to 1, "小雨" to 2), model.visitors.value!!.map { it.nickname to it.view_times })
    }
}
