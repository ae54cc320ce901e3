/*
 * Lays out a nine-seat mic panel for a live room, with a music bar, a clock bar and a family-room
 * entry. Seats are keyed by mic number 1 to 9 in mItemMap, and six intimacy connectors in
 * mIntimacyMap sit between neighbouring seats. The owner calls bindAllData with the member and
 * mic-state lists. It binds each seat and copies the seated members into the connectors' left and
 * right ends. It then loads or looks up each pair's relation and restyles from
 * DranoLorState.currentRoom. A main-looper runnable refreshes both time labels every second while
 * the view is attached.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.config6.ConfigManager
import app.util.DateUtils
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.WhiteRoomDecorateResource
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.cydanix.dranolor.dranolor_api.music.MusicPlayTabFragment
import com.cydanix.dranolor.dranolor_api.view.peldetia.PublicLivePeldeTiaCountDownView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import app.spine.dp as dp2px
import app.image2.ImageLoader
import dranolor.room.PersonIntimacyManager
import dranolor.listener.DranoLorMemberListener
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.live.mic.MicPermission
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.session.AuthSession
import app.common.util.isNullish
import app.common3.ToastUtils
import java.util.Date

class PublicLiveWhiteRoomFamilyNineMicContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    val TAG: String = "PublicLiveFamilyNineMicContainer"
    private var mCurrentMemberList: List<DranoLorMember>? = null
    private var mCurrentMicStateList: List<PublicLiveMicStateInfo>? = null
    private var mOperateListener: DranoLorMemberListener? = null
    /**
     * Connector key to seat pair, set in bindAllData: 1 joins seats 2 and 3, 2 joins 3 and 4, 3
     * joins 4 and 5, 4 joins 6 and 7, 5 joins 7 and 8, and 6 joins 8 and 9. Seat 1 has no
     * connector, and seats 5 and 6 are not linked.
     */
    private val mIntimacyMap: HashMap<Int, PublicLiveIntimacyConnectView?> = HashMap()
    /**
     * Keyed by mic_num from 1 to 9, so item0 is seat 1. A mic_num of 0 or outside that range finds
     * no entry, and every seat call on it does nothing.
     */
    private var mItemMap: HashMap<Int, PublicLiveEasyMicItemView?> = HashMap()
    /**
     * Bound to the main looper, so the clock runnable always updates the labels on the UI thread.
     */
    private var mCountdownHandler: Handler = Handler(Looper.getMainLooper())

    private var mView: View? = null

    private var peldeTiaCountDownView: PublicLivePeldeTiaCountDownView? = null
    private var familyRoomListEnterView: FamilyRoomListEnterView? = null
    var item0: PublicLiveEasyMicItemView? = null
    var item1: PublicLiveEasyMicItemView? = null
    var item2: PublicLiveEasyMicItemView? = null
    var item3: PublicLiveEasyMicItemView? = null
    var item4: PublicLiveEasyMicItemView? = null
    var item5: PublicLiveEasyMicItemView? = null
    var item6: PublicLiveEasyMicItemView? = null
    var item7: PublicLiveEasyMicItemView? = null
    var item8: PublicLiveEasyMicItemView? = null

    private var chair2_3: ImageView? = null
    private var chair4_5: ImageView? = null
    private var chair6_7: ImageView? = null
    private var chair8_9: ImageView? = null

    private var musicLayout: ViewGroup? = null
    private var timeLayout: ViewGroup? = null
    private var tv_time_stay: TextView? = null
    private var tv_time_current: TextView? = null
    private var svgaMusicIcon: UiKitSVGAImageView? = null
    private var iv_next_song: ImageView? = null
    private var iv_add_song: ImageView? = null
    private var tv_song_name: TextView? = null

    private var clIntimacyTop: ConstraintLayout? = null
    private var clIntimacyBottom: ConstraintLayout? = null

    private var mSelfId: String? = null
    private var flIntimacy12: PublicLiveIntimacyConnectView? = null
    private var flIntimacy23: PublicLiveIntimacyConnectView? = null
    private var flIntimacy34: PublicLiveIntimacyConnectView? = null
    private var flIntimacy56: PublicLiveIntimacyConnectView? = null
    private var flIntimacy67: PublicLiveIntimacyConnectView? = null
    private var flIntimacy78: PublicLiveIntimacyConnectView? = null
    private var countDownRunnable: Runnable? = null

    init {
        mView = View.inflate(context, R.layout.public_live_white_room_family_nine_mic_container, this)
        peldeTiaCountDownView = mView?.findViewById(R.id.peldeTiaCountDown)
        familyRoomListEnterView = mView?.findViewById(R.id.familyRoomListEnter)
        item0 = mView?.findViewById(R.id.item0)
        item1 = mView?.findViewById(R.id.item1)
        item2 = mView?.findViewById(R.id.item2)
        item3 = mView?.findViewById(R.id.item3)
        item4 = mView?.findViewById(R.id.item4)
        item5 = mView?.findViewById(R.id.item5)
        item6 = mView?.findViewById(R.id.item6)
        item7 = mView?.findViewById(R.id.item7)
        item8 = mView?.findViewById(R.id.item8)
        chair2_3 = mView?.findViewById(R.id.chair2_3)
        chair4_5 = mView?.findViewById(R.id.chair4_5)
        chair6_7 = mView?.findViewById(R.id.chair6_7)
        chair8_9 = mView?.findViewById(R.id.chair8_9)
        musicLayout = mView?.findViewById(R.id.musicLayout)
        timeLayout = mView?.findViewById(R.id.timeLayout)
        tv_time_stay = mView?.findViewById(R.id.tvTimeStay)
        tv_time_current = mView?.findViewById(R.id.tvTimeCurrent)
        svgaMusicIcon = mView?.findViewById(R.id.svgaMusicIcon)
        iv_next_song = mView?.findViewById(R.id.ivNextSong)
        iv_add_song = mView?.findViewById(R.id.ivAddSong)
        tv_song_name = mView?.findViewById(R.id.tvSongName)
        // Seat keys start at 1, while the index passed to the seat views is the key minus one.
        mItemMap[1] = item0
        mItemMap[2] = item1
        mItemMap[3] = item2
        mItemMap[4] = item3
        mItemMap[5] = item4
        mItemMap[6] = item5
        mItemMap[7] = item6
        mItemMap[8] = item7
        mItemMap[9] = item8
        // Applies the same sizing to every seat: a 44dp avatar with 9dp and 4dp margins, and a
        // 12dp mic-closed icon inset 8dp from the right and bottom.
        for (mutableEntry in mItemMap) {
            var itemView = mutableEntry.value
            itemView?.setAvatarSize(44.dp2px())
            itemView = mutableEntry.value
            val avatarView = itemView?.avatarView()
            avatarView?.setAvatarMargin(9.dp2px(), 4.dp2px())

            itemView = mutableEntry.value
            val micCloseView = itemView?.micCloseView()
            // The mic-closed icon is only resized when its layout params are margin params.
            val micCloseLp = micCloseView?.layoutParams as? ViewGroup.MarginLayoutParams
            micCloseLp?.rightMargin = 8.dp2px()
            micCloseLp?.bottomMargin = 8.dp2px()
            micCloseLp?.width = 12.dp2px()
            micCloseLp?.height = 12.dp2px()
            itemView = mutableEntry.value
            itemView?.micCloseView()?.layoutParams = micCloseLp
        }
        clIntimacyTop = mView?.findViewById(R.id.clIntimacyTop)
        clIntimacyBottom = mView?.findViewById(R.id.clIntimacyBottom)
        initFamilyEnter()
        mSelfId = AuthSession.getUserId()
        flIntimacy12 = mView?.findViewById(R.id.flIntimacy12)
        flIntimacy23 = mView?.findViewById(R.id.flIntimacy23)
        flIntimacy34 = mView?.findViewById(R.id.flIntimacy34)
        flIntimacy56 = mView?.findViewById(R.id.flIntimacy56)
        flIntimacy67 = mView?.findViewById(R.id.flIntimacy67)
        flIntimacy78 = mView?.findViewById(R.id.flIntimacy78)
        // Connector keys 1 to 6 are what bindAllData uses when it fills in the left and right
        // members.
        mIntimacyMap[1] = flIntimacy12
        mIntimacyMap[2] = flIntimacy23
        mIntimacyMap[3] = flIntimacy34
        mIntimacyMap[4] = flIntimacy56
        mIntimacyMap[5] = flIntimacy67
        mIntimacyMap[6] = flIntimacy78
        // Keeps posting itself every 1000 ms until stopCountDown clears the handler, so there is
        // one loop at a time only if startCountDown removes it first.
        countDownRunnable = object : Runnable {
            override fun run() {
                val cDt = System.currentTimeMillis()
                val mDt = DranoLorState.currentRoom?.switch_time ?: 0L
                // switch_time is read as seconds and the clock as milliseconds, so the result is
                // whole seconds elapsed. A missing room or switch_time counts as 0.
                val diff = (cDt - mDt*1000)/1000
                // Worked example: diff 3725 gives h 1, m (3725 - 3600) / 60 = 2 and s 5.
                val h = diff/3600
                val m = (diff - h*3600)/60
                val s = diff%60
                tv_time_current?.run {
                    // Minutes and seconds are padded to two digits but hours are not, so 3725
                    // seconds shows as "1:02:05".
                    text = "${h}:${if (m>=10) m else "0$m"}"+":"+"${if (s>=10) s else "0$s"}"
                }
                tv_time_stay?.run {
                    // This label shows the current wall-clock time, not a duration.
                    text = DateUtils.formatDate(Date(), "HH:mm")
                }
                mCountdownHandler.postDelayed(this, 1000)
            }

        }
    }

    /**
     * Read from the module config on every access. It is false when the config, any nested
     * setting, or the flag is null.
     */
    private val isEnableMusicSwitch: Boolean
        private get() {
            return (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.live_room_setting?.room_music_switch?.android_switch_new
                ?: false
        }

    private fun initFamilyEnter() {
        familyRoomListEnterView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The family id is the current room id parsed as an Int. It falls back to 0 when
                // there is no room or the id is not numeric.
                Router.buildRoute("/family/member/room").addParameter("family_id"
                    ,DranoLorState.currentRoom?.id?.toIntOrNull()?:0).addParameter("show_dialog",true).build()
            }
        })
    }


    /**
     * Forwards to each of the nine seat views. It is meant for the owner to call when tearing the
     * panel down.
     */
    fun releaseGtv() {
        for (mutableEntry in mItemMap) {
            mutableEntry.value?.releaseGtv()
        }
    }

    fun releasePeldeTiaView() {
        peldeTiaCountDownView?.release()
    }

    /**
     * The seat is chosen from mic_num, and the click handler captures that number so clickRoot
     * reports this seat even after later rebinds.
     */
    private fun lockTargetItem(micStateInfo: PublicLiveMicStateInfo?) {
        val micPos = micStateInfo?.mic_num ?: 0
        mItemMap[micPos]?.lock(micPos, micPos - 1, micStateInfo, true)
        mItemMap[micPos]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(itemInfo: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(
                    micPos,
                    itemInfo,
                    micStateInfo
                )
            }
        })
    }

    private fun resetTargetItem(micStateInfo: PublicLiveMicStateInfo?) {
        val micPos = micStateInfo?.mic_num ?: 0

        // Clears the seat for the given mic state, keeping the state object so the seat can still
        // report it on click.
        mItemMap[micPos]?.resetData(micPos, micPos - 1, micStateInfo, true)
        mItemMap[micPos]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(itemInfo: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(
                    micPos,
                    itemInfo,
                    micStateInfo
                )
            }
        })
    }

    /**
     * Used when bindAllData gets no mic states. Each seat is reset against the mic state it
     * already holds, and its click handler is reinstalled.
     */
    private fun resetAllItem() {
        mItemMap.forEach {
            it.value?.resetData(it.key, it.key-1, it.value?.mMicStateInfo, true)
            it.value?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
                override fun onMicItemClick(itemInfo: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                    mOperateListener?.clickRoot(
                        it.key,
                        itemInfo,
                        micStateInfo
                    )
                }
            })
        }
    }

    /**
     * Hides every connector that lacks either end and shows the others. It binds each shown
     * connector to the relation returned by PersonIntimacyManager.
     */
    private fun bindAllRelations() {
        LogFacade.info(TAG, "bindAllRelations")
        for (entry in mIntimacyMap.entries) {
            val targetView = entry.value
            val key = entry.key
            val leftInfo = targetView?.mLeftMember?.nickname
            val rightInfo = targetView?.mRightMember?.nickname
            LogFacade.info(TAG, "bindAllRelations::flIntimacy$key::left=$leftInfo,right=$rightInfo")

            // Clearing the bound relation before hiding keeps a connector from showing an old
            // pair's data if it becomes visible again.
            if (targetView?.mLeftMember == null || targetView.mRightMember == null) {
                targetView?.bind(null)
                targetView?.setVisibility(GONE)
                LogFacade.info(TAG, "bindAllRelations::flIntimacy$key gone")
                continue
            }
            targetView.setVisibility(VISIBLE)
            // The result arrives in a callback flagged as cached or not, and the connector is
            // bound with whatever item it returns, which may be null.
            PersonIntimacyManager.findPairRelation(
                    Pair(
                        targetView.mLeftMember,
                        targetView.mRightMember
                    )
                ) { success: Boolean, cached: Boolean, item: PersonIntimacyRelationItem? ->
                    targetView.bind(item)
                    LogFacade.info(TAG,
                        "bindAllRelations::flIntimacy$key show::success:$success,cached:$cached")
                }
        }
    }

    /**
     * Gathers the member ids at both ends of each complete pair and loads their relations. It
     * rebinds all connectors only if the load succeeds. A seat shared by two pairs, such as seat
     * 3, adds its id twice.
     */
    private fun refreshAllRelations() {
        val list = mutableListOf<String?>()
        for (entry in mIntimacyMap.entries) {
            val targetView = entry.value
            val leftInfo = targetView?.mLeftMember
            val rightInfo = targetView?.mRightMember
            if (leftInfo == null || rightInfo == null) continue
            list.add(leftInfo?.id)
            list.add(rightInfo?.id)
        }
        // On failure nothing is rebound, so connectors keep their earlier visibility and data.
        PersonIntimacyManager.loadRelations(list.filterNotNull()) { success, _ ->
                if (success) {
                    bindAllRelations()
                }
            }
    }

    /**
     * Binds one seat from its mic state and member, where a null member means an empty seat. It
     * replaces the seat's click handler with one tied to this mic number.
     */
    private fun bindData(micStateInfo: PublicLiveMicStateInfo?, itemInfo: DranoLorMember?, self: Boolean, isRoomOwner: Boolean = false, refreshRelations: Boolean = false) {
        LogFacade.info(TAG, "bindData :: member" + itemInfo?.nickname)
        val micPos = micStateInfo?.mic_num ?: 0

        mItemMap[micPos]?.bindData(itemInfo, self, micStateInfo, isRoomOwner)
        mItemMap[micPos]?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(itemInfo: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(
                    micPos,
                    itemInfo,
                    micStateInfo
                )
            }
        })
    }

    /**
     * The member list is searched by uid for each mic state. When micStateList is non-empty, seats
     * without a matching mic state keep their previous data. Relations are refreshed through the
     * network when refreshRelations is true and looked up directly otherwise.
     */
    fun bindAllData(memberList: List<DranoLorMember>?, micStateList: List<PublicLiveMicStateInfo>?, self: Boolean, isRoomOwner: Boolean = false, refreshRelations: Boolean = false) {
        mCurrentMemberList = memberList
        mCurrentMicStateList = micStateList
        // A null or empty list resets all nine seats in place rather than leaving stale members.
        if (micStateList.isNullOrEmpty()) {
            resetAllItem()
        } else {
            for (micStateInfo in micStateList) {
                if (!micStateInfo.uid.isNullish()) {
                    // A seat whose uid has no matching member is reset and then bound empty with
                    // isRoomOwner false, so the uid alone never shows a member.
                    val member = memberList?.find { it.id == micStateInfo.uid }
                    if (member != null) {
                        bindData(micStateInfo, member, self, isRoomOwner, refreshRelations)
                    } else {
                        resetTargetItem(micStateInfo)
                        bindData(micStateInfo, null, self, false, refreshRelations)
                    }
                } else {
                    val micState = micStateInfo.state
                    // Mic state 2 locks the seat; any other state without a uid resets it. In both
                    // cases the seat is then bound with no member.
                    if (micState != 2) {
                        resetTargetItem(micStateInfo)
                    } else {
                        //锁麦
                        lockTargetItem(micStateInfo)
                    }
                    bindData(micStateInfo, null, self, false, refreshRelations)
                }
            }
        }
        // The connector ends come from what the seats now hold, so this must run after the seat
        // loop. For example, connector 1 takes the members on seats 2 and 3.
        mIntimacyMap[1]?.mLeftMember = mItemMap[2]?.getBindData()
        mIntimacyMap[1]?.mRightMember = mItemMap[3]?.getBindData()
        mIntimacyMap[2]?.mLeftMember = mItemMap[3]?.getBindData()
        mIntimacyMap[2]?.mRightMember = mItemMap[4]?.getBindData()
        mIntimacyMap[3]?.mLeftMember = mItemMap[4]?.getBindData()
        mIntimacyMap[3]?.mRightMember = mItemMap[5]?.getBindData()
        mIntimacyMap[4]?.mLeftMember = mItemMap[6]?.getBindData()
        mIntimacyMap[4]?.mRightMember = mItemMap[7]?.getBindData()
        mIntimacyMap[5]?.mLeftMember = mItemMap[7]?.getBindData()
        mIntimacyMap[5]?.mRightMember = mItemMap[8]?.getBindData()
        mIntimacyMap[6]?.mLeftMember = mItemMap[8]?.getBindData()
        mIntimacyMap[6]?.mRightMember = mItemMap[9]?.getBindData()

        if (refreshRelations) {
            refreshAllRelations()
        } else {
            bindAllRelations()
        }

        // Style and song info are reread from DranoLorState on every bind, not taken from the
        // arguments.
        showStyleWithShowType(DranoLorState.currentRoom?.show_type)
        showSongInfo(DranoLorState.currentRoom?.songInfo)
    }

    /**
     * Loads the config's mic background URL into the four chair images when an entry matches the
     * show type and its URL is non-empty. Otherwise the chairs are left as they were.
     */
    private fun showStyleWithShowType(showTpe: Int?) {
        val whiteRoomDecorateResourceList: List<WhiteRoomDecorateResource>? =
            (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tt_res_config?.white_room_decorate_resource_list
        val whiteRoomDecorateResource =
            whiteRoomDecorateResourceList?.find { it.show_type == showTpe }
        if (null != whiteRoomDecorateResource) {
            val url = whiteRoomDecorateResource.mic_background_url
            if (!url.isNullOrEmpty()) {
                ImageLoader.load(chair2_3, url)
                ImageLoader.load(chair4_5, url)
                ImageLoader.load(chair6_7, url)
                ImageLoader.load(chair8_9, url)
            }
        }

        // Show type 20, null, and any type without a case keep the default music and time
        // backgrounds. Only 21, 22 and 23 switch to their own drawables.
        var musicBg = R.drawable.musicBgDefault
        var timeBg = R.drawable.timeBgDefault

        when(showTpe) {
            20 -> {

            }
            21 -> {
                musicBg = R.drawable.musicBg21
                timeBg = R.drawable.timeBg21
            }
            22 -> {
                musicBg = R.drawable.musicBg22
                timeBg = R.drawable.timeBg22
            }
            23 -> {
                musicBg = R.drawable.musicBg23
                timeBg = R.drawable.timeBg23
            }
        }
        musicLayout?.setBackgroundResource(musicBg)
        timeLayout?.setBackgroundResource(timeBg)
    }

    /**
     * Starts the clock loop whenever the view joins a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startCountDown()
    }

    /**
     * Stopping on detach keeps the handler from posting to a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountDown()
    }

    /**
     * 通知正在说话的麦位播放声音效果
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        // Checks every seat against each speaker id, so a member on two seats would get the effect
        // on both.
        speakIds.forEach { id ->
            mItemMap.forEach {
                val member = it.value?.getBindData()
                if (member?.id == id) {
                    it.value?.notifySoundEffect()
                }
            }
        }
    }

    /**
     * 显示buff
     */
    fun showBuff(memberId: String?, skillBuffBean: SkillBuffBean?) {
        mItemMap.forEach {
            val member = it.value?.getBindData()
            // The nullish check stops a null or empty memberId from matching empty seats whose
            // bound member is missing.
            if (!member?.id.isNullish() && member?.id == memberId) {
                it.value?.showBuff(skillBuffBean)
            }
        }
    }

    /**
     * 隐藏buff
     */
    fun hiddenBuff(memberId: String?) {
        mItemMap.forEach {
            val member = it.value?.getBindData()
            if (!member?.id.isNullish() && member?.id == memberId) {
                it.value?.hiddenBuff()
            }
        }
    }

    fun setItemOperateListener(listener: DranoLorMemberListener?) {
        mOperateListener = listener
    }


    /**
     * Returns the screen point of a visible connector whose relation holds the given pet id. The
     * point is offset by 36dp and 20dp from the spine view's top-left corner. It returns null when
     * none match. If several match, the last one visited wins.
     */
    fun findPetPosition(petId: Int): Pair<Int, Int>? {
        var result: Pair<Int, Int>? = null
        mIntimacyMap.entries.forEach {
            val targetView = it.value
            val index = it.key
            val intimacyData = targetView?.intimacyData
            val petId2 = intimacyData?.pet?.pet_id
            val uids = intimacyData?.uids
            val leftId = targetView?.mLeftMember?.id
            val rightId = targetView?.mRightMember?.id
            LogFacade.info(TAG,
                "findPetPosition::index:$index::petId:$petId,intimacyData:$petId2,uids:$uids,leftMember:$leftId,rightMember:$rightId")
            // Hidden connectors are skipped even if they still hold relation data.
            if (targetView != null && targetView.visibility == VISIBLE) {
                if (intimacyData?.pet?.pet_id == petId) {
                    val pos = intArrayOf(0, 0)
                    // If spineView is null, pos stays at 0, 0 and only the offsets are returned.
                    targetView.spineView?.getLocationOnScreen(pos)
                    result = Pair(
                        pos[0] + 36.dp2px(),
                        pos[1] + 20.dp2px()
                    )
                }
            }
        }

        return result
    }

    /** 显示随机表情*/
    fun showRandomExpression(memberId: String?, svgaRes: String?, svgaResId: Int?, url: String? = null) {
        mItemMap.forEach {
            val member = it.value?.getBindData()
            // Like showBuff, this matches only seats with a non-empty bound member id.
            if (!member?.id.isNullish() && member?.id == memberId) {
                it.value?.showRandomExpression(svgaRes, svgaResId, url)
            }
        }

    }

    private fun startCountDown() {
        // Removing first means repeated attaches never run two clock loops at once.
        mCountdownHandler.removeCallbacks(countDownRunnable)
        mCountdownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        // A null token clears every callback and message on this handler, which only this view
        // posts to.
        mCountdownHandler.removeCallbacksAndMessages(null)
    }

    fun showSongInfo(songInfo: SongInfo?) {
        // A loop count of -1 is passed so the music icon animation keeps looping, and it is
        // restarted on every call.
        svgaMusicIcon?.setmLoops(-1)
        svgaMusicIcon?.showEffect("public_live_music_play_state.svga", null)
        // The marquee only scrolls while the TextView is selected and focusable, so those flags
        // are set together.
        if (songInfo != null && songInfo.isPlaying == true) {
            tv_song_name?.ellipsize = TextUtils.TruncateAt.MARQUEE
            tv_song_name?.isSelected = true
            tv_song_name?.isFocusable = true
            tv_song_name?.isFocusableInTouchMode = true
            // Shows name-singer, leaving out the dash when singer is nullish. A null name becomes
            // an empty string.
            tv_song_name?.text = "${songInfo.name ?: ""}${if (songInfo.singer.isNullish()) "" else "-" + songInfo.singer}"
        } else {
            // The fallback text means "no song yet".
            tv_song_name?.text = "暂无歌曲"
        }
        // The listeners are reinstalled on every call, which replaces the earlier ones. Both the
        // music icon and the add button open the music tab only when the switch is on and the
        // owner is in the room.
        svgaMusicIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isEnableMusicSwitch) {
                    return
                }
                if (DranoLorState.currentRoom?.checkOwnerIsInRoom() == true) {
                    NavigatorHolder.navigateTo(MusicPlayTabFragment.newInstance())
                }
            }
        })
        iv_add_song?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isEnableMusicSwitch) {
                    return
                }
                if (DranoLorState.currentRoom?.checkOwnerIsInRoom() == true) {
                    NavigatorHolder.navigateTo(MusicPlayTabFragment.newInstance())
                }
            }
        })
        iv_next_song?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (!isEnableMusicSwitch) {
                    return
                }
                // Skipping to the next song needs the switch on and member-management permission
                // for the current user id. An empty id is passed when there is no user. Without
                // permission a toast meaning "no permission to operate" is shown.
                if (!MicPermission.canManageMember(AuthSession.getUserId() ?: "")) {
                    ToastUtils.showText("暂无权限操作")
                    return
                }
                DranoLorState.micController?.roomStore?.playNext()
            }
        })
    }
    /**
     * Releases only the six intimacy connectors. Seats and the countdown view have their own
     * release methods, releaseGtv and releasePeldeTiaView.
     */
    fun onDestroy() {
        mIntimacyMap.forEach {
            it.value?.onDestroy()
        }
    }


}
