/*
 * Hosts the mic seats of a KTV live room and switches between seat layouts according to the
 * current room's show_type. The constructor inflates the layout, collects the seat views into maps
 * keyed by mic number and sizes each group's avatars. bindAllData is the main entry point. It
 * stores the member and mic-state lists, binds or resets each seat, copies the members of adjacent
 * seats into the intimacy connector views, and then binds those relations directly or loads them
 * first. A KTV panel fragment is attached with bindKtvFragment and removed with destroyKtv, and
 * score-settle views cover the panel for a countdown. Event methods for expressions, buffs and
 * speaking find their seat by the member id bound to it.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.dranolor.mic.DranoLorMicHelper
import com.fennevik.ktv.KtvFragmentV2
import com.fennevik.ktv.bean.KtvAchievementTags
import com.fennevik.ktv.bean.KtvReceiveScoreInfo
import com.fennevik.ktv.view.KtvChorusScoreSettleView
import com.fennevik.ktv.view.KtvScoreSettleView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.display.dpToPx as dp2px
import app.event4.DialogEvent
import app.event.bus.EventBusProxy
import im.zego.ktv.chorus.model.HostSEIInfo
import dranolor.room.PersonIntimacyManager
import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.view.MicOperateListener
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import app.common.util.isNullish

/**
 * All three constructors delegate to the three-argument one, which does all the setup, so a
 * container built from code or from XML starts in the same state.
 */
class PublicLiveKtvMicContainer : ConstraintLayout {
    /**
     * Log tag for this class, also read by the nested relation callbacks through their container
     * reference.
     */
    val TAG = "PublicLiveFamilyNineMicContainer"
    /**
     * Holds the return value of View.inflate with this container as the root, so it is the
     * container itself; every findViewById lookup goes through it.
     */
    private var mView: View

    // Item maps are keyed by mic number
    private var mTopMicsContainer: LinearLayout? = null
    /**
     * Top-row seats for mic numbers 1 to 6, shown in show_types 24, 25 and 26 next to the
     * layout-specific seats.
     */
    var itemTop1: PublicLiveKtvEasyMicItemView? = null
    var itemTop2: PublicLiveKtvEasyMicItemView? = null
    var itemTop3: PublicLiveKtvEasyMicItemView? = null
    var itemTop4: PublicLiveKtvEasyMicItemView? = null
    var itemTop5: PublicLiveKtvEasyMicItemView? = null
    var itemTop6: PublicLiveKtvEasyMicItemView? = null
    /**
     * Keys 1 to 6; used for every layout except 27.
     */
    private val mItemTopMap: HashMap<Int, PublicLiveKtvEasyMicItemView?> = HashMap()

    /**
     * Frame for the single large seat used when show_type is 24.
     */
    private var mSingleMicContainer: FrameLayout? = null
    var itemSingle1: PublicLiveKtvEasyMicItemView? = null
    /**
     * Only key 7 is ever stored here, so only a mic state with mic_num 7 reaches the single seat.
     */
    private val mItemSingleMap: HashMap<Int, PublicLiveKtvEasyMicItemView?> =
        HashMap()

    /**
     * Frame for the two-seat layout used when show_type is 25.
     */
    private var mTwoMicContainer: FrameLayout? = null
    var itemTwo1: PublicLiveKtvEasyMicItemView? = null
    var itemTwo2: PublicLiveKtvEasyMicItemView? = null
    /**
     * Keys 7 and 8; seats 7 and 8 also supply the members for the single two-layout connector.
     */
    private val mItemTwoMap: HashMap<Int, PublicLiveKtvEasyMicItemView?> = HashMap()

    /**
     * Frame for the four-seat layout used when show_type is 26.
     */
    private var mFourMicContainer: FrameLayout? = null
    var itemFour1: PublicLiveKtvEasyMicItemView? = null
    var itemFour2: PublicLiveKtvEasyMicItemView? = null
    var itemFour3: PublicLiveKtvEasyMicItemView? = null
    var itemFour4: PublicLiveKtvEasyMicItemView? = null
    /**
     * Keys 7 to 10; neighbouring keys are paired by the three four-layout connectors.
     */
    private val mItemFourMap: HashMap<Int, PublicLiveKtvEasyMicItemView?> = HashMap()

    /**
     * Container for the chorus layout (show_type 27), which replaces the top row and every other
     * seat group.
     */
    private var mHappyMicContanier: ConstraintLayout? = null
    var itemHappy1: PublicLiveKtvEasyMicItemView? = null
    var itemHappy2: PublicLiveKtvEasyMicItemView? = null
    var itemHappy3: PublicLiveKtvEasyMicItemView? = null
    var itemHappy4: PublicLiveKtvEasyMicItemView? = null
    var itemHappy5: PublicLiveKtvEasyMicItemView? = null
    var itemHappy6: PublicLiveKtvEasyMicItemView? = null
    var itemHappy7: PublicLiveKtvEasyMicItemView? = null
    var itemHappy8: PublicLiveKtvEasyMicItemView? = null
    /**
     * Keys 1 to 8; the avatar size depends on the key, so seat 1 is the largest.
     */
    private val mItemHappyMap: HashMap<Int, PublicLiveKtvEasyMicItemView?> =
        HashMap()
    /**
     * Bottom action button. updateBtnState sets its visibility and the text of tvJoinKtv, and
     * handleBottomBtnClick chooses its action by matching that text.
     */
    private var flJoinKtv: FrameLayout? = null
    private var tvJoinKtv: TextView? = null
    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null

    /**
     * Connector drawn between seats 7 and 8 of the two-seat layout.
     */
    private var flIntimacyTwo12: PublicLiveIntimacyConnectView? = null
    /**
     * Keyed by connector index (only 1), not by mic number.
     */
    private val mIntimacyTwoMap: HashMap<Int, PublicLiveIntimacyConnectView?> = HashMap()

