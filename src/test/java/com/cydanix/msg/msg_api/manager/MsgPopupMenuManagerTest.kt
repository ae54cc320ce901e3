/*
 * Checks, under Robolectric, which long-press entries the popup menu manager offers for a message,
 * and that the copy entry puts the message text on the system clipboard. Each check runs
 * populateMenu on one shared popup binding. It then reads the ItemAdapter that the manager
 * installed on the binding's item list.
 */
package com.cydanix.msg.msg_api.manager

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgViewPopupBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MsgPopupMenuManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = MsgPopupMenuManager()
    /**
     * The popup layout is inflated without a parent, so the binding is only a view tree for the
     * manager to fill, never shown in a window.
     */
    private val popup = MsgViewPopupBinding.bind(View.inflate(app, R.layout.msg_view_popup, null))

    /**
     * The content is a JSON object whose content key carries the text or the image URL, and newMsg
     * converts the bean.
     */
    private fun message(type: String, content: String) =
        MsgBean().apply { id = "m1"; meta_type = type; this.content = content }.newMsg()

    private fun menuFor(type: String, content: String): List<String> {
        manager.populateMenu(app, popup, message(type, content), null, isSelf = true)
        val adapter = popup.itemList.adapter as MsgPopupMenuManager.ItemAdapter
        return adapter.lists
    }

    @Test
    fun longPressMenuDependsOnTheMessageType() {
        // A text gets two entries; of the two images, only the .gif one gets the extra entry after
        // delete.
        assertEquals(listOf("复制", "删除"), menuFor("TextDef", """{"content":"hi"}"""))
        assertEquals(listOf("删除", "添加到表情"), menuFor("ImageDef", """{"content":"https://cdn.example.test/a.gif"}"""))
        assertEquals(listOf("删除"), menuFor("ImageDef", """{"content":"https://cdn.example.test/a.png"}"""))
    }

    @Test
    fun copyPutsTheMessageTextOnTheClipboard() {
        menuFor("TextDef", """{"content":"hello there"}""")
        val adapter = popup.itemList.adapter as MsgPopupMenuManager.ItemAdapter
        // The row is created and bound by hand at position 0, which for a text message is the copy
        // entry.
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        row.binding.itemText.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello there", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
