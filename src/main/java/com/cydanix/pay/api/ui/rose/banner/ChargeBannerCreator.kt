/*
 * Builds the pages of a banner, each a full-size ImageView filled from an AdInfo. The image comes
 * from the ad's picUrl when it is present, and from its local picRes otherwise. Clicks are
 * filtered by NoDoubleClickListener and go to onClickAction if one is set, or else to
 * DeepLinkRouter with the ad's routePath.
 */
package com.cydanix.pay.api.ui.rose.banner

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.image2.ImageLoader
import app.router.DeepLinkRouter
import com.cydanix.ads.bean.AdInfo
import com.cydanix.view.banner.BannerViewCreator
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ChargeBannerCreator(
    var onClickAction: ((Any?) -> Unit)? = null
) : BannerViewCreator {

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun createView(context: Context?, index: Int, obj: Any?): View {
        val view = ImageView(context).apply {
            // -1 is MATCH_PARENT in both directions, so the image fills the banner page.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
        }

        (obj as? AdInfo)?.let { ad ->
            if (ad.picUrl.isNullOrEmpty()) {
                ad.picRes?.let { res ->
                    view.setImageResource(res)
                }
            } else {
                ImageLoader.loadImage(view, ad.picUrl)
            }

            view.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // onClickAction is read at click time, so setting it later also affects views
                    // already created.
                    if (onClickAction != null) {
                        onClickAction?.invoke(obj)
                    } else {
                        DeepLinkRouter.handleJumpPath(ad.routePath)
                    }
                }
            })
        }
        return view
    }
}