    /**
     * Connectors between seat pairs 7-8, 8-9 and 9-10 of the four-seat layout.
     */
    private var flIntimacyFour12: PublicLiveIntimacyConnectView? = null
    private var flIntimacyFour23: PublicLiveIntimacyConnectView? = null
    private var flIntimacyFour34: PublicLiveIntimacyConnectView? = null
    /**
     * Keyed by connector index 1 to 3; key n links mic n+6 with mic n+7.
     */
    private val mIntimacyFourMap: HashMap<Int, PublicLiveIntimacyConnectView?> =
        HashMap()
    /**
     * Latest member list from bindAllData; seats look up their occupant here by matching member id
     * to the state's uid.
     */
    private var mCurrentMemberList: List<DranoLorMember>? = null
    /**
     * Latest mic-state list from bindAllData; it is stored even when it is empty.
     */
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null
    /**
     * Fragment tag used to find an already attached KTV fragment, so a repeated bind reuses it
     * instead of adding a second one.
     */
    private val KTV_CONTAINER_TAG = "ktv_fragment_tag_v2"
    /**
     * Set by bindKtvFragment and cleared by unbindKtvFragment; every forwarding call is a no-op
     * while it is null.
     */
    private var mKtvFragment: KtvFragmentV2? = null
    /**
     * Host view for the KTV fragment; hidden while a score-settle view counts down.
     */
    private var mKtvPanelViewContainer: ViewGroup? = null
    private var mKtvScoreSettleView: KtvScoreSettleView? = null
    private var mKtvChorusSettleView: KtvChorusScoreSettleView? = null

    /**
     * Read once at construction; updateBtnState uses it to check whether the viewer owns the room
     * and is on a mic.
     */
    private var mSelfId: String? = null

    /**
     * Receives every seat click together with the seat's mic number; stays null until
     * setItemOperateListener is called.
     */
    private var mOperateListener: MicOperateListener? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Inflating with this as the root attaches the layout's children directly to the
        // container.
        mView = View.inflate(
            context,
            DranolorApiResourceIds.public_live_ktv_mic_container,
            this
        )
        mTopMicsContainer = mView.findViewById(DranoLorApiConstants.top_mics_container)

        itemTop1 = mView.findViewById(DranoLorApiConstants.item_top1)
        itemTop2 = mView.findViewById(DranoLorApiConstants.item_top2)
        itemTop3 = mView.findViewById(DranoLorApiConstants.item_top3)
        itemTop4 = mView.findViewById(DranoLorApiConstants.item_top4)
        itemTop5 = mView.findViewById(DranoLorApiConstants.item_top5)
        itemTop6 = mView.findViewById(DranoLorApiConstants.item_top6)
        mItemTopMap[1] = itemTop1
        mItemTopMap[2] = itemTop2
        mItemTopMap[3] = itemTop3
        mItemTopMap[4] = itemTop4
        mItemTopMap[5] = itemTop5
        mItemTopMap[6] = itemTop6
        // Top-row seats get 44dp avatars and a 12dp mic-closed badge inset 8dp. Assigning the
        // edited params back calls setLayoutParams, which requests a new layout.
        mItemTopMap.forEach { (_, u) ->
            u?.setAvatarSize(dp2px(44))
            u?.avatarView()?.setAvatarMargin(dp2px(9), dp2px(4))
            u?.avatarView()?.setMicEffectSize(dp2px(14))
            u?.avatarView()?.setMicEffectPadding(dp2px(9), dp2px(12))
            val params = u?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.rightMargin = dp2px(8)
            params?.bottomMargin = dp2px(8)
            params?.width = dp2px(12)
            params?.height = dp2px(12)
            u?.micCloseView()?.layoutParams = params
        }

        mSingleMicContainer = mView.findViewById(DranoLorApiConstants.single_mic_container)
        itemSingle1 = mView.findViewById(DranoLorApiConstants.item_single1)
        // The single seat is keyed 7, so in show_type 24 a state for mic 3 finds its seat only in
        // the top map and a state for mic 7 only in this map.
        mItemSingleMap[7] = itemSingle1
        // The single seat is the largest non-chorus seat: 80dp avatar, 18dp mic effect and a 16dp
        // badge inset 16dp.
        mItemSingleMap.forEach { (_, u) ->
            u?.setAvatarSize(dp2px(80))
            u?.avatarView()?.setAvatarMargin(dp2px(12), dp2px(6))
            u?.avatarView()?.setMicEffectSize(dp2px(18))
            u?.avatarView()?.setMicEffectPadding(dp2px(16), dp2px(16))
            val params = u?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.rightMargin = dp2px(16)
            params?.bottomMargin = dp2px(16)
            params?.width = dp2px(16)
            params?.height = dp2px(16)
            u?.micCloseView()?.layoutParams = params
        }

        mTwoMicContainer = mView.findViewById(DranoLorApiConstants.two_mic_container)
        itemTwo1 = mView.findViewById(DranoLorApiConstants.item_two1)
        itemTwo2 = mView.findViewById(DranoLorApiConstants.item_two2)
        mItemTwoMap[7] = itemTwo1
        mItemTwoMap[8] = itemTwo2
        // The two-seat layout sets only avatar size and margin plus the badge; the mic effect size
        // and padding keep the item's own defaults.
        mItemTwoMap.forEach { (_, u) ->
            u?.setAvatarSize(dp2px(64))
            u?.avatarView()?.setAvatarMargin(dp2px(10), dp2px(6))
            val params = u?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.rightMargin = dp2px(12)
            params?.bottomMargin = dp2px(12)
            params?.width = dp2px(12)
            params?.height = dp2px(12)
            u?.micCloseView()?.layoutParams = params
        }

