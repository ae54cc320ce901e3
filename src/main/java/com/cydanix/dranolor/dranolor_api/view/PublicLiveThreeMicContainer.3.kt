package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dranolor.callback.RecruitCallback
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddCpDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSingleBtnDialog
import app.config6.ConfigManager
import dranolor.listener.DranoLorMemberListener
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.presenter.GuestRelationPresenter
import room.RoomCache
import app.dranolor.mic.LiveTrackReporter
import util.isNullish

class PublicLiveThreeMicContainer(context: Context) : ConstraintLayout(context, null, 0), RecruitCallback {

    private var mFemaleMember: DranoLorMember? = null
    private var mMaleMember: DranoLorMember? = null
    private var mBinding: PublicLiveThreeMicContainerBinding? = null
    private var mOperateListener: DranoLorMemberListener? = null
    private var mPresenter: GuestRelationPresenter? = null
    private val mSmallMicItemMap: HashMap<Int, PublicLiveMicItemView> = HashMap()

    /**
     * 初始化小型麦位数据
     */
    private fun initSmallMicData() {
        mBinding?.run {
            // 映射小型麦位索引到视图
            mSmallMicItemMap[4] = micItemView1
            mSmallMicItemMap[5] = micItemView2
            mSmallMicItemMap[6] = micItemView3

            // 设置麦位可见
            micItemView1.visibility = View.VISIBLE
            micItemView2.visibility = View.VISIBLE
            micItemView3.visibility = View.VISIBLE
        }
    }

