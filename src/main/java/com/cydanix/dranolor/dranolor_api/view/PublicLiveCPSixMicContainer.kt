/*
 * Lays out six mic seats and four intimacy connectors, each connector linking the members on two
 * seats. Seats are keyed by mic number 1 to 6. Seats 1 and 2 are the larger CP seats, and their
 * placeholder text differs from the other seats. bindAllData is the main entry: for each mic state
 * it binds a member to the seat, clears the seat or locks it, then copies each seat's bound member
 * into the connectors' left and right ends before binding or reloading relations. The buff,
 * expression and sound methods find seats by comparing each seat's bound member id with the target
 * id.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.isNullish
import app.log6.LogFacade
import app.session.AuthSession
import app.display.dpToPx as dp2px
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.core.common.data.live.DranoLorMember
import dranolor.listener.DranoLorMemberListener
import dranolor.room.PersonIntimacyManager

class PublicLiveCPSixMicContainer @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0,

    ) : ConstraintLayout(context, attributes, defStyle) {
    /**
     * Log tag passed to every LogFacade call in this class.
     */
    val TAG = "PublicLiveLeagueTenMicContainer"

    /**
     * Connector key k joins seats as follows: 1 joins seats 1-2, 2 joins 3-4, 3 joins 4-5 and 4
     * joins 5-6. No connector sits between seats 2 and 3, and seats 4 and 5 each belong to two
     * connectors.
     */
    private val mIntimacyMap = hashMapOf<Int, PublicLiveIntimacyConnectView?>()  //亲密度映射
    /**
     * Keys are mic_num values from the server state, so they start at 1. The seat view index
     * passed to resetData and lock is key - 1.
     */
    private val mItemMap = hashMapOf<Int, PublicLiveEasyMicItemView?>()  //麦位位置映射
    private var mView: View? = null

    //操作成员的监听
    private var mOperateListener: DranoLorMemberListener? = null
    var item0: PublicLiveEasyMicItemView? = null
    var item1: PublicLiveEasyMicItemView? = null
    var item2: PublicLiveEasyMicItemView? = null
    var item3: PublicLiveEasyMicItemView? = null
    var item4: PublicLiveEasyMicItemView? = null
    var item5: PublicLiveEasyMicItemView? = null

    private var clIntimacyTop: ConstraintLayout? = null
    private var flIntimacy01: PublicLiveIntimacyConnectView? = null
    private var flIntimacy12: PublicLiveIntimacyConnectView? = null
    private var flIntimacy23: PublicLiveIntimacyConnectView? = null
    private var flIntimacy34: PublicLiveIntimacyConnectView? = null

    private var mSelfId: String? = null


    init {
        mView = View.inflate(context, DranolorApiResourceIds.cpSixMicContainerLayout, this)
        item0 = mView?.findViewById(DranoLorApiConstants.micItem0Id)
        item1 = mView?.findViewById(DranoLorApiConstants.micItem1Id)
        item2 = mView?.findViewById(DranoLorApiConstants.micItem2Id)
        item3 = mView?.findViewById(DranoLorApiConstants.micItem3Id)
        item4 = mView?.findViewById(DranoLorApiConstants.micItem4Id)
        item5 = mView?.findViewById(DranoLorApiConstants.micItem5Id)
        // item0 goes under key 1, so for example a mic_num of 3 reaches item2.
        mItemMap[1] = item0
        mItemMap[2] = item1
        mItemMap[3] = item2
        mItemMap[4] = item3
        mItemMap[5] = item4
        mItemMap[6] = item5
        mItemMap.forEach {
            //1,2是CP位
            if (it.key == 1 || it.key == 2) {
                //CP位特殊处理
                it.value?.setAvatarSize(dp2px(96))
                it.value?.avatarView()?.setAvatarMargin(dp2px(16), dp2px(5))
                it.value?.avatarView()?.setPadding(dp2px(0), 0)

                // Both branches give the close icon the same size, 12dp, with 8dp right and bottom
                // margins. Only the avatar sizing differs between them.
                val closeParams = (it.value?.micCloseView()?.layoutParams as? MarginLayoutParams)?.apply {
                    rightMargin = dp2px(8)
                    bottomMargin = dp2px(8)
                    width = dp2px(12)
                    height = dp2px(12)
                }
                it.value?.micCloseView()?.layoutParams = closeParams
            } else {
                it.value?.setAvatarSize(dp2px(54))
                it.value?.avatarView()?.setAvatarMargin(dp2px(10), dp2px(4))
                val closeParams = (it.value?.micCloseView()?.layoutParams as? MarginLayoutParams)?.apply {
                    rightMargin = dp2px(8)
                    bottomMargin = dp2px(8)
                    width = dp2px(12)
                    height = dp2px(12)
                }
                it.value?.micCloseView()?.layoutParams = closeParams
            }
        }

        clIntimacyTop = mView?.findViewById(DranoLorApiConstants.intimacyTopId)
        flIntimacy01 = mView?.findViewById(DranoLorApiConstants.intimacy01Id)
        flIntimacy12 = mView?.findViewById(DranoLorApiConstants.intimacy12Id)
        flIntimacy23 = mView?.findViewById(DranoLorApiConstants.intimacy23Id)
        flIntimacy34 = mView?.findViewById(DranoLorApiConstants.intimacy34Id)
        // Same numbering as the seats, but these are connector numbers. Which seats each connector
        // joins is set at the end of bindAllData.
        mIntimacyMap[1] = flIntimacy01
        mIntimacyMap[2] = flIntimacy12
        mIntimacyMap[3] = flIntimacy23
        mIntimacyMap[4] = flIntimacy34

        // Read once when the view is built, so it is not refreshed if the session's user changes
        // later.
        mSelfId = AuthSession.getUserId()
    }

    /**
     * 加载所有关系数据，成功后重新绑定关系图
     */
    private fun refreshAllRelations() {
        // Only connectors with members at both ends add ids. Seat 4 or 5 can appear twice, once
        // for each connector it belongs to, and null ids are dropped by filterNotNull.
        val ids = arrayListOf<String?>()
        mIntimacyMap.forEach {
            if (it.value?.mLeftMember != null && it.value?.mRightMember != null) {
                ids.add(it.value?.mLeftMember?.id)
                ids.add(it.value?.mRightMember?.id)
            }
        }
        // The returned relations are ignored. On success every connector is rebound through
        // bindAllRelations, and on failure the connectors keep whatever they showed before.
        PersonIntimacyManager.loadRelations(
            ids.filterNotNull()
        ) { success, relations ->
            if (success) {
                bindAllRelations()
            }
        }
    }

    /**
     * 绑定所有的的关系图
     */
    private fun bindAllRelations() {
        LogFacade.info(TAG, "bindAllRelations")
        mIntimacyMap.forEach {
            val index = it.key
            val container = it.value
            LogFacade.info(TAG, "bindAllRelations::flIntimacy${index}::left=${container?.mLeftMember?.nickname},right=${container?.mRightMember?.nickname}")
            // A connector is shown only when both of its seats hold a member. Otherwise its
            // relation is cleared and it is hidden, which findPetPosition relies on to skip it.
            if (container?.mLeftMember != null && container?.mRightMember != null) {
                container?.visibility = VISIBLE
                PersonIntimacyManager.findPairRelation(
                    Pair(
                        container?.mLeftMember,
                        container?.mRightMember
                    )
                ) { success, isFromCache, relation ->
                    container?.bind(relation)
                    LogFacade.info(TAG, "bindAllRelations::flIntimacy${index} show::success:${success},cached:${isFromCache}")
                }
            } else {
                container?.bind(null)
                container?.visibility = GONE
                LogFacade.info(TAG, "bindAllRelations::flIntimacy${index} gone")
            }
        }
    }

    /**
     * 重置所有Item
     */
    private fun resetAllItem() {
        mItemMap.forEach {
            // Keeps each seat's current mic state but clears its member, then reinstalls a click
            // listener that reports the seat's own key.
            it.value?.resetData(it.key, it.key - 1, it.value?.mMicStateInfo, true, if (it.key == 1 || it.key == 2) "CP位" else "虚位以待")
            it.value?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
                override fun onMicItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(it.key, member, info)
                }
            })
        }
    }

    /**
     * 重置特定麦位
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        // A null mic_num becomes 0, which matches no seat, so every call below does nothing for
        // it.
        val micNum = info?.mic_num ?: 0
        mItemMap[micNum]?.resetData(micNum, micNum - 1, info, true, if (micNum == 1 || micNum == 2) "CP位" else "虚位以待")
        mItemMap[micNum]?.setAvatarBg(ResourceIds.defaultAvatarBg)
        mItemMap[micNum]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(micNum, member, info)
            }
        })
    }

    /**
     * 锁定特定麦位
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val micNum = info?.mic_num ?: 0
        // Uses the same seat and index mapping as resetTargetItem, but puts the seat into its
        // locked look.
        mItemMap[micNum]?.lock(micNum, micNum - 1, info, true, if (micNum == 1 || micNum == 2) "CP位" else "虚位以待")
        mItemMap[micNum]?.setAvatarBg(ResourceIds.defaultAvatarBg)
        mItemMap[micNum]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(micNum, member, info)
            }
        })
    }

    /**
     * 绑定麦位数据
     */
    private fun bindData(info: PublicLiveMicStateInfo?, member: DranoLorMember?, ifUseCache: Boolean, showBg: Boolean = false) {
        LogFacade.info(TAG, "bindData :: member${member?.nickname}")
        val micNum = info?.mic_num ?: 0
        // A null member empties the seat. The seat's own bindData value is what bindAllData later
        // copies into the connectors.
        mItemMap[micNum]?.bindData(member, ifUseCache, info, showBg)
        mItemMap[micNum]?.setAvatarBg(ResourceIds.defaultAvatarBg)
        mItemMap[micNum]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(micNum, member, info)
            }
        })
    }

    /**
     * 绑定所有麦位数据
     */
    fun bindAllData(members: MutableList<DranoLorMember>?, micInfos: List<PublicLiveMicStateInfo>?, ifUseCache: Boolean, showBg: Boolean = false, refreshRelationOnly: Boolean = false) {
        // A null or empty list resets every seat. The connectors are still rebuilt afterwards from
        // each seat's bound member.
        if (micInfos.isNullOrEmpty()) {
            resetAllItem()
        } else {
            // Seats whose mic_num does not appear in micInfos are left exactly as they were.
            micInfos.forEach { info ->
                if (!isNullish(info.uid)) {
                    // The seat takes the first member whose id equals the mic's uid.
                    val m = members?.firstOrNull { member ->  member.id == info.uid}
                    if (m != null) {
                        bindData(info, m, ifUseCache, showBg)
                    } else {
                        // The mic names a uid, but that user is not in members, so the seat is
                        // cleared and bound empty without a background.
                        resetTargetItem(info)
                        //麦位置空
                        bindData(info, null, ifUseCache, false)
                    }

                } else {
                    // An empty mic in state 2 is locked, and any other state is cleared. Either
                    // way it is then bound with no member.
                    if (info.state == 2) {
                        lockTargetItem(info)
                    } else {
                        resetTargetItem(info)
                    }
                    bindData(info, null, ifUseCache, false)
                }
            }
        }

        // Example: with members on seats 3 and 4 and seat 2 empty, connector 2 gets both ends and
        // connector 1 lacks its right end, so the next step shows connector 2 and hides connector
        // 1.
        mIntimacyMap[1]?.mLeftMember = mItemMap[1]?.bindData
        mIntimacyMap[1]?.mRightMember = mItemMap[2]?.bindData
        mIntimacyMap[2]?.mLeftMember = mItemMap[3]?.bindData
        mIntimacyMap[2]?.mRightMember = mItemMap[4]?.bindData
        mIntimacyMap[3]?.mLeftMember = mItemMap[4]?.bindData
        mIntimacyMap[3]?.mRightMember = mItemMap[5]?.bindData
        mIntimacyMap[4]?.mLeftMember = mItemMap[5]?.bindData
        mIntimacyMap[4]?.mRightMember = mItemMap[6]?.bindData
        // With true, relations are loaded first and bound only if the load succeeds. With false,
        // they are bound at once.
        if (refreshRelationOnly) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }

    /**
     * 显示上某个成员互动的buff
     */
    fun showBuff(targetId: String?, bean: SkillBuffBean?) {
        mItemMap.forEach {
            // The nullish check stops an empty seat from matching when targetId is itself null or
            // empty. Every seat bound to that id gets the buff.
            if (!isNullish(it.value?.bindData?.id) && it.value?.bindData?.id == targetId) {
                it.value?.showBuff(bean)
            }
        }
    }

    /**
     * 停止某个成员的buff特效
     */
    fun hiddenBuff(targetId: String?) {
        mItemMap.forEach {
            // Matches seats exactly as showBuff does.
            if (!isNullish(it.value?.bindData?.id) && it.value?.bindData?.id == targetId) {
                it.value?.hiddenBuff()
            }
        }
    }

    /**
     * 显示随机表情
     */
    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        mItemMap.forEach {
            // Matches seats exactly as showBuff does, and passes all three expression sources
            // through to the seat.
            if (!isNullish(it.value?.bindData?.id) && it.value?.bindData?.id == targetId) {
                it.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

    /**
     * 通知说话成员所在麦位播放音效
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        // For each speaker id, every seat bound to that id plays the effect. Unlike the buff
        // methods there is no nullish guard here.
        speakIds.forEach { speakId ->
            mItemMap.forEach {
                if (it.value?.bindData?.id == speakId) {
                    it.value?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * 在房间中找到CP宠物的位置
     */
    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        // Only visible connectors are checked. If several carry the pet, the match from the last
        // one visited wins.
        var matchPairPet: Pair<Int, Int>? = null
        mIntimacyMap.forEach {
            val index = it.key
            val container = it.value
            val target = container?.intimacyData
            LogFacade.info(TAG, "findPetPosition::index:$index::" +
                    "petId:$petId,intimacyData:${container?.intimacyData?.pet?.pet_id},uids:${container?.intimacyData?.uids}," +
                    "leftMember:${container?.mLeftMember?.id},rightMember:${container?.mRightMember?.id}")
            if (container?.visibility == View.VISIBLE) {
                if (target?.pet?.pet_id == petId) {
                    val loc = IntArray(2)
                    // If spineView is null, loc stays at 0,0 and the result is just the two
                    // offsets in pixels.
                    container.spineView?.getLocationOnScreen(loc)
                    // The point is the spine view's top-left corner on screen, shifted right by
                    // 36dp and down by 20dp.
                    matchPairPet = Pair(loc[0] + dp2px(36), loc[1] + dp2px(20))
                }
            }
        }
        return matchPairPet
    }

    /**
     * Only the connectors are destroyed here. The seats' resources are released separately through
     * releaseGtv.
     */
    fun onDestroy() {
        mIntimacyMap.forEach {
            it.value?.onDestroy()
        }
    }

    fun releaseGtv() {
        mItemMap.forEach {
            it.value?.releaseGtv()
        }
    }

    /**
     * 成员操作的监听
     */
    fun setItemOperateListener(listener: DranoLorMemberListener?) {
        // A null listener makes seat clicks do nothing.
        mOperateListener = listener
    }
}
