/*
 * Popup item listener that stores the picked number item on the panel and shows its num in the
 * gift number view; a null item shows "null".
 */
package com.daltavia.business.gift.view.panel.panel

import android.widget.TextView
import com.cydanix.feature.config.bean.GiftNumSelectItem
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftSendNumPopupMenuListAdapter

class SendNumSelectListener(val panel: GiftBasePanel) : GiftSendNumPopupMenuListAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, item: GiftNumSelectItem?) {
        panel.mSelectNum = item
        panel.giftNumView?.text = "${panel.mSelectNum?.num}"
    }

}
