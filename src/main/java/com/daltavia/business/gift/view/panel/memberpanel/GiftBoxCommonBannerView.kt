/*
 * Shows a config-driven gift-box banner, or hides itself when no entry applies. The banner list is
 * read once at construction. bindData picks the first entry whose gift_id equals the gift's id,
 * then loads its background and icon and renders its HTML content with tappable links. It also
 * wires the subtitle to either a toast or a deep-link jump, depending on the entry's expiry
 * timestamp.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.image2.ImageLoader
import app.live.room.PageRoute
import app.router.DeepLinkRouter
import app.time.ServerClock
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.GiftBoxBannerConfig
import com.cydanix.feature.config.bean.GiftBoxBannerItem
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.business.gift.view.panel.R
import com.daltavia.business.gift.view.panel.databinding.GiftBoxCommonBannerViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class GiftBoxCommonBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: GiftBoxCommonBannerViewBinding? = null
    private var member: Member? = null
    /**
     * Read once in init, so config changes after construction are not seen by this view.
     */
    private var bannerCfg: GiftBoxBannerConfig? = null


    init {
        binding = GiftBoxCommonBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
        bannerCfg = (ConfigManager.appConfigSource().get() as AppConfiguration?)?.gift_box_banner_cfg
    }


    @SuppressLint("SetTextI18n")
    fun bindData(data: Gift?, pageRoute: PageRoute?) {
        if (bannerCfg == null) {
            gone(this)
        } else {
            // The first match wins when several entries share a gift_id; a null gift matches an
            // entry whose gift_id is null.
            val config: GiftBoxBannerItem? = bannerCfg?.banners?.firstOrNull {
                data?.id == it.gift_id
            }

            if (config == null) {
                gone(this)
            } else {
                binding?.apply {
                    ImageLoader.loadImage(leftImage, config.background, R.drawable.gift_default_cover_icon)
                    ImageLoader.loadImage(rightImage, config.icon)
                    subtitleText.text = config.jump_text ?: "查看详情>"
                    // The flag-taking fromHtml overload exists from API 24; older releases use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        titleText.text = Html.fromHtml(config.content, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        titleText.text = Html.fromHtml(config.content)
                    }
                    // Lets links inside the HTML content respond to taps.
                    titleText.movementMethod = LinkMovementMethod.getInstance()
                     subtitleText.setOnClickListener(object :NoDoubleClickListener(){
                         override fun onNoDoubleClick(v: View?) {
                             // A null jump_expire_ts becomes 0, so any positive server time counts
                             // as expired: for example, now 1000 > 0 shows the toast instead of
                             // jumping.
                             if (ServerClock.now() > (config.jump_expire_ts ?: 0L)) {
                                 ToastUtils.showText(config.jump_expire_toast)
                             } else {
                                 // use_dialog_web defaults to false when the entry leaves it
                                 // unset.
                                 DeepLinkRouter.handleJumpPath(config.jump_route, config.use_dialog_web ?: false)
                             }
                         }
                     })
                }
                makeVisible(this)
            }
        }
    }


}
