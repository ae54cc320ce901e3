package com.cydanix.member.info.frament

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.R
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoTtBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.business.gift.common.widget.GiftTransparentVideoView
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import lib.core.framework.account.MemberManager
import lib.core.framework.event.bus.EventBusManager
import lib.core.framework.event.bus.relation.RefreshMemberRelationEvent
import lib.core.framework.popup.DialogManager
import lib.core.framework.router.Router
import lib.core.framework.router.RouterModule
import lib.core.framework.ui.dialog.createBlackFollowTipDialog
import lib.core.framework.ui.size.dp
import lib.core.utils.common.text.TextUtil
import lib.core.utils.log.LogUtils
import lib.feature.common.event.im.recommend.IMSecondRecommendEvent
import lib.feature.common.manager.ConfigManager
import lib.feature.track.page.view.PageTracker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 个人详情页面
open class TtMemberInfoFragment : BaseImmersiveFragment() {

    private var mBinding: FragmentMemberInfoTtBinding? = null
    var mainScope: CoroutineScope = MainScope()
    private val TAG: String = ""
    var mMemberId: String? = null// 成员ID
    var initTabIndex: Int = 0// 默认打开第几个tab页
    var source: String? = null
    var fromPage: String? = null
    private var mPosition = 0
    private var isFirst = false// 是否第一次进入
    private var mNeedRefreshRelation: Boolean = false// 是否重新刷新
    var hideSayHi: Boolean = false

    private var mCurrentMember: Member? = null
    private var mMemberRelation: MemberRelation? = null
    private var mTargetMember: Member? = null// 目标用户
    private var mInfoViewModel: MemberInfoViewModel? = null
    private val fragments: List<Fragment> = emptyList()
    private var mChatId: ChatId? = null
    private var mMemberEffectMp4View: GiftTransparentVideoView? = null


    // 根据拉黑状态显示空页面，或者刷新资料与打招呼
    private fun refreshUIByRelation() {
        // A null relation counts as neither blocked nor blocked-by-them.
        val isBlack = mMemberRelation?.is_black ?: false
        val isBeBlack = mMemberRelation?.is_be_black ?: false
        // Blocking the other user takes precedence over being blocked, so only one tip is shown.
        val tip = if (isBlack) {
            "您已将对方拉黑"
        } else if (isBeBlack) {
            "对方设置了隐私权限"
        } else {
            ""
        }
        if (!TextUtil.isEmpty(tip)) {
            showEmptyView(R.drawable.icon_empty_member_lock, tip, "无法查看更多信息", "") {}
        } else {
            // Only cached data is re-rendered here; nothing is requested.
            mTargetMember?.let { notifyMemberInfo(it) }
            mChatId?.let { notifySayHi(it) }
        }
    }

    private fun requestData() {
        mInfoViewModel?.requestMemberRelation(mMemberId)
        mInfoViewModel?.requestMemberInfo(mMemberId, "member")
        // 查看他人资料时才需要请求
        if (MemberManager.getCurrentMemberId() != mMemberId) {
            mInfoViewModel?.requestChatId(mMemberId)
        }
    }

    // 根据亲密度、关注等更新UI
    private fun updateIntimacyScore() {
        mTargetMember?.intimacy_score.let {
            // A null score is treated as 0 and still shown.
            if ((it ?: 0L) >= 0) {
                mBinding?.tvIntimacyScore?.text = (mTargetMember?.intimacy_score ?: 0L).toString()
                // The score 100 is the cutoff: 99 gets the translucent style, 100 the solid one.
                if ((mTargetMember?.intimacy_score ?: 0L) < 100) {
                    mBinding?.clIntimacyScore?.setBackgroundResource(R.drawable.bg_friend_intimacy_score_trans)
                    mBinding?.ivToBind?.setImageResource(R.drawable.bg_friend_intimacy_to_bind_trans)
                } else {
                    mBinding?.clIntimacyScore?.setBackgroundResource(R.drawable.bg_friend_intimacy_score)
                    mBinding?.ivToBind?.setImageResource(R.drawable.bg_friend_intimacy_to_bind)
                }
            }
        }
        // Shown only when both hold: mPosition is 1 and follow_type is 3.
        if (mPosition == 1 && mTargetMember?.follow_type == 3) {
            mBinding?.flIntimacyScore?.visibility = View.VISIBLE
        } else {
            mBinding?.flIntimacyScore?.visibility = View.GONE
        }
        // A null relation counts as 0, meaning not bound, so the bind entry stays visible.
        val isBind = (mTargetMember?.intimacy_relation ?: 0) > 0
        mBinding?.ivToBind?.visibility =
            if (isBind)
                View.GONE
            else
                View.VISIBLE

    }


    private fun showEmptyView(
        @DrawableRes icon: Int = 0,
        title: String = "",
        subTitle: String = "",
        rightTitle: String = "",
        listener: (() -> Unit)? = null
    ) {
        mBinding?.clInfo?.visibility = View.VISIBLE
        mBinding?.ablContent?.visibility = View.GONE
        // Back closes the host only when the view's context is an Activity.
        mBinding?.ivBack?.setOnClickListener {
            (it.context as? Activity)?.finish()
        }
        mBinding?.ivMore?.setOnClickListener {
            openPopupMenu(it)
        }
        mBinding?.memberEmptyView?.showEmptyView(icon, title, subTitle, rightTitle, listener)
    }


