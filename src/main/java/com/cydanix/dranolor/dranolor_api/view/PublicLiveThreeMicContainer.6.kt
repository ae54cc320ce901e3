package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics3.AnalyticsSdk
import app.dranolor.callback.RecruitCallback
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.cydanix.dranolor.dranolor_api.dialog.HandHoldApplyDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * Mic container for a male and a female guest slot; the hand-hold button and game-info views below
 * are driven by those two slots and the signed-in user.
 */
class PublicLiveThreeMicContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), RecruitCallback {
    private var mBinding: PublicLiveThreeMicContainerBinding? = null

    private var mSelf: Member? = null

    private var mMaleMember: DranoLorMember? = null
    private var mFemaleMember: DranoLorMember? = null

    private fun showGuestHandHoldButton(totalRelation: AllRelationWrapper?) {
        // With no intimacy data the method returns without touching the button, so it keeps
        // whatever visibility it had before.
        val ralrirelFriendBean = totalRelation?.relation_ship?.intimacy_ship ?: return

        val relation = ralrirelFriendBean.intimacy_relation
        // Only relation type 1 can show the button; any other value hides it.
        if (relation != 1) {
            mBinding?.linearLayout1?.visibility = View.GONE
            return
        }

        val selfId = AuthSession.getUserId()
        // The viewer must sit in one of the two slots; onlookers never see the button.
        val isSelfRelation = this.mMaleMember?.id == selfId || this.mFemaleMember?.id == selfId

        if (!isSelfRelation) {
            mBinding?.linearLayout1?.visibility = View.GONE
            return
        }

        val status = ralrirelFriendBean.hand_hold_status
        // Status 1 shows a non-clickable "holding" label and 3 hides the button; every other
        // value, including unknown ones, offers the apply action.
        when (status) {
            1 -> {
                //holding
                mBinding?.linearLayout1?.visibility = View.VISIBLE
                mBinding?.textView19?.text = "牵手中"
                // A listener from an earlier apply state stays attached, but clearing clickability
                // stops taps; setOnClickListener in the apply branch makes the view clickable
                // again.
                mBinding?.linearLayout1?.isClickable = false
            }
            3 -> {
                //hide button
                mBinding?.linearLayout1?.visibility = View.GONE
            }
            else -> {
                //show apply button
                mBinding?.linearLayout1?.visibility = View.VISIBLE
                mBinding?.textView19?.text = "去牵手"
                mBinding?.linearLayout1?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The target is the other slot: if the viewer is not the male guest, the
                        // male guest is picked.
                        val member = if (mMaleMember?.id == selfId) mFemaleMember else mMaleMember
                        // 弹出邀请对话框
                        val targetMember = Member().also {
                            it.id = member?.id
                            it.nickname = member?.nickname
                            it.avatar = member?.avatar_url
                        }
                        showHandHoldApplyDialog(targetMember)
                    }
                })
            }
        }
    }

    /**
     * Video and non-video modes use different tag and layout views, so each branch first hides the
     * views the other mode uses. A null slot leaves its own views untouched.
     */
    private fun showGuestsGameInfo(isVideoMode: Boolean) {
        if (isVideoMode) {
            mBinding?.stateTextView5?.visibility = View.GONE
            mBinding?.stateTextView2?.visibility = View.GONE
            mBinding?.stateLinearLayout2?.visibility = View.GONE
            if (mMaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    // In video mode the male tag goes to stateTextView4; in the other mode it goes
                    // to stateTextView5.
                    showGameInfo(
                        mBinding?.stateLinearLayout5,
                        mBinding?.textView20,
                        mMaleMember?.game_nickname,
                        mBinding?.stateTextView4,
                        mMaleMember?.show_sub_tags,
                        mBinding?.imageView24,
                        mMaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.stateLinearLayout5?.visibility = View.GONE
                    mBinding?.stateTextView4?.visibility = View.GONE
                }
            }
            if (mFemaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    // The female slot uses stateLinearLayout3 here but stateLinearLayout2 in the
                    // other mode.
                    showGameInfo(
                        mBinding?.stateLinearLayout3,
                        mBinding?.textView11,
                        mFemaleMember?.game_nickname,
                        mBinding?.stateTextView1,
                        mFemaleMember?.show_sub_tags,
                        mBinding?.imageView13,
                        mFemaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.stateLinearLayout3?.visibility = View.GONE
                    mBinding?.stateTextView1?.visibility = View.GONE
                }
            }
        } else {
            mBinding?.stateTextView4?.visibility = View.GONE
            mBinding?.stateTextView1?.visibility = View.GONE
            mBinding?.stateLinearLayout3?.visibility = View.GONE
            if (mMaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.stateLinearLayout5,
                        mBinding?.textView20,
                        mMaleMember?.game_nickname,
                        mBinding?.stateTextView5,
                        mMaleMember?.show_sub_tags,
                        mBinding?.imageView24,
                        mMaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.stateLinearLayout5?.visibility = View.GONE
                    mBinding?.stateTextView5?.visibility = View.GONE
                }
            }
            if (mFemaleMember != null) {
                if (DranoLorState.currentRoom?.isNeedShowGameInfo() == true) {
                    showGameInfo(
                        mBinding?.stateLinearLayout2,
                        mBinding?.textView10,
                        mFemaleMember?.game_nickname,
                        mBinding?.stateTextView2,
                        mFemaleMember?.show_sub_tags,
                        mBinding?.imageView12,
                        mFemaleMember?.id == mSelf?.id
                    )
                } else {
                    mBinding?.stateLinearLayout2?.visibility = View.GONE
                    mBinding?.stateTextView2?.visibility = View.GONE
                }
            }
        }
    }

    private fun showHandHoldApplyDialog(target: Member?) {
        if (target == null) return
        val selfId = AuthSession.getUserId()
        // Evaluated once when the dialog opens; the success callback uses this snapshot even if
        // the slots change meanwhile.
        val isSelfRelation = this.mMaleMember?.id == selfId || this.mFemaleMember?.id == selfId

        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(AnalyticsEvent(
                "mutual_click_template").apply {
                    // The backslash makes the key a literal "$title" instead of a string template.
                    put("\$title", "hold_hands_entrance")
                    put("\$element_content", "hold_hands_entrance")
                    put("mutual_object_id", "mic")
                })
        Navigator.show(NavigatorHolder,
                HandHoldApplyDialog.newInstance(target,
                        "mic",
                        object : HandHoldResultCallback {
                            override fun onFailure() {
                            }

                            override fun onSuccess(holding: Boolean) {
                                // The lock action runs only if the viewer was on mic when the
                                // dialog opened.
                                if (isSelfRelation) {
                                    StatusBarAndStatusButtonHelper(
                                            HandHoldLockAction(ActionScene.GUEST)).runAction(context)
                                }
                            }
                        }))
    }

}
