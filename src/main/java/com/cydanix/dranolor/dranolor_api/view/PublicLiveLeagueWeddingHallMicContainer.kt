/*
 * Lays out eleven mic seats and seven connector views that show the relationship between
 * neighbouring seats, and keeps both in step with mic state lists. The constructor inflates the
 * layout, stores the seats in mItemMap under numbers 1 to 11 and the connectors in mIntimacyMap
 * under keys 1 to 7, and sizes each seat's avatar. bindAllData is the main entry point. It binds,
 * resets or locks each seat from its mic state entry, copies the members on fixed seat pairs into
 * the connectors, then binds relations directly or reloads them first. The other public methods
 * find seats by bound member id to show buffs, expressions and speaking effects, or find a
 * connector by pet id.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.isNullish
import app.log6.LogFacade
import app.session.AuthSession
import app.spine.dp as dp2px
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import dranolor.listener.DranoLorMemberListener
import dranolor.room.PersonIntimacyManager

/**
 * @description: 王者婚礼容器的view
 *
 */
class PublicLiveLeagueWeddingHallMicContainer : ConstraintLayout {
    /**
     * Log tag passed to every LogFacade call in this class.
     */
    val TAG = "PublicLiveLeagueTenMicContainer"
    /**
     * Connector views keyed 1 to 7. bindAllData gives each key a fixed pair of seats: key 1 links
     * seats 2 and 3, and key 3 links seats 5 and 6.
     */
    private  val mIntimacyMap: HashMap<Int, PublicLiveIntimacyConnectView?> = HashMap<Int, PublicLiveIntimacyConnectView?>()
    /**
     * Seat views keyed by mic number 1 to 11. A state's mic_num is used directly as the key, so a
     * mic_num outside that range, or a missing one that falls back to 0, finds no seat and is
     * skipped by the ?. calls.
     */
    private val mItemMap: HashMap<Int, PublicLiveEasyMicItemView?> = hashMapOf()
    /**
     * The last member and mic-state lists passed to bindAllData.
     */
    private var mCurrentMemberList: List<DranoLorMember>? = null
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null
    private var mView: View? = null
    private var familyRoomListEnterView: FamilyRoomListEnterView? = null
    /**
     * Public seat views found in the constructor; each is also held in mItemMap under the number
     * in its name.
     */
    var item1: PublicLiveEasyMicItemView? = null
    var item2: PublicLiveEasyMicItemView? = null
    var item3: PublicLiveEasyMicItemView? = null
    var item4: PublicLiveEasyMicItemView? = null
    var item5: PublicLiveEasyMicItemView? = null
    var item6: PublicLiveEasyMicItemView? = null
    var item7: PublicLiveEasyMicItemView? = null
    var item8: PublicLiveEasyMicItemView? = null
    var item9: PublicLiveEasyMicItemView? = null
    var item10: PublicLiveEasyMicItemView? = null
    var item11: PublicLiveEasyMicItemView? = null

    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null
    /**
     * The current user's id, read once from AuthSession during construction.
     */
    private var mSelfId: String? = null
    /**
     * Receives seat clicks. Each seat's listener reads this field when the click happens, so
     * setting it later also redirects seats that were bound earlier.
     */
    private var mOperateListener : DranoLorMemberListener?=null
    /**
     * Connector views, stored in mIntimacyMap under keys 1 to 7 in the order they are declared
     * here.
     */
    private var flIntimacy23: PublicLiveIntimacyConnectView? = null
    private var flIntimacy45: PublicLiveIntimacyConnectView? = null
    private var flIntimacy56: PublicLiveIntimacyConnectView? = null
    private var flIntimacy67: PublicLiveIntimacyConnectView? = null
    private var flIntimacy89: PublicLiveIntimacyConnectView? = null
    private var flIntimacy9_10: PublicLiveIntimacyConnectView? = null
    private var flIntimacy10_11: PublicLiveIntimacyConnectView? = null
    constructor(context: Context): this(context,null)
    constructor(context: Context, attrs: AttributeSet?): this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle){
        // The container itself is passed as the root, so the returned view is this container and
        // every lookup below searches its inflated children.
        mView = inflate(context,  DranolorApiResourceIds.dranolor_api_public_live_league_10mic_container,this)
        familyRoomListEnterView =  mView?.findViewById(DranoLorApiConstants.familyRoomListEnterView)
        item1 =  mView?.findViewById(DranoLorApiConstants.item1)
        item2 =  mView?.findViewById(DranoLorApiConstants.item2)
        item3 =  mView?.findViewById(DranoLorApiConstants.item3)
        item4 =  mView?.findViewById(DranoLorApiConstants.item4)
        item5 =  mView?.findViewById(DranoLorApiConstants.item5)
        item6 =  mView?.findViewById(DranoLorApiConstants.item6)
        item7 =  mView?.findViewById(DranoLorApiConstants.item7)
        item8 =  mView?.findViewById(DranoLorApiConstants.item8)
        item9 =  mView?.findViewById(DranoLorApiConstants.item9)
        item10 =  mView?.findViewById(DranoLorApiConstants.item10)
        item11 =  mView?.findViewById(DranoLorApiConstants.item11)
        // Registers each seat under its mic number. A seat that the layout lacks is stored as
        // null, and later ?. calls skip it.
        mItemMap[1] = this@PublicLiveLeagueWeddingHallMicContainer.item1
        mItemMap[2] = this@PublicLiveLeagueWeddingHallMicContainer.item2
        mItemMap[3] = this@PublicLiveLeagueWeddingHallMicContainer.item3
        mItemMap[4] = this@PublicLiveLeagueWeddingHallMicContainer.item4
        mItemMap[5] = this@PublicLiveLeagueWeddingHallMicContainer.item5
        mItemMap[6] = this@PublicLiveLeagueWeddingHallMicContainer.item6
        mItemMap[7] = this@PublicLiveLeagueWeddingHallMicContainer.item7
        mItemMap[8] = this@PublicLiveLeagueWeddingHallMicContainer.item8
        mItemMap[9] = this@PublicLiveLeagueWeddingHallMicContainer.item9
        mItemMap[10] = this@PublicLiveLeagueWeddingHallMicContainer.item10
        mItemMap[11] = this@PublicLiveLeagueWeddingHallMicContainer.item11
        // Seat 1 gets a 48dp avatar, seats 2 and 3 get 80dp, and seats 4 to 11 get 60dp. All seats
        // share the same avatar margins and a 12dp mic-closed icon with 8dp right and bottom
        // margins.
        for ((i,value) in mItemMap) {
            if (i == 1) {
                value?.setAvatarSize(48.dp2px())
                value?.avatarView()?.setAvatarMargin(13.dp2px(),5.dp2px())
                value?.avatarView()?.setPadding(0,0)
                // The icon's params are changed and then assigned back, so the icon is laid out
                // again with the new size and margins.
                val coverParams = value?.micCloseView()?.layoutParams as? MarginLayoutParams
                coverParams?.rightMargin = 8.dp2px()
                coverParams?.bottomMargin = 8.dp2px()
                coverParams?.width = 12.dp2px()
                coverParams?.height = 12.dp2px()
                value?.micCloseView()?.layoutParams = coverParams
            } else if (i == 2 || i == 3) {
                value?.setAvatarSize(80.dp2px())
                value?.avatarView()?.setAvatarMargin(13.dp2px(),5.dp2px())
                value?.avatarView()?.setPadding(0,0)
                val coverParams = value?.micCloseView()?.layoutParams as? MarginLayoutParams
                coverParams?.rightMargin = 8.dp2px()
                coverParams?.bottomMargin = 8.dp2px()
                coverParams?.width = 12.dp2px()
                coverParams?.height = 12.dp2px()
                value?.micCloseView()?.layoutParams = coverParams
            } else {
                value?.setAvatarSize(60.dp2px())
                value?.avatarView()?.setAvatarMargin(13.dp2px(),5.dp2px())
                value?.avatarView()?.setPadding(0,0)
                val coverParams = value?.micCloseView()?.layoutParams as? MarginLayoutParams
                coverParams?.rightMargin = 8.dp2px()
                coverParams?.bottomMargin = 8.dp2px()
                coverParams?.width = 12.dp2px()
                coverParams?.height = 12.dp2px()
                value?.micCloseView()?.layoutParams = coverParams
            }
        }

        clIntimacyTop = mView?.findViewById(DranoLorApiConstants.clIntimacyTop)
        clIntimacyBottom = mView?.findViewById(DranoLorApiConstants.clIntimacyBottom)

        mSelfId = AuthSession.getUserId()

        flIntimacy23 = mView?.findViewById(DranoLorApiConstants.flIntimacy23)
        flIntimacy45 = mView?.findViewById(DranoLorApiConstants.flIntimacy45)
        flIntimacy56 = mView?.findViewById(DranoLorApiConstants.flIntimacy56)

        flIntimacy67 = mView?.findViewById(DranoLorApiConstants.flIntimacy67)
        flIntimacy89 = mView?.findViewById(DranoLorApiConstants.flIntimacy89)
        flIntimacy9_10 = mView?.findViewById(DranoLorApiConstants.flIntimacy9_10)
        flIntimacy10_11 = mView?.findViewById(DranoLorApiConstants.flIntimacy10_11)

        // These keys are the indices that bindAllData uses when it gives each connector its left
        // and right seat members.
        mIntimacyMap.put(1,flIntimacy23)
        mIntimacyMap.put(2,flIntimacy45)
        mIntimacyMap.put(3,flIntimacy56)

        mIntimacyMap.put(4,flIntimacy67)
        mIntimacyMap.put(5,flIntimacy89)
        mIntimacyMap.put(6,flIntimacy9_10)
        mIntimacyMap.put(7,flIntimacy10_11)
    }
    /**
     * 绑定所有连接view
     */
    private fun bindAllRelations() {
        // Makes each connector with both members visible and asks PersonIntimacyManager for that
        // pair's relation. The callback binds whatever item it receives, whatever the success flag
        // says.
        LogFacade.info(this@PublicLiveLeagueWeddingHallMicContainer.TAG, "bindAllRelations")
        mIntimacyMap.forEach { (index, view) ->
            LogFacade.info(this@PublicLiveLeagueWeddingHallMicContainer.TAG, "bindAllRelations::flIntimacy$index::left=${view?.mLeftMember?.nickname},right=${view?.mRightMember?.nickname}")
            // A connector needs both members. If only one of its seats holds a member, it is
            // cleared with bind(null) and hidden, not drawn half filled.
            if (view != null && view.mLeftMember != null && view.mRightMember != null) {
                view.setVisibility(View.VISIBLE)
                PersonIntimacyManager
                    .findPairRelation(Pair(view.mLeftMember, view.mRightMember)) { success, cached, item ->
                        view.bind(item)
                        LogFacade.info(this@PublicLiveLeagueWeddingHallMicContainer.TAG, "bindAllRelations::flIntimacy$index" + " show::success:${success},cached:${cached}")
                    }
            } else {
                view?.bind(null)
                view?.setVisibility(GONE)
                LogFacade.info(this@PublicLiveLeagueWeddingHallMicContainer.TAG, "bindAllRelations::flIntimacy$index" + " gone")
            }
        }
    }
    /**
     * Locks the seat numbered by info.mic_num, passing mic_num - 1 as the second index (mic 4 is
     * locked with 4 and 3). It then installs a listener that reports clicks with that seat number.
     */
    private fun lockTargetItem(info: PublicLiveMicStateInfo?) {
        val index = info?.mic_num ?: 0
        mItemMap[index]?.lock(index, index - 1, info, true)
        mItemMap[index]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(
                member: DranoLorMember?,
                info: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(index, member, info)
            }
        })
    }
    private fun resetAllItem() {
        mItemMap.forEach { (index, view) ->
            view?.resetData(index, index-1, view?.mMicStateInfo, true)
            view?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
                override fun onMicItemClick(
                    member: DranoLorMember?,
                    info: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(index, member, info)
                }
            })
        }
    }
    /**
     * Resets a single seat from the given state and reinstalls its click listener, using the same
     * indexing as lockTargetItem.
     */
    private fun resetTargetItem(info: PublicLiveMicStateInfo?) {
        val index = info?.mic_num ?: 0
        mItemMap[index]?.resetData(index, index-1, info, true)
        mItemMap[index]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(
                member: DranoLorMember?,
                info: PublicLiveMicStateInfo?
            ) {
                mOperateListener?.clickRoot(index, member, info)
            }

        })
    }

    /**
     * Collects the member ids of every connector with both seats filled. Shared seats add their id
     * twice: connectors 2 and 3 both list seat 5. It reloads relations for those ids and rebinds
     * all connectors only if the load succeeds; otherwise connectors keep their earlier binding.
     */
    private fun refreshAllRelations() {
        val mAllUidList = mutableListOf<String?>()
        mIntimacyMap.forEach { (_, view) ->
            if (view != null && view.mLeftMember != null && view.mRightMember != null) {
                mAllUidList?.add(view.mLeftMember?.id)
                mAllUidList?.add(view.mRightMember?.id)
            }
        }
        // Null ids are removed first. The list is empty when no connector has both members.
        PersonIntimacyManager.loadRelations(mAllUidList.filterNotNull()) { success, _ ->
            if (success) {
                //刷新
                bindAllRelations()
            }
        }
    }
    /**
     * Binds a member, or null for an empty or placeholder seat, into the seat numbered by
     * info.mic_num. It then reinstalls the listener that forwards clicks with that seat number.
     */
    private fun bindData(
        info: PublicLiveMicStateInfo?,
        member: DranoLorMember?,
        isAnimated: Boolean,
        isMuted: Boolean = false,
        isRefresh: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member" + member?.nickname )
        val index = info?.mic_num?:0
        mItemMap[index]?.bindData(member, isAnimated, info, isMuted)
        mItemMap[index]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
                override fun onMicItemClick(
                    member: DranoLorMember?,
                    info: PublicLiveMicStateInfo?
                ) {
                    mOperateListener?.clickRoot(index, member, info)
                }
        })
    }
    /**
     * Updates the seats first and the connectors second. The connectors read members from the
     * seats, so this order must be kept.
     */
    fun bindAllData(
        currentMemberList: List<DranoLorMember>?,
        currentMicStateList: List<PublicLiveMicStateInfo>?,
        isAnimated: Boolean,
        isMuted: Boolean = false,
        isRefresh: Boolean = false
    ) {
        mCurrentMemberList = currentMemberList
        mCurrentMicStateList = currentMicStateList
        // A null or empty state list resets every seat from the state it already holds, and no
        // seat is bound from the member list.
        if (currentMicStateList.isNullOrEmpty()) {
            resetAllItem()
        } else {
            // Entries are handled one at a time. A seat with no entry in the list keeps its
            // previous binding.
            currentMicStateList?.forEach { info ->
                var realMember: DranoLorMember? = null
                // With a uid, the member is looked up by id. A uid missing from currentMemberList
                // resets the seat and binds null as a placeholder. A match binds that member with
                // isMuted.
                if (info.uid.isNullish().not()) {
                    realMember = currentMemberList?.find { member -> member.id == info.uid }
                    if (realMember == null) {//有在麦列表 没有用户信息
                        resetTargetItem(info)
                        //room主动调用了 但是没有当前用户信息 那就是绑定一个默认头像占位
                        bindData(info, null, isAnimated, isRefresh = isRefresh)
                    } else {//有用户信息的时候去绑定
                        bindData(info, realMember, isAnimated, isMuted, isRefresh)
                    }
                } else {//无人在麦列表 判断是否锁麦
                    // With no uid, state 2 leads to lockTargetItem and any other state resets the
                    // seat. Either way, bindData then runs with no member.
                    if(info.state == 2){
                        lockTargetItem(info)
                    }else{
                        resetTargetItem(info)
                    }
                    bindData(info, null, isAnimated, isRefresh = isRefresh)
                }
            }
        }
        //配置关系连接数据
        mIntimacyMap[1]?.mLeftMember = mItemMap[2]?.bindData
        mIntimacyMap[1]?.mRightMember = mItemMap[3]?.bindData

        mIntimacyMap[2]?.mLeftMember = mItemMap[4]?.bindData
        mIntimacyMap[2]?.mRightMember = mItemMap[5]?.bindData

        mIntimacyMap[3]?.mLeftMember = mItemMap[5]?.bindData
        mIntimacyMap[3]?.mRightMember = mItemMap[6]?.bindData

        mIntimacyMap[4]?.mLeftMember = mItemMap[6]?.bindData
        mIntimacyMap[4]?.mRightMember = mItemMap[7]?.bindData

        mIntimacyMap[5]?.mLeftMember = mItemMap[8]?.bindData
        mIntimacyMap[5]?.mRightMember = mItemMap[9]?.bindData

        mIntimacyMap[6]?.mLeftMember = mItemMap[9]?.bindData
        mIntimacyMap[6]?.mRightMember = mItemMap[10]?.bindData

        mIntimacyMap[7]?.mLeftMember = mItemMap[10]?.bindData
        mIntimacyMap[7]?.mRightMember = mItemMap[11]?.bindData

        //根据是否刷新现有数据 绑定不同的亲密度数据
        if (isRefresh) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }
    }
    /**
     * Forwards releaseGtv to every seat.
     */
    fun releaseGtv(){
        mItemMap.forEach { (index, view) ->
            view?.releaseGtv()
        }
    }
    /**
     * Stores the listener that seat click callbacks read when a click happens.
     */
    fun setItemOperateListener(mOperateListener : DranoLorMemberListener?){
        this.mOperateListener = mOperateListener
    }
    /**
     * Shows the buff on every seat whose bound member id is set and equals targetId. If the same
     * id is bound on several seats, each of them shows it.
     */
    fun showBuff(targetId: String?, bean: SkillBuffBean?) {
        mItemMap.forEach { (index, view) ->
            if (!view?.bindData?.id.isNullish() && view?.bindData?.id == targetId) {
                view?.showBuff(bean)
            }
        }
    }

    /**
     * Uses the same id match as showBuff and hides the buff on each matching seat.
     */
    fun hiddenBuff(targetId: String?) {
        mItemMap.forEach { (index, view) ->
            if (!view?.bindData?.id.isNullish() && view?.bindData?.id == targetId) {
                view?.hiddenBuff()
            }
        }
    }

    /**
     * Returns the screen point of the spine view in a visible connector whose relation pet matches
     * petId, moved 36dp right and 20dp down. A spine at (100, 400) px with a density of 2 gives
     * (172, 440). Returns null when nothing matches; if several match, the last one visited wins.
     */
    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        var localSpinePosition : Pair<Int, Int>? = null
        mIntimacyMap.forEach { (index, value) ->
            val intimacyData = value?.intimacyData
            LogFacade.info(TAG, "findPetPosition::index:$index::petId:$petId,intimacyData:${intimacyData?.pet?.pet_id},uids:${intimacyData?.uids},leftMember:${value?.mLeftMember?.id},rightMember:${value?.mRightMember?.id}")

            if (value != null) {
                //关系view正在显示
                if (value.getVisibility() == View.VISIBLE) {
                    if(intimacyData?.pet?.pet_id == petId){
                        val arr = IntArray(2)
                        // If spineView is null, the array stays at zero and the result is only the
                        // offset.
                        value.spineView?.getLocationOnScreen(arr)
                        localSpinePosition =  Pair(arr[0] + 36.dp2px(), arr[1] + 20.dp2px())
                    }
                }
            }
        }
        return localSpinePosition
    }
    /**
     * Plays an expression on each seat bound to targetId, passing svgaName, resultResId and gifUrl
     * through unchanged.
     */
    fun showRandomExpression(targetId: String?, svgaName: String?, resultResId: Int? , gifUrl : String? = null) {
        mItemMap.forEach { (index, view) ->
            if(view?.bindData?.id.isNullish().not() && view?.bindData?.id == targetId){
                view?.showRandomExpression(svgaName , resultResId , gifUrl)
            }
        }
    }
    /**
     * For each speaking id, notifies every seat whose bound member id equals it. Ids in speakIds
     * are non-null, so seats without a member never match.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach { targetSpeakId ->
            mItemMap.forEach { (index,value) ->
                if(value?.bindData?.id == targetSpeakId){
                    value?.notifySoundEffect()
                }
            }
        }
    }
    /**
     * Calls onDestroy on each connector view. Seats are released separately through releaseGtv.
     */
    fun onDestroy(){
        mIntimacyMap.forEach { (index,value) ->
            value?.onDestroy()
        }
    }
}
