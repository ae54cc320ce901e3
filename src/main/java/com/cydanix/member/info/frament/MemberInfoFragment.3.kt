package com.cydanix.member.info.frament

import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.common.ui.BigPictureFragment
import com.cydanix.member.info.databinding.FragmentMemberInfoBinding
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.config6.ConfigManager
import web.urls.CreditLevelLabels
import dimens.dpToPx
import member.route.Res
import app.gift.resource.GiftResUtil
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import app.session.AuthSession
import toast.ToastUtils
import util.isNullish

// Binds the avatar, status and base-info views of a member profile and wires their click actions.
open class MemberInfoFragment : BaseImmersiveFragment() {
    internal val TAG: String

    private var mBinding: FragmentMemberInfoBinding? = null

    /**
     * Tapping the avatar opens it full-size; a null avatar becomes an empty path.
     */
    private fun notifyAvatarAndStatus(member: Member) {
        LogFacade.info(TAG, "notifyAvatarAndStatus")
        val svgaPath = GiftResUtil.getSvgaPath(context, member.brand?.svga_name)
        // Without an SVGA frame, a 2dp inset leaves room for the static border; with one, padding
        // is zero so the animation fills the view.
        if (svgaPath.isNullOrEmpty()) {
            mBinding?.avatarView?.setPadding(2.dpToPx(), 2.dpToPx())
            mBinding?.avatarView?.setStaticAvatarBorder()
        } else {
            mBinding?.avatarView?.setPadding(0.dpToPx(), 0.dpToPx())
        }
        mBinding?.avatarView?.svgaAvatarView?.setmEnableCacheKey(false)
        mBinding?.avatarView?.showAvatarWithPath(member.avatar ?: "", svgaPath)

        mBinding?.avatarView?.setOnClickListener {
            NavigatorHolder.navigate(
                BigPictureFragment.newInstance(
                    arrayListOf(
                        member.avatar ?: ""
                    )
                )
            )
        }
    }

    private fun notifyBaseInfo(member: Member) {
        mBinding?.newbieIcon?.visibility = if (member.is_meng_new_b()) View.VISIBLE else View.GONE
        mBinding?.gradientTextView?.text = getShowNickname(member)

        mBinding?.gradientTextView?.setCustomTextColors(
            member.brand?.nickColors?.toIntArray() ?: intArrayOf(
                Color.parseColor("#303030")
            )
        )
        val creditLevel = CreditLevelLabels.levelNames[member.credit_level]
        // The credit label shows only when the level maps to a non-nullish name and the config
        // switch is explicitly true; a missing config or switch hides it.
        if (!(creditLevel.isNullish() ||
                    (ConfigManager.getConfigRef().get() as AppConfiguration?)?.tt_ab_switch?.credit_score_label_visible != true)
        ) {
            mBinding?.creditLabelLayout?.visibility = View.VISIBLE
            mBinding?.creditLevelText?.text = creditLevel
            mBinding?.creditLevelIcon?.setImageResource(
                CreditLevelLabels.levelValues[member.credit_level] ?: 0
            )
        } else {
            mBinding?.creditLabelLayout?.visibility = View.GONE
        }

        // The viewer's own profile always shows the numeric ID and adds the pretty ID when
        // present; other profiles show the pretty ID instead of the numeric ID. A pretty ID of "0"
        // counts as absent.
        if (AuthSession.userId == member.id) {
            if (!member.pretty_id.isNullOrEmpty() && member.pretty_id != "0") {
                mBinding?.stateTextView?.visibility = View.VISIBLE
                mBinding?.stateTextView?.text = member.pretty_id.toString()
            } else {
                mBinding?.stateTextView?.visibility = View.GONE
            }
            mBinding?.memberIdText?.visibility = View.VISIBLE
            mBinding?.memberIdText?.text = "ID：${member.member_id}"
        } else {
            if (!member.pretty_id.isNullOrEmpty() && member.pretty_id != "0") {
                mBinding?.stateTextView?.visibility = View.VISIBLE
                mBinding?.stateTextView?.text = member.pretty_id.toString()
                mBinding?.memberIdText?.visibility = View.GONE
            } else {
                mBinding?.stateTextView?.visibility = View.GONE
                mBinding?.memberIdText?.visibility = View.VISIBLE
                mBinding?.memberIdText?.text = "ID：${member.member_id}"
            }
        }
        mBinding?.memberIdText?.setOnClickListener {
            // A clipboard failure is only logged, and no toast is shown.
            try {
                val clip = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clip?.text = member.member_id
                ToastUtils.showToast("已复制到粘贴板")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mBinding?.ageText?.text = member.age_str

        val avatar = BitmapDrawable(
            context?.resources, BitmapFactory.decodeResource(
                context?.resources, if (member.isFemale) Res.femaleAvatar else Res.maleAvatar
            )
        )
        // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic size is
        // applied first.
        avatar.setBounds(0, 0, avatar.intrinsicWidth, avatar.intrinsicHeight)

        mBinding?.ageText?.setCompoundDrawables(avatar, null, null, null)

        mBinding?.ageText?.setBackgroundResource(
            if (member.isFemale) Res.femaleBackground else Res.maleBackground
        )

        if (member.constellation.isNullOrEmpty()) {
            mBinding?.constellationText?.visibility = View.GONE
        } else {
            mBinding?.constellationText?.visibility = View.VISIBLE
            mBinding?.constellationText?.text = member.constellation.toString()
        }
        if (member.is_ai) {
            mBinding?.aiTag?.visibility = View.VISIBLE
            mBinding?.aiTag?.setOnClickListener(AiCompanionClickListener())
        } else {
            mBinding?.aiTag?.visibility = View.GONE
        }

        if (!member.ip_area.isNullish()) {
            mBinding?.ipAreaText?.visibility = View.VISIBLE
            mBinding?.ipAreaText?.text = "IP属地：${member.ip_area}"
        } else {
            mBinding?.ipAreaText?.visibility = View.GONE
        }

        if (member.isHonorStar) {
            mBinding?.honorStarIcon?.visibility = View.VISIBLE
            mBinding?.honorStarIcon?.setImageResource(
                if (member.isMale) Res.maleHonorStar else Res.femaleHonorStar
            )
        } else {
            mBinding?.honorStarIcon?.visibility = View.GONE
        }

        mBinding?.frameLayout?.visibility = View.GONE

        val loginUser = AuthSession.store.getCurrentMember()

        // The pledge is hidden only for a logged-in user whose is_young is true; null or false
        // shows it.
        mBinding?.pledgeText?.visibility =
            if (loginUser.is_young != true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        mBinding?.pledgeText?.text = if (member.love?.pledge.isNullish()) "这个人很神秘，什么也没有留下"
        else member.love?.pledge
    }

}
