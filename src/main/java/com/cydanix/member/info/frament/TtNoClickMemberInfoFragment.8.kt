package com.cydanix.member.info.frament

import base.core.common.app.context.AppContextHolder
import base.core.effect.resource.store.EffectStore
import base.core.effect.resource.store.file.FileUrlUtil
import base.core.image.loader.ext.load
import base.core.image.util.url.ImageUrlUtil
import base.ui.hide
import base.ui.show

import android.annotation.SuppressLint
import android.net.Uri
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.cydanix.core.common.data.member.Member
import com.cydanix.member.info.R
import com.cydanix.member.info.databinding.FragmentMemberInfoTtNoclickBinding
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

class TtNoClickMemberInfoFragment : BaseImmersiveFragment() {

    private var mBinding: FragmentMemberInfoTtNoclickBinding? = null
    private var mMemberEffectLayout: ViewGroup? = null
    private var mMemberEffectMp4View: GiftTransparentVideoView? = null
    private val fragments = mutableListOf<Fragment>()

    companion object

    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        mBinding?.apply {
            // Both the cp and its member are needed; otherwise the whole intimacy row is hidden.
            if (member.cp != null && member.cp?.member != null) {
                llIntimacy.isVisible = true
                ivMask.load(
                    member.cp?.member?.avatar_url,
                    isCircle = true
                )
                // The level icon and the level text are never shown together; the text is the
                // fallback when no icon URL is set.
                if (ImageUrlUtil.isEmpty(member.cp?.intimacy_score_icon2)) {
                    ivCpLevel.isVisible = false
                    tvCpLevel.isVisible = true
                } else {
                    ivCpLevel.load(member.cp?.intimacy_score_icon2)
                    ivCpLevel.isVisible = true
                    tvCpLevel.isVisible = false
                }
                if (ImageUrlUtil.isEmpty(member.cp?.gift?.icon_url)) {
                    ivRing.isVisible = false
                } else {
                    ivRing.load(member.cp?.gift?.icon_url)
                    ivRing.isVisible = true
                }
                llIntimacy.setOnClickListener {
                }
            } else {
                llIntimacy.isVisible = false
            }
        }
    }

    private fun notifyMemberEffect(member: Member) {
        val fullscreenEffectId: String? = member.float_id
        // A null or empty float_id hides an already inflated layout and never inflates the stub.
        if (fullscreenEffectId.isNullOrEmpty()) {
            mMemberEffectLayout?.hide()
        } else {
            // The stub is inflated once and the layout is reused on later calls, because a
            // ViewStub cannot be inflated a second time.
            if (mMemberEffectLayout == null) {
                mMemberEffectLayout = inflateFromViewStub(mBinding?.viewStubMemberFullscreenEffect?.viewStub)
            }
            mMemberEffectLayout?.show()
            // If the stub could not be inflated, the layout stays null and every later step here
            // does nothing.
            mMemberEffectMp4View = mMemberEffectLayout?.findViewById(R.id.member_effect_mp4)
            setMp4OffsetInSomeOppoDevices(mMemberEffectMp4View)
            val oldFloatHelper = EffectStore
            // When no local file resolves for this id, only a download is started and nothing
            // plays on this call.
            val floatLocalPath = oldFloatHelper.store.getLocalPath(fullscreenEffectId.toString())
            val floatLocalUri = FileUrlUtil.resolve(AppContextHolder.getContext(), floatLocalPath)
            if (floatLocalUri.isNullOrEmpty()) {
                oldFloatHelper.store.download(fullscreenEffectId, true)
            } else {
                mMemberEffectMp4View?.show()
                mMemberEffectMp4View?.setVideoFromUri(
                    AppContextHolder.getContext(),
                    Uri.parse(floatLocalUri)
                )
                mMemberEffectMp4View?.setOnVideoEndedListener(object :
                    GiftTransparentVideoView.OnVideoEndedListener {
                    // Hiding the whole layout when the video ends means the effect plays once for
                    // each call.
                    override fun onVideoEnded() {
                        mMemberEffectLayout?.hide()
                    }
                })
            }
        }
    }

    private fun notifyMemberInfo(member: Member) {
        hideEmptyView()
        mBinding?.apply {
            appBarLayout?.isVisible = true
        }
        notifyTitleBar(member)
        notifyTopBackground(
            member.friends_circle?.pictures?.firstOrNull()?.path
        )
        notifyBaseInfo(member)
        notifyAvatarAndStatus(member)
        if (member.is_logout) {
            initMemberLogoutStatus()
        } else {
            initMoments()
        }
        notifyState(member)
        updateIntimacyScore()
        notifyIntimacyInfo(member)
        notifyMount(member)
        notifyMemberEffect(member)
        notifyMemberTitle(member)
        notifyMemberInfoCard(member)
        initRelationButton()
    }

    private fun notifyMemberInfoCard(member: Member?) {
        if (member == null) return
        (fragments.firstOrNull { it is MemberOtherInfoCardFragment } as? MemberOtherInfoCardFragment)
            ?.bindUiWithData(member)
    }

    private fun notifyMemberTitle(member: Member?) {
        val title = member?.title
        if (title?.decorate.isNullOrEmpty()) {
            mBinding?.ivMemberTitle?.hide()
        } else {
            mBinding?.ivMemberTitle?.show()
            mBinding?.ivMemberTitle.load(title?.decorate)
            mBinding?.ivMemberTitle?.setOnClickListener {
            }
        }
    }

    private fun notifyMount(member: Member) {
        mBinding?.apply {
            val mountEffect = member.cp?.mount
            // Without a mount, both mount views are hidden.
            if (mountEffect != null) {
                playMount(mountEffect)
            } else {
                ivMount.isVisible = false
                gtvMount.isVisible = false
            }
        }
    }
}
