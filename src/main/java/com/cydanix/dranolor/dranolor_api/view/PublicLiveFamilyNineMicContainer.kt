/*
 * Inflates a nine-seat mic layout and keeps each seat view and six connector views between
 * neighbouring seats in step with the room's mic and member data. bindAllData is the main entry
 * point. It binds, resets or locks each seat by its mic_num, then copies the members bound on
 * neighbouring seats into the connectors' left and right ends. Last, it binds their pair relations
 * through PersonIntimacyManager, loading them first if asked. The other public methods find a seat
 * or connector by the bound member id or pet id, to play effects, buffs and expressions or to get
 * a screen position. The PeldeTia methods react to a progress status by showing a toast, posting
 * bus events and releasing the countdown view.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.isNullish
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event2.NoPayloadEventL
import app.event2.TeenFlag
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import router.Router
import app.session.AuthSession
import app.display.dpToPx as dp2px
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import com.cydanix.dranolor.dranolor_api.view.peldetia.PublicLivePeldeTiaCountDownView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import dranolor.listener.DranoLorMemberListener
import dranolor.room.PersonIntimacyManager

class PublicLiveFamilyNineMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveFamilyNineMicContainer"

    /**
     * Connector views keyed 1..6, in the same order as the flIntimacy fields below. Which seats
     * each connector joins is set at the end of bindAllData, not here.
     */
    private val mIntimacyMap = HashMap<Int, PublicLiveIntimacyConnectView?>()

    private var mCurrentMicStateList: MutableList<PublicLiveMicStateInfo>? = null
    private var mCurrentMemberList: List<DranoLorMember>? = null
    /**
     * Seat views keyed 1..9 to match the 1-based mic_num of PublicLiveMicStateInfo. A lookup with
     * mic_num 0 or above 9 finds nothing, so that call does nothing.
     */
    private val mItemMap = HashMap<Int, PublicLiveEasyMicItemView?>()
    /**
     * With this as the root, inflate attaches the layout to this container, so the findViewById
     * calls in init search these new children.
     */
    private val mView: View? =
        inflate(getContext(), DranolorApiResourceIds.publicLiveFamilyNineMicContainer, this)

    private var peldeTiaCountDownView: PublicLivePeldeTiaCountDownView? = null
    private var familyRoomListEnterView: FamilyRoomListEnterView? = null

    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null

    var item0: PublicLiveEasyMicItemView? = null
    var item1: PublicLiveEasyMicItemView? = null
    var item2: PublicLiveEasyMicItemView? = null
    var item3: PublicLiveEasyMicItemView? = null
    var item4: PublicLiveEasyMicItemView? = null
    var item5: PublicLiveEasyMicItemView? = null
    var item6: PublicLiveEasyMicItemView? = null
    var item7: PublicLiveEasyMicItemView? = null
    var item8: PublicLiveEasyMicItemView? = null

    private var flIntimacy12: PublicLiveIntimacyConnectView? = null
    private var flIntimacy23: PublicLiveIntimacyConnectView? = null
    private var flIntimacy34: PublicLiveIntimacyConnectView? = null
    private var flIntimacy56: PublicLiveIntimacyConnectView? = null
    private var flIntimacy67: PublicLiveIntimacyConnectView? = null
    private var flIntimacy78: PublicLiveIntimacyConnectView? = null
    private var mSelfId: String? = null

    init {
        peldeTiaCountDownView =
            mView?.findViewById(DranoLorApiConstants.peldeTiaCountDownView)
        familyRoomListEnterView =
            mView?.findViewById(DranoLorApiConstants.familyRoomListEnterView)
        item0 =
            mView?.findViewById(DranoLorApiConstants.item0)
        item1 =
            mView?.findViewById(DranoLorApiConstants.item1)
        item2 =
            mView?.findViewById(DranoLorApiConstants.item2)
        item3 =
            mView?.findViewById(DranoLorApiConstants.item3)
        item4 =
            mView?.findViewById(DranoLorApiConstants.item4)
        item5 =
            mView?.findViewById(DranoLorApiConstants.item5)
        item6 =
            mView?.findViewById(DranoLorApiConstants.item6)
        item7 =
            mView?.findViewById(DranoLorApiConstants.item7)
        item8 =
            mView?.findViewById(DranoLorApiConstants.item8)

        // Keys are shifted up by one against the field names, so item0 serves mic 1 and item8
        // serves mic 9.
        mItemMap[1] = item0
        mItemMap[2] = item1
        mItemMap[3] = item2
        mItemMap[4] = item3
        mItemMap[5] = item4
        mItemMap[6] = item5
        mItemMap[7] = item6
        mItemMap[8] = item7
        mItemMap[9] = item8

        // Gives every seat the same look: a 44dp avatar, avatar and mic-effect padding, and a 12dp
        // mic-closed icon with 8dp right and bottom margins.
        mItemMap.forEach {
            it.value?.setAvatarSize(dp2px(44))
            it.value?.avatarView()?.setAvatarMargin(dp2px(9), dp2px(4))
            it.value?.avatarView()?.setMicEffectPadding(dp2px(6), dp2px(12))
            val marginLayoutParams =
                it.value?.micCloseView()?.getLayoutParams() as? ViewGroup.MarginLayoutParams
            marginLayoutParams?.rightMargin = dp2px(8)
            marginLayoutParams?.bottomMargin = dp2px(8)
            marginLayoutParams?.width = dp2px(12)
            marginLayoutParams?.height = dp2px(12)
            it.value?.micCloseView()?.setLayoutParams(marginLayoutParams)
        }

        clIntimacyTop =
            mView?.findViewById(DranoLorApiConstants.clIntimacyTop)
        clIntimacyBottom =
            mView?.findViewById(DranoLorApiConstants.clIntimacyBottom)
        initFamilyEnter()

        mSelfId = AuthSession.getUserId()

        flIntimacy12 =
            mView?.findViewById(DranoLorApiConstants.flIntimacy12)
        flIntimacy23 =
            mView?.findViewById(DranoLorApiConstants.flIntimacy23)
        flIntimacy34 =
            mView?.findViewById(DranoLorApiConstants.flIntimacy34)
        flIntimacy56 =
            mView?.findViewById(DranoLorApiConstants.flIntimacy56)
        flIntimacy67 =
            mView?.findViewById(DranoLorApiConstants.flIntimacy67)
        flIntimacy78 =
            mView?.findViewById(DranoLorApiConstants.flIntimacy78)

        // Keys 1–3 take the three connectors of one row and keys 4–6 those of the other, matching
        // the seat pairing used in bindAllData.
        mIntimacyMap[1] = flIntimacy12
        mIntimacyMap[2] = flIntimacy23
        mIntimacyMap[3] = flIntimacy34
        mIntimacyMap[4] = flIntimacy56
        mIntimacyMap[5] = flIntimacy67
        mIntimacyMap[6] = flIntimacy78
    }

    /**
     * For each connector with members on both ends, it is made visible at once and the relation is
     * asked for. The callback then binds whatever item comes back, so the connector stays visible
     * even if the lookup fails. A connector missing either end is cleared and hidden.
     */
    private fun bindAllRelations() {
        LogFacade.info(TAG, "bindAllRelations")
        for (entry in mIntimacyMap.entries) {
            val key = entry.key
            val value = entry.value
            val leftNickname = value?.mLeftMember?.nickname
            val rightNickname = value?.mRightMember?.nickname
            LogFacade.info(TAG, "bindAllRelations::flIntimacy$key::left=$leftNickname,right=$rightNickname")
            if (value?.mLeftMember != null && value?.mRightMember != null) {
                value?.visibility = View.VISIBLE
                PersonIntimacyManager.instance.findPairRelation(
                    Pair(
                        value?.mLeftMember,
                        value?.mRightMember
                    )
                ) { success, cached, item ->
                    value?.bind(item)
                    LogFacade.info(
                        TAG,
                        "bindAllRelations::flIntimacy$key show::success:$success,cached:$cached"
                    )
                }
            } else {
                value?.bind(null)
                value?.visibility = View.GONE
                LogFacade.info(TAG, "bindAllRelations::flIntimacy$key gone")
            }
        }
    }

    private fun bindData(
        info: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        animate: Boolean,
        showEffect: Boolean = false,
        refreshRelations: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member${member?.nickname}")
        // 获取 描述的麦序信息
        val micNum: Int = info?.mic_num ?: 0
        mItemMap[micNum]?.bindData(member, animate, info, showEffect)
        // The listener is set again on every bind and captures this micNum, so a click reports the
        // right seat. mOperateListener is read only at click time, so a listener set later still
        // takes effect.
        mItemMap[micNum]?.setItemOperateListener { clickedMember, micInfo ->
            mOperateListener?.clickRoot(micNum, clickedMember, micInfo)
        }
    }

    private fun initFamilyEnter() {
        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Opens the family room list for the current room. An id that is missing or not
                // numeric is sent as 0; for example "123" becomes 123 and "abc" becomes 0.
                Router.buildRoute("/family/member/room")
                    .addParameter(
                        "family_id",
                        DranoLorState.getCurrentRoom()?.id?.let { it.toIntOrNull() }
                            ?: 0
                    )
                    .addParameter("show_dialog", true)
                    .build()
            }
        })
    }

    private fun initIntimacyType12() {

    }

    private fun initIntimacyType23() {

    }

    private fun initIntimacyType34() {

    }

    private fun initIntimacyType56() {

    }

    private fun initIntimacyType67() {

    }

    private fun initIntimacyType78() {

    }

    /**
     * 绑定所有数据
     */
    fun bindAllData(
        memberList: List<DranoLorMember>?,
        micStateList: MutableList<PublicLiveMicStateInfo>?,
        animate: Boolean,
        showEffect: Boolean = false,
        refreshRelations: Boolean = false
    ) {
        mCurrentMemberList = memberList
        mCurrentMicStateList = micStateList
        // With no state list at all, every seat is reset using the mic state it already holds.
        if (micStateList.isNullOrEmpty()) {
            // 重置
            resetAllItem()
        } else {
            // Each state is handled by itself. If a uid is set and that member is in memberList,
            // the member is bound. If a uid is set but the member is absent, the seat is reset and
            // then bound empty with effects off. If there is no uid, the seat is locked when state
            // is 2 and reset otherwise, then bound empty. Seats not named in the list keep their
            // previous contents.
            micStateList.forEach {
                if (!isNullish(it.uid)) {
                    // If memberList holds the same id more than once, the first match is used.
                    val member = memberList?.firstOrNull { item -> item.id == it.uid }
                    if (member != null) {
                        // bindData
                        bindData(it, member, animate, showEffect, refreshRelations)
                    } else {
                        resetTargetItem(it)
                        // bindData
                        bindData(it, null, animate, false, refreshRelations)
                    }
                } else {
                    // 麦位状态
                    if (it.state == 2) {
                        // 锁麦
                        lockTargetItem(it)
                    } else {
                        // 重置该麦位
                        resetTargetItem(it)
                    }
                    // bindData
                    bindData(it, null, animate, false, refreshRelations)
                }
            }
        }
        // This must run after the loop, because it reads the members the seats have just bound.
        // Connectors join seats 2–3, 3–4 and 4–5, then 6–7, 7–8 and 8–9. Seat 1 never gets a
        // connector, and no connector joins seats 5 and 6. For example, members on mics 3 and 4
        // fill connector 2 and make it visible.
        mIntimacyMap[1]?.mLeftMember = mItemMap[2]?.bindData
        mIntimacyMap[1]?.mRightMember = mItemMap[3]?.bindData
        mIntimacyMap[2]?.mLeftMember = mItemMap[3]?.bindData
        mIntimacyMap[2]?.mRightMember = mItemMap[4]?.bindData
        mIntimacyMap[3]?.mLeftMember = mItemMap[4]?.bindData
        mIntimacyMap[3]?.mRightMember = mItemMap[5]?.bindData
        mIntimacyMap[4]?.mLeftMember = mItemMap[6]?.bindData
        mIntimacyMap[4]?.mRightMember = mItemMap[7]?.bindData
        mIntimacyMap[5]?.mLeftMember = mItemMap[7]?.bindData
        mIntimacyMap[5]?.mRightMember = mItemMap[8]?.bindData
        mIntimacyMap[6]?.mLeftMember = mItemMap[8]?.bindData
        mIntimacyMap[6]?.mRightMember = mItemMap[9]?.bindData
        // When refreshRelations is true, relations are loaded from the server side first and bound
        // only if that load succeeds. Otherwise they are bound straight away from what
        // PersonIntimacyManager already has.
        if (refreshRelations) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }

    /**
     * 重置目标麦位信息
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        val micNum: Int = info?.mic_num ?: 0
        // Passes both the 1-based mic number and a 0-based index; mic 4 gives 4 and 3.
        mItemMap[micNum]?.resetData(micNum, micNum - 1, info, true)
        mItemMap[micNum]?.setItemOperateListener { member, micInfo ->
            mOperateListener?.clickRoot(micNum, member, micInfo)
        }
    }

    /**
     * 锁定目标麦位信息
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val micNum: Int = info?.mic_num ?: 0
        // Locks the seat with the same numbering as a reset, then sets the click listener again so
        // a locked seat still reports clicks.
        mItemMap[micNum]?.lock(micNum, micNum - 1, info, true)
        mItemMap[micNum]?.setItemOperateListener { member, micInfo ->
            mOperateListener?.clickRoot(micNum, member, micInfo)
        }
    }

    /**
     * 重置所有item
     */
    private fun resetAllItem() {
        // No new state exists here, so each seat is reset with the mic state it stored last, and
        // its click listener is attached again with its own key.
        mItemMap.forEach {
            it.value?.resetData(
                it.key,
                it.key - 1,
                it.value?.mMicStateInfo,
                true
            )
            it.value?.setItemOperateListener { member, micInfo ->
                mOperateListener?.clickRoot(it.key, member, micInfo)
            }
        }
    }

    /**
     * Collects the ids at both ends of every complete pair. A member in a middle seat belongs to
     * two connectors, so their id is added twice; for example, the member on mic 4 is added for
     * connectors 2 and 3. If the load fails, nothing is bound again and the connectors keep their
     * earlier state.
     */
    private fun refreshAllRelations() {
        val targetIds = arrayListOf<String?>()
        mIntimacyMap.forEach {
            if (it.value?.mLeftMember != null && it.value?.mRightMember != null) {
                targetIds.add(it.value?.mLeftMember?.id)
                targetIds.add(it.value?.mRightMember?.id)
            }
        }
        PersonIntimacyManager.instance.loadRelations(targetIds.filterNotNull()) { success, _ ->
            if (success) {
                bindAllRelations()
            }
        }
    }

    /**
     * Matches each speaking id against the member bound on every seat, so a seat plays its sound
     * effect once for each time its id appears in speakIds.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        if (speakIds?.isNotEmpty() == true) {
            speakIds?.forEach { id ->
                mItemMap?.forEach {
                    if (it.value?.bindData?.id == id) {
                        it.value?.notifySoundEffect()
                    }
                }
            }
        }
    }

    /**
     * Passes the teardown on to each connector view.
     */
    fun onDestroy() {
        mIntimacyMap?.forEach {
            it.value?.onDestroy()
        }
    }

    private var mOperateListener: DranoLorMemberListener? = null

    fun setItemOperateListener(listener: DranoLorMemberListener?) {
        mOperateListener = listener
    }

    /**
     * Only visible connectors whose relation pet has this pet_id count. The result is the spine
     * view's on-screen position moved by 36dp right and 20dp down. If several connectors match,
     * the one visited last wins. The result is null if none match.
     */
    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        var xy: Pair<Int, Int>? = null

        mIntimacyMap.forEach {
            val key = it.key
            val value = it.value
            val pet = value?.intimacyData?.pet
            val pairRelationIds = value?.intimacyData?.uids
            val leftId = value?.mLeftMember?.id
            val rightId = value?.mRightMember?.id
            LogFacade.info(
                TAG,
                "findPetPosition::index:${key}::petId:${petId},intimacyData:${pet?.pet_id},uids:${pairRelationIds},leftMember:${leftId},rightMember:${rightId}"
            )
            if (value?.visibility == View.VISIBLE) {
                if (pet?.pet_id == petId) {
                    val spineLocation = IntArray(2)
                    value?.spineView?.getLocationOnScreen(spineLocation)
                    // If spineView is null, the location array stays at 0,0, so only the dp
                    // offsets are returned.
                    xy = Pair(spineLocation[0] + dp2px(36), spineLocation[1] + dp2px(20))
                }
            }
        }

        return xy
    }

    /**
     * Seats with no member id are skipped first, so a null or empty targetId cannot match an empty
     * seat. Every seat bound to targetId shows the buff.
     */
    fun showBuff(targetId: String?, bean: SkillBuffBean?) {
        mItemMap?.forEach {
            if (!isNullish(it.value?.bindData?.id)) {
                if (it.value?.bindData?.id == targetId) {
                    it.value?.showBuff(bean)
                }
            }
        }
    }

    /**
     * Uses the same id matching as showBuff, so a buff is hidden only on seats whose bound member
     * has targetId.
     */
    fun hiddenBuff(targetId: String?) {
        mItemMap?.forEach {
            if (!isNullish(it.value?.bindData?.id)) {
                if (it.value?.bindData?.id == targetId) {
                    it.value?.hiddenBuff()
                }
            }
        }
    }

    /**
     * Uses the same id matching as showBuff and passes the svga name, result resource and optional
     * gif url on unchanged.
     */
    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        mItemMap?.forEach {
            if (!isNullish(it.value?.bindData?.id)) {
                if (it.value?.bindData?.id == targetId) {
                    it.value?.showRandomExpression(svgaName, resultResId, gifUrl)
                }
            }
        }
    }

    /**
     * Forwarded to every seat view.
     */
    fun releaseGtv() {
        mItemMap.forEach {
            it.value?.releaseGtv()
        }
    }

    /**
     * A null info or status falls into the else branch and only releases the countdown view.
     */
    fun onPeldeTiaInfoChanged(info: PeldeTiaMemberInfo?, silent: Boolean = false) {
        val state = info?.rain_data?.progress_status
        LogFacade.info(
            TAG,
            "onPeldeTiaInfoChanged:: state::$state"
        )
        when (state) {
            2 -> {
                // assisted being null counts as not assisted, so the toast is shown then as well.
                // In status 2 the countdown view is not released.
                if(info?.assisted != true){
                    ToastUtils.showToast("本次没有对欧尼产生伤害，无法获取奖励！")
                }
                EventBusProxy.post(NoPayloadEventL())
            }
            3 -> {
                peldeTiaCountDownView?.release()
                // In status 3 the countdown is always released, but the TeenFlag event, which
                // carries whether the user assisted, is posted only when silent is false.
                if(!silent) {
                    EventBusProxy.post(TeenFlag(info?.assisted ?: false))
                }
            }
            else -> {
                peldeTiaCountDownView?.release()
            }
        }
    }

    fun releasePeldeTiaView() {
        peldeTiaCountDownView?.release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
