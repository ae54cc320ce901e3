/*
 * Shows a received desktop-button step message in a conversation row and reports taps on its
 * content area as a step number. bind first resets visibility, then picks subtitle, icon and click
 * target from msgType. The click lambdas read stepClickListener only when tapped, so the listener
 * may be set before or after bind.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderDeskTopButtonStepLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class DeskTopButtonStepViewHolderLeft(view: View) : BaseMsgViewHolder(view) {
    /**
     * Null until setStepClickListener is called, and taps do nothing while it stays null.
     */
    private var stepClickListener: OnStepClickListener? = null
    var rootView: View?=null
    var binding: MsgItemHolderDeskTopButtonStepLeftBinding?=null

    init {
        rootView=view
        binding= MsgItemHolderDeskTopButtonStepLeftBinding.bind(itemView)
    }

    fun bind(bean:MsgBeanImpl?) {
        binding?.apply {
            // Resets state left by an earlier bind, since the holder may be reused for another
            // message.
            bottomLayout.visibility=View.VISIBLE
            contentLayout.visibility=View.GONE
            iconImage.visibility=View.GONE
            // timeText is only overwritten when the content is non-empty.
            bean?.text?.content?.apply {
                if (!TextUtils.isEmpty(this)){
                    timeText.text=bean.text?.content
                }
            }
            // For example, "DeskTopButtonStep4" shows the icon and reports 4 on tap. Any other
            // type, or a null bean, keeps the content hidden and attaches no new click listener.
            when(bean?.msgType){
                "DeskTopButtonStep1"->{
                    contentLayout.visibility=View.VISIBLE
                    subtitleText.visibility=View.VISIBLE
                    subtitleText.text="把密友放在桌面"
                    contentLayout.setOnClickListener {
                        stepClickListener?.onStepClick(1)
                    }
                }
                "DeskTopButtonStep3"->{
                    contentLayout.visibility=View.VISIBLE
                    subtitleText.visibility=View.VISIBLE
                    subtitleText.text="邀请密友一起贴贴"
                    contentLayout.setOnClickListener {
                        stepClickListener?.onStepClick(3)
                    }
                }
                "DeskTopButtonStep4"->{
                    contentLayout.visibility=View.VISIBLE
                    subtitleText.visibility=View.VISIBLE
                    iconImage.visibility=View.VISIBLE
                    subtitleText.text="咔嚓拍一张"
                    contentLayout.setOnClickListener {
                        stepClickListener?.onStepClick(4)
                    }
                }
            }
        }

    }

    fun setStepClickListener(listener: OnStepClickListener?) {
        stepClickListener = listener
    }

    /** Receives the number of the tapped desktop-button step. */
    interface OnStepClickListener {
        fun onStepClick(step: Int)
    }
}
