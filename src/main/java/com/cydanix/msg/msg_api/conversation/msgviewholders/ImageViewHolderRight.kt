/*
 * Binds an image message row. When the message has an image URL, it picks a URL and a view size,
 * loads the image with 10dp rounded corners and makes a tap open a media preview with the sender's
 * details. An empty URL shows the send-failed drawable instead. The send-status indicators are
 * refreshed at the end of every bind. The resend and long-click listeners are set separately and
 * stay on the views across binds.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.msg.msg_api.conversation.MsgMediaPreviewFragment
import com.cydanix.msg.msg_api.databinding.MsgItemHolderImageRightBinding
import com.cydanix.msg.msg_api.manager.ImageSizeHelper
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.msg.msg_api.R
import com.cydanix.dp2px
import app.common3.ImageUrls
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader

class ImageViewHolderRight(view: View) : BaseMsgViewHolder(view) {

    var rootView: View = view

    /**
     * Bound once per holder; only this private field touches the row's views.
     */
    private var binding: MsgItemHolderImageRightBinding? = MsgItemHolderImageRightBinding.bind(itemView)

    fun bindImage(msg: MsgBeanImpl?, member: MemberRelation?) {
        // Set on every bind, so the image view is shown whatever state it had before.
        binding?.imageStatus?.visibility = View.VISIBLE
        // 处理图片加载
        val url = msg?.image?.url
        if (!TextUtils.isEmpty(url)) {
            // Read before either branch below overwrites the layout params, so the resize uses the
            // size the view already has; a missing params object gives 0.
            val width = binding?.imageStatus?.layoutParams?.width ?: 0
            val height = binding?.imageStatus?.layoutParams?.height ?: 0
            var properUrl: String? = ImageUrls.resizeUrl(url, width, height)
            // For URLs that isWeshineImageUrl accepts, the resized URL is discarded and the raw
            // URL is loaded. The view is reset to 90dp square, then applySizeFromUrl is given the
            // URL to adjust that size.
            if (ImageSizeHelper.getInstance()
                            .isWeshineImageUrl(url)
            ) {
                properUrl = msg?.image?.url
                binding?.imageStatus?.layoutParams?.width = 90F.dp2px()
                binding?.imageStatus?.layoutParams?.height = 90F.dp2px()
                ImageSizeHelper.getInstance()
                        .applySizeFromUrl(binding?.imageStatus, url)
            } else {
                // Other images use the fixed size from the msg_image_width and msg_image_height
                // dimensions.
                binding?.imageStatus?.layoutParams?.width =
                        itemView.context.resources?.getDimensionPixelSize(R.dimen.msg_image_width) ?: 0
                binding?.imageStatus?.layoutParams?.height =
                        itemView.context.resources.getDimensionPixelSize(R.dimen.msg_image_height)
            }
            // Both branches have set the layout params by now, so the image loads into its final
            // box.
            ImageLoader.loadImage(binding?.imageStatus, properUrl, -1, false, 10F.dp2px())
            // Replaced on each bind; the lambda captures this bind's properUrl and msg, so the
            // preview shows the URL that was actually loaded.
            binding?.imageStatus?.setOnClickListener {
                NavigatorHolder.navigate(
                        MsgMediaPreviewFragment(properUrl, msg?.data?.member_id,
                                member?.is_friend() ?: false, msg?.data?.member?.avatar_url,
                                msg?.data?.member?.nick_name))
            }
        } else {
            binding?.imageStatus?.setImageResource(R.drawable.msg_item_message_send_failed)
            // Removes the previous bind's preview click, so a failed row cannot open another
            // message's image.
            binding?.imageStatus?.setOnClickListener(null)
        }
        // Runs in both branches, so the indicators match msg.lock even when there is no URL.
        updateSendStatus(msg)
    }


    fun setOnResendListener(listener: View.OnClickListener?) {
        // NoDoubleClickListener filters repeated taps. Each accepted tap calls the caller's
        // listener first, then spins the indicator a full turn over 500ms. rotationBy adds to the
        // current rotation, so turns accumulate.
        binding?.imageView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onClick(v)
                binding?.imageView?.animate()
                        ?.rotationBy(360F)
                        ?.setDuration(500L)
                        ?.start()
            }
        })
    }


    fun setOnImageLongClickListener(listener: View.OnLongClickListener?) {
        binding?.imageStatus?.setOnLongClickListener(listener)
    }


    /**
     * Hides both indicators, then shows at most one. A lock of 20 shows imageView, the view that
     * spins on resend, and a lock of 2 shows imageBubble. Any other value, or a null msg, leaves
     * both hidden.
     */
    fun updateSendStatus(msg: MsgBeanImpl?) {
        binding?.imageBubble?.visibility = View.GONE
        binding?.imageView?.visibility = View.GONE
        when (msg?.lock) {
            20 -> {
                binding?.imageView?.visibility = View.VISIBLE
            }
            2 -> {
                binding?.imageBubble?.visibility = View.VISIBLE
            }
        }
    }


}
