/*
 * Drives PasswordEditText through its inner EditText and records each listener callback as
 * "part:code" or "done:code". The view keeps the growing code itself and clears the field, so each
 * setText acts as one typed digit. The tests cover completion at four digits, delete, a fifth
 * digit and a pasted code from the clipboard.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordEditTextTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val reports = mutableListOf<String>()
    private val view = PasswordEditText(context).apply {
        setOnInputListener(object : PasswordEditText.OnInputListener {
            override fun onSuccess(code: String?) { reports += "done:$code" }
            override fun onIncomplete(code: String?) { reports += "part:$code" }
        })
    }

    /**
     * Each key becomes the whole text of the inner field. The growing codes in the reports show
     * that the view keeps the code, not the field.
     */
    private fun type(vararg keys: String) = keys.forEach { view.getEditText()!!.setText(it) }

    @Test
    fun fourTypedDigitsCompleteTheRoomPasswordAndDeleteTakesBackTheLast() {
        type("1", "2", "3", "4")
        assertEquals(listOf("part:1", "part:12", "part:123", "done:1234"), reports)
        // A DEL key-down on the inner field removes the last digit and reports the shorter code as
        // incomplete.
        view.getEditText()!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals("part:123", reports.last())
        // The field itself stays empty, because the digits live in the view's code, not in the
        // EditText.
        assertEquals("", view.getEditText()!!.text.toString())
    }

    @Test
    fun aFifthDigitIsIgnored() {
        type("1", "2", "3", "4", "5")
        assertEquals("done:1234", reports.last())
        // Four reports means the fifth digit produced no callback at all.
        assertEquals(4, reports.size)
    }

    @Test
    fun copiedTextStartingWithFourDigitsFillsTheCodeAndOtherTextDoesNot() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        type("9")
        // "ab12345" does not begin with digits, so it leaves the typed "9" alone and reports
        // nothing.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "ab12345"))
        assertEquals(listOf("part:9"), reports)
        clipboard.setPrimaryClip(ClipData.newPlainText("", " 5678 room"))
        // " 5678 room" replaces the typed digit with 5678 and completes the code.
        assertEquals("done:5678", reports.last())
    }
}
