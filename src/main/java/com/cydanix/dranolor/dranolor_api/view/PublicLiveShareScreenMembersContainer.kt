/*
 * A ConstraintLayout that shows up to ten microphone seats and a horizontal strip of audience
 * members for a public live room with screen sharing. The constructor inflates the binding,
 * registers the seat views in a map keyed by seat number 1–10, and shrinks each seat's avatar,
 * wave and mic-closed icon. After that, callers feed bindAllData with members and mic states. It
 * sets which seats are visible, binds, locks or resets each one, and refreshes the audience list
 * and count. The per-user effect methods find the seat whose bound member id matches the target.
 * Seat clicks reach the listener with the seat number.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveAudienceAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveShareScreenMembersContainerBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.display.dpToPx as dp2px
import app.event4.DialogEvent
import app.event.bus.EventBusProxy
import app.dranolor.state.DranoLorState
import dranolor.listener.DranoLorMemberListener
import app.session.AuthSession
import app.common.util.isNullish

class PublicLiveShareScreenMembersContainer : ConstraintLayout {

    private var mOperateListener: DranoLorMemberListener? = null
    /**
     * Seat number to item view. Numbers outside 1–10, including the 0 used for a null mic state,
     * have no entry, so lookups on them do nothing.
     */
    private val mItemMap = HashMap<Int, PublicLiveEasyMicItemViewNew?>()

    private var mBinding: PublicLiveShareScreenMembersContainerBinding? = null

    private var mSelfId: String? = null

    var item1: PublicLiveEasyMicItemViewNew? = null
    var item2: PublicLiveEasyMicItemViewNew? = null
    var item3: PublicLiveEasyMicItemViewNew? = null
    var item4: PublicLiveEasyMicItemViewNew? = null
    var item5: PublicLiveEasyMicItemViewNew? = null
    var item6: PublicLiveEasyMicItemViewNew? = null
    var item7: PublicLiveEasyMicItemViewNew? = null
    var item8: PublicLiveEasyMicItemViewNew? = null
    var item9: PublicLiveEasyMicItemViewNew? = null
    var item10: PublicLiveEasyMicItemViewNew? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = PublicLiveShareScreenMembersContainerBinding.inflate(LayoutInflater.from(context), this, true)
        mSelfId = AuthSession.getUserId()
        mBinding?.let {
            // The bound views are not in numeric order. Seat 2 is micItem3 and seat 10 is
            // micItem2, so renaming or reordering here changes which on-screen view shows which
            // seat.
            item1 = it.micItem1
            item2 = it.micItem3
            item3 = it.micItem4
            item4 = it.micItem5
            item5 = it.micItem6
            item6 = it.micItem7
            item7 = it.micItem8
            item8 = it.micItem9
            item9 = it.micItem10
            item10 = it.micItem2
        }
        mItemMap[1] = item1
        mItemMap[2] = item2
        mItemMap[3] = item3
        mItemMap[4] = item4
        mItemMap[5] = item5
        mItemMap[6] = item6
        mItemMap[7] = item7
        mItemMap[8] = item8
        mItemMap[9] = item9
        mItemMap[10] = item10
        // Applied once per item at construction, using dp values converted to pixels. Later binds
        // do not repeat this sizing.
        mItemMap.entries.forEach {
            it.value?.setAvatarSize(dp2px(24))
            it.value?.avatarView()?.setAvatarMargin(dp2px(3), 0)
            it.value?.avatarView()?.setPadding(dp2px(3), 0)
            it.value?.avatarView()?.setMicEffectSize(dp2px(10))
            it.value?.avatarView()?.setMicEffectPadding(dp2px(4), dp2px(10))
            it.value?.setWaveRadius(dp2px(18))
            val params = it.value?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.rightMargin = dp2px(8)
            params?.bottomMargin = dp2px(8)
            params?.width = dp2px(12)
            params?.height = dp2px(12)
            it.value?.micCloseView()?.layoutParams = params
        }
        initListeners()
    }


    /**
     * The seat is chosen by info.mic_num. hasLock is passed through to the item. The click
     * listener is replaced on every bind, and its closure captures the seat number so clickRoot
     * always receives it.
     */
    private fun bindData(info: PublicLiveMicStateInfo?, member: DranoLorMember?, showWave: Boolean, hasLock: Boolean) {
        val intValue = info?.mic_num ?: 0
        mItemMap[intValue]?.bindData(member, info, hasLock)
        mItemMap[intValue]?.setItemOperateListener(object : PublicLiveEasyMicItemViewNew.ItemOperateListener {
            override fun onItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(intValue, member, info)
            }
        })
    }

    private fun initListeners() {
        // Posts a DialogEvent tagged "member_list" when the online-count text is tapped.
        mBinding?.stateTextView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                EventBusProxy.post(DialogEvent("member_list"))
            }

        })
    }

    /**
     * Passes both the seat number and its zero-based index. For example, seat 3 gives lock(3, 2,
     * info, true).
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val intValue = info?.mic_num ?: 0
        mItemMap[intValue]?.lock(intValue, intValue - 1, info, true)
        mItemMap[intValue]?.setItemOperateListener(object : PublicLiveEasyMicItemViewNew.ItemOperateListener {
            override fun onItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(intValue, member, info)
            }
        })
    }

    /**
     * Each item is reset with its own current mMicStateInfo, because no new mic data is available
     * on this path.
     */
    private fun resetAllItem() {
        mItemMap.entries.forEach {
            it.value?.resetData(it.key, it.key - 1, it.value?.mMicStateInfo, true)
            it.value?.setItemOperateListener(object : PublicLiveEasyMicItemViewNew.ItemOperateListener {
                override fun onItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(it.key, member, info)
                }
            })
        }
    }

    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        val intValue = info?.mic_num ?: 0
        mItemMap[intValue]?.resetData(intValue, intValue - 1, info, true)
        mItemMap[intValue]?.setItemOperateListener(object : PublicLiveEasyMicItemViewNew.ItemOperateListener {
            override fun onItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(intValue, member, info)
            }
        })
    }

    /**
     * The seats are driven by micInfos. list only supplies member objects, matched by id against
     * each mic state's uid.
     */
    fun bindAllData(
        list: MutableList<DranoLorMember>?, micInfos: List<PublicLiveMicStateInfo>?, showWave: Boolean, showCurrentUser: Boolean = false) {
        // With no mic states, every seat is reset, but their visibility is left as it was.
        if (micInfos.isNullOrEmpty()) {
            resetAllItem()
        } else {
            // Visibility depends on the count of mic states, not on their mic_num values. For
            // example, six states show seats 1–6 and hide seats 7–10.
            val size = micInfos.size
            mItemMap.entries.forEach {
                val visibility =
                    if (it.key <= size) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                it.value?.setVisibility(visibility)
            }
            micInfos.forEach {
                // An occupied seat takes the member found by uid, with showCurrentUser passed as
                // hasLock. If that uid is not in list, the seat is reset and bound with no member.
                if (!isNullish(it.uid)) {
                    val find = list?.find { member -> member.id == it.uid }
                    find?.let { member -> bindData(it, member, showWave, showCurrentUser) } ?: run {
                        resetTargetItem(it)
                        bindData(it, null, showWave, false)
                    }
                } else {
                    // A state of 2 locks the seat. Every other state resets it. In both cases the
                    // seat is then bound with no member.
                    when (it.state) {
                        2 -> {
                            lockTargetItem(it)
                            bindData(it, null, showWave, false)
                        }

                        else -> {
                            resetTargetItem(it)
                            bindData(it, null, showWave, false)
                        }
                    }
                }
            }

        }
        // The audience consists of members of the current room who are neither on a mic nor
        // hidden. It is null when there is no current room.
        val onlineMembers = DranoLorState.currentRoom?.member_list?.filter { !it.isInMic() && !it.is_hidden() } as? MutableList<DranoLorMember>
        val adapter = mBinding?.recyclerView?.adapter
        // The first call creates the horizontal layout manager and the adapter, and wires member
        // taps to a "member_info" dialog event. Later calls only push the new list into the
        // existing adapter.
        if (adapter == null) {
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val audienceAdapter = PublicLiveAudienceAdapter(context, onlineMembers)
            mBinding?.recyclerView?.adapter = audienceAdapter
            audienceAdapter.setOnMemberClickListener { member ->
                EventBusProxy.post(DialogEvent("member_info", member))
            }
        } else {
            val publicLiveAudienceAdapter = mBinding?.recyclerView?.adapter as? PublicLiveAudienceAdapter
            publicLiveAudienceAdapter?.updateMembers(onlineMembers)
        }
        // Shows the audience count, with 0 when the list is null, on the first line and a fixed
        // label on the second.
        mBinding?.stateTextView?.text = "${onlineMembers?.size ?: 0}\n在线"
    }

    /**
     * The nullish check keeps a null or empty target from matching empty seats.
     */
    fun hiddenBuff(targetUserId: String?) {
        mItemMap.entries.forEach {
            if (!isNullish(it.value?.getBindData()?.id) && it.value?.getBindData()?.id == targetUserId) {
                it.value?.hiddenBuff()
            }
        }
    }

    /**
     * Every speaking id is compared against all ten seats, so each matching seat plays its effect
     * once per id.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach { curId ->
            mItemMap.entries.forEach {
                it.value?.let { item ->
                    if (item.getBindData()?.id == curId) {
                        item.notifySoundEffect()
                    }
                }
            }
        }
    }

    /**
     * Forwards to every registered seat.
     */
    fun releaseGtv() {
        mItemMap.entries.forEach {
            it.value?.releaseGtv()
        }
    }

    /**
     * The seat click closures read this field at click time, so a listener set after binding still
     * receives clicks.
     */
    fun setItemOperateListener(operateListener: DranoLorMemberListener?) {
        mOperateListener = operateListener
    }

    /**
     * This uses the same id matching as hiddenBuff: only seats bound to a non-nullish member id
     * equal to targetUserId show the buff.
     */
    fun showBuff(targetUserId: String?, skillBuff: SkillBuffBean?) {
        mItemMap.entries.forEach {
            if (!isNullish(it.value?.getBindData()?.id) && it.value?.getBindData()?.id == targetUserId) {
                it.value?.showBuff(skillBuff)
            }
        }
    }

    /**
     * Seats are matched by bound member id, as in showBuff. The svga name, result resource id and
     * optional gif url are passed to each matching seat unchanged.
     */
    fun showRandomExpression(
        targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null
    ) {
        mItemMap.entries.forEach {
            if (!isNullish(it.value?.getBindData()?.id) && it.value?.getBindData()?.id == targetId) {
                it.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

}
