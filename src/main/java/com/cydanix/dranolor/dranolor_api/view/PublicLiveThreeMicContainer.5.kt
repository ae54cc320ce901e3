package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dranolor.callback.RecruitCallback
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.cydanix.makeVisible
import dranolor.listener.DranoLorMemberListener
import app.dranolor.state.RoomRepository
import util.isNullish

class PublicLiveThreeMicContainer : ConstraintLayout, RecruitCallback {

    //组件
    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var mIsCountdown = false
    private var mMaleMember: DranoLorMember? = null
    private var mOperateListener: DranoLorMemberListener? = null
    private var mSelf: Member? = null

    
    private var mSmallMicItemMap = hashMapOf<Int, PublicLiveMicItemView>()


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    //重置男嘉宾界面
    private fun resetMaleUI() {
        mMaleMember = null
        mBinding?.linearLayout1?.visibility = GONE
        adjustViewWhenConnect(false)

        mBinding?.frameLayout8?.setBackgroundResource(ResourceIds.change_home_search_male_logo_bg)
        mBinding?.imageView11?.visibility = VISIBLE

        mBinding?.micAvatarView2?.setMember(null)
        // INVISIBLE rather than GONE, so the avatar keeps its space in the layout.
        mBinding?.micAvatarView2?.visibility = View.INVISIBLE

        mBinding?.imageView29?.visibility= GONE
        mBinding?.imageView30?.visibility= GONE

        mBinding?.textView21?.text = getDesc(true)
        mBinding?.textView22?.text = getDesc(true)
        mBinding?.textView21?.typeface = Typeface.DEFAULT
        mBinding?.textView22?.typeface = Typeface.DEFAULT

        mBinding?.frameLayout1?.visibility = GONE
        mBinding?.frameLayout2?.visibility = GONE

        mBinding?.linearLayout3?.visibility = GONE
        mBinding?.linearLayout2?.visibility = VISIBLE
        mBinding?.textView21?.gravity = Gravity.CENTER
        //缺省状态，隐藏其余view
        mBinding?.redPackageProgressView?.visibility = GONE
        mBinding?.imageView25?.visibility = GONE
        mBinding?.imageView27?.visibility = GONE
        mBinding?.intimacyConnectView1?.visibility = GONE

        mBinding?.imageView9?.visibility = GONE
        mBinding?.stateLinearLayout5?.visibility = GONE
        mBinding?.stateTextView5?.visibility = GONE
        mBinding?.stateTextView4?.visibility = GONE

        //房主为运营家族成员或盟主，且房间类型不是11、19时，显示寻找男嘉宾入口
        if (RoomRepository.DranoLorState.currentRoom?.checkIsOwner(mSelf?.id) == true && (mSelf?.family?.ext?.isOperationsFamily() == true || mSelf?.is_league_leader() == true) && RoomRepository.DranoLorState.currentRoom?.show_type != 11 && RoomRepository.DranoLorState.currentRoom?.show_type != 19) {
            mBinding?.stateConstraintLayout2?.visibility = VISIBLE
            // While a countdown is running, the label, background, icon and constraints are left
            // as they are; only the entry's visibility is updated.
            if (!mIsCountdown) {
                mBinding?.textView16?.text = "寻找男嘉宾"
                mBinding?.stateConstraintLayout2?.setBackgroundResource(ResourceIds.connectingBackground)
                mBinding?.imageView15?.visibility = VISIBLE
                mBinding?.textView16?.let {
                    val layoutParams = it.layoutParams as? LayoutParams
                    // Anchors the label after the start anchor and clears startToStart so the two
                    // start constraints do not both apply.
                    layoutParams?.startToEnd = DranoLorApiConstants.startAnchorId
                    layoutParams?.startToStart = LayoutParams.UNSET
                    mBinding?.textView16?.layoutParams = layoutParams
                }
            }
            stopAllSvga()
        }else{
            mBinding?.stateConstraintLayout2?.visibility = GONE
           // SVGA animations are stopped in both branches, so a reset never leaves one playing.
           stopAllSvga()
        }
    }

    //重置麦位信息和重新连接监听
    private fun resetTargetItem(bean: PublicLiveMicStateInfo) {
        // A missing mic_num falls back to slot 0. If no item is mapped for the index, the reset
        // and listener calls do nothing.
        val index = bean.mic_num ?: 0
        mSmallMicItemMap[index]?.resetData(index, bean)
        // The listener is replaced on every reset. It captures this index, so clicks report the
        // slot being reset.
        mSmallMicItemMap[index]?.setItemOperateListener(object :
            PublicLiveMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember, bean: PublicLiveMicStateInfo) {
                mOperateListener?.clickAvatar(index, member, bean)
            }

            override fun onFillInfoClick(member: DranoLorMember) {
                mOperateListener?.clickEdit(index, member)
            }
        })

        mBinding?.let {
            // Slot 5 hides both connectors 2 and 3, slot 4 hides only 2, and slot 6 hides only 3.
            // Other slots leave the connectors unchanged.
            when (index) {
                4 -> it.intimacyConnectView2.visibility = GONE
                5 -> {
                    it.intimacyConnectView2.visibility = GONE
                    it.intimacyConnectView3.visibility = GONE
                }

                6 -> it.intimacyConnectView3.visibility = GONE
            }
        }
    }

    private fun showGameInfo(infoContent: LinearLayout?, gameInfoText: TextView?,
                             gameName: String?,
                             gameDescText: TextView?,
                             gameDesc: String?,
                             gameIconView: ImageView?, isOwner: Boolean) {
        if (isOwner) {
            infoContent?.makeVisible()

            // The owner always sees the entry, with a placeholder when no game name is set.
            gameInfoText?.text = gameName ?: "编辑游戏信息"
            gameIconView?.setImageResource(ResourceIds.gameEditIcon)
        } else {
            // Non-owners see the entry only when a game name exists.
            infoContent?.visibility = if (gameName.isNullish()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            gameInfoText?.text = gameName
            gameIconView?.setImageResource(ResourceIds.gameInfoIcon)

        }
        gameDescText?.visibility = if (gameDesc.isNullish()) {
            View.GONE
        } else {
         View.VISIBLE
        }
        gameDescText?.text = gameDesc
        // Setting a listener makes the view clickable, so taps are consumed here and do not reach
        // the views behind it.
        infoContent?.setOnClickListener { }
    }




}
