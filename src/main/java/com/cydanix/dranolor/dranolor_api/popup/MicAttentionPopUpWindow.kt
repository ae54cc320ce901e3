/*
 * Shows a small non-focusable popup, inflated from a tip layout, that drops down beside an anchor
 * view and closes itself after a delay. The constructor builds and configures the window once, and
 * each call to showAsDropDown displays it and schedules a dismiss on the main thread.
 */
package com.cydanix.dranolor.dranolor_api.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import app.display.dpToPx
import app.task3.Threads

import com.cydanix.dranolor.dranolor_api.ColorRes2
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.DranolorApiViewIds

class MicAttentionPopUpWindow(context: Context) : PopupWindow(context) {
    /**
     * Root of the inflated tip layout, which is also set as the window's content view.
     */
    var view: View
    var ivTip: ImageView? = null


    init {
        view = LayoutInflater.from(context).inflate(DranolorApiResourceIds.public_live_tip_layout, null)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        isFocusable = false
        setBackgroundDrawable(ContextCompat.getDrawable(context, ColorRes2.colorId01))
        ivTip = contentView.findViewById(DranolorApiViewIds.iv_mic_tip)
    }



    override fun showAsDropDown(anchor: View?) {
        // Uses the anchor passed in but shifts the popup 60 dp to the left (negative x offset)
        // with no vertical offset.
        super.showAsDropDown(anchor, dpToPx(-60), 0)
        // Hide the tip automatically after 10 seconds
        Threads.runOnMainDelayed(10000) { dismiss() }
    }
}
