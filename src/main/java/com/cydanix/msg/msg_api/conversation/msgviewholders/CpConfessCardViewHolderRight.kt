/*
 * Same flow as the left-side confession card, bound to the right-side layout: the card's icon
 * fills the image view, and a tap on it routes the card's h5_url through DeepLinkRouter.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.common.util.isNullish
import app.image2.ImageLoader
import app.router.DeepLinkRouter
import com.cydanix.msg.msg_api.databinding.MsgItemHolderCpConfessCardRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener

class CpConfessCardViewHolderRight(view: View) : BaseMsgViewHolder(view) {

    var rootView: View = view
    var binding: MsgItemHolderCpConfessCardRightBinding? = MsgItemHolderCpConfessCardRightBinding.bind(itemView)

    fun bindData(data: MsgBeanImpl?) {
        val confessionCard = data?.confessionCardMsg
        binding?.run {
            if (confessionCard != null && !confessionCard.icon.isNullish()) {
                ImageLoader.loadImage(image, confessionCard.icon)
            } else {
                // Clears any image from an earlier bind when the card is missing or its icon is
                // unusable.
                image.setImageResource(0)
            }
            // Each bind sets a new listener in place of the previous one. The listener uses this
            // bind's card and passes null when the message had none.
            image.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    DeepLinkRouter.handleJumpPath(confessionCard?.h5_url)
                }
            })
        }
    }
}
