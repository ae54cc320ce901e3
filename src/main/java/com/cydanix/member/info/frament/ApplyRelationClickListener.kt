/*
 * Adapts a plain lambda to NoDoubleClickListener, running it from onNoDoubleClick on each accepted
 * click.
 */
package com.cydanix.member.info.frament

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener

internal class ApplyRelationClickListener(private val clickListener: () -> Unit) :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        clickListener()
    }
}
