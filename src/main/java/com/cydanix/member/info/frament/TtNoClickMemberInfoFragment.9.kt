package com.cydanix.member.info.frament

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.R
import com.cydanix.member.info.databinding.FragmentMemberInfoTtNoclickBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import platform.analytics.sensors.event.track.PersonalPageTracker
import platform.core.kit.account.UserManager
import platform.core.kit.common.toast.ToastUtil
import platform.core.kit.layer.DialogLayer
import platform.core.kit.router.Router
import platform.core.kit.widget.dialog.DialogFactory

open class TtNoClickMemberInfoFragment : BaseImmersiveFragment() {

    private var mBinding: FragmentMemberInfoTtNoclickBinding? = null

    var mCurrentMember: Member? = null

    var mInfoViewModel: MemberInfoViewModel? = null

    var mTargetMember: Member? = null

    var mMemberId: String? = null

    companion object

    //通知关注、加好友、私聊按钮
    private fun notifyRelationButtons(member: Member?) {

        // A logged-out member gets no bottom bar and no click listeners. It returns before the
        // self check, so this also applies to one's own profile.
        if (member?.is_logout == true) {
            mBinding?.llOperateBottom?.isVisible = false
            return
        }

        //如果是自己
        if (mCurrentMember?.id == mMemberId) {
            mBinding?.llOperateBottom?.isVisible = false
            mBinding?.tvAddFriend?.text = "邀请好友"
            mBinding?.tvSendMsg?.text = "编辑资料"
            mBinding?.flAddFriend?.setOnClickListener {
                PersonalPageTracker.instance.trackClick("personal_page","invite_friend")
            }
            mBinding?.flSendMsg?.setOnClickListener {
                // Opened from the recommend list, the edit button hands off to
                // fromRecommendPeopleListSendMsg and skips both the edit route and the
                // edit_profile tracking.
                if(fromPage == "recommend_people_list"){
                    fromRecommendPeopleListSendMsg()
                    return@setOnClickListener
                }


                Router.build("/member/edit").navigate()

                PersonalPageTracker.instance.trackClick("personal_page","edit_profile")
            }
            return
        }

        // Only follow_type 0 to 3 are handled. Any other value or null leaves flFollow and
        // tvIpArea as a previous call left them.
        val followType = member?.follow_type

        //未关注或可回关时才显示关注按钮
        if (followType == 0) {
            mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
            mBinding?.tvIpArea?.text = "+ 关注"
            mBinding?.flFollow?.isVisible = true

            mBinding?.flAddFriend?.isVisible = false
        } else if (followType == 1) {
            mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
            // Clears any compound drawable for the already-followed states. The 0 and 2 branches
            // only set text.
            mBinding?.tvIpArea?.setCompoundDrawables(null, null, null, null)
            mBinding?.tvIpArea?.text = "已关注"
            mBinding?.flFollow?.isVisible = false

            mBinding?.flAddFriend?.isVisible = false
        } else if (followType == 2) {

            mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
            mBinding?.tvIpArea?.text = "+ 回关"
            mBinding?.flFollow?.isVisible = true

            mBinding?.flAddFriend?.isVisible = false
        } else if (followType == 3) {
            mBinding?.flFollow?.setBackgroundResource(R.drawable.bg_follow_corner_100)
            mBinding?.tvIpArea?.setCompoundDrawables(null, null, null, null)
            mBinding?.tvIpArea?.text = "相互关注"
            mBinding?.flFollow?.isVisible = false
            // This is a first pass on flAddFriend. The apply_friend_status block below sets it
            // again and wins.
            if (member?.is_friend != true) {
                mBinding?.flAddFriend?.isVisible = true
            } else {
                mBinding?.flAddFriend?.isVisible = false
            }
        }

        // The listener reads member.follow_type when clicked, not the followType captured above.
        // States 0 and 2 send "1" and states 1 and 3 send "2".
        mBinding?.flFollow?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {

                when (member?.follow_type) {
                    0 -> {
                        //黑名单提示
                        showHasBlackFollowDialogTip {
                            // Follow requests use member?.id, while the "2" requests in states 1
                            // and 3 use mTargetMember?.id.
                            mInfoViewModel?.changeFollowType(member?.id, "1")

                            PersonalPageTracker.instance.trackClick("personal_page","follow",member?.id)
                        }
                    }

                    1 -> {
                        //黑名单提示
                        showHasBlackFollowDialogTip {
                            mInfoViewModel?.changeFollowType(mTargetMember?.id, "2")
                        }
                    }

                    2 -> {
                        //黑名单提示
                        showHasBlackFollowDialogTip {
                            mInfoViewModel?.changeFollowType(member?.id, "1")

                            PersonalPageTracker.instance.trackClick("personal_page","follow",member?.id)
                        }
                    }

                    // Mutual follow asks for confirmation first. Only the negative button ("不关注")
                    // sends the change, and the positive one just dismisses.
                    3 -> {
                        val fragment: DialogFragment = DialogFactory.create(){
                            setTitle("确定取消关注吗？")
                            setMessage("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
                            setPositive("继续关注") {
                            }
                            setNegative("不关注") {
                                mInfoViewModel?.changeFollowType(mTargetMember?.id, "2")
                            }
                        }

                        DialogLayer.show(fragment)
                    }
                }
            }
        })

