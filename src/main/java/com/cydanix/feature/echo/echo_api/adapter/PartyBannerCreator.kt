/*
 * Builds each banner page from the party banner layout and loads the EasyBannerData background
 * image into it. A click on the image builds a route to the web view with the banner's h5_url.
 * Data of any other type yields the inflated view with no image loaded and no click handling.
 */
package com.cydanix.feature.echo.echo_api.adapter

import com.cydanix.feature.echo.echo_api.adapter.R

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import app.common.util.isNullish
import app.image2.ImageLoader
import app.router.config.Router

import com.cydanix.feature.config.bean.EasyBannerData
import com.cydanix.view.banner.BannerViewCreator
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PartyBannerCreator : BannerViewCreator {
    @SuppressLint("InflateParams", "SetTextI18n")
    override fun createView(context: Context?, index: Int, data: Any?): View {
        // Inflated without a parent, so the root's layout parameters are not applied here.
        val view = LayoutInflater.from(context).inflate(R.layout.party_banner_item, null)
        val imageView = view.findViewById<ImageView>(R.id.partyBannerImage)
        if (data is EasyBannerData) {

            ImageLoader.loadUrl(imageView, data.bg_url)
            imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Clicks on banners without a usable h5_url do nothing.
                    if (!data.h5_url.isNullish()) {
                        Router.buildRoute("/webview")
                            .addParameter("url", data.h5_url)
                            .build()

                    }
                }
            })
        }
        return view
    }
}
