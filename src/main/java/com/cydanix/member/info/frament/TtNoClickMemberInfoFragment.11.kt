package com.cydanix.member.info.frament

import lib.feature.core.event.message.recommend.SecondRecommendEvent
import lib.feature.core.config.AppConfigSource
import lib.feature.analytics.tracking.page.AnalyticsHelper
import lib.base.log.util.LogUtils
import lib.base.ui.immersive.ImmersiveHelper
import app.common.model.EventBus
import lib.base.ui.widget.factory.DialogFactory
import lib.base.ui.dialog.DialogType
import app.ui.statusbar.DimensUtils
import lib.base.ui.user.CurrentUser
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.R
import com.cydanix.member.info.databinding.FragmentMemberInfoTtNoclickBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class TtNoClickMemberInfoFragment : BaseImmersiveFragment() {

    private val TAG = TtNoClickMemberInfoFragment::class.java.simpleName
    var fromPage: String? = null
        private set
    private var mBinding: FragmentMemberInfoTtNoclickBinding? = null
    var mainScope: CoroutineScope = MainScope()
        private set
    private var mInfoViewModel: MemberInfoViewModel? = null
    private var mMemberRelation: MemberRelation? = null
    var mMemberId: String? = null
        private set
    private var mTargetMember: Member? = null
    private var mCurrentMember: Member? = null
    var source: String? = null
        private set
    private var mPosition = 0
    private var isFirst = true
    private var mNeedRefreshRelation = false
    var hideSayHi = false
        private set
    var initTabIndex = 0
        private set
    private var mMemberEffectMp4View: GiftTransparentVideoView? = null

    /**
     *   查询用户关系数据
     */
    private fun requestData() {

        mInfoViewModel?.fetchMemberInfo(mMemberId)

        mInfoViewModel?.fetchMemberRelation(mMemberId, RELATION_TYPE_MEMBER)

        // Follow state is fetched only when viewing another user, not the current one.
        if (CurrentUser.id != mMemberId) {
            mInfoViewModel?.fetchFollowState(mMemberId)
        }
    }

    /**
     * 适配部分OPPO机型
     */
    private fun setMp4OffsetInSomeOppoDevices(view: View?) {
        val model = Build.MODEL
        LogUtils.i(TAG, "setMp4OffsetInSomeOppoDevices::model:$model")
        // A missing config or device list returns before touching the layout. An empty list gives
        // isNeed = false.
        val isNeed =
            AppConfigSource.getConfigHolder()?.get()?.tt_ab_switch?.special_device_list_for_mp4?.any {
                it == model
            } ?: return
        LogUtils.i(
            TAG,
            "setMp4OffsetInSomeOppoDevices::isNeed:$isNeed,list=${
                AppConfigSource.getConfigHolder()?.get()?.tt_ab_switch?.special_device_list_for_mp4
            }"
        )

        if (isNeed) {
            val layoutParams = view?.layoutParams as? ViewGroup.MarginLayoutParams
            // A negative end margin of 16dp pulls the view 16dp past its parent's end edge. This
            // only applies to models named in the configured list.
            layoutParams?.marginEnd = -DimensUtils.dp2px(16)
            view?.layoutParams = layoutParams
        }
    }

    private fun showApplyRelationButton(
        requestButtonEnable: Boolean,
        ageSexBg: String?,
        followCount: Int,
        clickBlock: () -> Unit
    ) {
        mBinding?.llSayHi?.visibility = View.VISIBLE
        if (requestButtonEnable) {
            mBinding?.llSayHi?.setNormalBackgroundColor(Color.parseColor("#F778A7"))
            mBinding?.llSayHi?.setPressedBackgroundColor(Color.parseColor("#F778A7"))

        } else {
            // This is the same pink with alpha 0x80 (about 50%), marking the disabled state.
            mBinding?.llSayHi?.setNormalBackgroundColor(Color.parseColor("#80F778A7"))
            mBinding?.llSayHi?.setPressedBackgroundColor(Color.parseColor("#80F778A7"))
        }
        mBinding?.tvAgeSex?.text = ageSexBg

        // When the count is zero or negative, both the star and the count are hidden.
        if (followCount > 0) {
            mBinding?.ivHonorStar?.visibility = View.VISIBLE
            mBinding?.tvFollow?.visibility = View.VISIBLE
            mBinding?.tvFollow?.text = followCount.toString()
        } else {
            mBinding?.ivHonorStar?.visibility = View.GONE
            mBinding?.tvFollow?.visibility = View.GONE
        }
        mBinding?.llSayHi?.setOnClickListener { clickBlock() }
    }

    private fun showEmptyView(
        @DrawableRes icon: Int = 0,
        title: String = "",
        subtitle: String = "",
        buttonText: String = "",
        clickBlock: (() -> Unit)? = null
    ) {
        mBinding?.emptyLayout?.visibility = View.VISIBLE
        // The app bar is hidden while the empty layout is shown, so the empty layout needs its own
        // back and menu buttons.
        mBinding?.appBarLayout?.visibility = View.GONE

        mBinding?.ivBackEmpty?.setOnClickListener { (it.context as? Activity)?.finish() }

        mBinding?.ivMemberTitle?.setOnClickListener(View.OnClickListener {
            // 处理点击事件
            openPopupMenu(it)
        })

        mBinding?.emptyView?.showEmptyView(
            icon,
            title,
            subtitle,
            buttonText,
            clickBlock
        )
    }

    private fun showHasBlackFollowDialogTip(clickBlock: () -> Unit) {
        // A null relation is treated as not blocked, so clickBlock runs at once. When blocked,
        // clickBlock runs only from the dialog callback.
        val isBlack = mMemberRelation?.is_black ?: false
        if (isBlack) {
            DialogType.BLACK_FOLLOW_TIP.show(
                DialogFactory.create(
                    callback = { clickBlock() }
                )
            )
        } else {
            clickBlock()
        }
    }

    private fun updateIntimacyScore() {
        // A null score counts as 0. A negative score leaves the text and backgrounds unchanged.
        val score = mTargetMember?.intimacy_score ?: 0L
        if (score >= 0) {
            mBinding?.tvIntimacyScore?.text = score.toString()
            // Below 100 the translucent drawables are used, so 99 is translucent and 100 is full.
            if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                mBinding?.llIntimacyScoreContent?.setBackgroundResource(R.drawable.bg_friend_intimacy_score_trans)
                mBinding?.ivBecomeFriend?.setImageResource(R.drawable.bg_friend_intimacy_to_bind_trans)
            } else {
                mBinding?.llIntimacyScoreContent?.setBackgroundResource(R.drawable.bg_friend_intimacy_score)
                mBinding?.ivBecomeFriend?.setImageResource(R.drawable.bg_friend_intimacy_to_bind)
            }
        }
        // The score box shows only when mPosition is 1 and the target's follow_type is 3.
        if (mPosition == 1 && mTargetMember?.follow_type == FRIEND_FOLLOW_TYPE) {
            mBinding?.flIntimacyScoreNum?.visibility = View.VISIBLE
        } else {
            mBinding?.flIntimacyScoreNum?.visibility = View.GONE
        }
        // When intimacy_relation is greater than 0, the become-friend image is hidden, even though
        // its image was set above.
        if ((mTargetMember?.intimacy_relation ?: 0) > 0) {
            mBinding?.ivBecomeFriend?.visibility = View.GONE
        } else {
            mBinding?.ivBecomeFriend?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.getPage(this, "member_info_page")
        ImmersiveHelper.setup(this)
        // The immersive flags change only when opened from moment detail.
        if (fromPage == FROM_MOMENT_DETAIL) {
            isImmersive = true
            isLightStatus = false
            isLightNavbar = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        EventBus.register(this)

        if (mInfoViewModel == null) {
            mInfoViewModel = ViewModelProvider(this).get(MemberInfoViewModel::class.java)
        }

        // When the fragment's view is recreated, the existing binding is reused. Init and the
        // first fetch run only once; later passes just redraw avatar and status from the cached
        // member.
        if (mBinding == null) {
            mBinding = FragmentMemberInfoTtNoclickBinding.inflate(inflater, container, false)
            initView()
            initClickListeners()
            requestData()
        } else {
            mTargetMember?.let { notifyAvatarAndStatus(it) }
        }

        // This runs on every onCreateView, whether or not the binding already existed.
        addDataObserver()
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        val message = "onReceiveIMSecondRecommendEvent, fromPage =$fromPage"

        // The event is posted before unregistering, and mTargetMember may still be null here.
        EventBus.post(
            SecondRecommendEvent(
                targetMember = mTargetMember, fromPage = fromPage
            )
        )
        EventBus.unregister(this)
        mBinding?.let {
            it.gtvMount.release()
            mMemberEffectMp4View?.release()
        }
        mainScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The flag makes member info refetch on one resume only, then it resets.
        if (mNeedRefreshRelation) {
            mInfoViewModel?.fetchMemberInfo(mMemberId)
            mNeedRefreshRelation = false
        }
        AnalyticsHelper.trackPage("personal_homepage", CurrentUser.trackingId)

        // The first resume is skipped because onCreateView has already called requestData. Later
        // resumes refetch only when mCurrentMember's id matches mMemberId.
        if (!isFirst && mCurrentMember?.id == mMemberId) {
            requestData()
        }
        // This runs on every resume, including the first.
        mInfoViewModel?.fetchExtra(mMemberId)
        isFirst = false
    }

    companion object {
        private const val FRIEND_FOLLOW_TYPE = 3
        private const val RELATION_TYPE_MEMBER = "member"
        const val FROM_MOMENT_DETAIL = "moment_detail"
    }

}
