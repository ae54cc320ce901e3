/*
 * Fills a blind-box gift banner from the app configuration and reports its exposure and clicks to
 * analytics. bindData first checks whether the gift is the lucky blind box by comparing ids. It
 * then takes either the lucky or the regular blind-box config for the name, jump URL and reward
 * images, and switches the background, price text color and top margin to match. It also maps the
 * page route to an analytics title, shared by the exposure event sent on each bind and the click
 * event sent from the subtitle listener.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.analytics3.AnalyticsSdk
import app.config6.ConfigManager
import app.image2.ImageLoader
import app.live.room.PageRoute
import app.router.config.Router
import app.util7.dp2px
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.BlindBoxBaseConfig
import com.daltavia.business.gift.view.panel.R
import com.daltavia.business.gift.view.panel.databinding.GiftBlindBoxBannerViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class GiftBlindBoxBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init; every later access goes through safe calls.
     */
    private var binding: GiftBlindBoxBannerViewBinding? = null
    private var member: Member? = null


    init {
        binding = GiftBlindBoxBannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    }


    @SuppressLint("SetTextI18n")
    fun bindData(data: Gift?, pageRoute: PageRoute?) {
        // Compares the gift id with the lucky config's gift_id; when both sides are null (no gift
        // and no lucky gift_id), the comparison is true and the lucky branch is taken.
        val isLuckyBox =
            data?.id == (ConfigManager.appConfigRef().get() as AppConfiguration?)?.lucky_blind_box_base_config?.gift_id
        // Lucky blind box gifts use their own banner config
        val appConfiguration = ConfigManager.appConfigRef().get() as AppConfiguration?
        val boxConfig: BlindBoxBaseConfig? = if (isLuckyBox) {
            appConfiguration?.lucky_blind_box_base_config
        } else {
            appConfiguration?.blind_box_base_config
        }
        // A missing config falls back to an empty name and jump URL, so the price text then shows
        // only the brackets.
        val name = boxConfig?.name ?: ""
        val bannerJumpUrl = boxConfig?.banner_jump_url ?: ""
        val rewards = boxConfig?.rewards

        binding?.containerLayout?.setBackgroundResource(
            if (isLuckyBox) R.drawable.blind_box_bg_selected else R.drawable.blind_box_bg_normal
        )
        binding?.priceText?.setTextColor(Color.parseColor(if (isLuckyBox) "#FEE743" else "#ff7cdaff"))
        binding?.priceText?.text = "【$name】"
        binding?.infoLayout?.apply {
            // The lucky box gets a 36dp top margin and the regular box 46dp; assigning
            // layoutParams back makes the view apply the new margin.
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            if (isLuckyBox) {
                params?.topMargin = dp2px(36)
            } else {
                params?.topMargin = dp2px(46)
            }
            layoutParams = params
        }
        // Only indices 0 to 2 are used, filling the icon, badge and arrow images in that order.
        // Extra URLs are ignored, and with fewer URLs the unfilled images keep whatever an earlier
        // bind loaded.
        rewards?.forEachIndexed { index, url ->
            when (index) {
                0 -> {
                    ImageLoader.loadImage(binding?.iconImage, url)
                }

                1 -> {

                    ImageLoader.loadImage(binding?.badgeImage, url)
                }

                2 -> {

                    ImageLoader.loadImage(binding?.arrowImage, url)
                }
            }
        }

        // Each known route maps to a fixed analytics label; any other route, or a null one, gives
        // a null title, which is still passed to both events.
        val title = when (pageRoute) {
            PageRoute.AudioRoom -> {
                "public_audio"
            }

            PageRoute.AudioTrystDouble -> {
                "TrystDouble"
            }

            PageRoute.AudioTrystTriadic -> {
                "AudioTrystTriadic"
            }

            PageRoute.ActivityTryst2CP -> {
                "ActivityTryst2CP"
            }

            PageRoute.AudioMakeFriends9 -> {
                "MakeFriends9"
            }

            PageRoute.AudioGrabSong -> {
                "GrabSong"
            }

            PageRoute.Chat -> {
                "msg_detail_page"
            }

            PageRoute.KTVParty -> {
                "KTVParty"
            }

            PageRoute.MemberEdit -> {
                "my_page"
            }

            else -> {
                null
            }
        }

        // The listener is replaced on every bind and captures this bind's bannerJumpUrl and title;
        // NoDoubleClickListener filters repeated taps.
        binding?.subtitleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/webview_dialog")
                    .addParameter("url", bannerJumpUrl)
                    .build()

                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
                    AnalyticsEvent("common_popup_click")
                        .put("\$title", title)
                        .put("popup_type", "wish_angel_guide")
                        .put("popup_button_content", "guide")
                )
            }
        })

        // Sent each time bindData runs, so rebinding the same view reports another exposure.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(
            AnalyticsEvent("common_popup_expose")
                .put("\$title", title)
                .put("popup_type", "wish_angel_guide")
        )

    }
}
