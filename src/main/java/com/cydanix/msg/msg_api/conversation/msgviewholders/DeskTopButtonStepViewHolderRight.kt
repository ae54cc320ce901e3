/*
 * Binds the sent-side desktop-button step layout to the item view at construction; with no bind
 * method, the row shows only the layout's own content.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderDeskTopButtonStepRightBinding

class DeskTopButtonStepViewHolderRight(view: View) : BaseMsgViewHolder(view) {
    var rootView: View?=null
    var binding: MsgItemHolderDeskTopButtonStepRightBinding?=null


    init {
        rootView=view
        binding= MsgItemHolderDeskTopButtonStepRightBinding.bind(itemView)
    }

}
