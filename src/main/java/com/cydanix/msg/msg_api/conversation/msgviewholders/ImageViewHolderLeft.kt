/*
 * Binds an incoming image message: it chooses a URL, sizes the ImageView, loads the image with
 * rounded corners and opens a media preview on tap. URLs that ImageSizeHelper matches keep their
 * original address and start at 90dp square. Other URLs get dimension-resource sizes and a resized
 * URL. The long-click handler is supplied separately by the caller through
 * setImageLongClickListener.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.msg.msg_api.conversation.MsgMediaPreviewFragment
import com.cydanix.msg.msg_api.databinding.MsgItemHolderImageLeftBinding
import com.cydanix.msg.msg_api.manager.ImageSizeHelper
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import app.image2.ImageLoader
import app.common3.ImageUrls
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.msg.msg_api.R
import com.cydanix.dp2px

class ImageViewHolderLeft(view: View) : BaseMsgViewHolder(view) {

    var binding: MsgItemHolderImageLeftBinding? = null
    var holderView = view

    init {
        binding = MsgItemHolderImageLeftBinding.bind(itemView)
    }

    fun bindImage(msgBean: MsgBeanImpl?, chatter: MemberRelation?) {
        binding?.rightImage?.visibility = View.VISIBLE
        val url: String? = msgBean?.image?.url
        if (!TextUtils.isEmpty(url)) {
            val rawUrl = url
            // The resize URL uses the layout params as they stand before the reassignment below,
            // meaning the size from an earlier bind or the layout, or 0 when there are none.
            val imageResizeUrl = ImageUrls.resizeUrl(
                url, binding?.rightImage?.layoutParams?.width ?: 0,
                binding?.rightImage?.layoutParams?.height ?: 0
            )
            val targetUrl =
                if (ImageSizeHelper.getInstance().isWeshineImageUrl(rawUrl)) {
                    // Matched urls load unresized at a fixed 90dp size
                    binding?.rightImage?.layoutParams?.width = dp2px(90f)
                    binding?.rightImage?.layoutParams?.height = dp2px(90f)
                    // For a matched URL, applySizeFromUrl may replace the 90dp default using the
                    // URL.
                    ImageSizeHelper.getInstance().applySizeFromUrl(binding?.rightImage, rawUrl)
                    msgBean?.image?.url
                } else {
                    binding?.rightImage?.layoutParams?.width =
                        itemView.context.resources.getDimensionPixelSize(R.dimen.msg_image_width)
                    binding?.rightImage?.layoutParams?.height =
                        itemView.context.resources.getDimensionPixelSize(R.dimen.msg_image_height)
                    // Non-matched images load the resized URL computed above, not the raw one.
                    imageResizeUrl
                }
            // The corner radius is 10dp converted to pixels for the loader.
            val cornerRadiusPx = dp2px(10f)
            ImageLoader.loadImage(
                binding?.rightImage,
                targetUrl,
                -1,
                false,
                cornerRadiusPx
            )

            // The preview opens the same URL that was loaded, so non-matched images preview the
            // resized URL. When chatter is null, the friend flag defaults to false.
            binding?.rightImage?.setOnClickListener {
                NavigatorHolder.navigateTo(
                    MsgMediaPreviewFragment(
                        targetUrl,
                        msgBean?.data?.member_id,
                        chatter?.is_friend() ?: false,
                        msgBean?.data?.member?.avatar_url,
                        msgBean?.data?.member?.nick_name
                    )
                )
            }
        } else {
            // An empty or null url shows the default drawable and clears the click listener.
            binding?.rightImage?.setImageResource(R.drawable.image_default)
            binding?.rightImage?.setOnClickListener(null)
        }

    }


    /**
     * bindImage never clears this listener, so it stays set across binds until it is replaced.
     */
    fun setImageLongClickListener(longClickListener : View.OnLongClickListener){
        binding?.rightImage?.setOnLongClickListener(longClickListener)
    }

}
