package com.cydanix.member.info.frament

import app.common.hideView
import app.common.showView
import app.core.base.context.holder.AppContextHolder
import app.core.gift.resource.manager.GiftResourceManager
import app.core.gift.resource.manager.file.GiftFileUtils
import app.core.image.loader.util.ImageLoader
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.info.R
import com.cydanix.member.info.databinding.FragmentMemberInfoTtBinding
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

class TtMemberInfoFragment : BaseImmersiveFragment() {
    private var mBinding: FragmentMemberInfoTtBinding? = null

    private var mMemberEffectLayout: ViewGroup? = null

    private var mMemberEffectMp4View: GiftTransparentVideoView? = null

    private val fragments: MutableList<Fragment> = ArrayList()

    companion object

    private fun notifyMemberEffect(member: Member) {
        val backgroundMp4Url: String? = member.float_id
        // With no effect URL the layout is hidden; if it was never inflated, there is nothing to
        // hide.
        if (backgroundMp4Url.isNullOrEmpty()) {
            mMemberEffectLayout?.let { hideView(it) }
        } else {
            if (mMemberEffectLayout == null) {
                // A ViewStub inflates only once, so the inflated layout is kept and reused on
                // later calls instead of inflating again.
                mMemberEffectLayout = inflateFromViewStub(mBinding?.viewStubProxy?.viewStub)
            }
            mMemberEffectLayout?.let { showView(it) }
            mMemberEffectMp4View =
                mMemberEffectLayout?.findViewById(R.id.member_effect_mp4)
            setMp4OffsetInSomeOppoDevices(mMemberEffectMp4View)
            val giptResourceManager: GiftResourceManager = GiftResourceManager
            val onlineUrl: String? = giptResourceManager.getCache().resolve(backgroundMp4Url.toString())
            val cachePath: String? =
                GiftFileUtils.getCachedPath(AppContextHolder.getContext(), onlineUrl)
            // 特效文件未缓存时先下载，已缓存时直接播放
            if (cachePath.isNullOrEmpty()) {
                // Nothing plays on this path, so the effect shows only on a later call after the
                // file is cached.
                giptResourceManager.getCache().download(backgroundMp4Url, true)
            } else {
                mMemberEffectMp4View?.let { showView(it) }
                mMemberEffectMp4View?.setVideoFromUri(AppContextHolder.getContext(), Uri.parse(cachePath))
                mMemberEffectMp4View?.setOnVideoEndedListener(object :
                    GiftTransparentVideoView.OnVideoEndedListener {
                    override fun onVideoEnded() {
                        // Hiding the whole layout when the video ends makes each call play the
                        // effect once.
                        mMemberEffectLayout?.let { hideView(it) }
                    }
                })
            }
        }
    }

    private fun notifyMemberInfo(member: Member) {
        hideEmptyView()
        mBinding?.appBarLayout?.visibility = View.VISIBLE
        notifyTitleBar(member)
        // Only the first friends-circle picture is used; null when there are no pictures.
        notifyTopBackground(member.friends_circle?.pictures?.firstOrNull()?.path)
        notifyBaseInfo(member)
        notifyAvatarAndStatus(member)
        // Logged-out members get the logout state instead of the moments list.
        if (member.is_logout) {
            initMemberLogoutStatus()
        } else {
            initMoments()
        }
        notifyState(member)
        notifyRelationButtons(member)
        updateIntimacyScore()
        notifyIntimacyInfo(member)
        notifyMount(member)
        notifyMemberEffect(member)
        notifyMemberTitle(member)
        notifyMemberInfoCard(member)
    }

    private fun notifyMemberInfoCard(member: Member?) {
        if (member != null) {
            // Only the first card fragment of this type is bound; without one, nothing happens.
            fragments.filterIsInstance<MemberOtherInfoCardFragment>()
                .firstOrNull()?.bindUiWithData(member)
        }
    }

    private fun notifyMemberTitle(member: Member?) {
        val title = member?.title
        val decorate: String? = title?.decorate
        // A title with no decorate image hides the title view.
        if (decorate.isNullOrEmpty()) {
            mBinding?.imageView12?.let { hideView(it) }
        } else {
            mBinding?.imageView12?.let { showView(it) }
            ImageLoader.load(mBinding?.imageView12, decorate)
            mBinding?.imageView12?.setOnClickListener(MemberTitleClickListener(title))
        }
    }

    private fun notifyMount(member: Member) {
        mBinding?.run {
            val mount = member.cp?.mount
            if (mount != null) {
                playMount(mount)
            } else {
                // Both mount views are hidden when the member has no mount.
                ivMount.visibility = View.GONE
                gtvMount.visibility = View.GONE
            }
        }
    }
}
