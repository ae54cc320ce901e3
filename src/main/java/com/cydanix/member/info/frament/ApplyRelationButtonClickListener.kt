/*
 * Wraps a plain callback in a NoDoubleClickListener, so the callback runs from onNoDoubleClick.
 */
package com.cydanix.member.info.frament

import android.view.View

import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class ApplyRelationButtonClickListener(private val clickListener: () -> Unit) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        clickListener()
    }
}
