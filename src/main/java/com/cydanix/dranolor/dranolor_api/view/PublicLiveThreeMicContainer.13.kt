package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import micview.MicContainerView
import room.RoomRepository
import api.DranoLorApi
import app.api4.RetrofitProvider
import http.request
import dranolor.listener.DranoLorMemberListener

/**
 * A three-mic layout. It shows one relation button, on the right for a male self and on the left
 * otherwise.
 */
class PublicLiveThreeMicContainer(context: Context) : ConstraintLayout(context), MicContainerView {
    var mBinding: PublicLiveThreeMicContainerBinding? = null
    var mGuestsIsBind: Boolean = false
    var mSelf: Member? = null
    private var hasCheck: Boolean = false
    private var mOperateListener: DranoLorMemberListener? = null
    private var mRelationWrapper: AllRelationWrapper? = null
    private var mSmallMicItemMap: HashMap<Int, PublicLiveMicItemView?> = hashMapOf()

    fun setHasCheck(hasCheck: Boolean) {
        this.hasCheck = hasCheck
    }

    fun setItemOperateListener(mOperateListener: DranoLorMemberListener?) {
        this.mOperateListener = mOperateListener
    }

    override fun refreshMeAndGuestRelation(relationWrapper: AllRelationWrapper?) {
        mRelationWrapper = relationWrapper;

        // With bound guests, both sides go back to their default group and no relation button
        // shows, whatever the relation data. The wrapper is still stored first.
        if (mGuestsIsBind) {
            mBinding?.frameLayout1?.visibility = View.GONE
            mBinding?.frameLayout3?.visibility = View.GONE
            mBinding?.frameLayout4?.visibility = View.GONE
            mBinding?.linearLayout6?.visibility = View.GONE
            mBinding?.linearLayout5?.visibility = View.VISIBLE
            mBinding?.frameLayout2?.visibility = View.GONE
            mBinding?.linearLayout3?.visibility = View.GONE
            mBinding?.linearLayout2?.visibility = View.VISIBLE
            return
        }
        val originalIntimacyRelation = relationWrapper?.relation_ship?.intimacy_ship?.intimacy_relation;
        // A male self uses the right-hand button. Any other self, including a null mSelf, takes
        // the left-hand branch below.
        if (mSelf?.isMale == true) {
            mBinding?.frameLayout1?.visibility = View.GONE
            mBinding?.frameLayout2?.visibility = View.GONE
            mBinding?.linearLayout3?.visibility = View.GONE
            mBinding?.linearLayout2?.visibility = View.VISIBLE
            // Any normal_ship other than 3, including a null wrapper, gets the add button. Only
            // state 100 shows it disabled.
            val isOne = relationWrapper?.relation_ship?.normal_ship == 3;
            if (!isOne) {
                when (relationWrapper?.relation_ship?.state) {
                    100 -> {
                        showRightRelationButton(false, iconUrl = null, label = "已申请", index = 0)
                    }

                    110 -> {
                        showRightRelationButton(true, iconUrl = null, label = "加玩伴", index = 0)
                    }

                    else -> {
                        showRightRelationButton(true, iconUrl = null, label = "加玩伴", index = 0)
                    }
                }
                return
            }
            // An intimacy_relation outside 1..4, or null, gets the CP button. State 101 shows it
            // only after getCpGiftInfo calls back, disabled and with the gift icon.
            if (relationWrapper?.relation_ship?.normal_ship == 3 && !listOf(1, 2, 3, 4).contains(originalIntimacyRelation)) {
                when (relationWrapper?.relation_ship?.state) {
                    101 -> {
                        // This returns at once, so the button appears later and may land after a
                        // newer refresh.
                        getCpGiftInfo {
                            showRightRelationButton(false, iconUrl = it?.icon_url, label = "CP申请中", index = 0)
                        }
                    }

                    else -> {
                        showRightRelationButton(true, iconUrl = null, label = "组CP", index = 0)
                    }
                }
                return
            }
            // Both checks need intimacy_relation 1. hand_hold_status 0 gives an enabled button and
            // 1 a disabled one. Relations 2 to 4, or another status, fall through.
            val isBind = originalIntimacyRelation == 1 && relationWrapper?.relation_ship?.intimacy_ship?.hand_hold_status == 0
            val intimacyType = originalIntimacyRelation == 1 && relationWrapper?.relation_ship?.intimacy_ship?.hand_hold_status == 1
            if (isBind) {
                if (!mGuestsIsBind) {
                    showRightRelationButton(true, iconUrl = null, label = "去牵手", index = 0)
                }
                return
            }

            if (intimacyType) {
                if (!mGuestsIsBind) {
                    showRightRelationButton(false, iconUrl = null, label = "牵手中", index = 0)
                }
                return
            }
            // No button applies here, so this group is reset as well, and both sides end in their
            // default state.
            mBinding?.frameLayout3?.visibility = View.GONE
            mBinding?.frameLayout4?.visibility = View.GONE
            mBinding?.linearLayout6?.visibility = View.GONE
            mBinding?.linearLayout5?.visibility = View.VISIBLE
        } else {
            mBinding?.frameLayout3?.visibility = View.GONE
            mBinding?.frameLayout4?.visibility = View.GONE
            mBinding?.linearLayout6?.visibility = View.GONE
            mBinding?.linearLayout5?.visibility = View.VISIBLE
            val intimacyRelation = relationWrapper?.relation_ship?.intimacy_ship?.intimacy_relation;
            val isOne = relationWrapper?.relation_ship?.normal_ship == 3;
            if (!isOne) {
                when (relationWrapper?.relation_ship?.state) {
                    100 -> {
                        showLeftRelationButton(false, iconUrl = null, label = "已申请", index = 0)
                    }

                    110 -> {
                        showLeftRelationButton(true, iconUrl = null, label = "加玩伴", index = 0)
                    }

                    else -> {
                        showLeftRelationButton(true, iconUrl = null, label = "加玩伴", index = 0)
                    }
                }
                return
            }
            // As on the right side, an intimacy_relation outside 1..4, or null, gets the CP
            // button, with state 101 shown only after the gift info arrives.
            if (relationWrapper?.relation_ship?.normal_ship == 3
                && !listOf(1, 2, 3, 4).contains(
                    intimacyRelation
                )
            ) {
                when (relationWrapper?.relation_ship?.state) {
                    101 -> {
                        getCpGiftInfo {
                            showLeftRelationButton(false, iconUrl = it?.icon_url, label = "CP申请中", index = 0)
                        }
                    }

                    else -> {
                        showLeftRelationButton(true, iconUrl = null, label = "组CP", index = 0)
                    }
                }
                return
            }
            val isBind = intimacyRelation == 1 && relationWrapper?.relation_ship?.intimacy_ship?.hand_hold_status == 0
            val intimacyType = intimacyRelation == 1 && relationWrapper?.relation_ship?.intimacy_ship?.hand_hold_status == 1
            if (isBind) {
                if (!mGuestsIsBind) {
                    showLeftRelationButton(true, iconUrl = null, label = "去牵手", index = 0)
                }
                return
            }
            if (intimacyType) {
                if (!mGuestsIsBind) {
                    showLeftRelationButton(false, iconUrl = null, label = "牵手中", index = 0)
                }
                return
            }
            // With no button to show, the right-side group goes back to its default as well.
            mBinding?.frameLayout1?.visibility = View.GONE
            mBinding?.frameLayout2?.visibility = View.GONE
            mBinding?.linearLayout3?.visibility = View.GONE
            mBinding?.linearLayout2?.visibility = View.VISIBLE
        }
    }

