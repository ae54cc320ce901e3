package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import relation.IGuestsRelation
import app.task3.Threads

class PublicLiveThreeMicContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), IGuestsRelation {
    private var isBlackRoom = false
    private var mGuestsIsBind = false

    private var mMaleMember: DranoLorMember? = null
    private var mFemaleMember: DranoLorMember? = null

    var mBinding: PublicLiveThreeMicContainerBinding? = null

    fun playAddFriendMicSvga(cmdMsg: DranoLorRoomMsg?, maleCallback: (() -> Unit)?, femaleCallback: (() -> Unit)?, other: (() -> Unit)?) {
        if (cmdMsg == null) {
            return
        }
        // Any message not strictly between the two seated members goes to the callbacks instead.
        // Routing is by receiver. If the receiver id and a seat are both null, they compare equal
        // and that seat's callback runs.
        if (mMaleMember == null || mFemaleMember == null || (cmdMsg.sender?.id != mMaleMember?.id && cmdMsg.sender?.id != mFemaleMember?.id) || (cmdMsg.receiver?.id != mMaleMember?.id && cmdMsg.receiver?.id != mFemaleMember?.id)) {
            if (cmdMsg.receiver?.id == mMaleMember?.id) {
                maleCallback?.invoke()
            } else if (cmdMsg.receiver?.id == mFemaleMember?.id) {
                femaleCallback?.invoke()
            } else {
                other?.invoke()
            }
            return
        }
        // The sender decides which side plays the shot and which avatar gets the heart.
        if (cmdMsg.sender?.id == mMaleMember?.id) {
            mBinding?.svgaImageView4?.showEffect("level_2_qbt_shot_to_right.svga", null)
            Threads.runOnMainDelayed(2000) {
                // The check runs again after the 2000 ms delay because a seat may have been
                // vacated meanwhile. cmdMsg is the captured message from the original call.
                if (mMaleMember != null && mFemaleMember != null) {
                    mBinding?.svgaImageView1?.showEffect("mic_avatar_heart.svga", null)
                    if (cmdMsg.is_friend()) {
                        mBinding?.svgaImageView5?.showEffect("three_person_room_mic_heart.svga", null)
                    }
                }
            }
        } else if (cmdMsg.sender?.id == mFemaleMember?.id) {
            mBinding?.svgaImageView3?.showEffect("level_2_qbt_shot_to_left.svga", null)
            Threads.runOnMainDelayed(2000) {
                if (mMaleMember != null && mFemaleMember != null) {
                    mBinding?.svgaImageView2?.showEffect("mic_avatar_heart.svga", null)
                    if (cmdMsg.is_friend()) {
                        mBinding?.svgaImageView5?.showEffect("three_person_room_mic_heart.svga", null)
                    }
                }
            }
        }
    }

    fun refreshAllRelation() {
        getGuestsRelation()
        getMeAndGuestRelation()
        // The small-mic hand-hold check only runs in a black room.
        if (isBlackRoom) {
            checkSmallMicHandHold()
        }
    }

    override fun refreshGuestsRelation(data: AllRelationWrapper?) {
        // The previous bind state is kept before the reset so that a change from bound to unbound
        // can be detected below.
        val lastBind = mGuestsIsBind
        mGuestsIsBind = false
        mBinding?.linearLayout1?.isGone = true
        // normal_ship 3 selects one of two layouts. intimacy_relation 0 shows the intimacy view,
        // and any other value shows the bond view.
        if (data?.relation_ship?.normal_ship == 3) {
            if (data.relation_ship?.intimacy_ship?.intimacy_relation == 0) {
                //亲密度
                refreshAvatarUI()
                adjustViewWhenConnect(false)
                showGuestsGameInfo(false)
                mBinding?.imageView25?.isGone = false
                mBinding?.imageView27?.isGone = true
                mBinding?.intimacyConnectView1?.isGone = true
                mBinding?.imageView9?.isGone = true
                // This refresh runs only on a change from bound to unbound. mGuestsIsBind is
                // already false, so a later call here will not repeat it until a bond is shown
                // again.
                if (lastBind) {
                    refreshAllRelation()
                }
                return
            } else {
                //羁绊
                mGuestsIsBind = true
                adjustViewWhenConnect(true)
                showGuestsGameInfo(true)
                mBinding?.imageView25?.isGone = true
                mBinding?.imageView27?.isGone = false
                mBinding?.imageView9?.isGone = false
                mBinding?.frameLayout8?.setBackgroundResource(0)
                mBinding?.frameLayout7?.setBackgroundResource(0)
                mBinding?.frameLayout1?.isGone = true
                mBinding?.frameLayout2?.isGone = true
                mBinding?.linearLayout3?.isGone = true
                mBinding?.micPlaceholder?.isGone = false
                mBinding?.frameLayout3?.isGone = true
                mBinding?.frameLayout4?.isGone = true
                mBinding?.linearLayout6?.isGone = true
                mBinding?.linearLayout5?.isGone = false
                data.let {
                    showGuestHandHoldButton(it)
                }
                refreshAllRelations()
                return
            }
        } else {
            refreshAvatarUI()
            adjustViewWhenConnect(false)
            showGuestsGameInfo(false)
            mBinding?.imageView25?.isGone = true
            mBinding?.imageView27?.isGone = true
            mBinding?.intimacyConnectView1?.isGone = true
            mBinding?.imageView9?.isGone = true
            if (lastBind) {
                refreshAllRelation()
            }
            return
        }
    }
}
