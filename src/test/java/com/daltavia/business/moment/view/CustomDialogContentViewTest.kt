/*
 * Builds a CustomDialogContentView in item style with a title and sets the second item's text. A
 * listener then records each DialogAction as the second and first items are tapped. The test
 * checks the actions in tap order and the title shown.
 */
package com.daltavia.business.moment.view

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomDialogContentViewTest {

    /** The moment card's "操作" sheet: its second item (set to "删除") asks to delete, the first to watch. */
    @Test
    fun itemSheetReportsWhichItemWasTapped() {
        val view = CustomDialogContentView(RuntimeEnvironment.getApplication())
        val actions = mutableListOf<CustomDialogContentView.DialogAction>()
        // Sets the style and title before the items are reached through their nullable properties.
        view.setViewStyle(CustomDialogContentView.ContentStyle.ITEM_CONTENT, "操作")
        view.secondItem?.text = "删除"
        // The listener only appends each action, so the list keeps the tap order.
        view.setOnItemClickListener { actions.add(it) }
        view.secondItem!!.performClick()
        view.firstItem!!.performClick()
        // Tapped second item first, then the first item, giving DELETE followed by WATCH.
        assertEquals(listOf(CustomDialogContentView.DialogAction.DELETE, CustomDialogContentView.DialogAction.WATCH), actions)
        assertEquals("操作", view.title?.text.toString())
    }
}
