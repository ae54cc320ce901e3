/*
 * Checks that GiftMemberPanelManager forwards show and hide to the MemberPanel set on it,
 * recording each call as a string. A null member produces no show call. With no panel set, both
 * show and hide do nothing and do not fail.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import android.app.Application
import app.gift.panel.MemberPanel
import com.cydanix.core.common.data.member.Member
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftMemberPanelManagerTest {

    /**
     * Ordered log of panel calls, shared by the anonymous panel and the assertions.
     */
    private val calls = mutableListOf<String>()

    private val panel = object : MemberPanel {
        override fun <T : Member> setData(member: T) { calls += "show ${member.uid}" }
        override fun hide() { calls += "hide" }
    }

    @Test
    fun memberCardOfTheGiftPanelShowsTheTappedMemberAndHides() {
        val manager = GiftMemberPanelManager()
        manager.setMemberPanel(panel)
        manager.showMemberPanel(Member().apply { uid = "u1" })
        // A null member is skipped, since the expected log holds only one show.
        manager.showMemberPanel<Member>(null)
        manager.hideMemberPanel()
        assertEquals(listOf("show u1", "hide"), calls)
    }

    @Test
    fun withoutAPanelShowingAndHidingDoNothing() {
        val manager = GiftMemberPanelManager()
        manager.showMemberPanel(Member().apply { uid = "u1" })
        manager.hideMemberPanel()
        assertEquals(emptyList<String>(), calls)
    }
}
