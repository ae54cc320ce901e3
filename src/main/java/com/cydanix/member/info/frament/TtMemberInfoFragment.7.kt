package com.cydanix.member.info.frament

import android.view.View
import androidx.fragment.app.DialogFragment
import app.core.base.account.AccountManager
import app.core.base.popup.DialogManager
import app.core.base.router.RouteUtil
import app.core.base.ui.dialog.DialogBuilder
import app.core.base.ui.dialog.DialogFactory
import app.core.base.util.toast.ToastUtils
import app.feature.stat.event.track.EventTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.R
import com.cydanix.member.info.databinding.FragmentMemberInfoTtBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

/**
 * Fragment whose relation bar (follow, friend-apply and message/edit buttons) is rebuilt from a
 * member's state by notifyRelationButtons.
 */
class TtMemberInfoFragment : BaseImmersiveFragment() {
    var mTargetMember: Member? = null
    private var mBinding: FragmentMemberInfoTtBinding? = null
    private var mInfoViewModel: MemberInfoViewModel? = null
    var mMemberId: String? = null

    private var mCurrentMember: Member? = null
    /**
     * Call this again whenever the relation changes. Every click listener it installs reads the
     * `member` passed to that call, so a stale `member` gives stale actions.
     */
    private fun notifyRelationButtons(member: Member?) {
        // A logged-out member hides the whole bar, ahead of every other check, including the
        // own-profile check.
        if (member?.is_logout == true) {
            mBinding?.linearLayout3?.visibility = View.GONE
            return
        }
        // Viewing your own profile hides the bar, relabels the buttons and returns before any
        // follow or friend logic runs.
        if (mCurrentMember?.id == mMemberId) {
            mBinding?.linearLayout3?.visibility = View.GONE
            mBinding?.textView1?.text = "邀请好友"

            mBinding?.textView10?.text = "编辑资料"
            // The empty listener replaces any apply or accept handler left on this button by an
            // earlier call for another member.
            mBinding?.frameLayout1?.setOnClickListener { }
            mBinding?.frameLayout6?.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View?) {
                    // Coming from the recommend list, the button sends a message even on your own
                    // profile, instead of opening profile editing.
                    if (fromPage == "recommend_people_list") {
                        fromRecommendPeopleListSendMsg()
                    } else {
                        RouteUtil.build("/member/edit").navigate()
                        EventTracker.track("personal_page", "edit_profile")
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
            return
        }
        // follow_type: 0 none, 1 following, 2 followed by the target, 3 mutual
        when (member?.follow_type) {
            // Status 0 and 2 show the follow button with the add icon. Status 1 and 3 hide it.
            // Null or any other value leaves the views as the previous call set them.
            0 -> {
                mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                // setCompoundDrawables draws with the bounds already set, so the icon stays
                // invisible without setBounds.
                val drawable = resources.getDrawable(R.drawable.member_ic_add_black)
                val minW = drawable.minimumWidth
                val minH = drawable.minimumHeight
                drawable.setBounds(0, 0, minW, minH)
                mBinding?.textView5?.setCompoundDrawables(drawable, null, null, null)
                mBinding?.textView5?.text = "关注"
                mBinding?.frameLayout2?.visibility = View.VISIBLE
                mBinding?.frameLayout1?.visibility = View.GONE

            }
            1 -> {
                mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                mBinding?.textView5?.setCompoundDrawables(null, null, null, null)
                mBinding?.textView5?.text = "已关注"
                mBinding?.frameLayout2?.visibility = View.GONE
                mBinding?.frameLayout1?.visibility = View.GONE


            }
            2 -> {
                mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                val drawable = resources.getDrawable(R.drawable.member_ic_add_black)
                val minW = drawable.minimumWidth
                val minH = drawable.minimumHeight
                drawable.setBounds(0, 0, minW, minH)
                mBinding?.textView5?.setCompoundDrawables(drawable, null, null, null)
                mBinding?.textView5?.text = "回关"
                mBinding?.frameLayout2?.visibility = View.VISIBLE
                mBinding?.frameLayout1?.visibility = View.GONE


            }
            3 -> {
                mBinding?.frameLayout2?.setBackgroundResource(R.drawable.bg_follow_corner_100)
                mBinding?.textView5?.setCompoundDrawables(null, null, null, null)
                mBinding?.textView5?.text = "相互关注"
                mBinding?.frameLayout2?.visibility = View.GONE
                // This is only a first pass. The friend-status block below sets frameLayout1
                // visibility again.
                if (member?.is_friend != true) {
                    mBinding?.frameLayout1?.visibility = View.VISIBLE
                } else {
                    mBinding?.frameLayout1?.visibility = View.GONE
                }


            }
        }

        // Update code "1" follows and "2" unfollows. Mutual followers get a confirmation dialog
        // first, because unfollowing clears the close-friend bond and intimacy.
        mBinding?.frameLayout2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {

                // The negative button performs the unfollow. The positive one only closes the
                // dialog.
                fun buildUnfollowDialog(d: DialogBuilder) {
                    d.setTitle("确定取消关注吗？")
                    d.setMessage("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
                    d.setPositive("继续关注") {
                    }
                    d.setNegative("不关注") {
                        // This uses mTargetMember's id rather than `member`'s, so mTargetMember
                        // must be set before the dialog can act.
                        mInfoViewModel?.updateRelation(mTargetMember?.id, "2")
                    }
                }
                when (member?.follow_type) {
                    0 -> {
                        showHasBlackFollowDialogTip {
                            mInfoViewModel?.updateRelation(member?.id, "1")
                            EventTracker.trackWithTarget("personal_page", "follow", member?.id)
                        }
                    }
                    1 -> {
                        showHasBlackFollowDialogTip {
                            mInfoViewModel?.updateRelation(mTargetMember?.id, "2")
                        }
                    }
                    2 -> {
                        showHasBlackFollowDialogTip {
                            mInfoViewModel?.updateRelation(member?.id, "1")
                            EventTracker.trackWithTarget("personal_page", "follow", member?.id)
                        }
                    }
                    3 -> {
                        val dialog: DialogFragment = DialogFactory.create {
                            buildUnfollowDialog(this)
                        }

                        DialogManager.show(dialog)

                    }
                }
            }
        })

        // This resets the label, since an own-profile call may have left "编辑资料" on this button.
        mBinding?.textView10?.text = "发消息"
        // friends and apply status 10 get no apply button
        if (member?.is_friend != true && member?.apply_friend_status != 10) {
            if (member?.apply_friend_status == 3 || member?.apply_friend_status == 4) {
                // the target has applied, so the button accepts
                mBinding?.frameLayout1?.visibility = if (member?.follow_type == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                mBinding?.textView1?.text = "申请密友"
                val drawable =
                    resources?.getDrawable(R.drawable.ic_add_friend_white)
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    mBinding?.textView1?.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                // Below 100 intimacy, the button gets the 50%-transparent background. For example,
                // a score of 99 looks dimmed, and tapping it shows the intimacy toast.
                mBinding?.frameLayout1?.setBackgroundResource(
                    if ((member?.intimacy_score ?: 0) >= 100) R.drawable.bg_0089ff_corner_100 else R.drawable.bg_0089ff_trans_50_corner_100
                )


                mBinding?.frameLayout1?.setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(view: View?) {
                        // Youth mode blocks the action before the intimacy check, so the intimacy
                        // toast never shows for young users.
                        if (AccountManager.get().user.is_young == true) {
                            ToastUtils.showToast("已开启青少年模式，不能同意贴贴")
                        } else {
                            // The check reads mTargetMember's score, while the background above
                            // was chosen from `member`'s score.
                            if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                // requestFriend with 2 accepts the other side's application. With
                                // 1 it sends a new one.
                                mInfoViewModel?.requestFriend(2, mMemberId)
                                EventTracker.trackWithTarget("personal_page", "accept_friend", mMemberId)
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })

            } else if (member?.apply_friend_status == 0) {
                mBinding?.frameLayout1?.visibility = if (member?.follow_type == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                mBinding?.textView1?.text = "申请密友"
                val drawable =
                    resources?.getDrawable(R.drawable.ic_add_friend_white)
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    mBinding?.textView1?.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                mBinding?.frameLayout1?.setBackgroundResource(
                    if ((member?.intimacy_score ?: 0) >= 100) R.drawable.bg_0089ff_corner_100 else R.drawable.bg_0089ff_trans_50_corner_100
                )
                mBinding?.frameLayout1?.setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(view: View?) {
                        if (AccountManager.get().user.is_young == true) {
                            ToastUtils.showToast("已开启青少年模式，不能申请贴贴")
                        } else {
                            if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.requestFriend(1, mMemberId)
                                EventTracker.trackWithTarget(
                                    "personal_page", "add_friend", mMemberId
                                )
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })
            } else if (member?.apply_friend_status == 1) {
                mBinding?.frameLayout1?.visibility = if (member?.follow_type == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Status 1 means an application is already sent. The button shows "已申请" with the
                // receive icon, and the empty listener below makes taps do nothing.
                mBinding?.textView1?.text = "已申请"
                val drawable =
                    resources?.getDrawable(R.drawable.ic_add_friend_receive)
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    mBinding?.textView1?.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                mBinding?.frameLayout1?.setBackgroundResource(
                    if ((member?.intimacy_score ?: 0) >= 100) R.drawable.bg_0089ff_corner_100 else R.drawable.bg_0089ff_trans_50_corner_100
                )
                mBinding?.frameLayout1?.setOnClickListener {
                }
            } else if (member?.apply_friend_status == 2) {
                mBinding?.frameLayout1?.visibility = if (member?.follow_type == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                mBinding?.textView1?.text = "申请密友"
                val drawable =
                    resources?.getDrawable(R.drawable.ic_add_friend_white)
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    mBinding?.textView1?.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                mBinding?.frameLayout1?.setBackgroundResource(
                    if ((member?.intimacy_score ?: 0) >= 100) R.drawable.bg_0089ff_corner_100 else R.drawable.bg_0089ff_trans_50_corner_100
                )
                mBinding?.frameLayout1?.setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(view: View?) {
                        if (AccountManager.get().user.is_young == true) {
                            ToastUtils.showToast("已开启青少年模式，不能申请贴贴")
                        } else {
                            if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.requestFriend(1, mMemberId)
                                EventTracker.trackWithTarget(
                                    "personal_page", "add_friend", mMemberId
                                )
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })
            } else {
                mBinding?.frameLayout1?.visibility = if (member?.follow_type == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                mBinding?.textView1?.text = "申请密友"
                val drawable =
                    resources?.getDrawable(R.drawable.ic_add_friend_white)
                if (drawable != null) {
                    drawable.setBounds(
                        0,
                        0,
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                    mBinding?.textView1?.setCompoundDrawables(
                        drawable,
                        null,
                        null,
                        null
                    )
                }
                mBinding?.frameLayout1?.setBackgroundResource(
                    if ((member?.intimacy_score ?: 0) >= 100) R.drawable.bg_0089ff_corner_100 else R.drawable.bg_0089ff_trans_50_corner_100
                )
                mBinding?.frameLayout1?.setOnClickListener(object : View.OnClickListener {
                    @SensorsDataInstrumented
                    override fun onClick(view: View?) {
                        if (AccountManager.get().user.is_young == true) {
                            ToastUtils.showToast("已开启青少年模式，不能申请贴贴")
                        } else {
                            if ((mTargetMember?.intimacy_score ?: 0) < 100) {
                                ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
                            } else {
                                mInfoViewModel?.requestFriend(1, mMemberId)
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })


            }

        } else {
            // Existing friends and status 10 get no friend button at all.
            mBinding?.frameLayout1?.visibility = View.GONE
        }
        // The bar is shown only at the end, after every button is set up. The logged-out and
        // own-profile paths hide it and return early, so they never reach this line.
        mBinding?.linearLayout3?.visibility = View.VISIBLE
    }

    companion object
}
