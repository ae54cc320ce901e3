/*
 * Shows a ten-seat mic panel for a live room and keeps each seat, plus the intimacy connectors
 * between neighbouring seats, in step with the mic state it is given. bindAllData is the entry
 * point. It stores the lists, then binds, locks or resets the seat keyed by each state's mic_num.
 * After that it copies the seats' bound members into seven connector views and resolves each
 * pair's relation through PersonIntimacyManager. Seats live in mItemMap under keys 1 to 10 and
 * connectors in mIntimacyMap under keys 1 to 7; the other public methods find seats by the id of
 * their bound member. A MainScope coroutine listens for PartyHallEvent to swap the hall image
 * until the view is detached.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.config6.ConfigManager
import app.config6.WeddingUrls
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.spine.dp as dp2px
import app.event.bus.FlowEventBus
import dranolor.room.PersonIntimacyManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import dranolor.listener.DranoLorMemberListener
import router.Router
import app.session.AuthSession
import app.storage2.StorageManager
import app.common.util.isNullish

class PublicLiveLeagueTenMicContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val TAG = "PublicLiveLeagueTenMicContainer"
    /**
     * Created once with the view and cancelled in onDetachedFromWindow; the bus subscription is
     * launched only from init, so it does not restart if the view is attached again.
     */
    private val mScope = MainScope()

    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null


    /**
     * Public handles to the ten seat views; item0 is stored under key 1 in mItemMap, so mic_num
     * values 1 to 10 address item0 to item9.
     */
    var item0: PublicLiveEasyMicItemView? = null
    var item1: PublicLiveEasyMicItemView? = null
    var item2: PublicLiveEasyMicItemView? = null
    var item3: PublicLiveEasyMicItemView? = null
    var item4: PublicLiveEasyMicItemView? = null
    var item5: PublicLiveEasyMicItemView? = null
    var item6: PublicLiveEasyMicItemView? = null
    var item7: PublicLiveEasyMicItemView? = null
    var item8: PublicLiveEasyMicItemView? = null
    var item9: PublicLiveEasyMicItemView? = null
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null
    private var mCurrentMemberList: List<DranoLorMember>? = null

    /**
     * Keys 1 to 7 address the connectors; bindAllData decides which two seats each key links.
     */
    private val mIntimacyMap: HashMap<Int, PublicLiveIntimacyConnectView?> = hashMapOf()

    /**
     * Keys are mic numbers 1 to 10; any other mic_num, including the 0 used for a null state,
     * finds no entry, so calls on that seat do nothing.
     */
    private val mItemMap: HashMap<Int, PublicLiveEasyMicItemView?> = hashMapOf()

    private var mOperateListener: DranoLorMemberListener? = null
    private var mView: View? = null
    private var familyRoomListEnterView: FamilyRoomListEnterView? = null
    private var mWeddingChurch: ImageView? = null

    private var flIntimacy12: PublicLiveIntimacyConnectView? = null

    private var flIntimacy23: PublicLiveIntimacyConnectView? = null

    private var flIntimacy34: PublicLiveIntimacyConnectView? = null

    private var flIntimacy56: PublicLiveIntimacyConnectView? = null

    private var flIntimacy67: PublicLiveIntimacyConnectView? = null

    private var flIntimacy78: PublicLiveIntimacyConnectView? = null

    /**
     * Read once at construction from AuthSession and not refreshed afterwards.
     */
    private var mSelfId: String? = null

    private var flIntimacy01: PublicLiveIntimacyConnectView? = null

    init {
        // View.inflate with a non-null root attaches the layout to that root and returns it, so
        // mView is this container and the lookups below search its inflated children.
        mView = View.inflate(context, DranolorApiResourceIds.publicLiveLeagueTenMicLayout, this)

        familyRoomListEnterView =
            mView?.findViewById(DranoLorApiConstants.familyRoomListEnterId)
        mWeddingChurch = mView?.findViewById(DranoLorApiConstants.weddingChurchId)

        item0 = mView?.findViewById<PublicLiveEasyMicItemView>(DranoLorApiConstants.item0Id)
        item1 = mView?.findViewById<PublicLiveEasyMicItemView>(DranoLorApiConstants.item1Id)
        item2 = mView?.findViewById<PublicLiveEasyMicItemView>(DranoLorApiConstants.item2Id)
        item3 = mView?.findViewById<PublicLiveEasyMicItemView>(DranoLorApiConstants.item3Id)
        item4 = mView?.findViewById<PublicLiveEasyMicItemView>(DranoLorApiConstants.item4Id)
        item5 = mView?.findViewById<PublicLiveEasyMicItemView>(DranoLorApiConstants.item5Id)
        item6 = mView?.findViewById<PublicLiveEasyMicItemView>(DranoLorApiConstants.item6Id)
        item7 = mView?.findViewById<PublicLiveEasyMicItemView>(DranoLorApiConstants.item7Id)
        item8 = mView?.findViewById<PublicLiveEasyMicItemView>(DranoLorApiConstants.item8Id)

        item9 = mView?.findViewById<PublicLiveEasyMicItemView>(DranoLorApiConstants.item9Id)

        // Keys are one above the view names so they match mic_num; the seat helpers below pass key
        // - 1 as the zero-based position.
        mItemMap[1] = item0
        mItemMap[2] = item1
        mItemMap[3] = item2
        mItemMap[4] = item3
        mItemMap[5] = item4
        mItemMap[6] = item5
        mItemMap[7] = item6
        mItemMap[8] = item7
        mItemMap[9] = item8
        mItemMap[10] = item9
        for (item in mItemMap) {
            // Every seat gets a 64dp avatar with 13dp and 5dp margins, and its mic-closed icon is
            // resized to 12dp with 8dp right and bottom margins.
            item.value?.setAvatarSize(64.dp2px())
            item.value?.avatarView()?.setAvatarMargin(13.dp2px(), 5.dp2px())
            item.value?.avatarView()?.setPadding(0, 0)
            val urlIv = item.value?.micCloseView()

            val mrParam = urlIv?.layoutParams as? ViewGroup.MarginLayoutParams
            mrParam?.rightMargin = 8.dp2px()
            mrParam?.bottomMargin = 8.dp2px()
            mrParam?.width = 12.dp2px()
            mrParam?.height = 12.dp2px()

            // The edited params object is assigned back so the icon requests a new layout with the
            // changed size and margins.
            item.value?.micCloseView()?.layoutParams = mrParam
        }

        clIntimacyTop = mView?.findViewById(DranoLorApiConstants.clIntimacyTopId)
        clIntimacyBottom =
            mView?.findViewById(DranoLorApiConstants.clIntimacyBottomId)
        // 家族bangding
        initFamilyEnter()
        mSelfId = AuthSession.userId
        flIntimacy01 = mView?.findViewById(DranoLorApiConstants.flIntimacy01Id)
        flIntimacy12 = mView?.findViewById(DranoLorApiConstants.flIntimacy12Id)
        flIntimacy23 = mView?.findViewById(DranoLorApiConstants.flIntimacy23Id)
        flIntimacy34 = mView?.findViewById(DranoLorApiConstants.flIntimacy34Id)

        flIntimacy56 = mView?.findViewById(DranoLorApiConstants.flIntimacy56Id)
        flIntimacy67 = mView?.findViewById(DranoLorApiConstants.flIntimacy67Id)
        flIntimacy78 = mView?.findViewById(DranoLorApiConstants.flIntimacy78Id)

        // Connector keys follow view-id order; the seats each key joins are assigned in
        // bindAllData.
        mIntimacyMap[1] = flIntimacy01
        mIntimacyMap[2] = flIntimacy12
        mIntimacyMap[3] = flIntimacy23
        mIntimacyMap[4] = flIntimacy34

        mIntimacyMap[5] = flIntimacy56
        mIntimacyMap[6] = flIntimacy67
        mIntimacyMap[7] = flIntimacy78

        val weddingConfig =
            ConfigManager.moduleConfigHolder.get()?.wedding_hall_cfg
        // The church button is shown only when wedding_hall_feature_switch_v2 equals 1; a missing
        // config counts as 0 and hides it.
        mWeddingChurch?.isVisible = (weddingConfig?.wedding_hall_feature_switch_v2 ?: 0) == 1
        // Sets the hall image from the stored reservation flag before any PartyHallEvent arrives.
        refreshPartyHallView()
        mWeddingChurch?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                var url = WeddingUrls.getCeremonyHallUrl()
                Router.buildRoute("/webview")
                    .addParameter("url", url)

                    .build()
            }

        })

        // Every PartyHallEvent re-reads the reservation flag; MainScope collects on the main
        // dispatcher, so the image change runs on the UI thread.
        mScope.launch {
            FlowEventBus.subscribe(PartyHallEvent::class).collect {
                refreshPartyHallView()
            }

        }
    }

    fun setItemOperateListener(listener: DranoLorMemberListener?) {
        mOperateListener = listener
    }

    /**
     * Shows each connector that has members on both sides and asks PersonIntimacyManager for that
     * pair's relation; the callback binds the result, which may be served from cache. A connector
     * missing either side is unbound and hidden. Each connector is handled on its own, so the
     * order of HashMap iteration does not matter.
     */
    private fun bindAllRelations() {
        LogFacade.info(TAG, "bindAllRelations")
        for (intiacyView in mIntimacyMap) {
            val index = intiacyView.key
            val view = intiacyView.value

            LogFacade.info(TAG, "bindAllRelations::flIntimacy$index::left=${view?.mLeftMember?.nickname},right=${view?.mRightMember?.nickname}")
            if (view?.mLeftMember != null && view.mRightMember != null) {
                view.visibility = View.VISIBLE
                PersonIntimacyManager.instance.findPairRelation(
                    Pair(
                        view.mLeftMember,
                        view.mRightMember
                    )
                ) { success, cache, item ->
                    view.bind(item)
                    LogFacade.info(
                        TAG,
                        "bindAllRelations::flIntimacy$index show::success:$success,cached:$cache"
                    )
                }
            } else {
                view?.bind(null)
                view?.visibility = View.GONE
                LogFacade.info(TAG, "bindAllRelations::flIntimacy$index gone")
            }
        }

    }

    /**
     * fullRefresh reaches bindData as its animate argument. softDeleted is forwarded only when the
     * seat's member is found in memberList.
     */
    fun bindAllData(
        memberList: List<DranoLorMember>?,
        micStateList: List<PublicLiveMicStateInfo>?,
        fullRefresh: Boolean,
        softDeleted : Boolean = false,
        withoutAnim : Boolean = false
    ) {
        mCurrentMemberList = memberList
        mCurrentMicStateList = micStateList
        // With no states at all, every seat is reset using the mic state it already holds.
        if (micStateList.isNullOrEmpty()) {
            resetAllItem()
        } else {
            micStateList.forEach { micStateInfo ->
                if (!micStateInfo.uid.isNullish()) {

                    val member = memberList?.find { it.id == micStateInfo.uid }

                    if (member != null) {
                        bindData(micStateInfo, member, fullRefresh, softDeleted, withoutAnim)
                    } else {
                        resetTargetItem(micStateInfo)
                        bindData(micStateInfo, null, fullRefresh, withoutAnim = withoutAnim)
                    }

                } else {
                    // A seat with no uid is locked when its state is 2 and reset for any other
                    // state, and then bound with a null member.
                    when (micStateInfo.state) {
                        2 -> {
                            lockTargetItem(micStateInfo)
                        }

                        else -> {
                            resetTargetItem(micStateInfo)
                        }
                    }
                    bindData(micStateInfo, null, fullRefresh, withoutAnim = withoutAnim)
                }
            }


        }
        // Pairing: connector 1 joins seats 1 and 2, connectors 2 to 4 chain seats 3 to 6 (3–4,
        // 4–5, 5–6), and connectors 5 to 7 chain seats 7 to 10. A member on seat 4 therefore
        // appears in both connector 2 and connector 3. The values are read from each seat's
        // bindData, which the loop above has just updated.
        mIntimacyMap[1]?.mLeftMember = mItemMap[1]?.bindData
        mIntimacyMap[1]?.mRightMember = mItemMap[2]?.bindData

        mIntimacyMap[2]?.mLeftMember = mItemMap[3]?.bindData
        mIntimacyMap[2]?.mRightMember = mItemMap[4]?.bindData

        mIntimacyMap[3]?.mLeftMember = mItemMap[4]?.bindData
        mIntimacyMap[3]?.mRightMember = mItemMap[5]?.bindData

        mIntimacyMap[4]?.mLeftMember = mItemMap[5]?.bindData
        mIntimacyMap[4]?.mRightMember = mItemMap[6]?.bindData

        mIntimacyMap[5]?.mLeftMember = mItemMap[7]?.bindData
        mIntimacyMap[5]?.mRightMember = mItemMap[8]?.bindData

        mIntimacyMap[6]?.mLeftMember = mItemMap[8]?.bindData
        mIntimacyMap[6]?.mRightMember = mItemMap[9]?.bindData

        mIntimacyMap[7]?.mLeftMember = mItemMap[9]?.bindData
        mIntimacyMap[7]?.mRightMember = mItemMap[10]?.bindData

        // withoutAnim first loads relations for all paired ids in one batch and then binds;
        // otherwise each pair is looked up directly.
        if (withoutAnim) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }

    }

    /**
     * Collects the ids from every connector with both sides filled; a member on a shared seat such
     * as 4 is added twice. Connectors are rebound only when the load succeeds and otherwise keep
     * their previous state.
     */
    private fun refreshAllRelations() {
        val list = arrayListOf<String?>()
        for (relations in mIntimacyMap) {
            val value = relations.value
            if ((value?.mLeftMember != null) && (value.mRightMember != null)) {
                list.add(value.mLeftMember?.id)
                list.add(value.mRightMember?.id)
            }
        }
        PersonIntimacyManager.instance.loadRelations(list.filterNotNull()) { success, diff ->
            if (success) {
                bindAllRelations()
            }
        }
    }

    private fun bindData(
        micStateInfo: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        animate: Boolean,
        softDeleted : Boolean = false,
        withoutAnim : Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member${member?.nickname}")
        // A null state gives index 0, which matches no seat, so only the logging has any effect.
        val index = micStateInfo?.mic_num ?: 0

        mItemMap[index]?.bindData(member, animate, micStateInfo, softDeleted)
        // In league rooms, owner labels go on seats 1 and 2; in hall rooms, only on seat 1. The
        // flag passed with each label is whether the seat is occupied.
        if (DranoLorState.currentRoom?.isLeagueRoom() == true) {
            when (index) {
                1 -> {
                    //位置 1 显示联盟长
                    mItemMap[index]?.setOwnerFlagText("联盟长" ,member != null)
                }

                2 -> {
                    //位置 2 显示主持人
                    mItemMap[index]?.setOwnerFlagText("主持人", member != null)
                }
            }
        }else if (DranoLorState.currentRoom?.isHallRoom() == true){
            when (index) {
                1 -> {
                    //位置 1 显示厅长
                    mItemMap[index]?.setOwnerFlagText("厅长" , member != null)
                }

            }
        }
        // Each bind replaces the seat's click listener with a new one that captures this index, so
        // clicks report the mic number used as the map key.
        mItemMap[index]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener{
            override fun onMicItemClick(
                member: DranoLorMember?,
                micStateInfo: PublicLiveMicStateInfo?
            ) {
                if (mOperateListener != null) {
                    mOperateListener?.clickRoot(index, member, micStateInfo)
                }
            }

        })
    }

    private fun initFamilyEnter() {

        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {

                // The current room id is parsed as an Int; a missing or non-numeric id sends 0.
                Router.buildRoute("/family/member/room")
                    .addParameter("family_id", (DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0))
                    .addParameter("show_dialog", true)

                    .build()
            }

        })
    }

    private fun lockTargetItem(pm: PublicLiveMicStateInfo?) {
        var index = pm?.mic_num ?: 0
        // Passes the mic number and the zero-based position, so mic 3 is locked as position 2.
        mItemMap[index]?.lock(index, index - 1, pm, true)

        mItemMap[index]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener{
            override fun onMicItemClick(
                member: DranoLorMember?,
                micStateInfo: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(index, member, micStateInfo)
            }

        })
    }

    private fun resetAllItem() {
        mItemMap.forEach {
            // No new state is available here, so each seat is reset with the mic state it already
            // stored.
            it.value?.resetData(it.key, it.key - 1, it.value?.mMicStateInfo, true)
            it.value?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener{
                override fun onMicItemClick(
                    member: DranoLorMember?,
                    micStateInfo: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(it.key, member, micStateInfo)
                }

            })
        }
    }

    private fun resetTargetItem(pm: PublicLiveMicStateInfo?) {
        var index = pm?.mic_num ?: 0
        // Resets the seat at pm's mic number with pm itself; mic 5 becomes position 4.
        mItemMap[index]?.resetData(index, index - 1, pm, true)
        mItemMap[index]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener{
            override fun onMicItemClick(
                member: DranoLorMember?,
                micStateInfo: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(index, member, micStateInfo)
            }

        })
    }

    /**
     * Scans the visible connectors whose intimacy data has a pet with this id and returns the
     * screen location of that connector's spine view, shifted by 36dp right and 20dp down. For a
     * spine at (100, 400) px, the result is (100 + 36dp in px, 400 + 20dp in px). If several
     * connectors match, the last one iterated wins; the result is null if none match.
     */
    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        var pair: Pair<Int, Int>? = null
        mIntimacyMap.forEach {
            val view = it.value
            val index = it.key
            val tmp = view?.intimacyData
            val tmpPetId = tmp?.pet?.pet_id
            LogFacade.info(
                TAG,
                "findPetPosition::index:$index::petId:$petId,intimacyData:$tmpPetId,uids:${tmp?.uids},leftMember:${view?.mLeftMember?.id},rightMember:${view?.mRightMember?.id}"
            )

            if ((view?.visibility == View.VISIBLE)) {

                if ((tmp?.pet?.pet_id == petId)) {

                    val spinePosition = IntArray(2)
                    // If spineView is null the array stays (0, 0), and only the dp offsets are
                    // returned.
                    view.spineView?.getLocationOnScreen(spinePosition)
                    pair = Pair(spinePosition[0] + 36.dp2px(), spinePosition[1] + 20.dp2px())
                }

            }
        }

        return pair
    }

    /**
     * For each id, plays the sound effect on the seats whose bound member has that id, and only
     * when checkMicStatus(1) reports true for that member.
     */
    fun notifyItemsSoundEffect(speakIds : ArrayList<String>){
        speakIds.forEach { id ->
            mItemMap.forEach {
                val mItemId = it.value?.bindData?.id
                if (mItemId == id) {
                    val speaking = (it.value?.bindData?.checkMicStatus(1) == true)
                    if (speaking){
                        it.value?.notifySoundEffect()
                    }

                }
            }
        }
    }

    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        // 遍历所有的 item
        mItemMap.forEach {
            val mItemId = it.value?.bindData?.id
            // A nullish seat id never matches, so a null targetId triggers nothing even when seats
            // are empty.
            if (!mItemId.isNullish() && mItemId == targetId) {
                it.value?.showRandomExpression(svgaName, resultResId, gifUrl)
            }
        }
    }

    /**
     * Shows the buff on every seat whose bound member id equals targetId; empty seats are skipped.
     */
    fun showBuff(targetId : String?, skillBuffBean : SkillBuffBean?) {
        mItemMap.forEach {
            val mItemId = it.value?.bindData?.id
            if (!mItemId.isNullish() && mItemId == targetId) {
                it.value?.showBuff(skillBuffBean)
            }
        }
    }

    /**
     * Mirror of showBuff: hides the buff on seats bound to targetId.
     */
    fun hiddenBuff(targetId : String?) {
        mItemMap.forEach {
            val mItemId = it.value?.bindData?.id
            if (!mItemId.isNullish() && mItemId == targetId) {
                it.value?.hiddenBuff()
            }
        }
    }
    /**
     * Releases only the connector views; seats are released through releaseGtv, and the coroutine
     * scope is cancelled on detach.
     */
    fun onDestroy() {
        mIntimacyMap.forEach {
            it.value?.onDestroy()
        }
    }

    companion object {
        /**
         * Boolean in default storage read by refreshPartyHallView; when it is absent, false is
         * used.
         */
        const val SP_KEY_HAS_RESERVED_BIRTHDAY_PARTY = "has_reserved_birthday_party"
    }

    /**
     * Marker event with no payload; posting it on FlowEventBus makes every subscribed container
     * refresh its hall image.
     */
    class PartyHallEvent

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the PartyHallEvent collection started in init.
        mScope.cancel()
    }

    /**
     * Picks the reserved image when the stored flag is true and the default image otherwise; it is
     * called from init and for every PartyHallEvent.
     */
    fun refreshPartyHallView() {
        if (StorageManager.defaultStorage.getBoolean(SP_KEY_HAS_RESERVED_BIRTHDAY_PARTY, false)) {
            mWeddingChurch?.setImageResource(ResourceIds.partyHallReservedImage)
        } else {
            mWeddingChurch?.setImageResource(ResourceIds.partyHallDefaultImage)
        }
    }

    /**
     * Forwards releaseGtv to each of the ten seat views.
     */
    fun releaseGtv() {
        mItemMap.forEach {
             it.value?.releaseGtv()
        }
    }
}
