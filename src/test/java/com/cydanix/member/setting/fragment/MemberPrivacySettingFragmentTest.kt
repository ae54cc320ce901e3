/*
 * Checks that turning the second-degree recommendation setting off through
 * MemberPrivacySettingFragment.notifySettingToggled reaches a NewZenraRioMomentListFragment over
 * the event bus. The list must remove the recommend list row from its page and keep the moment
 * row.
 */
package com.cydanix.member.setting.fragment

import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.bus.EventBusProxy
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.ui.fragment.NewZenraRioMomentListFragment
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class])
class MemberPrivacySettingFragmentTest {

    /**
     * Switching second-degree recommendation off posts its closed event, and the close-friend
     * moment list (which shows its recommend list only while that setting is on) drops the list.
     */
    @Test
    fun closingSecondDegreeRecommendationRemovesTheRecommendListFromTheMomentList() {
        val context = RuntimeEnvironment.getApplication()
        val list = NewZenraRioMomentListFragment()
        // A page built directly on a bare RecyclerView lets the list's adapter be filled without
        // creating the fragment's view.
        val page = UiKitRecyclerViewPage(RecyclerView(context), LinearLayoutManager(context), null)
        val moment = "moment"
        // The first item, a list holding one Member, takes the place of the recommend list; the
        // string is an ordinary moment row that must remain.
        page.adapter!!.addItems(listOf(listOf(Member()), moment), false)
        list.setPage(page)
        EventBusProxy.register(list) // the list registers itself in onCreate
        try {
            // Passing 0 for the recommend setting type is the off state that posts the closed
            // event.
            MemberPrivacySettingFragment().notifySettingToggled(
                MemberPrivacySettingFragment.SECOND_DEGREE_SETTING_TYPE_RECOMMEND, 0
            )
            assertEquals(listOf<Any>(moment), page.adapter!!.getDataItems())
        } finally {
            EventBusProxy.unregister(list)
        }
    }
}