        mFourMicContainer = mView.findViewById(DranoLorApiConstants.four_mic_container)
        itemFour1 = mView.findViewById(DranoLorApiConstants.item_four1)
        itemFour2 = mView.findViewById(DranoLorApiConstants.item_four2)
        itemFour3 = mView.findViewById(DranoLorApiConstants.item_four3)
        itemFour4 = mView.findViewById(DranoLorApiConstants.item_four4)
        mItemFourMap[7] = itemFour1
        mItemFourMap[8] = itemFour2
        mItemFourMap[9] = itemFour3
        mItemFourMap[10] = itemFour4
        // Four-seat items: 48dp avatars, 14dp mic effect, 12dp badge inset 12dp.
        mItemFourMap.forEach { (_, u) ->
            u?.setAvatarSize(dp2px(48))
            u?.avatarView()?.setAvatarMargin(dp2px(10), dp2px(6))
            u?.avatarView()?.setMicEffectSize(dp2px(14))
            u?.avatarView()?.setMicEffectPadding(dp2px(9), dp2px(12))
            val params = u?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.rightMargin = dp2px(12)
            params?.bottomMargin = dp2px(12)
            params?.width = dp2px(12)
            params?.height = dp2px(12)
            u?.micCloseView()?.layoutParams = params
        }

        mHappyMicContanier = mView.findViewById(DranoLorApiConstants.happy_mic_container)
        itemHappy1 = mView.findViewById(DranoLorApiConstants.item_happy1)
        itemHappy2 = mView.findViewById(DranoLorApiConstants.item_happy2)
        itemHappy3 = mView.findViewById(DranoLorApiConstants.item_happy3)
        itemHappy4 = mView.findViewById(DranoLorApiConstants.item_happy4)
        itemHappy5 = mView.findViewById(DranoLorApiConstants.item_happy5)
        itemHappy6 = mView.findViewById(DranoLorApiConstants.item_happy6)
        itemHappy7 = mView.findViewById(DranoLorApiConstants.item_happy7)
        itemHappy8 = mView.findViewById(DranoLorApiConstants.item_happy8)
        flJoinKtv = mView.findViewById(DranoLorApiConstants.fl_join_ktv)
        tvJoinKtv = mView.findViewById(DranoLorApiConstants.tv_join_ktv)
        mItemHappyMap[1] = itemHappy1
        mItemHappyMap[2] = itemHappy2
        mItemHappyMap[3] = itemHappy3
        mItemHappyMap[4] = itemHappy4
        mItemHappyMap[5] = itemHappy5
        mItemHappyMap[6] = itemHappy6
        mItemHappyMap[7] = itemHappy7
        mItemHappyMap[8] = itemHappy8
        // The avatar size comes from the key. For example, key 1 gives 84dp, keys 2 and 3 give
        // 64dp and keys 4 to 8 give 44dp. The mic effect below follows the same three tiers.
        mItemHappyMap.forEach { (i, u) ->
            val size = when (i) {
                1 -> {
                    dp2px(84)
                }
                2, 3 -> {
                    dp2px(64)
                }
                else -> {
                    dp2px(44)
                }
            }
            u?.setAvatarSize(size)
            u?.avatarView()?.setAvatarMargin(dp2px(10), dp2px(6))
            when (i) {
                1 -> {
                    u?.avatarView()?.setMicEffectSize(dp2px(18))
                    u?.avatarView()?.setMicEffectPadding(dp2px(16), dp2px(16))
                }
                2, 3 -> {
                    u?.avatarView()?.setMicEffectSize(dp2px(18))
                    u?.avatarView()?.setMicEffectPadding(dp2px(12), dp2px(12))
                }
                else -> {
                    u?.avatarView()?.setMicEffectSize(dp2px(14))
                    u?.avatarView()?.setMicEffectPadding(dp2px(9), dp2px(12))
                }
            }
            val params = u?.micCloseView()?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.rightMargin = dp2px(12)
            params?.bottomMargin = dp2px(12)
            params?.width = dp2px(12)
            params?.height = dp2px(12)
            u?.micCloseView()?.layoutParams = params
        }
        clIntimacyTop = mView.findViewById(DranoLorApiConstants.cl_intimacy_top)
        clIntimacyBottom = mView.findViewById(DranoLorApiConstants.cl_intimacy_bottom)

        // Captured once here, so a later change in AuthSession.userId is not seen by
        // updateBtnState.
        mSelfId = AuthSession.userId