        // Resets the label because the self branch writes "编辑资料" into the same view.
        mBinding?.tvSendMsg?.text = "发消息"

        //显示加好友按钮
        if (member?.is_friend != true) {
            //数据显示隐藏
            when (member?.apply_friend_status) {
                0 -> {  //申请
                    // Visibility depends on follow_type, but the label, icon, background and
                    // listener are still set while hidden, so they are ready if the view is shown
                    // later.
                    if (member?.follow_type != 3) {
                        mBinding?.flAddFriend?.isVisible = false
                    }else{
                        mBinding?.flAddFriend?.isVisible = true
                    }

                    mBinding?.tvAddFriend?.text = "申请密友"

                    // setCompoundDrawables draws with the drawable's own bounds. Without setBounds
                    // the icon would have zero size and not appear.
                    val updateProductDrawable0 = resources?.getDrawable(R.drawable.ic_add_friend_white)
                    updateProductDrawable0?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        mBinding?.tvAddFriend?.setCompoundDrawables(it, null, null, null)
                    }

                    // A score of at least 100 gets the solid background and anything lower gets
                    // the translucent one. A null score counts as 0.
                    if ((member?.intimacy_score ?: 0) >= 100) {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_corner_100)
                    } else {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_trans_50_corner_100)
                    }
                    mBinding?.flAddFriend?.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View) {
                            // Youth mode is checked before intimacy, so it blocks even at a score
                            // of 100 or more. The score check reads mTargetMember at click time,
                            // not the member used for the background. For example, 99 shows the
                            // toast and 100 sends the request.
                            if (UserManager.getInstance().currentMember().is_young == true) {
                                ToastUtil.showToast("已开启青少年模式，不能申请贴贴")
                            } else if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtil.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.applyFriend(1, mMemberId)

                                PersonalPageTracker.instance.trackClick("personal_page","add_friend",mMemberId)
                            }
                        }
                    })
                }
                1 -> {  //已申请
                    if (member?.follow_type != 3) {
                        mBinding?.flAddFriend?.isVisible = false
                    }else{
                        mBinding?.flAddFriend?.isVisible = true
                    }

                    mBinding?.tvAddFriend?.text = "已申请"

                    val updateProductDrawable = resources?.getDrawable(R.drawable.ic_add_friend_receive)
                    updateProductDrawable?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        mBinding?.tvAddFriend?.setCompoundDrawables(it, null, null, null)
                    }

                    if ((member?.intimacy_score ?: 0) >= 100) {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_corner_100)
                    } else {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_trans_50_corner_100)
                    }
                    // An empty listener replaces one left from an earlier call, so "已申请" does
                    // nothing when tapped.
                    mBinding?.flAddFriend?.setOnClickListener {
                    }
                }
                2 -> {
                    if (member?.follow_type != 3) {
                        mBinding?.flAddFriend?.isVisible = false
                    }else{
                        mBinding?.flAddFriend?.isVisible = true
                    }

                    mBinding?.tvAddFriend?.text = "申请密友"

                    val updateProductDrawable0 = resources?.getDrawable(R.drawable.ic_add_friend_white)
                    updateProductDrawable0?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        mBinding?.tvAddFriend?.setCompoundDrawables(it, null, null, null)
                    }

                    if ((member?.intimacy_score ?: 0) >= 100) {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_corner_100)
                    } else {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_trans_50_corner_100)
                    }
                    mBinding?.flAddFriend?.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View) {
                            if (UserManager.getInstance().currentMember().is_young == true) {
                                ToastUtil.showToast("已开启青少年模式，不能申请贴贴")
                            } else if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtil.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.applyFriend(1, mMemberId)

                                PersonalPageTracker.instance.trackClick("personal_page","add_friend",mMemberId)
                            }
                        }
                    })
                }
                // Statuses 3 and 4 send applyFriend(2) and track accept_friend, where 0, 2 and
                // other values send 1 and track add_friend.
                3, 4->{
                    if (member?.follow_type != 3) {
                        mBinding?.flAddFriend?.isVisible = false
                    }else{
                        mBinding?.flAddFriend?.isVisible = true
                    }

                    mBinding?.tvAddFriend?.text = "申请密友"

                    val updateProductDrawable0 = resources?.getDrawable(R.drawable.ic_add_friend_white)
                    updateProductDrawable0?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        mBinding?.tvAddFriend?.setCompoundDrawables(it, null, null, null)
                    }

                    if ((member?.intimacy_score ?: 0) >= 100) {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_corner_100)
                    } else {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_trans_50_corner_100)
                    }
                    mBinding?.flAddFriend?.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View) {
                            if (UserManager.getInstance().currentMember().is_young == true) {
                                // This toast text differs from the apply branches ("同意" instead of
                                // "申请").
                                ToastUtil.showToast("已开启青少年模式，不能同意贴贴")
                            } else if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtil.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.applyFriend(2, mMemberId)

                                PersonalPageTracker.instance.trackClick("personal_page","accept_friend",mMemberId)
                            }
                        }
                    })

                }
                // Status 10 hides the button whatever the follow state, and leaves its text and
                // listener from any earlier call.
                10 -> {
                    mBinding?.flAddFriend?.isVisible = false
                }
                else -> {
                    if (member?.follow_type != 3) {
                        mBinding?.flAddFriend?.isVisible = false
                    }else{
                        mBinding?.flAddFriend?.isVisible = true
                    }

                    mBinding?.tvAddFriend?.text = "申请密友"

                    val updateProductDrawable0 = resources?.getDrawable(R.drawable.ic_add_friend_white)
                    updateProductDrawable0?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        mBinding?.tvAddFriend?.setCompoundDrawables(it, null, null, null)
                    }

                    if ((member?.intimacy_score ?: 0) >= 100) {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_corner_100)
                    } else {
                        mBinding?.flAddFriend?.setBackgroundResource(R.drawable.bg_0089ff_trans_50_corner_100)
                    }
                    // Unlike statuses 0 and 2, this fallback sends applyFriend(1) without any
                    // tracking.
                    mBinding?.flAddFriend?.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(view: View) {
                            if (UserManager.getInstance().currentMember().is_young == true) {
                                ToastUtil.showToast("已开启青少年模式，不能申请贴贴")
                            } else if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtil.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.applyFriend(1, mMemberId)
                            }
                        }
                    })
                }
            }

        } else {    //已经是好友
            mBinding?.flAddFriend?.isVisible = false
        }

        // The bar is shown only after both the follow and friend parts are set up. The logged-out
        // and self paths return before this line.
        mBinding?.llOperateBottom?.isVisible = true
    }
}
