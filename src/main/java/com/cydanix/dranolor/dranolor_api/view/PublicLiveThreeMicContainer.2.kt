package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import api.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import event.DialogEvent
import app.dranolor.callback.RecruitCallback
import app.dranolor.presenter.GuestRelationPresenter
import app.dranolor.state.DranoLorState
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.OnMicRpkConfigBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import dranolor.listener.DranoLorMemberListener

class PublicLiveThreeMicContainer(context: Context) : ConstraintLayout(context), RecruitCallback {
    private var isBlackRoom: Boolean = false
    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var mSelf: Member? = null
    private var mOperateListener: DranoLorMemberListener? = null
    private var mPresenter: GuestRelationPresenter? = null
    private var mMaleMember: DranoLorMember? = null
    private var mFemaleMember: DranoLorMember? = null
    private var mIsCountdown: Boolean = false
    private var mIsFindFemaleCountdown: Boolean = false
    private var mGuestsIsBind: Boolean = false
    private var mFriendGift : Gift? = null
    
    
    /**
     * The owner sees plain seat labels on both seats. Other viewers get the "click to go on mic"
     * prompt only on the seat matching their own gender. A viewer not known to be male gets it on
     * the female seat.
     */
    private fun getDesc(isMaleGuestView: Boolean): String {
        return when {
            DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true -> {
                if (isMaleGuestView) "小哥哥" else "小姐姐"
            }
            mSelf?.isMale() == true -> {
                if (isMaleGuestView) "点击上麦" else "小姐姐"
            }
            else -> {
                if (isMaleGuestView) "小哥哥" else "点击上麦"
            }
        }
    }
    
    /**
     * Only a non-null gift is cached, so a failed lookup is retried on the next call. If
     * mPresenter is null, the callback is never invoked.
     */
    private fun getFriendGiftInfo(callback: (gift: Gift?) -> Unit) {
        mFriendGift?.let {
            callback(it)
        } ?:let {
            mPresenter?.getGift(
                (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)
                    ?.audio_tryst_triadic_config?.request_friends_gift_id
            ) { gift ->
                gift?.let {
                    mFriendGift = it
                    callback(it)
                } ?:let {
                    callback(null)
                }
            }
        }
    }
    
    private fun getGuestsRelation() {
        // Guest relation needs both seats filled; clearing mGuestsIsBind here stops a stale
        // binding from outliving a guest who left.
        if (mMaleMember == null || mFemaleMember == null) {
            mGuestsIsBind = false
            return
        }
        mPresenter?.refreshGuestsRelation(
            roomType = 1,
            roomId = DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
            uid = mMaleMember?.id ?: "",
            otherId = mFemaleMember?.id ?: ""
        )
    }
    
    private fun getMeAndGuestRelation() {
        // A male viewer is paired with the female guest. Any other viewer, including a null mSelf,
        // is paired with the male guest. Nothing is requested while that seat is empty.
        if (mSelf?.isMale() == true) {
            if (mFemaleMember != null) {
                mPresenter?.refreshMeAndGuestRelation(
                    roomType = 1,
                    roomId = DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                    uid = mSelf?.id ?: "",
                    otherId = mFemaleMember?.id ?: ""
                )
            }
        } else {
            if (mMaleMember != null) {
                mPresenter?.refreshMeAndGuestRelation(
                    roomType = 1,
                    roomId = DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0,
                    uid = mSelf?.id ?: "",
                    otherId = mMaleMember?.id ?: ""
                )
            }
        }
    }
    
    private fun getOnMicConfig(): OnMicRpkConfigBean? {
        return (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)
            ?.sign_mic_red_packet_config
    }
    
