/*
 * Checks the send listener built by the lambda form of setSendListener. Panel implements QuadeLio
 * with empty methods and keeps only the listener it is handed, so the tests can call that
 * listener's methods and see which blocks ran. Registering a second block of the same kind
 * replaces the first. When no block is set, onSendResult does nothing and canSend answers true.
 */
package com.daltavia.business.gift.common.panel

import androidx.fragment.app.Fragment
import app.gift.panel.MemberListProvider
import app.gift.panel.MemberPanel
import app.live.room.AppBrand
import app.live.room.PageRoute
import app.live.room.PlayPanelType
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class QuadeLioTest {

    /** A panel that only keeps the listener its send DSL hands it. */
    private class Panel : QuadeLio {
        var listener: QuadeLio.SendListener? = null
        override fun setSendListener(listener: QuadeLio.SendListener?) { this.listener = listener }
        override fun beforeGetFragment() {}
        override fun getFragment(target: Member?, sceneId: String?, sceneType: PageRoute?, targetSource: AppBrand?): Fragment? = null
        override fun updateTarget(target: Member?) {}
        override fun updateTargetMembers(members: List<Member>?) {}
        override fun changeSubPanelAndTab(playPanelType: PlayPanelType, force: Boolean) {}
        override fun setConfig(init: QuadeLio.PanelConfig.() -> Unit) {}
        override fun hide() {}
        override fun repeatSendGift(gift: Gift?, target: List<Member>?) {}
        override fun setMemberListener(listener: MemberPanel.MemberPanelListener?) {}
        override fun setUseNewMemberPanel(useNew: Boolean) {}
        override fun setGiftMemberListProvider(provider: MemberListProvider?) {}
    }

    /**
     * Gift id 7 shows up in each recorded string.
     */
    private val gift = Gift().apply { id = 7 }

    @Test
    fun sendDslPassesEachSendToItsBlockAndTheLastBlockOfAKindWins() {
        val seen = mutableListOf<String>()
        val panel = Panel()
        panel.setSendListener {
            // This block is replaced by the next onSingleSend, so "first 7" must never be
            // recorded.
            onSingleSend { seen += "first ${it.id}" }
            onSingleSend { seen += "single ${it.id}" }
            onBatchSend { g, targets, box -> seen += "batch ${g.id} to ${targets.map { it.uid }} in $box" }
            // canSend answers false for null or empty target lists; the assertion below passes an
            // empty list.
            canSend { _, targets -> targets.isNullOrEmpty().not() }
        }
        val listener = panel.listener!!
        listener.onSingleSend(gift)
        listener.onBatchSend(gift, listOf(Member().apply { uid = "a" }), "cp")
        assertEquals(listOf("single 7", "batch 7 to [a] in cp"), seen)
        assertFalse(listener.canSend(gift, emptyList())!!)
    }

    @Test
    fun sendingIsAllowedAndResultsAreSkippedWhenNoBlockIsSet() {
        val panel = Panel()
        panel.setSendListener { }
        // No onSendResult block is set, so this call must complete without effect.
        panel.listener!!.onSendResult(GiftSend(), "ok")
        assertEquals(true, panel.listener!!.canSend(gift, null))
    }
}
