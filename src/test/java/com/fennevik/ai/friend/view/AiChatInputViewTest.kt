/*
 * Drives AiChatInputView inside a Robolectric activity through its EditText and its send TextView.
 * JUnit builds a new instance for each test, so every test gets a fresh view and listener. The
 * tests check four things: send is enabled only when there is text; a click passes the text to the
 * listener and empties the field; input is capped at 500 characters with the cursor at the end;
 * disableSendMsg blocks typing, shows its reason as the hint and disables send.
 */
package com.fennevik.ai.friend.view

import android.app.Activity
import android.app.Application
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import res.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiChatInputViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val input = AiChatInputView(activity).also { activity.setContentView(it) }
    private val edit = input.findViewById<EditText>(R.id.editText)!!
    private val send = input.findViewById<TextView>(R.id.tvBtnSend)!!
    /**
     * Collects, in order, every text the send listener receives.
     */
    private val sent = mutableListOf<String>().also { s -> input.setOnSendTextMsgListener { s += it } }

    @Test
    fun typedTextIsSentToTheAiFriendAndTheFieldEmptied() {
        edit.setText("hello")
        assertTrue(send.isEnabled)
        send.performClick()
        assertEquals(listOf("hello"), sent)
        assertEquals("", edit.text.toString())
        assertFalse(send.isEnabled)
    }

    @Test
    fun aMessageIsCutAt500Characters() {
        edit.setText("a".repeat(503))
        // 503 characters are typed, 500 are kept, and the selection ends at 500.
        assertEquals(500, edit.text.length)
        assertEquals(500, edit.selectionEnd)
    }

    @Test
    fun whileDisabledNothingCanBeTypedAndTheReasonShows() {
        input.disableSendMsg("AI is resting")
        // While disabled, setText leaves the field empty.
        edit.setText("hi")
        assertEquals("", edit.text.toString())
        assertEquals("AI is resting", edit.hint.toString())
        assertFalse(send.isEnabled)
    }
}