        flIntimacyTwo12 = mView.findViewById(DranoLorApiConstants.fl_intimacy_two_12)
        // Only one connector exists for the two-seat layout; bindAllData fills it from seats 7 and
        // 8.
        mIntimacyTwoMap[1] = flIntimacyTwo12
        flIntimacyFour12 = mView.findViewById(DranoLorApiConstants.fl_intimacy_four_12)
        flIntimacyFour23 = mView.findViewById(DranoLorApiConstants.fl_intimacy_four_23)
        flIntimacyFour34 = mView.findViewById(DranoLorApiConstants.fl_intimacy_four_34)
        mIntimacyFourMap[1] = flIntimacyFour12
        mIntimacyFourMap[2] = flIntimacyFour23
        mIntimacyFourMap[3] = flIntimacyFour34
        // The KTV fragment is placed into this container by id in bindKtvFragment.
        mKtvPanelViewContainer = mView.findViewById(DranoLorApiConstants.ktv_panel_container)
        mKtvScoreSettleView = mView.findViewById(DranoLorApiConstants.ktv_score_settle_view)
        mKtvChorusSettleView = mView.findViewById(DranoLorApiConstants.ktv_chorus_settle_view)
        // Runs after all lookups so that flJoinKtv is already resolved when the click listener is
        // attached.
        initListener()
    }

    // Mic layout follows the room show_type: 24 single, 25 two, 26 four, 27 chorus
    fun bindAllData(members: List<DranoLorMember>?, micStateList: List<PublicLiveMicStateInfo>?, hasFriendLogo: Boolean = false, alonePackird: Boolean = false) {
        // Both lists are stored before the empty check, so an empty call still replaces the
        // previous members. A null or empty state list makes the container INVISIBLE, which keeps
        // its space, and the return skips the relation, button and fragment updates.
        mCurrentMemberList = members
        mCurrentMicStateList = micStateList
        if (micStateList.isNullOrEmpty()) {
            this@PublicLiveKtvMicContainer.visibility = View.INVISIBLE
            return
        } else {
            this@PublicLiveKtvMicContainer.visibility = View.VISIBLE
            // A null room or a show_type outside 24 to 27 binds no seat, but the connector,
            // relation, button and fragment updates after this when still run.
            when (DranoLorState.getCurrentRoom()?.show_type) {
                24 -> {
                    mTopMicsContainer?.visibility = View.VISIBLE
                    mSingleMicContainer?.visibility = View.VISIBLE
                    mTwoMicContainer?.visibility = View.GONE
                    mFourMicContainer?.visibility = View.GONE
                    mHappyMicContanier?.visibility = View.GONE
                    // States with sightless set are skipped. Each remaining state is applied to
                    // both the top map and the single map, and only the map that holds its mic_num
                    // key changes, because the other lookup returns null.
                    micStateList.filter { !it.sightless }.forEach { state ->
                        if (!isNullish(state.uid)) {
                            val member: DranoLorMember? =
                                mCurrentMemberList?.firstOrNull { it.id == state.uid }
                            if (member != null) {
                                bindData(state, member, mItemTopMap, true, hasFriendLogo, alonePackird)
                                bindData(state, member, mItemSingleMap, true, hasFriendLogo, alonePackird)
                            } else {
                                // The top row shows the empty-mic label and allows speaking, while
                                // the large seat is reset with canSpeak false and no label.
                                resetTargetItem(state, mItemTopMap, true, getEmptyMicText(state.mic_num))
                                resetTargetItem(state, mItemSingleMap, false)
                            }
                        } else {
                            // A state value of 2 with no occupant is shown as a locked seat
                            // instead of an empty one.
                            if (state.state == 2) {
                                lockTargetItem(state, mItemTopMap, true, getEmptyMicText(state.mic_num))
                                lockTargetItem(state, mItemSingleMap, false)
                            } else {
                                resetTargetItem(state, mItemTopMap, true, getEmptyMicText(state.mic_num))
                                resetTargetItem(state, mItemSingleMap, false)
                            }
                        }
                    }
                }
                25 -> {
                    mTopMicsContainer?.visibility = View.VISIBLE
                    mSingleMicContainer?.visibility = View.GONE
                    mTwoMicContainer?.visibility = View.VISIBLE
                    mFourMicContainer?.visibility = View.GONE
                    mHappyMicContanier?.visibility = View.GONE
                    // Same flow as show_type 24, with the two-seat map in place of the single map.
                    micStateList.filter { !it.sightless }.forEach { state ->
                        if (!isNullish(state.uid)) {
                            val member: DranoLorMember? =
                                mCurrentMemberList?.firstOrNull { it.id == state.uid }
                            if (member != null) {
                                bindData(state, member, mItemTopMap, true, hasFriendLogo, alonePackird)
                                bindData(state, member, mItemTwoMap, true, hasFriendLogo, alonePackird)
                            } else {
                                resetTargetItem(state, mItemTopMap, true, getEmptyMicText(state.mic_num))
                                resetTargetItem(state, mItemTwoMap, false)
                            }
                        } else {
                            if (state.state == 2) {
                                lockTargetItem(state, mItemTopMap, true, getEmptyMicText(state.mic_num))
                                lockTargetItem(state, mItemTwoMap, false)
                            } else {
                                resetTargetItem(state, mItemTopMap, true, getEmptyMicText(state.mic_num))
                                resetTargetItem(state, mItemTwoMap, false)
                            }
                        }
                    }
                }
                26 -> {
                    mTopMicsContainer?.visibility = View.VISIBLE
                    mSingleMicContainer?.visibility = View.GONE
                    mTwoMicContainer?.visibility = View.GONE
                    mFourMicContainer?.visibility = View.VISIBLE
                    mHappyMicContanier?.visibility = View.GONE
                    // Same flow as show_type 24, with the four-seat map (keys 7 to 10) in place of
                    // the single map.
                    micStateList.filter { !it.sightless }.forEach { state ->
                        if (!isNullish(state.uid)) {
                            val member: DranoLorMember? =
                                mCurrentMemberList?.firstOrNull { it.id == state.uid }
                            if (member != null) {
                                bindData(state, member, mItemTopMap, true, hasFriendLogo, alonePackird)
                                bindData(state, member, mItemFourMap, true, hasFriendLogo, alonePackird)
                            } else {
                                resetTargetItem(state, mItemTopMap, true, getEmptyMicText(state.mic_num))
                                resetTargetItem(state, mItemFourMap, false)
                            }
                        } else {
                            if (state.state == 2) {
                                lockTargetItem(state, mItemTopMap, true, getEmptyMicText(state.mic_num))
                                lockTargetItem(state, mItemFourMap, false)
                            } else {
                                resetTargetItem(state, mItemTopMap, true, getEmptyMicText(state.mic_num))
                                resetTargetItem(state, mItemFourMap, false)
                            }
                        }
                    }
                }
                27 -> {
                    mTopMicsContainer?.visibility = View.GONE
                    mSingleMicContainer?.visibility = View.GONE
                    mTwoMicContainer?.visibility = View.GONE
                    mFourMicContainer?.visibility = View.GONE
                    mHappyMicContanier?.visibility = View.VISIBLE
                    // The chorus layout does not filter sightless states and hides unoccupied
                    // seats with INVISIBLE instead of showing them empty. A null mic_num becomes
                    // 0, which has no seat, so nothing happens.
                    micStateList.forEach { state ->
                        val index = state.mic_num ?: 0
                        if (!isNullish(state.uid)) {
                            val member: DranoLorMember? =
                                mCurrentMemberList?.firstOrNull { it.id == state.uid }
                            if (member != null) {
                                mItemHappyMap[index]?.visibility = View.VISIBLE
                                bindData(state, member, mItemHappyMap, true, hasFriendLogo, alonePackird)
                            } else {
                                resetTargetItem(state, mItemHappyMap, false)
                                mItemHappyMap[index]?.visibility = View.INVISIBLE
                            }
                        } else {
                            resetTargetItem(state, mItemHappyMap, false)
                            mItemHappyMap[index]?.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
        // Connectors are always filled from seats 7 to 10, whatever the layout; bindAllRelations
        // only shows them for 25 and 26. For example, four-layout connector 2 pairs the member on
        // mic 8 with the member on mic 9.
        mIntimacyTwoMap[1]?.mLeftMember = mItemTwoMap[7]?.bindData
        mIntimacyTwoMap[1]?.mRightMember = mItemTwoMap[8]?.bindData
        mIntimacyFourMap[1]?.mLeftMember = mItemFourMap[7]?.bindData
        mIntimacyFourMap[1]?.mRightMember = mItemFourMap[8]?.bindData
        mIntimacyFourMap[2]?.mLeftMember = mItemFourMap[8]?.bindData
        mIntimacyFourMap[2]?.mRightMember = mItemFourMap[9]?.bindData
        mIntimacyFourMap[3]?.mLeftMember = mItemFourMap[9]?.bindData
        mIntimacyFourMap[3]?.mRightMember = mItemFourMap[10]?.bindData
        // alonePackird chooses the relation path. When true, relations for the paired ids are
        // loaded first and bound only if the loader reports a refresh. When false, they are bound
        // straight away.
        if (alonePackird) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
        // Runs after the seats are bound, so the "is the viewer on a mic" checks read the updated
        // room state.
        updateBtnState()
        // Called on every non-empty bind; a no-op until bindKtvFragment has set mKtvFragment.
        mKtvFragment?.bindSingerAvatars()
    }

    /**
     * In the chorus layout the button is hidden only when the viewer both owns the room and is on
     * a mic, and the label depends on whether the viewer is on a mic. In other layouts the button
     * is hidden while DranoLorMicHelper.isMicSlotOpen() is true. handleBottomBtnClick compares
     * against these same literals, so any change to a label must be made in both places.
     */
    private fun updateBtnState() {
        if (DranoLorState.getCurrentRoom()?.show_type == 27) {
            if (DranoLorState.getCurrentRoom()?.checkIsOwner(mSelfId) == true &&
                    DranoLorState.getCurrentRoom()?.getMemberById(mSelfId)?.isInMic() == true) {
                flJoinKtv?.visibility = View.GONE
            } else {
                flJoinKtv?.visibility = View.VISIBLE
            }
            if (DranoLorState.getCurrentRoom()?.getMemberById(mSelfId)?.isInMic() == true) {
                tvJoinKtv?.text = "退出合唱"
            } else {
                tvJoinKtv?.text = "加入合唱"
            }
        } else {
            if (DranoLorMicHelper.isMicSlotOpen()) {
                flJoinKtv?.visibility = View.GONE
            } else {
                flJoinKtv?.visibility = View.VISIBLE
                if (DranoLorState.getCurrentRoom()?.getMemberById(mSelfId)?.isInMic() == true) {
                    tvJoinKtv?.text = "邀请密友"
                } else {
                    tvJoinKtv?.text = "加入合唱"
                }
            }
        }
    }

    /**
     * Mic 1 gets one label; every other number, null included, gets the other.
     */
    private fun getEmptyMicText(micNum: Int?): String {
        return if (micNum == 1) {
            "主持麦"
        } else {
            "观众麦"
        }
    }

    /**
     * Shows the connector set of the active layout and clears the other set. Any other show_type
     * clears both sets, so no stale connector stays visible after a layout change.
     */
    private fun bindAllRelations() {
        LogFacade.info(TAG, "bindAllRelations")
        when (DranoLorState.getCurrentRoom()?.show_type) {
            25 -> {
                bindTwoRelations()
                hideFourRelation()
            }
            26 -> {
                bindFourRelations()
                hideTwoRelation()
            }
            else -> {
                hideTwoRelation()
                hideFourRelation()
            }
        }
    }

    /**
     * Works only in layouts 25 and 26. It collects the ids of both members of every connector that
     * has two members, from both maps, because both maps are filled whatever the layout. A member
     * can appear twice; mic 8, for example, sits in two four-layout pairs. Null ids are dropped
     * before loading.
     */
    private fun refreshAllRelations() {
        if (DranoLorState.getCurrentRoom()?.show_type != 25 && DranoLorState.getCurrentRoom()?.show_type != 26) return
        val gotRelationList:MutableList<String?> = mutableListOf()
        mIntimacyTwoMap.forEach { (_, v) ->
            if (v?.mLeftMember != null && v?.mRightMember != null) {
                gotRelationList.add(v.mLeftMember?.id)
                gotRelationList.add(v.mRightMember?.id)
            }
        }
        mIntimacyFourMap.forEach { (_, v) ->
            if (v?.mLeftMember != null && v?.mRightMember != null) {
                gotRelationList.add(v.mLeftMember?.id)
                gotRelationList.add(v.mRightMember?.id)
            }
        }
        PersonIntimacyManager
            .loadRelations(gotRelationList.filterNotNull()) { isRefresh, _ ->
                if (isRefresh) {
                    bindAllRelations()
                }
            }
    }

    /**
     * Clears each connector's data before hiding it, so a later show does not display the old
     * pair.
     */
    private fun hideFourRelation() {
        mIntimacyFourMap.forEach { (k, v) ->
            LogFacade.info(TAG, "hideFourRelation::flIntimacy${k} gone")
            v?.bind(null)
            v?.visibility = View.GONE
        }
    }

    private fun hideTwoRelation() {
        mIntimacyTwoMap.forEach { (k, v) ->
            LogFacade.info(TAG, "hideTwoRelation::flIntimacy${k} gone")
            v?.bind(null)
            v?.visibility = View.GONE
        }
    }

    /**
     * For each connector with both members, the connector is made visible first and the pair is
     * passed to findPairRelation. TwoRelationsCallback then binds the result, or clears and hides
     * the connector when the result is null. A connector missing either member is cleared and
     * hidden at once.
     */
    private fun bindTwoRelations() {
        mIntimacyTwoMap.forEach { (k, v) ->
            LogFacade.info(TAG, "bindTwoRelations::flIntimacy${k}::left=${v?.mLeftMember?.nickname},right=${v?.mRightMember?.nickname}")
            if (v?.mLeftMember != null && v?.mRightMember != null) {
                v.visibility = View.VISIBLE
                PersonIntimacyManager.findPairRelation(Pair(v.mLeftMember, v.mRightMember),
                    com.cydanix.dranolor.dranolor_api.view.TwoRelationsCallback(v, this@PublicLiveKtvMicContainer, k))
            } else {
                v?.bind(null)
                v?.visibility = View.GONE
                LogFacade.info(TAG, "bindTwoRelations::flIntimacy${k} gone")
            }
        }
    }

    /**
     * Same flow as bindTwoRelations for the three four-layout connectors, with
     * FourRelationsCallback handling the result.
     */
    private fun bindFourRelations() {
        mIntimacyFourMap.forEach { (k, v) ->
            LogFacade.info(TAG, "bindFourRelations::flIntimacy${k}::left=${v?.mLeftMember?.nickname},right=${v?.mRightMember?.nickname}")
            if (v?.mLeftMember != null && v?.mRightMember != null) {
                v.visibility = View.VISIBLE
                PersonIntimacyManager.findPairRelation(Pair(v.mLeftMember, v.mRightMember),
                    com.cydanix.dranolor.dranolor_api.view.FourRelationsCallback(v, this@PublicLiveKtvMicContainer, k))
            } else {
                v?.bind(null)
                v?.visibility = View.GONE
                LogFacade.info(TAG, "bindFourRelations::flIntimacy${k} gone")
            }
        }
    }

    /**
     * Forwarded only when a fragment is bound; otherwise the tags are dropped.
     */
    fun onReceiveKtvAchievement(tags: KtvAchievementTags?) {
        mKtvFragment?.onReceiveKtvAchievement(tags)
    }

    /**
     * The chorus layout uses the chorus settle view and the others use the solo one. The panel is
     * hidden while the settle view counts down from 5, and the countdown's completion block swaps
     * them back. onDestroy stops both countdowns.
     */
    fun onReceiveKtvScoreSettle(info: KtvReceiveScoreInfo?) {
        if (DranoLorState.getCurrentRoom()?.show_type == 27) {
            mKtvChorusSettleView?.bindData(info)
            mKtvChorusSettleView?.visibility = View.VISIBLE
            mKtvPanelViewContainer?.visibility = View.GONE
            mKtvChorusSettleView?.startCountDown(5) {
                mKtvChorusSettleView?.visibility = View.GONE
                mKtvPanelViewContainer?.visibility = View.VISIBLE
            }
        } else {
            mKtvScoreSettleView?.bindData(info)
            mKtvScoreSettleView?.visibility = View.VISIBLE
            mKtvPanelViewContainer?.visibility = View.GONE
            mKtvScoreSettleView?.startCountDown(5) {
                mKtvScoreSettleView?.visibility = View.GONE
                mKtvPanelViewContainer?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Forwards stream SEI data to the bound fragment; nothing happens without one.
     */
    fun onPlayerRecvSEI(streamID: String, SEIInfo: HostSEIInfo) {
        mKtvFragment?.onPlayerRecvSEI(streamID, SEIInfo)
    }

    /**
     * Reuses the fragment found by tag or creates a new one. If the tagged fragment is not a
     * KtvFragmentV2, the cast yields null and nothing is attached. An already-added fragment
     * returns before setNeedRestore, so the restore flags reach only a fragment that is about to
     * be attached.
     */
    fun bindKtvFragment(fragmentManager: FragmentManager?, isOpenMic: Boolean, joinQueue: Boolean) {
        val ktvFragment = fragmentManager?.findFragmentByTag(KTV_CONTAINER_TAG) ?: KtvFragmentV2.newInstance()
        mKtvFragment = ktvFragment as? KtvFragmentV2
        if (mKtvFragment?.isAdded == true) return
        mKtvFragment?.setNeedRestore(isOpenMic, joinQueue)
        mKtvFragment?.let {
            // Replacing with the tag lets later calls find this fragment, and
            // commitAllowingStateLoss keeps the commit from throwing after the host has saved its
            // state.
            fragmentManager?.beginTransaction()?.replace(DranoLorApiConstants.ktv_panel_container, it,
                KTV_CONTAINER_TAG)?.commitAllowingStateLoss()
        }
    }

    /**
     * Removes the tagged fragment, if present, and always clears the reference, so the forwarding
     * methods become no-ops.
     */
    private fun unbindKtvFragment(fragmentManager: FragmentManager?) {
        fragmentManager?.findFragmentByTag(KTV_CONTAINER_TAG)?.let {
            fragmentManager.beginTransaction()?.remove(it)?.commitAllowingStateLoss()
        }
        mKtvFragment = null
    }

    /**
     * Lets the fragment tear down its KTV session before it is removed from the manager.
     */
    fun destroyKtv(fragmentManager: FragmentManager?) {
        (fragmentManager?.findFragmentByTag(KTV_CONTAINER_TAG) as? KtvFragmentV2)?.destroyKtv()
        unbindKtvFragment(fragmentManager)
    }

    /**
     * Calls releaseGtv on every seat of all five maps, including the seats of inactive layouts.
     */
    fun releaseGtv() {
        mItemTopMap.forEach { (_, u) ->
            u?.releaseGtv()
        }
        mItemSingleMap.forEach { (_, u) ->
            u?.releaseGtv()
        }
        mItemTwoMap.forEach { (_, u) ->
            u?.releaseGtv()
        }
        mItemFourMap.forEach { (_, u) ->
            u?.releaseGtv()
        }
        mItemHappyMap.forEach { (_, u) ->
            u?.releaseGtv()
        }
    }

    /**
     * Sends the expression to the seats of the active layout whose bound member id equals
     * targetId. Nullish ids are skipped, so an empty seat never matches a null or empty target.
     */
    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        when (DranoLorState.getCurrentRoom()?.show_type) {
            24 -> {
                mItemTopMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
                mItemSingleMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
            }
            25 -> {
                mItemTopMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
                mItemTwoMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
            }
            26 -> {
                mItemTopMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
                mItemFourMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
            }
            27 -> {
                mItemHappyMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.showRandomExpression(svgaName, resultResId, gifUrl)
                    }
                }
            }
        }
    }

    fun showBuff(targetId: String?, buffBean: SkillBuffBean?) {
        when (DranoLorState.getCurrentRoom()?.show_type) {
            24 -> {

            }
            25 -> {

            }
            26 -> {

            }
            27 -> {

            }
        }
    }

    /**
     * Matches seats the same way as showRandomExpression and hides the buff on the matching seats
     * of the active layout.
     */
    fun hiddenBuff(targetId: String?) {
        when (DranoLorState.getCurrentRoom()?.show_type) {
            24 -> {
                mItemTopMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.hiddenBuff()
                    }
                }
                mItemSingleMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.hiddenBuff()
                    }
                }
            }
            25 -> {
                mItemTopMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.hiddenBuff()
                    }
                }
                mItemTwoMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.hiddenBuff()
                    }
                }
            }
            26 -> {
                mItemTopMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.hiddenBuff()
                    }
                }
                mItemFourMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.hiddenBuff()
                    }
                }
            }
            27 -> {
                mItemHappyMap.forEach { (_, u) ->
                    if (!isNullish(u?.bindData?.id) && u?.bindData?.id == targetId) {
                        u?.hiddenBuff()
                    }
                }
            }
        }
    }

    /**
     * For each speaking id, every seat map of the active layout is scanned, so the cost is
     * speakers times seats. speakIds holds non-null strings, so an empty seat with a null id never
     * matches.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        LogFacade.info(TAG, "ktv notifyItemsSoundEffect :: ")
        val showType = DranoLorState.getCurrentRoom()?.show_type
        speakIds.forEach {  speakingId ->
            when (showType) {
                24 -> {
                    mItemTopMap.forEach { (_, u) ->
                        if (u?.bindData?.id == speakingId) {
                            u?.notifySoundEffect()
                        }
                    }
                    mItemSingleMap.forEach { (_, u) ->
                        if (u?.bindData?.id == speakingId) {
                            u?.notifySoundEffect()
                        }
                    }
                }
                25 -> {
                    mItemTopMap.forEach { (_, u) ->
                        if (u?.bindData?.id == speakingId) {
                            u?.notifySoundEffect()
                        }
                    }
                    mItemTwoMap.forEach { (_, u) ->
                        if (u?.bindData?.id == speakingId) {
                            u?.notifySoundEffect()
                        }
                    }
                }
                26 -> {
                    mItemTopMap.forEach { (_, u) ->
                        if (u?.bindData?.id == speakingId) {
                            u?.notifySoundEffect()
                        }
                    }
                    mItemFourMap.forEach { (_, u) ->
                        if (u?.bindData?.id == speakingId) {
                            u?.notifySoundEffect()
                        }
                    }
                }
                27 -> {
                    LogFacade.info(TAG, "ktv notifyItemsSoundEffect :: hc")
                    mItemHappyMap.forEach { (_, u) ->
                        if (u?.bindData?.id == speakingId) {
                            LogFacade.info(TAG, "ktv notifyItemsSoundEffect :: speakId $speakingId")
                            u?.notifySoundEffect()
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases the connector views and stops both settle countdowns, so their completion blocks
     * cannot toggle views after teardown. The KTV fragment is handled separately by destroyKtv.
     */
    fun onDestroy() {
        mIntimacyTwoMap.forEach { (_, u) ->
            u?.onDestroy()
        }
        mIntimacyFourMap.forEach { (_, u) ->
            u?.onDestroy()
        }
        mKtvChorusSettleView?.stopCountDown()
        mKtvScoreSettleView?.stopCountDown()
    }

    /**
     * The action depends on the label set by updateBtnState: one label posts the friend dialog
     * event, one requests a mic and one sends a room message. Any other text does nothing.
     */
    private fun handleBottomBtnClick() {
        if (tvJoinKtv?.text == "邀请密友") {
            EventBusProxy.post(DialogEvent("friend_dialog"))
        } else if (tvJoinKtv?.text == "加入合唱") {
            DranoLorMicHelper.requestUpMic()
        } else if (tvJoinKtv?.text == "退出合唱") {
            DranoLorMicHelper.sendRoomMessage()
        }
    }

    /**
     * Clicks pass through NoDoubleClickListener; each accepted click plays the press animation and
     * then dispatches the action.
     */
    private fun initListener() {
        flJoinKtv?.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    startClickAnimation()
                    handleBottomBtnClick()
                }
            },
        )
    }

    /**
     * Binds the member to the seat keyed by the state's mic_num. A null mic_num becomes 0, which
     * is not a key in any map, so the call does nothing.
     */
    private fun bindData(
        state: PublicLiveMicStateInfo?,
        bindData: DranoLorMember?,
        itemMap: HashMap<Int, PublicLiveKtvEasyMicItemView?>,
        canSpeak: Boolean,
        hasFriendLogo: Boolean = false,
        alonePackird: Boolean = false,
    ) {
        LogFacade.info(TAG, "bindData :: member${bindData?.nickname}, mic_num: ${state?.mic_num}")
        val index = state?.mic_num ?: 0
        // A missing key makes both calls no-ops, which is how one state can be applied safely to
        // two maps in bindAllData.
        itemMap[index]?.bindData(bindData, canSpeak, state, hasFriendLogo)
        // The listener is reinstalled on every bind so that it reports this seat's mic number;
        // mOperateListener is read at click time, so a listener set later is still reached.
        itemMap[index]?.setItemOperateListener(object : PublicLiveKtvEasyMicItemView.OnItemOperateListener {
                override fun onMicItemClick(bindData: DranoLorMember?, micInfo: PublicLiveMicStateInfo?) {
                    mOperateListener?.onMicItemClick(index, bindData, micInfo)
                }
            },
        )
    }

    /**
     * Passes the mic number and its zero-based position. For example, mic 7 gives resetData(7, 6,
     * ...). It also rebinds the click listener so that empty seats still report clicks.
     */
    private fun resetTargetItem(state: PublicLiveMicStateInfo?, itemMap: HashMap<Int, PublicLiveKtvEasyMicItemView?>, canSpeak: Boolean = true, defaultText: String? = null) {
        val index = state?.mic_num ?: 0
        itemMap[index]?.resetData(index, index - 1, state, canSpeak, defaultText)
        itemMap[index]?.setItemOperateListener(object : PublicLiveKtvEasyMicItemView.OnItemOperateListener {
                override fun onMicItemClick(bindData: DranoLorMember?, micInfo: PublicLiveMicStateInfo?) {
                    mOperateListener?.onMicItemClick(index, bindData, micInfo)
                }
            },
        )
    }

    /**
     * Locks the seat with the same arguments as resetTargetItem, mic number and mic number minus
     * one, and reinstalls the click listener.
     */
    private fun lockTargetItem(state: PublicLiveMicStateInfo?, itemMap: HashMap<Int, PublicLiveKtvEasyMicItemView?>, canSpeak: Boolean = true, defaultText: String? = null) {
        val index = state?.mic_num ?: 0
        itemMap[index]?.lock(index, index - 1, state, canSpeak, defaultText)
        itemMap[index]?.setItemOperateListener(object : PublicLiveKtvEasyMicItemView.OnItemOperateListener {
                override fun onMicItemClick(bindData: DranoLorMember?, micInfo: PublicLiveMicStateInfo?) {
                    mOperateListener?.onMicItemClick(index, bindData, micInfo)
                }
            },
        )
    }

    /**
     * Scales the button from 1.0 to 0.8 and back on both axes over 500ms; the two animators are
     * started separately but share a duration, so they stay in step.
     */
    private fun startClickAnimation() {
        flJoinKtv?.let {
            val scaleX = ObjectAnimator.ofFloat(it, "scaleX", 1.0f, 0.8f, 1.0f)
            val scaleY = ObjectAnimator.ofFloat(it, "scaleY", 1.0f, 0.8f, 1.0f)
            scaleX.duration = 500
            scaleY.duration = 500
            scaleX.start()
            scaleY.start()
        }
    }

    /**
     * Replaces any earlier listener; pass null to stop forwarding seat clicks.
     */
    fun setItemOperateListener(operateListener: MicOperateListener?) {
        mOperateListener = operateListener
    }

    /**
     * Only layouts 25 and 26 have connectors. Among visible connectors whose pet id matches, a
     * later match overwrites an earlier one. The result is the spine view's on-screen position
     * plus 36dp by 20dp. For example, at density 2 a spine at (100, 400) px returns (172, 440).
     */
    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        return when (DranoLorState.getCurrentRoom()?.show_type) {
            25 -> {
                var location: Pair<Int, Int>? = null
                mIntimacyTwoMap.forEach { (k, v) ->
                    LogFacade.info(TAG, "findPetPosition::index:$k::petId:$petId," +
                                    "intimacyData:${v?.intimacyData?.pet?.pet_id},uids:${v?.intimacyData?.uids}," +
                                    "leftMember:${v?.mLeftMember?.id},rightMember:${v?.mRightMember?.id}")
                    if (v != null && v.visibility == View.VISIBLE &&
                        v.intimacyData?.pet?.pet_id == petId) {
                        val loc = IntArray(2)
                        v.spineView?.getLocationOnScreen(loc)
                        location = Pair(loc[0] + dp2px(36), loc[1] + dp2px(20))
                    }
                }
                location
            }
            26 -> {
                var location: Pair<Int, Int>? = null
                mIntimacyFourMap.forEach { (k, v) ->
                    LogFacade.info(TAG, "findPetPosition::index:$k::petId:$petId," +
                                    "intimacyData:${v?.intimacyData?.pet?.pet_id},uids:${v?.intimacyData?.uids}," +
                                    "leftMember:${v?.mLeftMember?.id},rightMember:${v?.mRightMember?.id}")
                    if (v != null && v.visibility == View.VISIBLE &&
                        v.intimacyData?.pet?.pet_id == petId) {
                        val loc = IntArray(2)
                        v.spineView?.getLocationOnScreen(loc)
                        location = Pair(loc[0] + dp2px(36), loc[1] + dp2px(20))
                    }
                }
                location
            }
            else -> {
                null
            }
        }

    }

    /**
     * Result handler for a two-layout relation lookup. On data it only binds, because
     * bindTwoRelations already made the connector visible; on null it clears and hides the
     * connector.
     */
    class TwoRelationsCallback(
        private val value: PublicLiveIntimacyConnectView,
        private val container: PublicLiveKtvMicContainer,
        private val index: Int,
    ) :
        (PersonIntimacyRelationItem?) -> Unit {
        override fun invoke(data: PersonIntimacyRelationItem?) {
            value.apply {
                if (data != null) {
                    bind(data)
                } else {
                    bind(null)
                    visibility = View.GONE
                }
            }
            LogFacade.info(container.TAG, "bindTwoRelations::flIntimacy${index}" +
                            "::uids=${data?.uids}")
        }
    }

    /**
     * Result handler for a four-layout relation lookup. It sets visibility explicitly in both
     * cases, showing the connector before binding data and hiding it before clearing.
     */
    class FourRelationsCallback(
        private val value: PublicLiveIntimacyConnectView,
        private val container: PublicLiveKtvMicContainer,
        private val index: Int,
    ) :
        (PersonIntimacyRelationItem?) -> Unit {
        override fun invoke(data: PersonIntimacyRelationItem?) {
            value.apply {
                if (data != null) {
                    visibility = View.VISIBLE
                    bind(data)
                } else {
                    visibility = View.GONE
                    bind(null)
                }
            }
            LogFacade.info(container.TAG, "bindFourRelations::flIntimacy${index}" +
                            "::uids=${data?.uids}")
        }
    }
}