    /**
     * 关注取关/拉黑解除拉黑前，如果已经拉黑需要提示dialog
     */
    private fun showHasBlackFollowDialogTip(token: () -> Unit) {
        // Only is_black triggers the tip; being blocked by the other user does not.
        val hasBlack = mMemberRelation?.is_black == true
        if (hasBlack) {
            val otherTypeBlackEntity =
                createBlackFollowTipDialog(onConfirm = {
                    token.invoke()
                })
            otherTypeBlackEntity.let { DialogManager.showDialog(it) }
        } else {
            token.invoke()
        }
    }


    private fun setMp4OffsetInSomeOppoDevices(view: View?) {
        val model = Build.MODEL
        LogUtils.d(TAG, "setMp4OffsetInSomeOppoDevices::model:$model")
        val list = ConfigManager.getAppConfig()?.get()?.tt_ab_switch?.special_device_list_for_mp4
        var isNeed = false
        list?.run {
            forEach {
                // The device model must match a list entry exactly; with a null list nothing
                // changes.
                if (it == model) isNeed = true
            }
            LogUtils.d(
                TAG,
                "setMp4OffsetInSomeOppoDevices::isNeed:$isNeed,list=${ConfigManager.getAppConfig()?.get()?.tt_ab_switch?.special_device_list_for_mp4}"
            )
            if (isNeed) {
                // If the params are not MarginLayoutParams, the view is left as is.
                val params = view?.layoutParams as? ViewGroup.MarginLayoutParams
                // A negative end margin pushes the view 16dp past its parent's end edge.
                params?.marginEnd = -16.dp
                view?.layoutParams = params
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.setPageName(this, "member_info_page")
        // The router injects fields such as fromPage here, so the fromPage check below must stay
        // after this call.
        Router.inject(this)
        if (fromPage == "moment_detail") {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBusManager.register(this)
        if (mInfoViewModel == null) {
            mInfoViewModel =
                androidx.lifecycle.ViewModelProvider(this)[MemberInfoViewModel::class.java]
        }
        // The binding outlives the view, so when the view is rebuilt (e.g. returning from the back
        // stack) the old layout is reused and only avatar and status are redrawn from cached data,
        // without new requests.
        if (mBinding == null) {// 只有当前绑定为null才需要走这个逻辑
            mBinding = FragmentMemberInfoTtBinding.inflate(inflater, container, false)
            initView()// 初始化点击事件、请求
            initClickListeners()
            requestData()
        } else {
            mTargetMember?.let { notifyAvatarAndStatus(it) }
        }
        addDataObserver()
        return mBinding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        val msg = "onReceiveIMSecondRecommendEvent, fromPage =$fromPage"
        // Posted before unregistering; member is null if the profile never loaded, and
        // originMemberId carries fromPage.
        EventBusManager.post(
            IMSecondRecommendEvent(
                member = mTargetMember,
                originMemberId = fromPage
            )
        )
        EventBusManager.unregister(this)
        mBinding?.apply {
            vvPlaceHolder.release()
            mMemberEffectMp4View?.release()
        }
        // A cancelled scope cannot start new coroutines, so this must stay the last use of
        // mainScope.
        mainScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        //收到刷新关系的事件后重新请求关系接口
        if (mNeedRefreshRelation) {
            mInfoViewModel?.requestMemberRelation(mMemberId)
            mNeedRefreshRelation = false
        }
        PageTracker.trackPageView(
            "personal_homepage",
            MemberManager.getCurrentMember()
        )
        if (!isFirst) {
            if (mCurrentMember?.id == mMemberId) {
                requestData()
            }
        }
        // Member rights are requested on every resume, not just the first.
        mInfoViewModel?.requestMemberRight(mMemberId)
        isFirst = false
    }


    /**
     * 接收到刷新关系的消息后，标记在 onResume 中重新请求关系接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: RefreshMemberRelationEvent) {
        mNeedRefreshRelation = true
    }



    /*** 1: CP, 2: 闺蜜，3： 铁铁， 4：知己*/
    private fun getIntimacyType(type: Int): String {
        // Any other type yields an empty label.
        return when (type) {
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "铁铁"
            4 -> "知己"
            else -> ""
        }
    }

    // 这里需要使用 ViewPager 适配 Fragment, 否则不好动态切换 Fragment 内容
    class SimplePagerAdapter(fm: FragmentManager, fragments: List<Fragment>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val pagerFragments = fragments
        private val className = SimplePagerAdapter::class.java.simpleName

        override fun getCount() = pagerFragments.size

        override fun getItem(position: Int): Fragment {
            RouterModule.getLogger().d(className, "getItem :: position = $position")
            // Returns the prebuilt instance; position must be below getCount().
            return pagerFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence =
            pagerFragments[position].javaClass.simpleName

        /**
         * A page whose view is not in the list is reported as unchanged, so the pager keeps it.
         */
        override fun getItemPosition(`object`: Any) =
            pagerFragments.find { it.view == `object` }?.let {
                pagerFragments.indexOf(it)
            } ?: POSITION_UNCHANGED
    }

    companion object
}
