/*
 * Builds one banner view from an AdInfo: it inflates a header layout, loads the ad picture into
 * its image view and sends a click to the router with the ad's jump path.
 */
package com.cydanix.ads.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.cydanix.ads.bean.AdInfo
import com.cydanix.view.banner.BannerViewCreator
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import app.ads.LayoutResIds
import app.ads.ViewResIds
import app.router.DeepLinkRouter

class ConversationBannerCreator : BannerViewCreator {
    @SuppressLint("InflateParams", "SetTextI18n")
    override fun createView(context: Context?, index: Int, data: Any?): View {
        // With a null root, the layout's root layout parameters are not applied; the InflateParams
        // suppression silences that warning.
        val view = LayoutInflater.from(context).inflate(LayoutResIds.layoutHeader, null)
        val imageView = view.findViewById<ImageView>(ViewResIds.imageViewId)
        (data as? AdInfo)?.let { adInfo ->
            ImageLoader.loadImage(imageView, adInfo.picUrl)
            imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    DeepLinkRouter.handleJumpPath(adInfo.routePath)
                }
            })
        }
        // If data is not an AdInfo, the view comes back with no image and no click handler.
        return view
    }
}
