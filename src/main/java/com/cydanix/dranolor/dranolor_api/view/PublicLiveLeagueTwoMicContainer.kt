/*
 * Lays out two mic seats, one relationship connector between them and a family-room entry button,
 * all taken from an inflated layout. bindAllData is the main entry. For each mic state it binds a
 * member, resets the seat or locks it. It then copies the members held by seats 1 and 2 into the
 * connector and binds their relation, either from cache or after reloading. mItemMap (seats keyed
 * by mic_num from 1) and mIntimacyMap (connector under key 1) are the shared state. The other
 * public methods find a seat by its bound member id and forward buff, expression and sound-effect
 * calls.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.listeners.NoDoubleClickListener
import dranolor.listener.DranoLorMemberListener
import dranolor.room.PersonIntimacyManager
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import app.common.util.isNullish
import app.display.dpToPx as dp2px
import app.log6.LogFacade
import router.Router

class PublicLiveLeagueTwoMicContainer @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    val TAG = "PublicLiveLeagueTwoMicContainer"
    /**
     * Holds only key 1, the connector linking seat 1 (left) to seat 2 (right).
     */
    private val mIntimacyMap = HashMap<Int, PublicLiveIntimacyConnectView?>()
    /**
     * Keyed by mic_num, so a null mic_num (read as 0) or any number other than 1 or 2 finds no
     * seat and the call is skipped.
     */
    private val mItemMap = HashMap<Int, PublicLiveEasyMicItemView?>()
    private var mView: View? = null
    private var familyRoomListEnterView: FamilyRoomListEnterView? = null
    var item0: PublicLiveEasyMicItemView? = null
    var item1: PublicLiveEasyMicItemView? = null
    private var flIntimacy01: PublicLiveIntimacyConnectView? = null
    private var mSelfId: String? = null
    private var mOperateListener: DranoLorMemberListener? = null

    init {
        mView = View.inflate(context, R.layout.public_live_league_two_mic_container, this)
        familyRoomListEnterView = mView?.findViewById<FamilyRoomListEnterView>(R.id.familyRoomListEnterView)
        item0 = mView?.findViewById<PublicLiveEasyMicItemView>(R.id.item0)
        item1 = mView?.findViewById<PublicLiveEasyMicItemView>(R.id.item1)
        mItemMap[1] = item0
        mItemMap[2] = item1
        // Both branches apply the same sizing: a 68dp avatar with 7dp margin and padding, and a
        // 12dp mic-closed icon inset 8dp from the right and bottom.
        for (entry in mItemMap.entries) {
            if (entry.key == 1) {
                entry.value?.setAvatarSize(dp2px(68))
                entry.value?.avatarView()?.setAvatarMargin(dp2px(7), 0)
                entry.value?.avatarView()?.setPadding(dp2px(7), 0)
                // The safe cast yields null when the icon's params are not margin params, and then
                // none of the size or margin changes take effect.
                val micCloseViewMarginLp = entry.value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
                micCloseViewMarginLp?.rightMargin = dp2px(8)
                micCloseViewMarginLp?.bottomMargin = dp2px(8)
                micCloseViewMarginLp?.width = dp2px(12)
                micCloseViewMarginLp?.height = dp2px(12)
                entry.value?.micCloseView()?.layoutParams = micCloseViewMarginLp
            } else {
                entry.value?.setAvatarSize(dp2px(68))
                entry.value?.avatarView()?.setAvatarMargin(dp2px(7), 0)
                entry.value?.avatarView()?.setPadding(dp2px(7), 0)
                val micCloseViewMarginLp = entry.value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
                micCloseViewMarginLp?.rightMargin = dp2px(8)
                micCloseViewMarginLp?.bottomMargin = dp2px(8)
                micCloseViewMarginLp?.width = dp2px(12)
                micCloseViewMarginLp?.height = dp2px(12)
                entry.value?.micCloseView()?.layoutParams = micCloseViewMarginLp
            }
        }
        initFamilyEnter()
        flIntimacy01 = mView?.findViewById<PublicLiveIntimacyConnectView>(R.id.flIntimacy01)
        mIntimacyMap[1] = flIntimacy01
        // Read once at construction, so a later account change is not reflected here.
        mSelfId = AuthSession.getUserId()
    }

    /**
     * The listener receives clickRoot with the seat's 1-based position, for every seat rebound
     * through this class.
     */
    fun setItemOperateListener(listener: DranoLorMemberListener?) {
        mOperateListener = listener
    }

    /**
     * 绑定所有需要关系的单元
     */
    private fun bindAllRelations() {
        LogFacade.info(TAG, "bindAllRelations")
        for (entry in mIntimacyMap.entries) {
            val flKey = entry.key
            val flItem = entry.value
            val leftNickname = "bindAllRelations::flIntimacy$flKey::left=${flItem?.mLeftMember?.nickname},right=${flItem?.mRightMember?.nickname}"
            LogFacade.info(TAG, leftNickname)
            // A connector is shown only when both sides hold a member; otherwise its relation is
            // cleared and it is hidden.
            if (flItem?.mLeftMember != null && flItem?.mRightMember != null) {
                flItem?.visibility = View.VISIBLE
                // The lookup callback may run later, so it binds the result onto the connector
                // captured for this iteration.
                PersonIntimacyManager.findPairRelation(Pair(flItem?.mLeftMember, flItem?.mRightMember)) { success, cache, s ->
                    flItem?.bind(s)
                    LogFacade.info(TAG, "bindAllRelations::flIntimacy$flKey show::success:$success,cached:$cache")
                }
            } else {
                flItem?.bind(null)
                flItem?.visibility = View.GONE
                LogFacade.info(TAG, "bindAllRelations::flIntimacy$flKey gone")
            }
        }
    }

    /**
     * 绑定自己和数据，正常上麦
     * @param showName 是否显示名字
     */
    private fun bindData(micStateInfo: PublicLiveMicStateInfo?, bean: DranoLorMember?, showName: Boolean, showAsZanhuView: Boolean = false) {
        LogFacade.info(TAG, "bindData :: member" + bean?.nickname)
        // A missing mic_num becomes 0, which has no seat, so the bind, label and listener steps
        // all do nothing.
        val position = micStateInfo?.mic_num ?: 0
        //位置从1开始
        mItemMap[position]?.bindData(bean, showName, micStateInfo, showAsZanhuView)
        // Seat 1 and seat 2 carry different fixed role labels, shown only while a member is bound.
        when (position) {
            1 -> {
                mItemMap[position]?.setOwnerFlagText("联盟长", bean != null)
            }
            2 -> {
                mItemMap[position]?.setOwnerFlagText("主持人", bean != null)
            }
        }
        // The click listener is replaced on every bind so clicks report this seat's position.
        mItemMap[position]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(micMember: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(position, micMember, micStateInfo)
            }
        })
    }

    private fun initFamilyEnter() {
        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // With no current room, or an id that is not an integer, family_id falls back to
                // 0.
                val familyId = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
                        ?: 0
                Router.buildRoute("/family/member/room")
                        .addParameter("family_id", familyId)
                        .addParameter("show_dialog", true)
                        .build()
            }
        })
    }

    private fun lockTargetItem(micStateInfo: PublicLiveMicStateInfo?) {
        val position = micStateInfo?.mic_num ?: 0
        // The second argument is the zero-based index, for example mic_num 2 gives index 1.
        mItemMap[position]?.lock(position, position - 1, micStateInfo, showIncome = true)
        mItemMap[position]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(micMember: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(position, micMember, micStateInfo)
            }
        })
    }

    private fun refreshAllRelations() {
        // 刷新所有关系
        val uids = ArrayList<String?>()
        for (entry in mIntimacyMap.entries) {
            if (entry.value?.mLeftMember != null && entry.value?.mRightMember != null) {
                uids.add(entry.value?.mLeftMember?.id)
                uids.add(entry.value?.mRightMember?.id)
            }
        }
        // Connectors are rebound only when loading succeeds; on failure they keep what they last
        // showed.
        PersonIntimacyManager.loadRelations(uids.filterNotNull()) { success, cached ->
            if (success) {
                bindAllRelations()
            }
        }
    }

    private fun resetAllItem() {
        for (entry in mItemMap.entries) {
            // With no new mic states available, each seat is reset with the mic state it already
            // stores, at its own position and zero-based index.
            entry.value?.resetData(entry.key, entry.key - 1, entry.value?.mMicStateInfo, true)
            entry.value?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
                override fun onMicItemClick(micMember: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(entry.key, micMember, micStateInfo)
                }
            })
        }
    }

    private fun resetTargetItem(micStateInfo: PublicLiveMicStateInfo?) {
        // Same position mapping as lockTargetItem: mic_num 1 resets seat 1 at index 0.
        val position = micStateInfo?.mic_num ?: 0
        //1.重置组件
        mItemMap[position]?.resetData(position, position - 1, micStateInfo, showIncome = true)
        mItemMap[position]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(micMember: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(position, micMember, micStateInfo)
            }
        })
    }

    /**
     * 绑定所有麦位的数据
     * @param dataList 麦上实体列表
     * @param showName 是否显示名字
     * @param refreshAllRelation 是否需要刷新所有靠谱关系
     */
    fun bindAllData(dataList: List<DranoLorMember>?, micStateInfoList: List<PublicLiveMicStateInfo>?, showName: Boolean, showAsZanhuView: Boolean = false, refreshAllRelation: Boolean = false) {
        //1.刷新麦上成员
        if (micStateInfoList.isNullOrEmpty()) {
            //数据全部为空，解绑所有数据
            resetAllItem()
        } else {
            // Each listed mic state is handled on its own, so seats missing from the list keep
            // their previous content.
            for (micStateInfo in micStateInfoList) {
                if (!micStateInfo.uid.isNullish()) {
                    //判断有人的麦
                    val member = dataList?.firstOrNull { it.id == micStateInfo.uid }
                    if (member != null) {
                        bindData(micStateInfo, member, showName, showAsZanhuView)
                    } else {
                        //解绑这个麦位
                        resetTargetItem(micStateInfo)
                        // Binding null after the reset hides the role label and reattaches the
                        // click listener.
                        bindData(micStateInfo, null, showName = showName)
                    }
                } else {
                    // A seat with no occupant is locked when its state is 2; any other state
                    // resets it.
                    if (micStateInfo.state == 2) {
                        lockTargetItem(micStateInfo)
                    } else {
                        //解绑这个麦位
                        resetTargetItem(micStateInfo)
                    }
                    bindData(micStateInfo, null, showName = showName)
                }
            }
        }
        //2.刷新靠谱关系
        mIntimacyMap[1]?.mLeftMember = mItemMap[1]?.bindData
        mIntimacyMap[1]?.mRightMember = mItemMap[2]?.bindData

        // When true, relations are reloaded first and the connector binds asynchronously, only on
        // success; when false, the lookup runs at once.
        if (refreshAllRelation) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }

    /**
     * Returns the screen position of the spine view of a visible connector whose pet id matches,
     * shifted by 36dp and 20dp. For example, with a spine view at (100, 400) and 3x density, the
     * result is (208, 460). When several match, the last one checked wins; when none match, the
     * result is null.
     */
    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        var result: Pair<Int, Int>? = null
        for (entry in mIntimacyMap.entries) {
            val flKey = entry.key
            val flItem = entry.value
            val intimacyData = flItem?.intimacyData
            LogFacade.info(TAG, "findPetPosition::index:$flKey::petId:$petId,intimacyData:${intimacyData?.pet?.pet_id},uids:${intimacyData?.uids},leftMember:${flItem?.mLeftMember?.id},rightMember:${flItem?.mRightMember?.id}")
            if (flItem != null && flItem.visibility == View.VISIBLE) {
                if (intimacyData?.pet?.pet_id == petId) {
                    // 说明找到了目标
                    val location = IntArray(2)
                    // If spineView is null, location stays (0, 0) and the result is just the two
                    // dp offsets.
                    flItem.spineView?.getLocationOnScreen(location)
                    result = Pair(location[0] + dp2px(36), location[1] + dp2px(20))
                }
            }
        }
        return result
    }

    fun hiddenBuff(targetIdNullable: String?) {
        for (entry in mItemMap.entries) {
            // The isNullish check keeps a null or blank target from matching a seat with no bound
            // member.
            if (!entry.value?.bindData?.id.isNullish() && entry.value?.bindData?.id == targetIdNullable) {
                entry.value?.hiddenBuff()
            }
        }
    }

    fun notifyItemsSoundEffect(speakIds: java.util.ArrayList<String>) {
        // Each speaking id is checked against every seat, so a member bound to two seats triggers
        // both.
        for (uid in speakIds) {
            for (entry in mItemMap.entries) {
                if (entry.value?.bindData?.id == uid) {
                    entry.value?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * Only the connector is destroyed here; seat resources are released separately through
     * releaseGtv.
     */
    fun onDestroy() {
        for (entry in mIntimacyMap.entries) {
            entry.value?.onDestroy()
        }
    }

    fun releaseGtv() {
        for (entry in mItemMap.entries) {
            entry.value?.releaseGtv()
        }
    }

    fun showBuff(targetIdNullable: String?, buffBeanNullable: SkillBuffBean?) {
        for (entry in mItemMap.entries) {
            // Like hiddenBuff, this affects only seats whose bound member id is non-empty and
            // equal to the target.
            if (!entry.value?.bindData?.id.isNullish() && entry.value?.bindData?.id == targetIdNullable) {
                entry.value?.showBuff(buffBeanNullable)
            }
        }
    }

    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        for (entry in mItemMap.entries) {
            // Every seat bound to targetId plays the same expression, with svgaName, resultResId
            // and gifUrl passed through unchanged.
            if (!entry.value?.bindData?.id.isNullish() && entry.value?.bindData?.id == targetId) {
                entry.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }
}
