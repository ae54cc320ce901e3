package com.cydanix.member.info.frament

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.common3.AppGlobals
import common.ToastUtils
import app.event.bus.EventBusProxy
import app.flags.EmptyTagThree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import teen.error.NetErrorCode
import member.route.Res
import router.Router
import app.task3.Threads

class MemberInfoFragment : BaseImmersiveFragment() {
    companion object {
        const val APPLY_CLOSE_FRIEND_INTIMACY_LIMIT = 100
    }

    private var mBinding: FragmentMemberInfoBinding? = null
    private var mPosition = 0
    private var mMemberId: String? = null
    var mCurrentMember: Member? = null
    var mTargetMember: Member? = null
    var mMemberRelation: MemberRelation? = null
    private var mChatId: ChatId? = null
    var mainScope: CoroutineScope = MainScope()
    val TAG = "MemberInfoFragment"
    private var isFirst = true
    private var source: String? = null
    private var fromPage: String? = null
    private var hasInitMoment = false//moment是否初始化
    private var initTabIndex = 0
    private var hideSayHi = false
    private var mMemberEffectLayout: ViewGroup? = null

    // 动画
    private var mMemberEffectMp4View: GiftTransparentVideoViewV2? = null
    private var mNeedRefreshRelation = false

    var mInfoViewModel: MemberInfoViewModel? = null
    /**
     * Every observer is bound to viewLifecycleOwner, so this must only be called once the
     * fragment's view exists; the observers stop when that view is destroyed.
     */
    private fun addDataObserver() {
        mInfoViewModel?.relationLiveData?.observeSelectively(false, viewLifecycleOwner) {
               // A null relation is stored as an empty MemberRelation, so the null check in the
               // member observer still treats the relation as having arrived.
               if (it == null) mMemberRelation = MemberRelation() else mMemberRelation = it
                if (it?.is_be_black() == true || it?.is_black() == true) {
                    // If both flags are set, "you blocked them" takes precedence. The empty title
                    // is never reached, because the enclosing condition requires one of the flags.
                    val nameTitle= if (it?.is_black() == true) {
                        "您已将对方拉黑"
                    } else if (it?.is_be_black() == true) {
                        "对方设置了隐私权限"
                    } else {
                        ""
                    }
                    showEmptyView(Res.emptyRelationIcon,
                       nameTitle,
                        "无法查看更多信息",
                        ""
                    ) {}
                } else {
                    mainScope.launch {
                        refreshUIByRelation()
                    }
                }
            }

        mInfoViewModel?.actionLiveData?.observeSelectively(false, viewLifecycleOwner) {
                if (it== "block"){
                    // If no relation has arrived yet, nothing is flagged, but the toast, the event
                    // and the refresh below still happen.
                    mMemberRelation?.set_black(true)
                    ToastUtils.showMessage("已添加到黑名单")
                }
                if (it== "cancel"){
                    mMemberRelation?.set_black(false)
                    ToastUtils.showMessage("解除拉黑成功")
                }
                // This is posted for every action value, not only "block" and "cancel".
                EventBusProxy.post(EmptyTagThree())
                refreshUIByRelation()
            }

        mInfoViewModel?.memberLiveData?.observeSelectively(false, viewLifecycleOwner) {
                mTargetMember=  it
                mBinding?.textViewW?.setText(getShowNickname(it))
                // Relation buttons are drawn only once a relation is known and neither side has
                // blocked the other. A member arriving first sets only the nickname.
                val mRelationShouldDeal = (mMemberRelation?.is_black() ?: false) || (mMemberRelation?.is_be_black() ?: false)
                if (mMemberRelation == null || mRelationShouldDeal) {
                    return@observeSelectively
                }
                mainScope.launch{
                    notifyRelationButtons(it)
                }
            }
        mInfoViewModel?.stateLiveData?.observeSelectively(false,viewLifecycleOwner) {
                if (it==NetErrorCode.NET_ERROR){
                    showEmptyView(Res.emptyNetworkIcon,
                        "网络未连接",
                        "请检查网络状态",
                        "重新加载"
                        ) {
                        // Retrying re-runs the relation-driven refresh rather than reloading here.
                        refreshUIByRelation()
                    }
                }
            }

        mInfoViewModel?.chatIdLiveData?.observeSelectively(false, viewLifecycleOwner) {
                mChatId=it
                notifySayHi(it)
            }
        mInfoViewModel?.friendChatIdLiveData?.observeSelectively(false, viewLifecycleOwner) {
                mChatId=it
                notifySayHi(it)
                Router.buildRoute("/msg/conversation_detail")
                    .addParameter("conversation_id", it?.conversation_id)
                    .addParameter("conversation_sync", true)
                    .build()
            }

        mInfoViewModel?.applyDranoLorData?.observeSelectively(false, viewLifecycleOwner) {
                val applyFriendStatusNew = it?.apply_friend_status
                mTargetMember?.apply {
                    apply_friend_status = it?.apply_friend_status

                }
                // Status 0 also clears is_friend, so the friend state shown matches the withdrawn
                // application.
                if (applyFriendStatusNew == 0) {
                    mTargetMember?.is_friend =false
                }
                // Only status 10 gets a toast; other values just update the member and redraw the
                // buttons.
                if (applyFriendStatusNew == 10) {
                    ToastUtils.showMessage("你们已经成为${AppGlobals.appName}密友啦～")
                }
                notifyRelationButtons(mTargetMember)
            }

        mInfoViewModel?.toastLiveData?.observeSelectively(false, viewLifecycleOwner) {
            ToastUtils.showMessage(it)
        }

        mInfoViewModel?.errorInfoLiveData?.observeSelectively(false, viewLifecycleOwner) {
            ToastUtils.showMessage(it)
        }

        // The value is the follow state, 0 to 3. Any other value leaves the views unchanged but
        // still schedules the delayed redraw below.
        mInfoViewModel?.countLiveData?.observeSelectively(false, viewLifecycleOwner) {
                when (it) {
                    0 -> {
                        // 0=未关注 1=已关注 2=被关注 3=互相关注
                        mTargetMember?.follow_type = 0
                        mBinding?.frameLayoutF
                            ?.setBackgroundResource(Res.followBackground)
                        val drawableLeft: Drawable =
                            resources.getDrawable(Res.followIcon)
                        drawableLeft.setBounds(
                            0,
                            0,
                            drawableLeft.minimumWidth,
                            drawableLeft.minimumHeight
                        )
                        // setCompoundDrawables draws nothing unless bounds are set, hence the
                        // setBounds call with the drawable's minimum size.
                        mBinding?.textViewN?.setCompoundDrawables(drawableLeft, null, null, null)
                        mBinding?.textViewN?.text = "关注"
                        mBinding?.frameLayoutF?.visibility = View.VISIBLE
                        mBinding?.frameLayoutB?.visibility = View.GONE
                    }
                    1 -> {
                        mTargetMember?.follow_type = 1
                        mBinding?.frameLayoutF
                            ?.setBackgroundResource(Res.followedBackground)
                        // The followed states drop the left icon and hide the follow button.
                        mBinding?.textViewN?.setCompoundDrawables(null, null, null, null)
                        mBinding?.textViewN?.text = "已关注"
                        mBinding?.frameLayoutB?.visibility = View.GONE
                        mBinding?.frameLayoutF?.visibility = View.GONE
                    }
                    2 -> {
                        mTargetMember?.follow_type = 2
                        mBinding?.frameLayoutF
                            ?.setBackgroundResource(Res.followBackground)
                        val drawableLeft: Drawable =
                            resources.getDrawable(Res.followIcon)
                        drawableLeft.setBounds(
                            0,
                            0,
                            drawableLeft.minimumWidth,
                            drawableLeft.minimumHeight
                        )
                        mBinding?.textViewN?.setCompoundDrawables(drawableLeft, null, null, null)
                        mBinding?.textViewN?.text = "回关"
                        mBinding?.frameLayoutF?.visibility = View.VISIBLE
                        mBinding?.frameLayoutB?.visibility = View.GONE
                    }
                    3 -> {
                        mTargetMember?.follow_type = 3
                        mBinding?.frameLayoutF
                            ?.setBackgroundResource(Res.followedBackground)
                        mBinding?.textViewN?.setCompoundDrawables(null, null, null, null)
                        mBinding?.textViewN?.text = "相互关注"
                        mBinding?.frameLayoutF?.visibility = View.GONE
                        // On mutual follow, frameLayoutB is offered only while the two are not yet
                        // friends.
                        if (mTargetMember?.is_friend != true)
                            mBinding?.frameLayoutB?.visibility = View.VISIBLE
                        else
                            mBinding?.frameLayoutB?.visibility = View.GONE
                    }
                }
                // mTargetMember is read when the delayed block runs, 500 ms later, not when it is
                // scheduled.
                Threads.runOnMainDelayed(500) {
                    notifyRelationButtons(mTargetMember)
                }
            }

        mInfoViewModel?.chatRoomIdLiveData?.observeSelectively(false, viewLifecycleOwner) {
            Router.buildRoute("/msg/conversation_detail")
                .addParameter("conversation_id", it)
                .build()
        }
    }
}
