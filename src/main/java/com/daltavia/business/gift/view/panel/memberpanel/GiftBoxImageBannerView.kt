/*
 * Shows a single image banner that can deep-link on tap, and hides itself when no image URL is
 * given. bindData loads the image, sets or clears the tap action depending on jumpUrl, and then
 * makes the view visible.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.image2.ImageLoader
import app.router.DeepLinkRouter
import app.common.util.isNullish
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.business.gift.view.panel.databinding.GiftBoxImageBannerViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.util.StringUtils
class GiftBoxImageBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: GiftBoxImageBannerViewBinding? = null


    init {
        binding = GiftBoxImageBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun bindData(imgUrl: String?, jumpUrl: String?) {
        // A null or empty URL hides the whole view; a later call with a usable URL shows it again
        // through makeVisible.
        if (imgUrl == null || StringUtils.isEmpty(imgUrl)) {
            gone(this)
        } else {
            binding?.apply {
                ImageLoader.loadImage(imageView, imgUrl)
                if (!isNullish(jumpUrl)) {
                    imageView.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                          DeepLinkRouter.handleJumpPath(jumpUrl)
                        }
                    })
                } else {
                     // Clearing the listener keeps a jump set by an earlier bind from staying on
                     // the reused view.
                     imageView.setOnClickListener(null)
                }
            }
            makeVisible(this)
        }
    }
}
