/*
 * Shows a static tip row with no bound data. The view type picks the sheet layout only when
 * fromSheetDialog is true, so both null and false give the plain layout.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import androidx.recyclerview.widget.RecyclerView

import app.recycler.base.RecyclerItem
class MomentTipAdapter(
    data: String,
    private var fromSheetDialog: Boolean? = false
): RecyclerItem<String, RecyclerView.ViewHolder>(data) {

    override fun getItemViewType(): Int {
        return if (fromSheetDialog == true) {
            R.layout.moment_item_tip_sheet
        } else {
            R.layout.moment_item_tip
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
