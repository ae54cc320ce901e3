/*
 * Renders a two-seat paired game inside a live room and runs it through three levels: two member
 * seats, tag bubbles, light and add-partner buttons, and several SVGA effect layers. Callers push
 * state in through bindMembers, bindMemberTags, updatePayInfo, setGameId, updateStartTime and
 * notifySelfSpeakDuration. initButtonState and the click listeners then read that stored state and
 * send network requests. showViewByLevel switches which layers are visible and records the level
 * that the first seat's click handler reads. updatePayInfo must come before initButtonState,
 * because the button labels are computed once, when initButtonState runs.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dpToPxInt
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTwoMicContainer2Binding
import com.cydanix.dranolor.dranolor_api.dialog.FindCpMemberDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddCpDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener
import analytics.AnalyticsTracker
import api.DranoLorApi
import app.config6.ConfigManager
import analytics.event2.AnalyticsEvent
import app.dranolor.mic.LiveTrackReporter
import app.dranolor.mic.TipPopup
import dranolor.listener.DranoLorMemberListener
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.dranolor.dialog.Navigator
import app.api4.RetrofitProvider
import http.enqueue
import http.enqueueResponse
import router.Router
import app.api4.RetrofitProvider as ServiceLocator
import app.session.AuthSession as AppSession
import app.task3.Threads
import app.common3.ToastUtils
import app.common.util.isNullish

class PublicLiveCpGameMicContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Log tag passed to every LogFacade call in this view.
     */
    private val TAG = "PublicLiveDoubleMicCont"
    /**
     * Assigned in init and never cleared, so every binding access uses a safe call; a null binding
     * would turn each call into a silent no-op.
     */
    private var mBinding: PublicLiveTwoMicContainer2Binding? = null

    /**
     * Public handles to the two seats; showBubbleOnSelfAvatar picks between them by the member id
     * each seat is bound to.
     */
    var mic1: PublicLiveEasyMicItemView? = null
    var mic2: PublicLiveEasyMicItemView? = null
    /**
     * List from the last non-empty bindMembers call. Index 0 fills the first seat and index 1 the
     * second; addCp and to3RdRoom read it to find the partner of the current user.
     */
    private var mMemberList: MutableList<DranoLorMember>? = null
    /**
     * List from the last non-empty bindMemberTags call; the first seat's click handler prefers the
     * entry here whose id matches the tapped member.
     */
    private var mMemberListForTags: List<DranoLorMember>? = null
    private var mOperateListener: DranoLorMemberListener? = null

    /**
     * Level last passed to showViewByLevel; the first seat's click handler compares it with 1 to
     * pick the dialog flag and the tracking element.
     */
    private var mCurrentLevel: Int = 0
    /**
     * Pushed in by notifySelfSpeakDuration and compared directly against the configured
     * speak_duration in the second seat's click gates.
     */
    private var mSelfSpeakDuration: Int = 0
    /**
     * Epoch milliseconds set by updateStartTime. While still 0, the elapsed-time gate always
     * passes, because the current time minus 0 is far above any configured wait.
     */
    private var mStartTime: Long = 0
    /**
     * Read once at construction, so later session changes are not seen; showViewByLevel(3) uses it
     * to decide whether layoutSlot4 is shown.
     */
    private var mSelfInfo: Member? = null

    /**
     * Held so that onDetachedFromWindow can dismiss a dialog still on screen when the view leaves
     * the window.
     */
    private var addCpDialog: PublicLiveAddCpDialog? = null

    /**
     * Read twice: when initButtonState builds the labels, and again at click time when lightHeart
     * is called.
     */
    private var mPayInfo: PublicLivePayInfo? = null
    /**
     * Filled by the first successful getCpGiftInfo fetch and reused by every later call.
     */
    private var mCpGift: Gift? = null
    /**
     * Null until setGameId runs; lightHeart, to3RdRoom and the add-partner dialog all receive it
     * as it stands, including null.
     */
    private var mGameId: Int? = null

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this container rather
        // than a separate tree.
        mBinding = PublicLiveTwoMicContainer2Binding.inflate(LayoutInflater.from(context), this, true)
        mic1 = mBinding?.micItem1
        mic2 = mBinding?.micItem2
        mBinding?.micItem1?.apply {
            // Both seats get the same 80dp avatar and margins, and a 40dp wave radius, which is
            // half the avatar size.
            setAvatarSize(dpToPxInt(80))
            avatarView()?.setAvatarMargin(dpToPxInt(12), dpToPxInt(5))
        }
        mBinding?.micItem2?.apply {
            setAvatarSize(dpToPxInt(80))
            avatarView()?.setAvatarMargin(dpToPxInt(12), dpToPxInt(5))
        }
        mBinding?.micItem1?.setWaveRadius(dpToPxInt(40))
        mBinding?.micItem2?.setWaveRadius(dpToPxInt(40))
        // A snapshot of the current member; see the note on the field.
        mSelfInfo = AppSession.getStore().currentMember
    }

    private fun addCp() {
        getCpGiftInfo { gift: Gift? ->
            if (gift == null) return@getCpGiftInfo
            //确定cp对象
            val memberId: String? = mMemberList?.firstOrNull()?.id.let {
                // Chooses the partner: if the first member is the current user, take the second
                // member, otherwise the first. For example, [self, B] gives B and [B, self] also
                // gives B. A missing second entry gives a null id.
                if (it == AppSession.getUserId()) mMemberList?.getOrNull(1)?.id
                else mMemberList?.firstOrNull()?.id
            }
            val toMember: DranoLorMember? =
                DranoLorState.currentRoom?.getMemberById(memberId)
            // The dialog is created only after a gift arrives; a null gift from a failed fetch
            // returns early and shows nothing.
            addCpDialog = PublicLiveAddCpDialog.newInstance(toMember, gift, false, true, mGameId, "ActivityTryst2CP")
            addCpDialog?.let { Navigator.showDialog(it) }
        }
    }


    private fun eventAppClickAddCp() {
        // Tracks the tap on the add-partner slot; level 3 wires it to the same click as addCp.
        val event = AnalyticsEvent("app_click")
            .put("\$title", "ActivityTryst2CP")
            .put("\$element_content", "head_add_cp")
        ServiceLocator.get(AnalyticsTracker::class.java)?.track(event)
    }

    /**
     * Calls back synchronously when the gift is cached, otherwise after the network call
     * completes. Errors and failures pass null and leave the cache empty, so the next call fetches
     * again.
     */
    private fun getCpGiftInfo(onGiftSelected: (Gift?) -> Unit) {
        val imGift = mCpGift
        if (imGift != null) {
            onGiftSelected.invoke(imGift)
        } else {
            // Gift id comes from the module config, with a fixed fallback id when the config or
            // the field is missing.
            val giftId = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921
            RetrofitProvider.getInstance(DranoLorApi::class.java).getGiftInfo(giftId).enqueue {
                onSuccess { _, info ->
                    mCpGift = info
                    onGiftSelected.invoke(mCpGift)
                }
                onError { _, _ ->
                    onGiftSelected.invoke(null)
                }
                onFailure { _, _ ->
                    onGiftSelected.invoke(null)
                }
            }
        }
    }

    /**
     * Builds the price label from mPayInfo. For example, Rose with discount_rose 6 and rose_count
     * 10 gives the coin label with 6, and with both null it gives 10. Card types default to a
     * count of 1. Free and unknown types give an empty string, which the level-2 branches use to
     * hide textName1.
     */
    private fun getSubText(): String {
        return when {
            mPayInfo?.pay_type == PublicLivePayInfo.PayType.ExperienceCard.value -> {
                "体验卡x${mPayInfo?.experience_card_count ?: 1}"
            }

            mPayInfo?.pay_type == PublicLivePayInfo.PayType.Rose.value -> {
                "金币x${mPayInfo?.discount_rose ?: mPayInfo?.rose_count ?: 10}"
            }

            mPayInfo?.pay_type == PublicLivePayInfo.PayType.Free.value -> {
                ""
            }

            mPayInfo?.pay_type == PublicLivePayInfo.PayType.UnlockCard.value -> {
                "解锁卡x${mPayInfo?.unlock_card_cost_cur_level ?: 1}"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Sends the light request only for a room id that parses as a non-zero Int. level is used only
     * in the error log, and a successful response does not change any view here.
     */
    private fun lightHeart(payType: String, roseCount: Int, level: Int) {
        val roomId = DranoLorState.currentRoom?.id?.toIntOrNull()
        if (roomId != null && roomId != 0) {
            RetrofitProvider.getInstance(DranoLorApi::class.java)
                .lightenHeart(roomId, payType, roseCount, "Tryst2Activity", mGameId)
                .enqueueResponse(false) {
                    onError { _, _ ->
                        LogFacade.info(TAG, "lightHeart :: failed, level = $level, roseCount = $roseCount")
                    }
                }
        }
    }

    private fun reportShowPayDialog(gameId: Int?) {
        // Reports only when both the room id and gameId are present; the response is ignored.
        val roomId = DranoLorState.currentRoom?.id?.toIntOrNull()
        if (roomId != null && gameId != null) {
            RetrofitProvider.getInstance(DranoLorApi::class.java).reportTrystPayRecharge(roomId, gameId)
                .enqueue { }
        }
    }

    private fun to3RdRoom() {
        // Same partner rule as addCp: the member at index 1 when the current user is at index 0,
        // otherwise the member at index 0.
        val memberId: String? = mMemberList?.firstOrNull()?.id.let {
            if (it == AppSession.getUserId()) mMemberList?.getOrNull(1)?.id
            else mMemberList?.firstOrNull()?.id
        }
        val api = RetrofitProvider.getInstance(DranoLorApi::class.java)
        // The room id may be null here if the current room is missing or its id is not numeric;
        // the response is ignored.
        api.moveTo3rdRoom(
            memberId, DranoLorState.currentRoom?.id?.toIntOrNull(), "Tryst2Activity", mGameId
        ).enqueue { }
    }

    /**
     * Clears every tag first, so tags from an earlier list never linger. The first member's first
     * three tags fill textTag3 to textTag5 and the second member's fill textTag6 to textTag8; tags
     * past index 2 are dropped. For example, tags ["a", null, "c"] show textTag3 "a", leave
     * textTag4 hidden and show textTag5 "c".
     */
    fun bindMemberTags(list: MutableList<DranoLorMember>?) {
        hideTags()
        if (list.isNullOrEmpty()) return
        mMemberListForTags = list
        // Gender comes from the room's member record, not from the list entry; it falls back to
        // the male bubble when the member is not found.
        var isMale = DranoLorState.currentRoom?.getMemberById(list.firstOrNull()?.id)?.isMale() ?: true
        list.firstOrNull()?.member_tags?.let {
            it.forEachIndexed { index, tag ->
                tag ?: return@forEachIndexed
                when (index) {
                    0 -> {
                        mBinding?.textTag3?.visibility = View.VISIBLE
                        mBinding?.textTag3?.setBackgroundResource(if (isMale) ResourceIds.bubbleMale else ResourceIds.bubbleFemale)
                        mBinding?.textTag3?.text = tag
                    }
                    1 -> {
                        mBinding?.textTag4?.visibility = View.VISIBLE
                        mBinding?.textTag4?.setBackgroundResource(if (isMale) ResourceIds.bubbleMale else ResourceIds.bubbleFemale)
                        mBinding?.textTag4?.text = tag
                    }
                    2 -> {
                        mBinding?.textTag5?.visibility = View.VISIBLE
                        mBinding?.textTag5?.setBackgroundResource(if (isMale) ResourceIds.bubbleMale else ResourceIds.bubbleFemale)
                        mBinding?.textTag5?.text = tag
                    }
                }
            }
        }

        // The same variable is reused and looked up again for the second member, so each side's
        // bubbles follow that member's own gender.
        isMale =
            DranoLorState.currentRoom?.getMemberById(list.getOrNull(1)?.id)?.isMale() ?: true
        list.getOrNull(1)?.member_tags?.let {
            it.forEachIndexed { index, tag ->
                tag ?: return@forEachIndexed
                when (index) {
                    0 -> {
                        mBinding?.textTag6?.visibility = View.VISIBLE
                        mBinding?.textTag6?.setBackgroundResource(if (isMale) ResourceIds.bubbleMale else ResourceIds.bubbleFemale)
                        mBinding?.textTag6?.text = tag
                    }
                    1 -> {
                        mBinding?.textTag7?.visibility = View.VISIBLE
                        mBinding?.textTag7?.setBackgroundResource(if (isMale) ResourceIds.bubbleMale else ResourceIds.bubbleFemale)
                        mBinding?.textTag7?.text = tag
                    }
                    2 -> {
                        mBinding?.textTag8?.visibility = View.VISIBLE
                        mBinding?.textTag8?.setBackgroundResource(if (isMale) ResourceIds.bubbleMale else ResourceIds.bubbleFemale)
                        mBinding?.textTag8?.text = tag
                    }
                }
            }
        }
    }

    /**
     * An empty or null list only logs; the previous list, seat bindings and listeners stay as they
     * were.
     */
    fun bindMembers(list: MutableList<DranoLorMember>?) {
        if (list.isNullOrEmpty()) {
            LogFacade.error(TAG, "bindMembers :: 用户数据为空了")
            return
        }
        this.mMemberList = list

        // Each seat binds the room's record for the list entry's id, so a member absent from the
        // current room binds whatever the lookup returns for that id.
        mBinding?.micItem1?.bindData(
            DranoLorState.currentRoom?.getMemberById(list.firstOrNull()?.id),
            false,
            null
        )
        mBinding?.micItem1?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(view: DranoLorMember?, micInfo: PublicLiveMicStateInfo?) {
                // The operate listener is told about position 1 before the dialog opens; nothing
                // is shown unless a current fragment exists.
                mOperateListener?.clickRoot(1, view, micInfo)
                Navigator.currentFragment?.let { fragment ->
                    val tag = "FindCpMemberDialog"
                    // Uses the tags list entry with the same id when there is one; otherwise falls
                    // back to the member the seat passed in.
                    val dialog = mMemberListForTags?.find { it.id == view?.id }?.let { selectedMember ->
                        FindCpMemberDialog.newInstance(selectedMember, mCurrentLevel == 1)
                    } ?: run {
                        FindCpMemberDialog.newInstance(view, mCurrentLevel == 1)
                    }
                    dialog.show(fragment.childFragmentManager, tag)
                }
                // Tracking element is "heart_avator" at level 1 and "arrow_avator" at every other
                // level.
                LiveTrackReporter.trackAppClick("ActivityTryst2CP", if (mCurrentLevel == 1) "heart_avator" else "arrow_avator")
            }
        })

        mBinding?.micItem2?.bindData(
            DranoLorState.currentRoom?.getMemberById(list.getOrNull(1)?.id),
            false,
            null
        )
        mBinding?.micItem2?.setItemOperateListener(object : PublicLiveEasyMicItemView.OnMicOperateListener {
            override fun onMicItemClick(view: DranoLorMember?, micInfo: PublicLiveMicStateInfo?) {
                mOperateListener?.clickRoot(2, view, micInfo)
                // The member-info route is built only when the tapped second seat belongs to the
                // current user.
                if (view?.id == AppSession.getUserId()) {
                    Router.buildRoute("/member/info").addParameter("id", view?.id).build()
                }
            }
        })
    }

    /**
     * Hides both seats at once and shows them again after delay milliseconds on the main thread.
     * Each call schedules its own restore, and an earlier restore still fires.
     */
    fun hideAvatar(delay: Long) {
        mBinding?.micItem1?.visibility = View.GONE
        mBinding?.micItem2?.visibility = View.GONE
        Threads.runOnMainDelayed(delay) {
            mBinding?.micItem1?.visibility = View.VISIBLE
            mBinding?.micItem2?.visibility = View.VISIBLE
        }
    }

    fun hideTags() {
        mBinding?.textTag3?.visibility = View.GONE
        mBinding?.textTag4?.visibility = View.GONE
        mBinding?.textTag5?.visibility = View.GONE
        mBinding?.textTag6?.visibility = View.GONE
        mBinding?.textTag7?.visibility = View.GONE
        mBinding?.textTag8?.visibility = View.GONE
    }

    /**
     * Level 0 leaves every button untouched. Level 3 wires only the slot clicks and returns;
     * showViewByLevel(3) is what hides the light buttons.
     */
    fun initButtonState(list: MutableList<DranoLorMember>?, level: Int) {
        if (level == 0) return
        if (level == 3) {//加 cp 按钮
            // Prefetch with an empty callback, so the gift is usually cached by the time addCp
            // runs.
            getCpGiftInfo { }
            mBinding?.layoutSlot1?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    addCp()
                    eventAppClickAddCp()
                }
            })
            //跳转三轮房间按钮
            mBinding?.layoutSlot4?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    to3RdRoom()
                }
            })
            return
        }

        if (list.isNullOrEmpty()) {
            mBinding?.lightButton1?.visibility = View.GONE
            mBinding?.lightButton2?.visibility = View.GONE
            mBinding?.frameTop?.visibility = View.GONE
            return
        }
        // Buttons are shown only if some member has response exactly false; null does not count.
        // For example, [true, null] hides everything.
        val showLight = list.find { it.response == false } != null
        if (!showLight) {
            mBinding?.lightButton1?.visibility = View.GONE
            mBinding?.lightButton2?.visibility = View.GONE
            mBinding?.frameTop?.visibility = View.GONE
            return
        }
        //原价隐藏
        mBinding?.textTag1?.visibility = View.GONE

        // The user's seat index picks the controls: index 0 drives lightButton1, index 1 drives
        // lightButton2, and any other user gets nothing.
        val userId = AppSession.getUserId()
        if (userId == list.firstOrNull()?.id) {
            if (level == 1) {
                mBinding?.lightButton1?.visibility = View.VISIBLE
                mBinding?.lightButton2?.visibility = View.GONE
                mBinding?.frameTop?.visibility = View.GONE
                // null and false both count as not yet responded, so both get the active button.
                if (list.firstOrNull()?.response != true) {
                    // The label is fixed at this moment from mPayInfo; a later updatePayInfo
                    // changes what a click sends but not the text shown.
                    mBinding?.lightButton1?.setText("点亮", getSubText(), true)
                    mBinding?.lightButton1?.setOnClickListener(object :
                        NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            LiveTrackReporter.trackAppClick(
                                "ActivityTryst2CP",
                                "light"
                            )
                            // Falls back to the Free type and 0 coins when no pay info is set. At
                            // level 1, rose_count is sent rather than the discounted price.
                            lightHeart(
                                mPayInfo?.pay_type ?: PublicLivePayInfo.PayType.Free.value,
                                mPayInfo?.rose_count ?: 0,
                                level
                            )
                        }
                    })
                } else {
                    mBinding?.lightButton1?.setText("已点亮", "", false)
                    mBinding?.lightButton1?.setOnClickListener(object :
                        NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            ToastUtils.showShortText("你已贡献，本场不可再次点亮")
                        }
                    })
                }
            } else if (level == 2) {
                mBinding?.lightButton1?.visibility = View.GONE
                mBinding?.lightButton2?.visibility = View.GONE
                mBinding?.frameTop?.visibility = View.VISIBLE
                if (list.firstOrNull()?.response != true) {
                    mBinding?.textTag2?.text = "加玩伴"
                    if (!isNullish(getSubText())) {
                        mBinding?.textName1?.visibility = View.VISIBLE
                        mBinding?.textName1?.text = getSubText()
                        if (getSubText().contains("解锁卡")) {
                            mBinding?.textName1?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ResourceIds.unlockIcon, 0, 0, 0
                            )
                        } else {
                            mBinding?.textName1?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0, 0, 0, 0
                            )
                        }
                        // With a discount, the original price is shown struck through and the
                        // label is overwritten. For example, rose_count 20 and discount_rose 15
                        // give textTag1 "(原价20)" and textName1 showing the coin label with 15.
                        // Assigning paintFlags replaces any other flags on the view.
                        if (mPayInfo?.discount_rose != null) {
                            //显示原价
                            mBinding?.textTag1?.visibility = View.VISIBLE
                            mBinding?.textTag1?.paintFlags =
                                Paint.STRIKE_THRU_TEXT_FLAG
                            mBinding?.textTag1?.text = "(原价${mPayInfo?.rose_count ?: 0})"
                            mBinding?.textName1?.text =
                                "金币x${mPayInfo?.discount_rose ?: 10}"
                        }
                    } else {
                        mBinding?.textName1?.visibility = View.GONE
                    }
                    mBinding?.textTag2?.setTextColor(Color.WHITE)
                    mBinding?.frameTop?.setOnClickListener(object :
                        NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            LiveTrackReporter.trackAppClick(
                                "ActivityTryst2CP",
                                "biu"
                            )
                            // Sends the discounted amount when there is one, otherwise rose_count,
                            // otherwise 0.
                            lightHeart(
                                mPayInfo?.pay_type ?: PublicLivePayInfo.PayType.Free.value,
                                mPayInfo?.discount_rose ?: mPayInfo?.rose_count ?: 0,
                                level
                            )
                        }
                    })
                } else {
                    // Already-applied state: a dimmed label, and the tap only shows a toast.
                    mBinding?.textTag2?.text = "已申请"
                    mBinding?.textTag2?.setTextColor(Color.parseColor("#99FFFFFF"))
                    mBinding?.frameTop?.setOnClickListener(object :
                        NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            ToastUtils.showShortText("你已加玩伴，请耐心等待")
                        }
                    })
                }
            }
        } else if (userId == list.getOrNull(1)?.id) {
            if (level == 1) {
                mBinding?.lightButton1?.visibility = View.GONE
                mBinding?.lightButton2?.visibility = View.VISIBLE
                mBinding?.frameTop?.visibility = View.GONE
                if (list.getOrNull(1)?.response != true) {
                    mBinding?.lightButton2?.setText(
                        "点亮",
                        getSubText(),
                        true
                    )
                    mBinding?.lightButton2?.setOnClickListener(object :
                        NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // Config is read at click time, so a changed light_duration applies
                            // without rebinding. Only female members with a non-zero anchor_role
                            // are gated. With the default 30, a tap 10 seconds after
                            // updateStartTime shows the toast and returns.
                            val lightDuration = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tryst2_activity_config?.light_duration ?: 30
                            if (AppSession.getStore().currentMember.let { it.isFemale && it.anchor_role != 0 } && System.currentTimeMillis() - mStartTime < lightDuration * 1_000) {
                                ToastUtils.showShortText("保持发言，${lightDuration}s可点击")
                                return
                            }
                            // The second gate uses <=, so a speak duration exactly equal to
                            // speak_duration is still blocked; both values are in whatever unit
                            // the caller of notifySelfSpeakDuration uses.
                            val speakDuration = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tryst2_activity_config?.speak_duration ?: 30
                            if (AppSession.getStore().currentMember.let { it.isFemale && it.anchor_role != 0 } && mSelfSpeakDuration <= speakDuration) {
                                ToastUtils.showShortText("保持发言，${speakDuration}s可点击")
                                return
                            }
                            LiveTrackReporter.trackAppClick(
                                "ActivityTryst2CP",
                                "light"
                            )
                            lightHeart(
                                mPayInfo?.pay_type ?: PublicLivePayInfo.PayType.Free.value,
                                mPayInfo?.rose_count ?: 0, level
                            )
                        }
                    })
                } else {
                    mBinding?.lightButton2?.setText("已点亮", "", false)
                    mBinding?.lightButton2?.setOnClickListener(object :
                        NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            ToastUtils.showShortText("你已贡献，本场不可再次点亮")
                        }
                    })
                }
            } else if (level == 2) {
                mBinding?.lightButton1?.visibility = View.GONE
                mBinding?.lightButton2?.visibility = View.GONE
                mBinding?.frameTop?.visibility = View.VISIBLE
                // Unlike the first seat, the discount path here keeps getSubText() in textName1;
                // for Rose that text already prefers discount_rose.
                if (list.getOrNull(1)?.response != true) {
                    mBinding?.textTag2?.text = "加玩伴"
                    mBinding?.textTag2?.setTextColor(Color.WHITE)
                    if (!isNullish(getSubText())) {
                        mBinding?.textName1?.visibility = View.VISIBLE
                        mBinding?.textName1?.text = getSubText()
                        if (getSubText().contains("解锁卡")) {
                            mBinding?.textName1?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ResourceIds.unlockIcon, 0, 0, 0
                            )
                        } else {
                            mBinding?.textName1?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0, 0, 0, 0
                            )
                        }
                        if (mPayInfo?.discount_rose != null) {
                            //显示原价
                            mBinding?.textTag1?.visibility = View.VISIBLE
                            mBinding?.textTag1?.paintFlags =
                                Paint.STRIKE_THRU_TEXT_FLAG
                            mBinding?.textTag1?.text = "(原价${mPayInfo?.rose_count ?: 0})"
                        }
                    } else {
                        mBinding?.textName1?.visibility = View.GONE
                    }
                    mBinding?.frameTop?.setOnClickListener(object :
                        NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // The same two speaking gates as the second seat's level-1 button,
                            // checked in the same order before any request is sent.
                            val lightDuration = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tryst2_activity_config?.light_duration ?: 30
                            if (AppSession.getStore().currentMember.let { it.isFemale && it.anchor_role != 0 } && System.currentTimeMillis() - mStartTime < lightDuration * 1_000) {
                                ToastUtils.showShortText("保持发言，${lightDuration}s可点击")
                                return
                            }
                            val speakDuration = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tryst2_activity_config?.speak_duration ?: 30
                            if (AppSession.getStore().currentMember.let { it.isFemale && it.anchor_role != 0 } && mSelfSpeakDuration <= speakDuration) {
                                ToastUtils.showShortText("保持发言，${speakDuration}s可点击")
                                return
                            }
                            LiveTrackReporter.trackAppClick(
                                "ActivityTryst2CP",
                                "biu"
                            )
                            lightHeart(
                                mPayInfo?.pay_type ?: PublicLivePayInfo.PayType.Free.value,
                                //优先展示折扣价
                                mPayInfo?.discount_rose ?: mPayInfo?.rose_count ?: 0,
                                level
                            )
                        }
                    })
                } else {
                    mBinding?.textTag2?.text = "已申请"
                    mBinding?.textTag2?.setTextColor(Color.parseColor("#99FFFFFF"))
                    // This branch also hides the price label, unlike the first seat's applied
                    // state.
                    mBinding?.textName1?.visibility = View.GONE
                    mBinding?.frameTop?.setOnClickListener(object :
                        NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            ToastUtils.showShortText("你已加玩伴，请耐心等待")
                        }
                    })
                }
            }
        } else {
            mBinding?.lightButton1?.visibility = View.GONE
            mBinding?.lightButton2?.visibility = View.GONE
            mBinding?.frameTop?.visibility = View.GONE
        }

    }

    /**
     * Each id is matched against the first seat and then the second; ids that match neither seat
     * are ignored.
     */
    fun notifyItemsSoundEffect(speakIds: ArrayList<String>) {
        speakIds.forEach {
            if (mBinding?.micItem1?.getBindData()?.id == it) {
                mBinding?.micItem1?.notifySoundEffect()
            } else if (mBinding?.micItem2?.getBindData()?.id == it) {
                mBinding?.micItem2?.notifySoundEffect()
            }
        }
    }

    fun notifySelfSpeakDuration(duration: Int) {
        this.mSelfSpeakDuration = duration
    }

    /**
     * The state-loss-tolerant dismiss avoids a throw when detaching happens after the host state
     * has been saved.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        addCpDialog?.dismissAllowingStateLoss()
    }

    /**
     * Hides the add-partner slot once the relation flow has ended.
     */
    fun onRelationFinished() {
        mBinding?.layoutSlot1?.visibility = View.GONE
    }

    fun playFloatSvga(svgaName: String) {
        mBinding?.svgaRing1?.setmLoops(-1)//循环播放
        mBinding?.svgaRing1?.showEffect(svgaName, null)//悬浮
    }

    fun playHeartLightSvga(svgaName: String) {
        mBinding?.svgaRing6?.setmLoops(-1)
        mBinding?.svgaRing6?.showEffect(svgaName, null)
    }

    /**
     * The callback is attached after the effect starts; it replaces any earlier one, and only
     * onFinished does anything.
     */
    fun playHeartSvga(svgaName: String, finished: () -> Unit) {
        mBinding?.svgaRing5?.showEffect(svgaName, null)
        mBinding?.svgaRing5?.callback = object : SVGACallback {
            override fun onFinished() {
                finished()
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
    }

    /**
     * Fixed asset name; it loops until showViewByLevel(1) stops svgaBadge.
     */
    fun playLeftAvatarSvga() {
        mBinding?.svgaBadge?.setmLoops(-1)
        mBinding?.svgaBadge?.showEffect(
            "level_2_avatar_left_heart.svga",
            null
        )
    }

    /**
     * Plays once on svgaEffectLeft; finished runs from onFinished, and a new call replaces the
     * previous callback.
     */
    fun playLevel1Success(svgaUrl: String, finished: () -> Unit) {
        mBinding?.svgaEffectLeft?.showEffect(svgaUrl, null)
        mBinding?.svgaEffectLeft?.callback = object : SVGACallback {
            override fun onFinished() {
                finished()
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
    }

    fun playRightAvatarSvga() {
        mBinding?.svgaRing4?.setmLoops(-1)
        mBinding?.svgaRing4?.showEffect(
            "level_2_avatar_right_heart.svga",
            null
        )
    }

    /**
     * One-shot effect on svgaRing2; finished is called from onFinished, and each call replaces the
     * callback.
     */
    fun playShotToLeftSvga(finished: () -> Unit) { //向左射击
        mBinding?.svgaRing2?.showEffect("level_2_qbt_shot_to_left.svga", null)
        mBinding?.svgaRing2?.callback = object : SVGACallback {
            override fun onFinished() {
                finished()
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
    }

    /**
     * Mirror of playShotToLeftSvga on svgaRing3.
     */
    fun playShotToRightSvga(finished: () -> Unit) { //向右射击
        mBinding?.svgaRing3?.showEffect("level_2_qbt_shot_to_right.svga", null)
        mBinding?.svgaRing3?.callback = object : SVGACallback {
            override fun onFinished() {
                finished()
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
    }

    /**
     * Each ConstraintSet clones the root's current constraints, so the second set also keeps the
     * first set's change. true gives biases of 0.3 and 0.7, used at levels 1 and 3; false gives
     * 0.1 and 0.9, used at level 2 and placing the avatars farther apart.
     */
    fun setAvatarLocation(isCD: Boolean) {
        if (isCD) {
            ConstraintSet().run {
                clone(mBinding?.root)
                // 第一步，设置 垂直偏移量
                setVerticalBias(DranoLorApiConstants.leftAvatarId, 0.3f)
                // 第二步，将设置应用到 当前的 布局
                applyTo(mBinding?.root)
            }
            ConstraintSet().run {
                clone(mBinding?.root)
                // 第一步，设置 垂直偏移量
                setVerticalBias(DranoLorApiConstants.rightAvatarId, 0.7f)
                // 第二步，将设置应用到 当前的 布局
                applyTo(mBinding?.root)
            }
        } else {
            ConstraintSet().run {
                clone(mBinding?.root)
                // 第一步，设置 垂直偏移量
                setVerticalBias(DranoLorApiConstants.leftAvatarId, 0.1f)
                // 第二步，将设置应用到 当前的 布局
                applyTo(mBinding?.root)
            }
            ConstraintSet().run {
                clone(mBinding?.root)
                // 第一步，设置 垂直偏移量
                setVerticalBias(DranoLorApiConstants.rightAvatarId, 0.9f)
                // 第二步，将设置应用到 当前的 布局
                applyTo(mBinding?.root)
            }
        }
    }

    /**
     * Stored for the game requests sent later; clicks made before this call send null.
     */
    fun setGameId(gameId: Int) {
        mGameId = gameId
    }

    /**
     * Progress is applied only while frameBottom is visible; values sent while it is hidden are
     * dropped, so call showOrHideGiftProcessView(true) first.
     */
    fun setGiftProcess(process: Int) {
        val showingGiftProcessView = mBinding?.frameBottom?.visibility == View.VISIBLE
        if (showingGiftProcessView) {
            mBinding?.progressBar?.progress = process
        }
    }

    fun setGiftProcessClickListener(click: () -> Unit) {
        // Wrapped in NoDoubleClickListener, so rapid repeat taps reach click at most once per that
        // listener's window.
        mBinding?.frameBottom?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                click()
            }
        })
    }

    /**
     * Sets imageBadge, the same view whose visibility showHeart and showViewByLevel toggle.
     */
    fun setHeartBg(res: Int) {
        mBinding?.imageBadge?.setImageResource(res)
    }

    fun setItemOperateListener(listener: DranoLorMemberListener?) {
        this.mOperateListener = listener
    }

    fun showBubbleOnSelfAvatar() {
        // Falls back to mic2 whenever mic1 is not the current user, even if mic2 is not the
        // current user either.
        val mic = if (mic1?.getBindData()?.id == AppSession.getUserId()) mic1 else mic2
        val messages = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tryst2_activity_config?.bubble_texts
        // A missing or empty bubble_texts list gives an empty message, and no tip is shown.
        val message = messages?.randomOrNull() ?: ""
        if (!isNullish(message) && mic != null) {
            TipPopup.showTip(context, message, mic)
        }
    }

    fun showCenterHeartConnectSvga(svgaName: String) {
        // Made visible before playing; the level switches in showViewByLevel hide and stop it
        // again.
        mBinding?.svgaTop?.visibility = View.VISIBLE
        mBinding?.svgaTop?.setmLoops(-1)// 循环播放
        mBinding?.svgaTop?.showEffect(svgaName, null)
    }

    fun showHeart(show: Boolean) {
        mBinding?.imageBadge?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showOrHideGiftProcessView(show: Boolean) {
        mBinding?.frameBottom?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * alpha is applied even when hiding, so it carries over to the next show.
     */
    fun showQbtFloat(show: Boolean, alpha: Float = 1f) {
        mBinding?.svgaRing1?.visibility = if (show) View.VISIBLE else View.GONE
        mBinding?.svgaRing1?.alpha = alpha
    }

    /**
     * Stores the level first, then switches layers. Level 1 shows the heart badge and svgaRing5/6.
     * Level 2 shows the float and avatar-heart effects and clears tags. Level 3 hides all game
     * layers and buttons and shows layoutSlot2. Other values only log and store the level.
     */
    fun showViewByLevel(level: Int) {
        LogFacade.info(TAG, "showViewByLevel :: $level")
        mCurrentLevel = level
        when (level) {
            1 -> {
                setAvatarLocation(true)
                mBinding?.imageBadge?.visibility = View.VISIBLE
                mBinding?.svgaRing5?.visibility = View.VISIBLE
                mBinding?.svgaRing6?.visibility = View.VISIBLE
                mBinding?.svgaRing1?.visibility = View.GONE
                mBinding?.svgaRing1?.stopEffect()
                mBinding?.svgaBadge?.visibility = View.GONE
                mBinding?.svgaBadge?.stopEffect()
                mBinding?.svgaRing4?.visibility = View.GONE
                mBinding?.svgaRing4?.stopEffect()
                mBinding?.svgaTop?.visibility = View.GONE
                mBinding?.svgaTop?.stopEffect()
                mBinding?.layoutSlot2?.visibility = View.GONE
            }
            2 -> {
                setAvatarLocation(false)
                mBinding?.imageBadge?.visibility = View.GONE
                mBinding?.svgaRing5?.visibility = View.GONE
                mBinding?.svgaRing5?.stopEffect()
                mBinding?.svgaRing6?.visibility = View.GONE
                mBinding?.svgaRing6?.stopEffect()
                mBinding?.svgaRing1?.visibility = View.VISIBLE
                mBinding?.svgaBadge?.visibility = View.VISIBLE//重新展示
                mBinding?.svgaRing4?.visibility = View.VISIBLE
                hideTags()
                mBinding?.svgaTop?.visibility = View.GONE
                mBinding?.svgaTop?.stopEffect()
                mBinding?.layoutSlot2?.visibility = View.GONE
            }
            3 -> {
                setAvatarLocation(true)

                mBinding?.imageBadge?.visibility = View.GONE
                mBinding?.svgaRing5?.visibility = View.GONE
                mBinding?.svgaRing5?.stopEffect()
                mBinding?.svgaRing6?.visibility = View.GONE
                mBinding?.svgaRing6?.stopEffect()
                mBinding?.svgaRing1?.visibility = View.GONE
                mBinding?.svgaBadge?.visibility = View.GONE
                mBinding?.svgaRing4?.visibility = View.GONE
                hideTags()
                mBinding?.lightButton1?.visibility = View.GONE
                mBinding?.lightButton2?.visibility = View.GONE
                mBinding?.frameTop?.visibility = View.GONE
                mBinding?.layoutSlot2?.visibility = View.VISIBLE

                //女嘉宾才看得到一键转三轮按钮
                val myGender = mSelfInfo?.isFemale()
                // A null gender snapshot counts as not female and hides the slot.
                if (myGender == true) mBinding?.layoutSlot4?.visibility = View.VISIBLE
                else mBinding?.layoutSlot4?.visibility = View.GONE
            }
        }
    }

    /**
     * Counts 2 to 6 loop a heart animation. Every other count clears the view and stops the
     * effect; after that, 0 and 1 set heartIcon1 and 7 sets heartIcon7. Clearing has to come first
     * or it would wipe the static icon. For example, count 7 clears, stops, then shows heartIcon7,
     * and count 8 leaves the view blank.
     */
    fun updateHeartStateInLevel3(count: Int = 0) {
        mBinding?.svgaEffectRight?.visibility = View.VISIBLE
        val bgSvga = when (count) {
            2 -> "lwy_b_heart_1.svga"
            3 -> "lwy_b_heart_2.svga"
            4 -> "lwy_b_heart_3.svga"
            5 -> "lwy_b_heart_4.svga"
            6 -> "lwy_b_heart_5.svga"
            else -> ""
        }
        if (!bgSvga.isBlank()) {
            mBinding?.svgaEffectRight?.setmLoops(-1)// 循环播放
            mBinding?.svgaEffectRight?.showEffect(bgSvga)
        } else {
            mBinding?.svgaEffectRight?.setImageDrawable(null)
            mBinding?.svgaEffectRight?.stopEffect()
        }

        when (count) {
            0, 1 -> {
                mBinding?.svgaEffectRight?.setImageResource(ResourceIds.heartIcon1)
            }
            7 -> {
                mBinding?.svgaEffectRight?.setImageResource(ResourceIds.heartIcon7)
            }
        }
    }

    /**
     * Only stores the new info; labels already built by initButtonState do not update until it
     * runs again.
     */
    fun updatePayInfo(accountInfo: PublicLivePayInfo?) {
        this.mPayInfo = accountInfo
    }

    /**
     * Starts the elapsed-time window checked by the second seat's click gates.
     */
    fun updateStartTime() {
        mStartTime = System.currentTimeMillis()
    }

}
