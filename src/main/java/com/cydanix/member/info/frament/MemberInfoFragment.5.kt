package com.cydanix.member.info.frament

import android.view.View
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.info.databinding.FragmentMemberInfoBinding
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import member.route.Res

open class MemberInfoFragment: BaseImmersiveFragment() {

    /**
     * Compared with mCurrentMember's id to decide whether this page belongs to the viewer.
     */
    private var mMemberId: String? = null

    private var mCurrentMember: Member? = null

    private var mBinding: FragmentMemberInfoBinding? = null

    // Sets up the follow, message and close-friend buttons for the shown member,
    // or the invite/edit buttons when the page belongs to the current member.
    private fun notifyRelationButtons(member: Member?) {
        // A logged-out member gets no relation row, and the method returns before any listener is
        // attached.
        if (member?.is_logout == true) {
            mBinding?.layoutRelationButtons?.visibility = View.GONE
            return
        }
        val currentMember = mCurrentMember
        // If both mCurrentMember and mMemberId are null, this comparison is true and the page is
        // treated as the viewer's own.
        if (currentMember?.id == mMemberId) {
            // On the viewer's own page the whole relation row stays hidden, even though the labels
            // and listeners below are still set.
            mBinding?.layoutRelationButtons?.visibility = View.GONE
            mBinding?.tvApplyFriend?.text = "邀请好友"
            mBinding?.tvMessage?.text = "编辑资料"
            mBinding?.btnApplyFriend?.setOnClickListener {
                presenter?.startPage(Route.Profile.inviteFriend)
            }
            mBinding?.btnMessage?.setOnClickListener {
                //修改身份信息
                presenter?.startPage(Route.Profile.editInfo)
            }
        } else {
            // A null or unlisted follow_type leaves the follow button's look and visibility as
            // they were. The click listener below is still replaced.
            when (member?.follow_type) {
                0 -> {
                    mBinding?.btnFollow?.setBackgroundResource(Res.bgPrimary)
                    val drawable = resources.getDrawable(Res.iconFollow)
                    // setCompoundDrawables draws with the drawable's current bounds, so they must
                    // be set first or the icon may not appear.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBinding?.tvFollow?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvFollow?.text = "关注"
                    mBinding?.btnFollow?.visibility = View.VISIBLE
                    mBinding?.btnApplyFriend?.visibility = View.GONE
                }
                1 -> {
                    mBinding?.btnFollow?.setBackgroundResource(Res.bgFollowed)
                    mBinding?.tvFollow?.setCompoundDrawables(null, null, null, null)
                    mBinding?.tvFollow?.text = "已关注"
                    mBinding?.btnFollow?.visibility = View.GONE
                    mBinding?.btnApplyFriend?.visibility = View.GONE
                }
                2 -> {
                    mBinding?.btnFollow?.setBackgroundResource(Res.bgPrimary)
                    val drawable = resources.getDrawable(Res.iconFollow)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBinding?.tvFollow?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvFollow?.text = "回关"
                    mBinding?.btnFollow?.visibility = View.VISIBLE
                    mBinding?.btnApplyFriend?.visibility = View.GONE
                }
                3 -> {
                    mBinding?.btnFollow?.setBackgroundResource(Res.bgFollowed)
                    mBinding?.tvFollow?.setCompoundDrawables(null, null, null, null)
                    mBinding?.tvFollow?.text = "相互关注"
                    mBinding?.btnFollow?.visibility = View.GONE
                    if (member?.is_friend != true) {
                        mBinding?.btnApplyFriend?.visibility = View.VISIBLE
                    } else {
                        mBinding?.btnApplyFriend?.visibility = View.GONE
                    }
                }
            }
            // The listener is rebuilt on each call, so it holds the latest member, which may be
            // null.
            mBinding?.btnFollow?.setOnClickListener(FollowButtonClickListener(member, this))
            mBinding?.tvMessage?.text = "发消息"
            // This block runs after the follow_type block, so the apply button's visibility set
            // there is always overridden here. is_friend is checked first, so a friend is hidden
            // whatever apply_friend_status holds.
            when {
                member?.is_friend==true -> {
                    mBinding?.btnApplyFriend?.visibility = View.GONE
                }
                // Status 10 hides the apply button and keeps whatever label and listener it had
                // before.
                member?.apply_friend_status==10 -> {
                    mBinding?.btnApplyFriend?.visibility = View.GONE
                }
                member?.apply_friend_status==0 -> {
                    //可以申请密友
                    mBinding?.btnApplyFriend?.visibility = if (member.follow_type==3)View.VISIBLE else View.GONE
                    mBinding?.tvApplyFriend?.text = "申请密友"
                    resources?.getDrawable(Res.iconApply)?.let { drawable ->
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        mBinding?.tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                    // A null intimacy_score counts as 0. For example, 99 gets the secondary
                    // background and 100 the primary, but the button opens the confirm dialog
                    // either way.
                    if ((member.intimacy_score ?: 0L) >= 100) {
                        mBinding?.btnApplyFriend?.setBackgroundResource(Res.bgPrimary)
                    } else {
                        mBinding?.btnApplyFriend?.setBackgroundResource(Res.bgSecondary)
                    }
                    mBinding?.btnApplyFriend?.setOnClickListener {
                        showConfirmDialog(member)
                    }
                }
                member?.apply_friend_status==3 || member?.apply_friend_status==4 -> {
                    mBinding?.btnApplyFriend?.visibility = if (member.follow_type==3)View.VISIBLE else View.GONE
                    mBinding?.tvApplyFriend?.text = "申请密友"
                    resources?.getDrawable(Res.iconApply)?.let { drawable ->
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        mBinding?.tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                    if ((member.intimacy_score ?: 0L) >= 100) {
                        mBinding?.btnApplyFriend?.setBackgroundResource(Res.bgPrimary)
                    } else {
                        mBinding?.btnApplyFriend?.setBackgroundResource(Res.bgSecondary)
                    }
                    mBinding?.btnApplyFriend?.setOnClickListener {
                        showConfirmDialog(member)
                    }
                }
                member?.apply_friend_status==2 -> {
                    mBinding?.btnApplyFriend?.visibility = if (member.follow_type==3)View.VISIBLE else View.GONE
                    mBinding?.tvApplyFriend?.text = "申请密友"
                    resources?.getDrawable(Res.iconApply)?.let { drawable ->
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        mBinding?.tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                    if ((member.intimacy_score ?: 0L) >= 100) {
                        mBinding?.btnApplyFriend?.setBackgroundResource(Res.bgPrimary)
                    } else {
                        mBinding?.btnApplyFriend?.setBackgroundResource(Res.bgSecondary)
                    }
                    mBinding?.btnApplyFriend?.setOnClickListener {
                        showConfirmDialog(member)
                    }
                }
                member?.apply_friend_status==1 -> {
                    //已申请
                    mBinding?.btnApplyFriend?.visibility = if (member.follow_type==3)View.VISIBLE else View.GONE
                    // Status 1 changes only the label and icon. The button still opens the same
                    // confirm dialog.
                    mBinding?.tvApplyFriend?.text = "已申请"
                    resources?.getDrawable(Res.iconApplied)?.let { drawable ->
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        mBinding?.tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                    if ((member.intimacy_score ?: 0L) >= 100) {
                        mBinding?.btnApplyFriend?.setBackgroundResource(Res.bgPrimary)
                    } else {
                        mBinding?.btnApplyFriend?.setBackgroundResource(Res.bgSecondary)
                    }
                    mBinding?.btnApplyFriend?.setOnClickListener {
                        showConfirmDialog(member)
                    }
                }
                else -> {
                    mBinding?.btnApplyFriend?.visibility = if (member?.follow_type == 3)View.VISIBLE else View.GONE
                    mBinding?.tvApplyFriend?.text = "申请密友"
                    resources?.getDrawable(Res.iconApply)?.let { drawable ->
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        mBinding?.tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                    if ((member?.intimacy_score ?: 0L) >= 100) {
                        mBinding?.btnApplyFriend?.setBackgroundResource(Res.bgPrimary)
                    } else {
                        mBinding?.btnApplyFriend?.setBackgroundResource(Res.bgSecondary)
                    }
                    mBinding?.btnApplyFriend?.setOnClickListener {
                        showConfirmDialog(member)
                    }
                }

            }
            // The row is shown only on another member's page, after every button has been set up.
            mBinding?.layoutRelationButtons?.visibility = View.VISIBLE
        }
    }
}
