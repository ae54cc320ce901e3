package com.cydanix.member.info.frament

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.config6.ConfigManager
import app.common3.AppGlobals
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.databinding.FragmentMemberInfoBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.gift.download2.GiftDownloadManager
import app.gift.resource.GiftResUtil
import imageloader.ImageLoader
import member.route.MemberViewIds
import member.route.Res
import routing.Router
import app.session.AuthSession
import textutil.isNullish

open class MemberInfoFragment : BaseImmersiveFragment() {
    private var mBinding: FragmentMemberInfoBinding? = null
    private var mMemberEffectLayout: ViewGroup? = null
    private var mMemberEffectMp4View: GiftTransparentVideoViewV2? = null

    private fun notifyFamilyInfo(member: Member?) {
        mBinding?.apply {
            if (member?.family == null) {
                layoutFamily.visibility = View.GONE
            } else {
                layoutFamily.visibility = View.VISIBLE
                tvFamilyName.text = member.family?.title_theme
                tvFamilyRole.text =
                    Router.buildRoute("/friend/live/get/family_role").addParameter("role", member.family_role ?: 0).build() as? String ?: "成员"
                tvFamilyMemberCount.text = (member.family?.ext?.family_grade?.cur_member_count ?: 0).toString()
                tvFamilyRank.text = (member.family?.ext?.family_rank_week ?: 0).toString()
                // A missing level is treated as 1 and used as a string key, so level 3 looks up
                // "3" in the config map.
                val level = member.family?.ext?.family_grade?.fighting_level ?: 1
                val configuration: AppConfiguration? = ConfigManager.getConfigProvider().get() as AppConfiguration?
                val namePlace = configuration?.family_app_config?.family_fighting_level_res
                        ?.get(level.toString())?.name_plate
                // The placeholder nameplate is used when the config has no entry for this level or
                // its image is empty.
                if (namePlace.isNullOrEmpty()) {
                    ivFamilyNameplate.setImageResource(Res.nameplatePlaceholder)
                } else ImageLoader.loadUrl(ivFamilyNameplate, namePlace)
                val nameplates = member.family?.ext?.nameplates
                if (!nameplates.isNullish()) {
                    layoutFamilyNameplates.visibility = View.VISIBLE
                    tvFamilyNameplates.text = nameplates
                } else {
                    layoutFamilyNameplates.visibility = View.GONE
                }
                layoutFamily.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        // Only the profile owner opens the family page
                        if (mMemberId != AuthSession.getUserId())
                            return
                        // Self-created families and public families open different pages, and both
                        // receive the family id as room_id.
                        when (member?.family?.ext?.isSelfCreateFamily == true) {
                            true -> Router.buildRoute("/self/create/family/info")
                            else -> Router.buildRoute("/public/live/family/info")
                        }.addParameter("room_id", member?.family?.id).build()
                    }
                })
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        mBinding?.also {
            // Without a cp member the whole section is hidden and no click listener is set.
            if (member.cp?.member == null) {
                it.layoutIntimacy.visibility = View.GONE
                return
            }
            it.layoutIntimacy.visibility = View.VISIBLE
            ImageLoader.loadUrl(it.ivCpAvatar, member.cp?.member?.avatar_url, isCircle = true)
            // Exactly one of the icon and the text score is visible, and the icon wins when
            // present.
            if (member.cp?.intimacy_score_icon2.isNullish()) {
                it.ivIntimacyIcon.visibility = View.GONE
                it.tvIntimacyScore.visibility = View.VISIBLE
            } else {
                ImageLoader.loadUrl(it.ivIntimacyIcon, member.cp?.intimacy_score_icon2)
                it.ivIntimacyIcon.visibility = View.VISIBLE
                it.tvIntimacyScore.visibility = View.GONE
            }

            if (member.cp?.gift?.icon_url.isNullish()) it.ivCpGift.visibility = View.GONE
            else {
                ImageLoader.loadUrl(it.ivCpGift, member.cp?.gift?.icon_url)
                it.ivCpGift.visibility = View.VISIBLE
            }
            it.layoutIntimacy.setOnClickListener {
                Router.buildRoute("/member/cp/space").addParameter("member_id", member.id).build()
            }
        }
    }

    private fun notifyMemberEffect(member: Member) {
        val floatId = member.float_id
        if (floatId.isNullOrEmpty()) {
            // Null-safe, so nothing is inflated when a member without an effect is shown first.
            mMemberEffectLayout?.gone()
        } else {
            // A ViewStub can be inflated only once, so the inflated layout is cached and reused on
            // later calls.
            if (mMemberEffectLayout == null)
                mMemberEffectLayout = inflateFromViewStub(mBinding?.stubMemberEffect?.viewStub)
            mMemberEffectLayout?.makeVisible()
            mMemberEffectMp4View = mMemberEffectLayout?.findViewById(MemberViewIds.memberEffectVideo)
            setMp4OffsetInSomeOppoDevices(mMemberEffectMp4View)
            val downloadDestPath = GiftDownloadManager.getDownloader().getResPath(floatId.toString())
            val filePath = GiftResUtil.getExistingFilePath(AppGlobals.getAppContext(), downloadDestPath)
            // Download the effect first when it is not cached yet
            if (filePath.isNullOrEmpty()) {
                // If the effect file is not on disk yet, this call only starts the download, and
                // nothing plays until a later call finds the file.
                GiftDownloadManager.getDownloader().downSingleGiftResById(floatId, true)
            } else {
                mMemberEffectMp4View?.makeVisible()
                // Launched in the fragment's lifecycleScope, so playback setup is cancelled with
                // the fragment's lifecycle.
                lifecycleScope.launchSafe {
                    mMemberEffectMp4View?.setVideoFromUri(AppGlobals.getAppContext(), Uri.parse(filePath))
                    // The whole effect layout is hidden once, after the video finishes, rather
                    // than left on its last frame.
                    mMemberEffectMp4View?.setOnVideoEndedListener {
                        mMemberEffectLayout?.gone()
                    }
                }
            }
        }
    }

    fun notifyMemberInfo(member: Member) {
        hideEmptyView()
        mBinding?.appBarLayout?.visibility = View.VISIBLE
        notifyTitleBar(member)
        // The first moment picture becomes the top background, or null when there are none.
        notifyTopBackground(member.friends_circle?.pictures?.firstOrNull()?.path)
        notifyBaseInfo(member)
        notifyAvatarAndStatus(member)
        notifyFamilyInfo(member)
        // A logged-out member gets the logout state instead of the moments list.
        if (member.is_logout) initMemberLogoutStatus()
        else initMoments()
        notifyTtCard(member)
        notifyState(member)
        notifyRelationButtons(member)
        updateIntimacyScore()
        notifyIntimacyInfo(member)
        notifyMount(member)
        notifyMemberEffect(member)
        notifyMemberTitle(member)
    }

    private fun notifyMemberTitle(member: Member?) {
        val memberTitle = member?.title
        if (memberTitle?.decorate.isNullOrEmpty()) {
            mBinding?.ivMemberTitle?.gone()
        } else {
            mBinding?.ivMemberTitle?.makeVisible()
            ImageLoader.loadUrl(mBinding?.ivMemberTitle, memberTitle?.decorate)
            mBinding?.ivMemberTitle?.setOnClickListener {
                Router.buildRoute("/member/title/detail").addParameter("title", memberTitle).build()
            }
        }
    }

    private fun notifyMount(member: Member) {
        mBinding?.apply {
            val gift = member.cp?.mount
            // With no mount, both the image and the video view are hidden so no earlier mount
            // stays on screen.
            if (gift != null) {
                playMount(gift)
            } else {
                ivMount.visibility = View.GONE
                giftVideoView.visibility = View.GONE
            }
        }
    }

    companion object
}
