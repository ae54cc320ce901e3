package com.cydanix.member.info.frament

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.tools.ScreenUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.info.R
import com.cydanix.member.info.databinding.FragmentMemberInfoTtBinding
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import shared.base.common.account.Global
import shared.base.common.utils.dimens.dp
import shared.base.core.async.handler.runDelayed
import shared.base.core.log.LogUtils
import shared.base.media.svga.cache.path.SvgaHelper
import shared.feature.config.holder.ConfigHolder
import shared.feature.ui.utils.color.ColorBlender
import kotlin.math.abs

class TtMemberInfoFragment : BaseImmersiveFragment() {
    private var mBinding: FragmentMemberInfoTtBinding? = null
    private val TAG = this::class.java.simpleName
    private var mMemberId: String? = null
    var mCurrentMember: Member? = null

    companion object

    private fun initView() {
        setOnBackListener {
            TracksUtils.trackAction(object : ActionEvent() {
                override fun getModule(): String? = "member_info"

                override fun getFlag(): String? = "back_click"
            })
            false
        }
        mBinding?.apply {
            context?.let { ctx ->
                val toolbarTopHeight = ScreenUtils.getStatusBarHeight(ctx).takeIf { it > 0 }
                    ?: dp(24)
                toolbar?.setPadding(0, toolbarTopHeight, 0, 0)
                momentViewPager?.layoutParams?.let { layoutParams ->
                    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                    // Leave room for the bottom bar when viewing someone else's profile
                    if (mMemberId != Global.getCurrentUserId()) {
                        marginLayoutParams?.setMargins(0, 0, 0, dp(84))
                    } else {
                        marginLayoutParams?.setMargins(0, 0, 0, 0)
                    }
                    // Assigning the params back makes the view request a new layout with the
                    // changed margin.
                    marginLayoutParams?.let { momentViewPager?.layoutParams = it }
                }
            }
        }
        runDelayed { }
        mCurrentMember = Global.getInstance().getMine()
        //滚动渐变
        mBinding?.appBarLayout?.let { appBarLayout ->
            val offsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // The listener can still fire after the fragment is detached, when the context
                    // cast and resources below would fail.
                    if (!isAdded) {
                        return
                    }
                    // verticalOffset is zero or negative as the bar collapses, so its absolute
                    // value is the collapsed distance in pixels. The fade finishes after two
                    // fifths of the scroll range, using integer division. For example, a range of
                    // 500 gives 200, and an offset of -100 blends the toolbar at 0.5. A range of 0
                    // gives a threshold of 0, so the else branch runs and nothing is divided by
                    // zero.
                    val percent = abs(verticalOffset)
                    val transAllPercent = appBarLayout.totalScrollRange * 2 / 5
                    if (percent < transAllPercent) {
                        mBinding?.toolbar?.setBackgroundColor(
                            ColorBlender.blend(
                                ContextCompat.getColor(
                                    context as Activity,
                                    R.color.white
                                ),
                                (abs(verticalOffset * 1f) / transAllPercent).toFloat()
                            )
                        )
                        mBinding?.textView13?.visibility = View.GONE
                        mBinding?.writeImageView8?.setImageResource(R.drawable.icon_member_info_back_w)
                        mBinding?.imageView10?.setImageResource(R.drawable.icon_member_info_more_w)
                    } else {
                        mBinding?.toolbar?.setBackgroundColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.white,
                                context?.theme
                            )
                        )
                        mBinding?.textView13?.visibility = View.VISIBLE
                        mBinding?.writeImageView8?.setImageResource(R.drawable.icon_member_info_back_b)
                        mBinding?.imageView10?.setImageResource(R.drawable.icon_member_info_more_b)
                    }
                }
            }
            appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        }
    }

    private fun isOfficialMember(): Boolean {
        // The emptiness check comes first, so a missing id never matches a config value that is
        // also null.
        return !mMemberId.isNullOrEmpty() && ConfigHolder.getInstance().get()
            ?.getOfficial_certification_account()?.getEncrypted_id() == mMemberId
    }

    private fun notifyAvatarAndStatus(member: Member?) {
        LogUtils.d(TAG, "notifyAvatarAndStatus")
        val imagePath = SvgaHelper.getSvgaPath(context, member?.brand?.svga_name)
        // With no SVGA frame, a static border is drawn inside 2dp of padding; an SVGA frame takes
        // the full size with no padding.
        if (imagePath.isNullOrEmpty()) {
            mBinding?.avatarView?.setPadding(dp(2), dp(2))
            mBinding?.avatarView?.setStaticAvatarBorder()
        } else {
            mBinding?.avatarView?.setPadding(dp(0), dp(0))
        }
        mBinding?.avatarView?.svgaAvatarView?.setmEnableCacheKey(false)
        mBinding?.avatarView?.showAvatarWithPath(member!!.avatar ?: "", imagePath)
        mBinding?.avatarView?.setOnClickListener(object : CustomOnClick(null) {
            override fun onViewClicked(v: View?) {
                TracksUtils.trackAction(object : ActionEvent() {
                    override fun getModule(): String? = "member_info"

                    override fun getFlag(): String? = "avatar_click"

                    override fun getSchemeIndex(): String? = member?.encryptedId.orEmpty()
                })
                // The branches are checked in order, so a same-city member opens the neighbour
                // chat even if it is also official, branded or an ambassador. Only the neighbour
                // sub_relation branch passes sdk_token.
                if (member?.samecity == true) {
                    PageJumpUtils.jumpToChat(v?.context, member?.encryptedId.orEmpty(), TiePayload("neighbour_pm", "im_popup_window").scene("neighbour_pm"))
                } else if (member?.isOfficial == true) {
                    PageJumpUtils.jumpToChat(v?.context, member?.encryptedId.orEmpty(), TiePayload.CommonPayload("im_popup_window"))
                } else if (member?.brand?.name?.isNotEmpty() == true) {
                    PageJumpUtils.jumpToChat(
                        v?.context,
                        member?.encryptedId.orEmpty(),
                        TiePayload("brand_${member?.brand?.name.orEmpty()}", "im_popup_window")
                    )
                } else if (member?.isAmbassador == true) {
                    PageJumpUtils.jumpToChat(
                        v?.context,
                        member?.encryptedId.orEmpty(),
                        TiePayload(if (member?.sub_scene?.isNotEmpty() == true) "brand_${member?.sub_scene.orEmpty()}" else "brand_ambassador", "im_popup_window")
                    )
                } else if (member?.sub_relation == "neighbour") {
                    PageJumpUtils.jumpToChat(v?.context, member?.encryptedId.orEmpty(), TiePayload("neighbour_pm", "im_popup_window").scene("neighbour_pm").token(member?.sdk_token))
                } else {
                    PageJumpUtils.jumpToChat(v?.context, member?.encryptedId.orEmpty(), TiePayload("im_meitu_window", "im_popup_window"))
                }
            }
        }) //头像
    }

}
