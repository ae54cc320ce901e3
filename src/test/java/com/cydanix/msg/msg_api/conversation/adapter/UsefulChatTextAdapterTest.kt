/*
 * Tests UsefulChatTextAdapter with phrase beans given through setData. It binds one holder and
 * clicks its three texts, then removes a phrase and reads the list back.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.app.Application
import android.widget.FrameLayout
import com.cydanix.msg.msg_common.bean.CommonUseTextBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsefulChatTextAdapterTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private fun phrase(t: String) = CommonUseTextBean().apply { text = t }

    @Test
    fun rowShowsItsPhraseAndHandsItToSendShareAndDelete() {
        val hi = phrase("hi")
        // hi sits at position 1, so binding there checks that the row shows the bound item rather
        // than the first one.
        val adapter = UsefulChatTextAdapter().apply { setData(listOf(phrase("first"), hi)) }
        // Each listener records the text of the item it receives.
        val sent = mutableListOf<String?>(); val shared = mutableListOf<String?>(); val deleted = mutableListOf<String?>()
        adapter.setContentClickListener { sent += it.text }
        adapter.setShareListener { shared += it.text }
        adapter.setDeleteListener { deleted += it.text }
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals("hi", row.binding.thirdText.text.toString())
        // thirdText sends, secondText shares and firstText deletes. Each click must reach only its
        // own listener, once, with the bound item.
        row.binding.thirdText.performClick()
        row.binding.secondText.performClick()
        row.binding.firstText.performClick()
        assertEquals(listOf<String?>("hi"), sent)
        assertEquals(listOf<String?>("hi"), shared)
        assertEquals(listOf<String?>("hi"), deleted)
    }

    @Test
    fun removedPhraseLeavesTheList() {
        val hi = phrase("hi")
        val adapter = UsefulChatTextAdapter().apply { setData(listOf(phrase("a"), hi, phrase("b"))) }
        // Removing the middle item by object keeps the others in order, and itemCount follows the
        // shorter list.
        adapter.removeItem(hi)
        assertEquals(listOf("a", "b"), adapter.getList().map { it.text })
        assertEquals(2, adapter.itemCount)
    }
}