    /**
     * 是否是集团会员(且开启了集团会员麦位红包开关)
     */
    private fun isGroupMember(member: Member?): Boolean {
        member?.let {
            if (it.isGroupMember) {
                // Both the member flag and the config switch are required. A missing config or
                // switch yields false.
                val switch = ConfigManager.getConfigHolder().get()?.tt_ab_switch?.ab_mic_red_packet
                if (switch?.is_group_member_switch_on == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否是普通女性用户(不包含集团会员+集团领导人，且开启了女性麦位红包开关)
     */
    private fun isNormalFemale(member: Member?): Boolean {
        member?.let {
            // Group members and group leaders are excluded even when female.
            if (it.isFemale && !it.isGroupMember && !it.isGroupLeader) {
                val switch = ConfigManager.getConfigHolder().get()?.tt_ab_switch?.ab_mic_red_packet
                if (switch?.is_female_switch_on == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 锁住小型麦位项
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo) {
        // A null mic_num falls back to 0. Only keys 4 to 6 are mapped, so 0 or any other index
        // matches no view and nothing is locked or wired.
        val index = info.mic_num ?: 0
        mSmallMicItemMap[index]?.lock(index, info) // 锁住指定索引的麦位
        // The listener is replaced on every lock call and captures this index, so clicks report
        // the slot's mic_num rather than a view position.
        mSmallMicItemMap[index]?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
            override fun onAvatarClick(member: DranoLorMember, info: PublicLiveMicStateInfo) {
                mOperateListener?.onLongMemberOperateClick(index, member, info) // 处理头像点击事件
            }

            override fun onFillInfoClick(member: DranoLorMember) {
                mOperateListener?.clickEdit(index, member) // 处理信息填写事件
            }
        })
    }

    private fun onFemaleMicChange(s: String?) {
        if (s.isNullish()) return
    }

    private fun onLeftAddRelationClicked() {
        // The weak guide is refreshed before the member check, so it runs even when the seat is
        // empty.
        PublicLiveRootComponent.getRoomInstance()?.refreshWeakGuide()
        if (mMaleMember == null) return
        // The action is chosen by the button's current label. Renaming any of these strings
        // changes which branch runs, and an unmatched label does nothing.
        if (mBinding?.textView1?.text == "加玩伴") {
            // A missing member id is tracked as "", and a room id that is not an integer is sent
            // as null.
            LiveTrackReporter.trackMutualClick("AudioTrystTriadic", "add_friend", mMaleMember?.id
                    ?: "", RoomCache.getRoomDetail()?.id?.toIntOrNull(), true)

            getPlaymateRelation(mMaleMember?.id) { isOk, relationship ->
                if (isOk) {
                    // Free only when a relationship came back with isFree true. Missing prices
                    // show as 0.
                    val isFree = relationship?.isFree == true
                    NavigatorHolder.showDialog(PublicLiveAddPlaymateDialog.create(
                            mMaleMember,
                            null,
                            isFree = isFree,
                            originalPrice = relationship?.original_gold_pay_pm ?: 0,
                            discountPrice = relationship?.discount_gold_pay_pm ?: 0))
                }
            }
        } else if (mBinding?.textView1?.text == "组CP") {
            LiveTrackReporter.trackMutualClick("AudioTrystTriadic", "add_cp", mMaleMember?.id
                    ?: "", RoomCache.getRoomDetail()?.id?.toIntOrNull(), true)
            getCpGiftInfo {
                // No dialog opens when the CP gift info could not be fetched.
                if (it != null) NavigatorHolder.showDialog(PublicLiveAddCpDialog.newInstance(mMaleMember, it, false, false))
            }
        } else if (mBinding?.textView1?.text == "去牵手") {
            showHandHoldApplyDialog(mMaleMember)
        }
    }

    /**
     * Mirrors the left handler, but uses the female member and textView3.
     */
    private fun onRightAddRelationClicked() {
        PublicLiveRootComponent.getRoomInstance()?.refreshWeakGuide()
        if (mFemaleMember == null) return
        if (mBinding?.textView3?.text == "加玩伴") {
            LiveTrackReporter.trackMutualClick("AudioTrystTriadic", "add_friend", mFemaleMember?.id
                    ?: "", RoomCache.getRoomDetail()?.id?.toIntOrNull(), true)

            getPlaymateRelation(mFemaleMember?.id) { isOk, relationship ->
                if (isOk) {
                    val isFree = relationship?.isFree == true
                    NavigatorHolder.showDialog(PublicLiveAddPlaymateDialog.create(
                            mFemaleMember,
                            null,
                            isFree = isFree,
                            originalPrice = relationship?.original_gold_pay_pm ?: 0,
                            discountPrice = relationship?.discount_gold_pay_pm ?: 0))
                }
            }
        } else if (mBinding?.textView3?.text == "组CP") {
            LiveTrackReporter.trackMutualClick("AudioTrystTriadic", "add_cp", mFemaleMember?.id
                    ?: "", RoomCache.getRoomDetail()?.id?.toIntOrNull(), true)
            getCpGiftInfo {
                if (it != null) NavigatorHolder.showDialog(PublicLiveAddCpDialog.newInstance(mFemaleMember, it, false, false))
            }
        } else if (mBinding?.textView3?.text == "去牵手") {
            showHandHoldApplyDialog(mFemaleMember)
        }
    }

    private fun openOrCloseTraining() {
        // show_type 为 11 时表示当前处于锁房模式
        if (RoomCache.getRoomDetail()?.show_type == 11) {
            NavigatorHolder.currentFragment?.childFragmentManager?.let {
                PublicLiveSingleBtnDialog.newInstance(title = "关闭锁房模式", contentText = "锁房模式关闭，房间将为开放状态，所有人都可以进入房间。", btnText = "确定关闭锁房模式", clickListener = {
                    mPresenter?.refreshTrainingState(RoomCache.getRoomDetail()?.id, 2)
                }).show(it, "PublicLiveSingleBtnDialog")
            }
        } else {
            NavigatorHolder.currentFragment?.childFragmentManager?.let {
                PublicLiveSingleBtnDialog.newInstance(title = "开启锁房模式", contentText = "锁房模式开启，房间将为锁定状态，别人无法进入。", btnText = "确定开启锁房模式", clickListener = {
                    mPresenter?.refreshTrainingState(RoomCache.getRoomDetail()?.id, 1)
                }).show(it, "PublicLiveSingleBtnDialog")
            }
        }
    }
}
