/*
 * Header of a CP relation wall that shows the current user beside their CP partner, or an invite
 * slot when there is no partner. bindData first clears the effect views left from any earlier
 * bind, then fills the partner branch or the invite branch. The partner's decoration is picked in
 * priority order: an animated effect first, then a static image, then a default resource. A level
 * icon or a grade text is shown after that, and click listeners are reattached so they capture the
 * latest bean. onlyRefreshBg swaps just the background image and leaves the rest of the binding as
 * it is.
 */
package com.daltavia.business.moment.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.isNullish
import app.dranolor.dialog.NavigatorHolder
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.router.config.Router
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.visible
import com.daltavia.business.moment.databinding.ItemMemberRalrirelFriendCpBinding
import com.daltavia.business.moment.ui.fragment.MemberInviteFriendFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.util.StringUtils as TextUtil
import java.net.URL

/**
 * CP关系墙头部
 *
 */
class CpRelationWallHeaderView : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * ConstraintLayout.
     */
    private val binding =
        ItemMemberRalrirelFriendCpBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * bindData
     * @param bean
     */
    @SuppressLint("SetTextI18n")
    fun bindData(bean: RalrirelFriendBean?) {
        // The view can be rebound, so both effect players are stopped and imageView6 is cleared.
        // Without this, a previous partner's effect or image could stay behind when the new bean
        // has none.
        binding?.apply {
            imageView6.setImageDrawable(null)
            imageView6.background = null

            svgaImageView2.stopEffect()
            svgaImageView2.setImageDrawable(null)
            svgaImageView2.background = null

            svgaImageView.stopEffect()
            svgaImageView.setImageDrawable(null)


            // The current user's name and avatar are filled whether or not a partner exists.
            tvNameMe?.text = bean?.self_user?.nickname ?: ""
            ImageLoader.loadImage(imageView2, bean?.self_user?.avatar_url, circle = true)
            // A non-null user means a CP partner exists. A null bean or a null user falls through
            // to the invite layout.
            if (bean?.user != null) {
                tvFriendGrade?.text = "CP"
                textView4?.text = bean.user?.nickname ?: ""
                textView4.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                ImageLoader.loadImage(ivCpRalrirelFriend, bean.user?.avatar_url, circle = true)
                // A null day count is shown as "0".
                tvTogetherDay.text = bean.has_been_day?.toString() ?: "0"

                // The heart stays hidden unless the decoration fallback below turns it back on.
                ivHeartBg.invisible()

                // When zalvonor or the field is missing, the chain yields null, and null == false
                // is false, so the branch is skipped.
                if (bean.zalvonor?.zalvonor_bg_svg?.isNullish() == false) {
                    bean.zalvonor?.zalvonor_bg_svg?.let { bgSvg ->
                        svgaImageView.setmLoops(-1)
                        try {
                            // URL(...) throws on a malformed string. The catch keeps the view
                            // cleared instead of crashing the bind.
                            svgaImageView.showEffect(URL(bgSvg), null)
                        } catch (e: Throwable) {
                            // 特效加载失败时忽略
                        }
                    }
                }


                // A custom background image takes priority. Otherwise the default CP background
                // resource is loaded.
                if (bean.zalvonor?.zalvonor_bg_img?.isNullish() == false) {
                    bean.zalvonor?.zalvonor_bg_img?.let { bgImg ->
                        ImageLoader.loadImage(ivFriendCpBg, bgImg)
                    }
                } else {
                    // Falls back to the default CP background when no zalvonor image is given.
                    ImageLoader.loadResource(ivFriendCpBg, AvatarResources.defaultFriendCpBg)
                }

                // The SVG effect wins over the static effect image. When neither is given, the
                // default heart is shown in ivHeartBg.
                if (bean.zalvonor?.zalvonor_effect_svg?.isNullish() == false) {
                    bean.zalvonor?.zalvonor_effect_svg?.let { effectSvg ->
                        svgaImageView2.setmLoops(-1)
                        try {
                            svgaImageView2.showEffect(URL(effectSvg), null)
                        } catch (e: Throwable) {
                            // 特效加载失败时忽略
                        }
                    }
                } else {
                    if (bean.zalvonor?.zalvonor_effect_img?.isNullish() == false) {
                        bean.zalvonor?.zalvonor_effect_img?.let { effectImg ->
                            ImageLoader.loadImage(imageView6, effectImg)
                        }
                    } else {
                        ivHeartBg.visible()
                        ImageLoader.loadResource(ivHeartBg, AvatarResources.defaultHeartBg)
                    }
                }


                // These views are shown explicitly because an earlier invite-branch bind may have
                // hidden them.
                ivFriendCpAdd.gone()
                ivCpRalrirelFriend.visible()
                ivFriendCpBg?.visible()
                tvNameMe.visible()
                tvTogetherDay.visible()
                tvTogetherStart.visible()
                tvTogetherEnd.visible()
                tvFriendGrade?.visible()

            } else {
                // imageView6, which was cleared above, now holds the invite icon, and the partner
                // name slot becomes the invite label.
                imageView6.setImageResource(AvatarResources.defaultInviteIcon)
                textView4.text = "邀请"
                textView4.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                ivFriendCpAdd.visible()
                ivCpRalrirelFriend.gone()
                ivFriendCpBg?.gone()
                ivHeartBg.visible()

                tvTogetherDay.gone()
                tvTogetherStart.gone()
                tvTogetherEnd.gone()
                // The view is made invisible rather than gone so it keeps its space in the
                // constraint layout.
                tvFriendGrade?.invisible()
            }

            // This runs after both branches and overrides tvFriendGrade's visibility. For example,
            // in the invite branch it was made invisible above, but an empty icon makes it visible
            // again.
            if (TextUtil.isEmpty(bean?.intimacy_score_icon)) {
                //无图标时显示等级文字
                ivLevel.gone()
                tvFriendGrade?.visible()
            } else {
                //显示 icon
                ivLevel.visible()
                tvFriendGrade?.invisible()

                ImageLoader.loadImage(ivLevel, bean?.intimacy_score_icon)
            }
            textView2?.gone()
            // Listeners are set again on every bind, so the lambdas see the most recently bound
            // bean.
            ivFriendCpAdd.setOnClickListener {
                NavigatorHolder.navigateTo(MemberInviteFriendFragment.newInstance())
            }
            imageView2.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.buildRoute("/member/info")
                        .addParameter("id", bean?.self_user?.id)
                        .build()
                }
            })
            // With no partner this view is gone, so the null-safe bean?.user?.id is only read
            // after a partner bind.
            ivCpRalrirelFriend.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.buildRoute("/member/info")
                        .addParameter("id", bean?.user?.id)
                        .build()
                }
            })
        }
    }


    /**
     * Only ivFriendCpBg is reloaded, and effects, names and visibility are left untouched. An
     * empty value keeps the current background.
     */
    fun onlyRefreshBg(avatar_zalvonor_bg: String?) {
        if (!TextUtil.isEmpty(avatar_zalvonor_bg)) {
            ImageLoader.loadImage(binding?.ivFriendCpBg, avatar_zalvonor_bg)
        }
    }


}