    override fun refreshTrainingState(showType: Int) {
        // show_type is written into the current room only when one exists. The label still updates
        // when there is none.
        RoomRepository.currentRoom?.let {
            it.show_type = showType;
        }
        // Only show type 11 counts as locked. Every other value offers the lock action.
        if (showType == 11) {
            mBinding?.textView24?.text = "关闭锁房";
        } else {
            mBinding?.textView24?.text = "开启锁房";
        }
    }

    fun releaseGtv() {
        // Every mic item in the map is released. Null item values are skipped.
        val iterator: Iterator<Map.Entry<Int?, PublicLiveMicItemView?>?> = mSmallMicItemMap.entries.iterator()
        while (iterator.hasNext()) { //遍历map中的麦位微件
            val node: Map.Entry<Int?, PublicLiveMicItemView?>? = iterator.next()
            val smallMicItemView: PublicLiveMicItemView? = node!!.value
            smallMicItemView?.releaseGtv()
        }
    }

    /**
     * These are two independent requests, "0" and "1", with separate handlers. Either may finish
     * first.
     */
    fun restoreRecruitState() {
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .getRecruitSummary("0")
            .request {
                setOnSuccess(MaleRecruitSummaryHandler(this@PublicLiveThreeMicContainer))
            }
        RetrofitProvider.instance
            .getInstanceForClass(DranoLorApi::class.java)
            .getRecruitSummary("1")
            .request {
                setOnSuccess(FemaleRecruitSummaryHandler(this@PublicLiveThreeMicContainer))
            }
    }

}