    private fun getPlaymateRelation(appId:String, callback: (success: Boolean, memberPlaymateRelationData: MemberPlaymateRelation?) -> Unit) {
        val call = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).getChatRelation(appId)
        HttpLauncher.enqueue(call,
            callback = PlaymateRelationRequest(callback))
    }
    
    internal fun getShowInviteJoinFamilyDlgRunnable(
        invitedMember: DranoLorMember
    ): Runnable {
        return GroupCheckRunnable(invitedMember, this@PublicLiveThreeMicContainer)
    }
    
    private fun initListener() {
        mBinding?.micAvatarView3?.run {
            setOnClickListener(InitListenerOneClickListener())
        }
        mBinding?.micAvatarView2?.run {
            setOnClickListener(object : NoDoubleClickListener() {
            
                override fun onNoDoubleClick(v: View?) {
                    mMaleMember?.let {
                        // Dialogs only open for an occupied seat. micAvatarView2 maps to the male
                        // guest and micAvatarView1 to the female guest.
                        EventBusProxy.post(DialogEvent("member_info", mMaleMember))
                    }
                }
            })
        }
        mBinding?.micAvatarView1?.run {
            setOnClickListener(object : NoDoubleClickListener() {
            
                override fun onNoDoubleClick(v: View?) {
                    mFemaleMember?.let {
                        EventBusProxy.post(DialogEvent("member_info", mFemaleMember))
                    }
                }
            })
        }
        mBinding?.imageView9?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Owner taps on this seat are ignored without feedback. Seat 2 accepts male
                // viewers only.
                if (DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true) return
                if (mSelf?.isMale() != true) {
                    ToastUtils.showShortText("您不能上这个麦位，请换一个哦")
                    return
                }
                // In a black room the mic is operated directly with the mic_areas entry for mic 2.
                // That entry may be null if the room lists none. Otherwise the presenter's
                // dismissRequest is used instead.
                if (isBlackRoom) {
                    val info = DranoLorState.currentRoom?.mic_areas?.find {
                        it.mic_num == 2
                    }
                    mOperateListener?.operateMic(2, null, info)
                } else {
                    
                    mPresenter?.dismissRequest(
                        DranoLorState.currentRoom?.id,
                        2
                    )
                }
            }
            
        })
        
        mBinding?.imageView10?.run {
            setOnClickListener(object : NoDoubleClickListener() {
            
                override fun onNoDoubleClick(v: View?) {
                    // Same rules as seat 2, but seat 3 accepts female viewers only.
                    if (DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true) return
                    if (mSelf?.isFemale() != true) {
                        ToastUtils.showShortText("您不能上这个麦位，请换一个哦")
                        return
                    }
                    if (isBlackRoom) {
                        val info = DranoLorState.currentRoom?.mic_areas?.find {
                            it.mic_num == 3
                        }
                        mOperateListener?.operateMic(3, null, info)
                    } else {
                        mPresenter?.dismissRequest(
                            DranoLorState.currentRoom?.id,
                            3
                        )
                    }
                }
            })
        }
        mBinding?.svgaImageView6?.setOnClickListener {
            // The animation overlays seat 3, so taps are forwarded to keep the owner and gender
            // checks in one place.
            mBinding?.imageView10?.performClick()
        }
        //关系点击--->添加关系
        mBinding?.frameLayout1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onLeftAddRelationClicked()
            }
        })
        //关系点击--->添加关系
        mBinding?.frameLayout2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onLeftAddRelationClicked()
            }
        })
        //关系点击--->添加关系
        mBinding?.frameLayout3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onRightAddRelationClicked()
            }
        })
        //关系点击--->添加关系
        mBinding?.frameLayout4?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onRightAddRelationClicked()
            }
        })
        
        mBinding?.stateConstraintLayout2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(u: View?) {
                // While a recruit countdown is running, a tap shows the result dialog instead of
                // starting a second recruit. Type 0 goes with mIsCountdown and type 1 with
                // mIsFindFemaleCountdown.
                if (mIsCountdown) {
                    showRecruitResultDialog(0)
                } else {
                    mPresenter?.startRecruit(0)
                }
            }
        })
        
        mBinding?.stateConstraintLayout1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(u: View?) {
                if (mIsFindFemaleCountdown) {
                    showRecruitResultDialog(1)
                } else {
                    mPresenter?.startRecruit(1)
                }
            }
        })

        mBinding?.imageView26?.setOnClickListener(InitListenerThirteenClickListener())
    }

}
