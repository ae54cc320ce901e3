/*
 * A two-seat live mic panel: it inflates its layout, keeps the seat views in mItemMap under keys 1
 * and 2, and keeps the single intimacy connector in mIntimacyMap under key 1. bindAllData walks
 * the seat state list and matches each uid against the member list. It then binds, resets or locks
 * each seat and re-attaches click listeners that pass the seat number to the
 * DranoLorMemberListener. Once the seats are bound, the two seats' members are copied into the
 * connector, whose relation comes from PersonIntimacyManager. Other public calls find the seat
 * whose bound member id equals a target id and forward buffs, expressions or sound effects to it,
 * while a separate SVGA view shows a heart in one of eight states.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.common.util.isNullish
import app.log6.LogFacade
import app.session.AuthSession
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import app.util7.dp
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import dranolor.listener.DranoLorMemberListener
import dranolor.room.PersonIntimacyManager

class PublicLiveDoubleMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Heart levels read by updateHeartState; any input below STATE_INIT or above STATE_FULL is
     * clamped to that end.
     */
    companion object {
        const val STATE_INIT = 0
        const val STATE_PROGRESS1 = 1
        const val STATE_PROGRESS2 = 2
        const val STATE_PROGRESS3 = 3
        const val STATE_PROGRESS4 = 4
        const val STATE_PROGRESS5 = 5
        const val STATE_PROGRESS6 = 6
        const val STATE_FULL = 7
    }

    val TAG = "PublicLiveMicItemView"

    private var mOperateListener: DranoLorMemberListener? = null

    private var mView: View? = null

    /**
     * Filled only in init, with keys 1 and 2; any other mic_num, including the 0 used when the
     * state info is null, finds no entry, so every seat call on it does nothing.
     */
    private val mItemMap = HashMap<Int,PublicLiveMicItemView?>()


    /**
     * Holds only key 1, the connector between seat 1 and seat 2.
     */
    private val mIntimacyMap = HashMap<Int,PublicLiveIntimacyConnectView?>()

    private var svgaView : UiKitSVGAImageView? = null

    var item1 : PublicLiveMicItemView? = null
    private var flIntimacy: PublicLiveIntimacyConnectView? = null

    var item2 : PublicLiveMicItemView? = null


    /**
     * The last raw argument of updateHeartState, reused as its default so a call with no argument
     * replays the current state.
     */
    private var mHeartState = 0
    /**
     * Set while the user is on a full panel, so the attention buttons are refreshed only once per
     * such period unless forced.
     */
    private var hasShowAttention = false

    fun bindAllData(
        nMicMembers: MutableList<DranoLorMember>?,
        micStae: MutableList<PublicLiveMicStateInfo>?,
        lock: Boolean,
        needVisible: Boolean = false,
    ) {

        // A null or empty list resets every seat and hides the connector; no seat is locked in
        // this case.
        if (micStae.isNullOrEmpty()) {
            resetAllItem()
        } else {
            // 遍历传入麦位信息状态
            micStae.forEach { item1 ->
                val userId = item1.uid
                // The first member whose id equals the uid wins if the member list holds
                // duplicates.
                if (!userId.isNullish()) {
                    // 根据id 拿到匹配的人信息
                    val item2 = nMicMembers?.firstOrNull {
                        it.id == userId
                    }
                    if (item2 != null) {
                        bindData(item1, item2, lock)
                    } else {
                        // 没有在麦位且状态不需要展示重置item
                        resetTargetItem(item1)
                        bindData(item1, null, lock)
                    }

                } else {
                    // 判断是否需要锁定麦位
                    if (item1.state == 2) {
                        lockTargetItem(item1)
                    } else {
                        resetTargetItem(item1)
                    }
                    bindData(item1, null, lock)
                }
            }
        }

        // Attention buttons are only re-checked when lock is false.
        if (!lock) {
            // 判断当前麦位是否存在本人
            updateMicAttentionTip()
        }

        // Read after all seats are bound, so the connector sees this round's members; an empty
        // seat gives null and hides the connector in bindAllRelations.
        mIntimacyMap[1]?.mLeftMember = mItemMap[1]?.bindData
        mIntimacyMap[1]?.mRightMember = mItemMap[2]?.bindData

        // With needVisible the relations of the involved ids are loaded first and bound in the
        // load callback; otherwise the pair lookup uses whatever the manager can answer now.
        if (needVisible) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }

    // 更新麦位亲密关系 状态
    private fun bindAllRelations() {

        LogFacade.info(TAG, "bindAllRelations")

        mIntimacyMap.forEach { (key, view) ->
            LogFacade.info(TAG, "bindAllRelations::flIntimacy$key::left=${view?.mLeftMember?.nickname},right=${view?.mRightMember?.nickname}")
            // The connector is shown only when both sides have a member, and the relation is bound
            // inside the lookup callback.
            if (view?.mLeftMember != null && view.mRightMember != null) {
                view.isVisible = true
                PersonIntimacyManager.instance.findPairRelation(
                    Pair(
                        view.mLeftMember,
                        view.mRightMember
                    )
                ) { state, isGlobal, relation ->
                    view.bind(relation)
                    LogFacade.info(TAG, "bindAllRelations::flIntimacy$key show::success:$state,cached:$isGlobal")
                }
            } else {
                view?.bind(null)
                view?.isVisible = false

                LogFacade.info(TAG, "bindAllRelations::flIntimacy$key gone")
            }
        }
    }

    /**
     * 绑定item数据
     */
    private fun bindData(
        item0: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        lock: Boolean
    ) {
        LogFacade.info(TAG, "bindData :: member${member?.nickname}")

        // A null state info falls back to seat 0, which has no view, so nothing is bound.
        val micNum = item0?.mic_num ?: 0
        mItemMap[micNum]?.bindData(member, lock, item0, true)
        // A new listener replaces the old one on each bind; it captures this micNum, so clicks
        // report the seat number even when the member is null.
        mItemMap[micNum]?.setItemOperateListener(object :
            PublicLiveMicItemView.ItemOperateListener {
            override fun onFillInfoClick(bean: DranoLorMember?) {
                mOperateListener?.clickEdit(micNum, bean)

            }

            override fun onAvatarClick(
                bean: DranoLorMember?,
                info: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(micNum, bean, info)

            }

        })
    }

    /**
     * 锁定麦位
     * @param info
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val micNum = info?.mic_num ?: 0
        mItemMap[micNum]?.lock(micNum, info)
        mItemMap[micNum]?.setItemOperateListener(object :
            PublicLiveMicItemView.ItemOperateListener {
            override fun onFillInfoClick(bean: DranoLorMember?) {
                mOperateListener?.clickEdit(micNum, bean)

            }

            override fun onAvatarClick(
                bean: DranoLorMember?,
                info: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(micNum, bean, info)

            }

        })
    }

    // 刷新所有亲密关系
    private fun refreshAllRelations() {
        // Both ids of every connector with two members are gathered; null ids are dropped before
        // the load call.
        val needRefreshList = ArrayList<String?>()   // 需要更新的用户列表
        mIntimacyMap.forEach { (_, view) ->
            if (view?.mLeftMember != null && view.mRightMember != null) {
                needRefreshList.add(view.mLeftMember?.id)
                needRefreshList.add(view?.mRightMember?.id)
            }
        }

        // On failure nothing is rebound, so the connectors keep their previous relation and
        // visibility.
        PersonIntimacyManager.instance.loadRelations(needRefreshList.filterNotNull()) { isSuccess, isGlobalRelation ->
            if (isSuccess) {
                bindAllRelations()
            }
        }

    }

    // 重置所有麦位
    private fun resetAllItem() {
        mItemMap.forEach { (key, view) ->

            view?.resetData(key, view.mMicNatureState)
            view?.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
                override fun onFillInfoClick(bean: DranoLorMember?) {
                    mOperateListener?.clickEdit(key, bean)

                }

                override fun onAvatarClick(
                    bean: DranoLorMember?,
                    info: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(key, bean, info)

                }

            })
            // Hiding the connector on every loop pass leaves it hidden after the reset.
            flIntimacy?.visibility = View.GONE

        }

    }

    // 重置指定麦位item
    private fun resetTargetItem(item0: PublicLiveMicStateInfo?) {
        val micNum = item0?.mic_num ?: 0
        mItemMap[micNum]?.resetData(micNum, item0)
        mItemMap[micNum]?.setItemOperateListener(object :
            PublicLiveMicItemView.ItemOperateListener {
            override fun onFillInfoClick(bean: DranoLorMember?) {
                mOperateListener?.clickEdit(micNum, bean)

            }

            override fun onAvatarClick(
                bean: DranoLorMember?,
                info: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(micNum, bean, info)

            }

        })

        // Resetting a single seat also hides the connector; the later relation pass in bindAllData
        // shows it again if both seats end up filled.
        flIntimacy?.isVisible = false

    }

    /**
     * Scans the visible connectors whose pet id equals petId and returns the spine view's screen
     * position shifted by 36dp and 20dp, for example a view at (100, 400) px gives (100 + 36.dp,
     * 400 + 20.dp); if several match the last one wins, and none gives null.
     */
    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        var result: Pair<Int, Int>? = null
        mIntimacyMap.forEach { (index, view) ->
            val info = view?.intimacyData
            LogFacade.info(
                TAG,
                "findPetPosition::index:$index::petId:$petId,intimacyData:${info?.pet?.pet_id},uids:${info?.uids},leftMember:${view?.mLeftMember?.id},rightMember:${view?.mRightMember?.id}"
            )
            if (view?.isVisible == true && info?.pet?.pet_id == petId) {
                val result1 = IntArray(2)
                view.spineView?.getLocationOnScreen(result1)
                result = Pair(
                    result1[0] + 36.dp,
                    result1[1] + 20.dp
                )


            }
        }
        return result
    }


    /**
     * Seats with a nullish member id are skipped, so a null target never matches an empty seat.
     */
    fun hiddenBuff(targetId: String?) {

        mItemMap.forEach { (key, view) ->
            if (!view?.bindData?.id.isNullish() && targetId == view?.bindData?.id) {
                view?.hiddenBuff()
            }
        }

    }

    /**
     * For each speaker id, every seat bound to that id gets the effect; a repeated id triggers it
     * again.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {

        speakIds.forEach { speaker ->
            mItemMap.forEach { (key, view) ->
                if (speaker == view?.bindData?.id) {
                    view?.notifySoundEffect()
                }
            }
        }

    }

    /**
     * Only the connector views are torn down here; seat resources go through releaseGtv.
     */
    fun onDestroy() {

        mIntimacyMap.forEach { (key, view) ->
            view?.onDestroy()
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun releaseGtv() {
        mItemMap.forEach { (_, view) ->
            view?.releaseGtv()
        }
    }

    /**
     * The seat listeners read this field at click time, so a new listener also applies to the
     * seats bound earlier.
     */
    fun setItemOperateListener(listener: DranoLorMemberListener?) {

        this.mOperateListener = listener

    }


    fun showBuff(targetId: String?, bean: SkillBuffBean?) {

        mItemMap.forEach { (key, view) ->
            if (!view?.bindData?.id.isNullish() && targetId == view?.bindData?.id) {
                view?.showBuff(bean)
            }
        }

    }

    /**
     * Matches seats the same way as showBuff and passes the SVGA name, result resource and
     * optional GIF URL through unchanged.
     */
    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {

        mItemMap.forEach { (index, view) ->

            if (!view?.bindData?.id.isNullish() && targetId == view?.bindData?.id) {
                view?.showRandomExpression(svgaName,resultResId,gifUrl)
            }
        }

    }

    fun updateHeartState(state: Int = this.mHeartState) {

        // The value is clamped to 0..7 for choosing the animation and image. For example, 3 picks
        // "lwy_b_heart_2.svga" and loops it forever (-1).
        val innerState = when {
            state < 0 -> {
                STATE_INIT
            }
            state > STATE_FULL -> {
                STATE_FULL
            }
            else -> {
                state
            }

        }

        // The raw value is stored, not the clamped one, so a later no-argument call clamps it
        // again.
        mHeartState = state

        // An empty name is left for STATE_INIT, STATE_PROGRESS1 and STATE_FULL, which sends them
        // to the stop branch.
        var svgaName = ""
        when (innerState) {
            STATE_PROGRESS1 -> {
                // 空心 不播放
            }
            STATE_PROGRESS2 -> {
                svgaName = "lwy_b_heart_1.svga"
            }
            STATE_PROGRESS3 -> {
                svgaName = "lwy_b_heart_2.svga"
            }
            STATE_PROGRESS4 -> {
                svgaName = "lwy_b_heart_3.svga"
            }
            STATE_PROGRESS5 -> {
                svgaName = "lwy_b_heart_4.svga"
            }

            STATE_PROGRESS6 -> {
                svgaName = "lwy_b_heart_5.svga"
            }

        }

        if (!svgaName.isBlank()) {
            svgaView?.setmLoops(-1)
            svgaView?.showEffect(svgaName)
        } else {
            // The running effect is cleared before the static image below is set, so the idle or
            // full image is not covered by an old animation.
            svgaView?.setImageDrawable(null)
            svgaView?.stopEffect()
        }


        // This branch reads the clamped state.
        when (innerState) {
            // States 2 to 6 match no branch here and keep the looping animation started above.
            STATE_PROGRESS1, STATE_INIT -> {
                svgaView?.setImageResource(ResourceIds.heartIdleRes)
            }
            STATE_FULL -> {
                svgaView?.setImageResource(ResourceIds.heartFullRes)
            }
        }


    }

    /**
     * 更新麦位关注按钮
     */
    fun updateMicAttentionTip(
        needForceUpdate: Boolean = false
    ) {

        var isUserOnLive = false
        // The panel starts as full; any seat without a bound member marks it not full.
        var isMicFull = true

        for ((_, item) in mItemMap) {
            val bindData = item?.bindData

            if (bindData == null) {
                isMicFull = false
            }

            if (bindData?.id == AuthSession.getUserId()) {
                isUserOnLive = true
            }

        }

        // 本人在麦上且麦位已满 提示关注光球
        if (isUserOnLive && isMicFull) {
            // Leaving the seat or an opening seat clears the flag in the else branch, so the next
            // time the panel is full with the user on it, the buttons refresh again.
            if (!hasShowAttention || needForceUpdate) {
                for ((_, item) in mItemMap) {
                    item?.updateAttentionBtn()
                }
            }
            hasShowAttention = true
        } else {
            // 退麦 后 再次上麦 更新麦位光球
            hasShowAttention = false

        }

    }
    init {
        // Inflating with this container as parent attaches the layout and returns this container,
        // so mView and this share one view tree.
        mView = View.inflate(context, DranolorApiResourceIds.publicLiveDoubleMicLayout, this)
        svgaView = mView?.findViewById(DranoLorApiConstants.svgaViewId)
        flIntimacy = mView?.findViewById(DranoLorApiConstants.flIntimacyId)
        // The connector is registered under key 1 so that bindAllData can fill its left and right
        // members from seats 1 and 2.
        mIntimacyMap[1] = flIntimacy
        item1 = mView?.findViewById(DranoLorApiConstants.item1Id)
        item2 = mView?.findViewById(DranoLorApiConstants.item2Id)

        // Both seats get an 80dp avatar, the same avatar margins and a 40dp wave radius, half the
        // avatar size.
        item1?.setAvatarSize(80.dp)
        item1?.mPublicLiveMicAvatarView?.setAvatarMargin(
            12.dp,
            5.dp
        )

        item2?.setAvatarSize(80.dp)
        item2?.mPublicLiveMicAvatarView?.setAvatarMargin(
            12.dp,
            5.dp
        )

        item1?.setWaveRadius((40).dp)
        item2?.setWaveRadius((40).dp)

        // Seat 1 and seat 2 are keyed to match the mic_num values used by the bind, reset and lock
        // calls.
        mItemMap[1] = item1
        mItemMap[2] = item2

        // State 0 shows the idle heart image with no animation until a real state arrives.
        updateHeartState(0)


    }


}
