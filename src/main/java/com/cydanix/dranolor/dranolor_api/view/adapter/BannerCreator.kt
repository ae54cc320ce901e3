/*
 * Builds one banner page view for a BannerViewCreator. It inflates the banner item layout. When
 * the item is an AdInfo, it loads the ad's picture into the image and makes taps on the image open
 * the ad's routePath through DeepLinkRouter. It then shows or hides the caption depending on the
 * ad's content.
 */
package com.cydanix.dranolor.dranolor_api.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.util.isNullish
import app.image2.ImageLoader
import app.router.DeepLinkRouter
import com.cydanix.ads.bean.AdInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.view.banner.BannerViewCreator
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 横幅创建器，根据广告数据创建并设置横幅视图
 */
class BannerCreator : BannerViewCreator {
    @SuppressLint("InflateParams", "SetTextI18n")
    override fun createView(context: Context?, index: Int, item: Any?): View {
        // Inflated with no parent, so the layout params declared on the layout's root are not
        // applied here.
        val view: View =
            LayoutInflater.from(context).inflate(DranolorApiResourceIds.layoutBannerItem, null)
        val imageView = view.findViewById<ImageView>(DranoLorApiConstants.bannerImage)
        val textView = view.findViewById<TextView>(DranoLorApiConstants.bannerText)

        (item as? AdInfo)?.let { ad ->
            ImageLoader.load(imageView, ad.picUrl)

            imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The path is taken from the captured ad, so each banner page opens its own
                    // route.
                    DeepLinkRouter.handleJumpPath(ad.routePath)
                }
            })

            // The caption is shown only when isNullish rejects content; otherwise the text view is
            // set to GONE so it takes no space.
            if (!isNullish(ad.content)) {
                textView.setTextColor(
                    try {
                        // A null textColor falls back to the default string. A malformed one makes
                        // parseColor throw, which is caught, so both cases end up with the same
                        // default color.
                        Color.parseColor(
                            ad.textColor ?: "#FF3803"
                        )
                    } catch (e: Throwable) {
                        // 颜色解析失败时使用默认颜色
                        Color.parseColor("#FF3803")
                    }
                )
                textView.visibility = View.VISIBLE
                textView.text = "${ad.content}"
            } else {
                textView.visibility = View.GONE
            }
        }

        // If item is not an AdInfo, the view is returned unbound, keeping the layout's own image
        // and text visibility.
        return view
    }
}
