/*
 * Handles a click on an emoji popup menu entry by notifying an optional selection listener,
 * closing the popup window, and then reporting the click to Sensors Data auto-tracking.
 */
package com.daltavia.core.uikit.emoji

import base.core.ui.uikit.emoji.EmojiPopupMenu

import android.view.View
import android.widget.PopupWindow

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OpenPopupMenuClickListener : View.OnClickListener {
    private val listener: EmojiPopupMenu.Listener?
    private val window: PopupWindow

    constructor(listener: EmojiPopupMenu.Listener?, window: PopupWindow) {
        this.listener = listener
        this.window = window
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // When the listener is null, the click still dismisses the window.
        listener?.onSelected()
        window.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
