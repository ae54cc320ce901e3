/*
 * Callbacks for delete and add-widget actions at a list position, and for showing a tip.
 */
package com.daltavia.business.moment.ui.adapter

interface MomentActionListener {
    fun onDelete(position: Int)
    fun onAddWidget(position: Int)
    fun onShowTip()
}
