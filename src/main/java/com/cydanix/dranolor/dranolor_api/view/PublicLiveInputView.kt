/*
 * Drives the bottom input bar of a live room: the layout is inflated once, then initViewByData
 * reads a room plus global config and session state to decide which buttons show, and wires each
 * button to an InputViewListener callback. The mic icon has three sources, and a later call can
 * overwrite an earlier one: the member's mic flag at init, setMicState, and skill buffs applied or
 * removed through bindSkillBuff and hiddenSkillBuff. The micState field links these, because buff
 * updates leave the mic icon alone while it is 1. A mic guide popup is shown at most once from
 * initViewByData and can be closed with closeMicGuide.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import clock.ServerClock
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveInputViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import skill.util.SkillLogUtil
import app.storage2.StorageManager
import app.dranolor.mic.LiveTrackReporter
import app.util7.AppUtils
import app.spine.dp as dp2px

class PublicLiveInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned only in init and never cleared in this class, so the null-safe accesses below
     * always find the binding after construction.
     */
    private var mBinding: PublicLiveInputViewBinding? = null

    /**
     * Read once at construction; a later change of the session user is not picked up by the
     * membership and owner checks.
     */
    private var mSelfId: String? = null

    private var mInputViewListener: InputViewListener? = null

    private var popupWindow: PopupWindow? = null
    private var isFirst = true
    private var onViewChangedAction: (() -> Unit)? = null

    /**
     * Written only by setMicState; the value 1 selects the open icon and stops the buff handlers
     * from replacing that icon.
     */
    private var micState = 0

    init {
        mBinding = PublicLiveInputViewBinding.inflate(LayoutInflater.from(context), this, true)
        mSelfId = AuthSession.getUserId()
    }

    // Hides the gift entry during games for users located in Tianjin when the AB switch is on
    private fun shouldHideGiftButton(roomInfo: com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom?): Boolean {
        val configuration = ConfigManager.getConfigReference().get()
        val live_game_hide_gift_for_tianjin_switch = configuration?.tt_ab_switch?.live_game_hide_gift_for_tianjin_switch ?: false
        val is_playing_game = roomInfo?.isPlayingGame == true || roomInfo?.isPlayingMeshGame == true
        val ip_area = AuthSession.getStore().currentUser.ip_area
        // All three conditions must hold, and a missing config counts as switched off, so the gift
        // button stays visible by default.
        return live_game_hide_gift_for_tianjin_switch && is_playing_game && ip_area == "天津"
    }

    /**
     * Shows the guide only when the mic icon is already visible, so it depends on initViewByData
     * setting ivMic visibility first.
     */
    private fun showMicGuide(view: View?) {
        val iconFourVisible = mBinding?.ivMic?.visibility == View.VISIBLE
        if (iconFourVisible && !StorageManager.notClearStorage.getBoolean("has_show_open_mic_guide")) {
            // The flag is stored before the popup is shown, so the guide is attempted at most once
            // for as long as this storage keeps the key.
            StorageManager.notClearStorage.put("has_show_open_mic_guide", true)
            val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(64.dp2px(), 34.dp2px())
            val layout = FrameLayout(context)
            layout.addView(ImageView(context).apply {
                id = DranoLorApiConstants.micGuideCloseId
                setImageResource(ResourceIds.micGuideImage)
            }, layoutParams)
            // Both -2 sizes are ViewGroup.LayoutParams.WRAP_CONTENT, so the popup takes the 64x34
            // dp size of its image.
            popupWindow = PopupWindow(layout, -2, -2)
            popupWindow?.contentView = layout

            layout.findViewById<ImageView>(DranoLorApiConstants.micGuideCloseId)?.setOnClickListener {
                popupWindow?.dismiss()
            }

            // A transparent background together with outside-touchable lets a tap outside the
            // popup dismiss it, as well as a tap on the image.
            popupWindow?.setBackgroundDrawable(ColorDrawable(0X00000000))
            popupWindow?.isOutsideTouchable = true
            popupWindow?.isFocusable = true

            context?.also {
                if (AppUtils.isContextAlive(it)) {
                    // The offsets move the popup 24 dp left of the anchor and 74 dp up from its
                    // bottom edge, so it sits above the mic icon.
                    popupWindow?.showAsDropDown(view, (-24).dp2px(), (-74).dp2px())
                }
            }
        }
    }

    /**
     * Applies a buff's visual effect by effect_id; ids other than 2, 3 and 5 only log.
     */
    fun bindSkillBuff(buff: SkillBuffBean) {
        val now = ServerClock.now()
        // deadline_timestamp is scaled by 1000 before it is compared with ServerClock.now(); for
        // example, a value of 100 becomes 100000.
        val deadline = buff.deadline_timestamp * 1000L
        // Effect 5 skips the expiry check. An expired buff of any other id is routed to
        // hiddenSkillBuff instead of being applied.
        if (buff.effect_id != 5 && deadline <= now) {
            SkillLogUtil.logDebug("PublicLiveInputView bindSkillBuff bind, already arrive at deadline, to hidden buff  ${SkillLogUtil.describeBuff(buff)}")
            hiddenSkillBuff(buff)
            return
        }
        SkillLogUtil.logDebug("PublicLiveInputView onAddSkillBuffState ${SkillLogUtil.describeBuff(buff)}, micState:$micState")
        when (buff.effect_id) {
            2 -> {
                mBinding?.also { binding ->
                    binding.entranceView.setBackgroundResource(ResourceIds.sendBuffBackground)
                }
            }

            3 -> {
                // The buff is stored on the mic controller even when the icon is left unchanged,
                // so later icon decisions there can still see it.
                DranoLorState.getMicController()?.selfMuteBuff = buff
                mBinding?.also { binding ->
                    if (micState != 1) {
                        binding.ivMic.setImageResource(ResourceIds.micMuteIcon)
                    }
                }
            }

            5 -> {
                mBinding?.also { binding ->
                    binding.entranceView.setBackgroundResource(ResourceIds.sendDefaultBackground)
                    if (micState != 1) {
                        binding.ivMic.setImageResource(ResourceIds.micDefaultIcon)
                    }
                }
            }
        }
    }

    /**
     * Only one action is kept; it runs at the end of each initViewByData call, so it must be
     * registered before that call to see the first update.
     */
    fun onViewChange(action: () -> Unit) {
        this.onViewChangedAction = action
    }

    /**
     * Can be called more than once: each call re-creates every click listener and recomputes
     * visibility from the given room.
     */
    fun initViewByData(room: DranoLorRoom?) {

        val selfMember = room?.getMemberById(mSelfId)

        // The input text and the send button open the input dialog.
        mBinding?.inputText?.setOnClickListener(InputTextClickListener())
        mBinding?.frame?.setOnClickListener(InputTextClickListener())
        mBinding?.sendText?.setOnClickListener(SendTextClickListener())

        mBinding?.entranceView?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                mInputViewListener?.onEntranceClick()
            }

        })

        val settingConfig = ConfigManager.getConfigReference().get()

        val shareScreenIsVisible = settingConfig?.share_screen_switch.let {
            it != null && it == 1
        }
        val isOwner = shareScreenIsVisible && room?.checkIsOwner(mSelfId) ?: false
        mBinding?.let {
            // && binds tighter than ||, so mode 24 always hides the button and mode 20 hides it
            // for non-owners; when share_screen_switch is not 1, isOwner is false, so in mode 20
            // even the owner loses it.
            it.ivShareScreen.visibility = if (room?.mode == 24 || room?.mode == 20 && !isOwner) View.GONE else View.VISIBLE
        }
        mBinding?.ivShareScreen?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                mInputViewListener?.onShareScreenClick()
            }
        })

        mBinding?.let {
            // Mic-list visibility checks membership in DranoLorState's current room, not in the
            // room passed in.
            val showIconThree = room?.mode != 24 && room?.isPlayingGame != true && room?.room_type != 50001 &&
                DranoLorState.getCurrentRoom()?.getMemberById(mSelfId)?.isInMic == true
            it.ivMicList.visibility = if (showIconThree) View.VISIBLE else View.GONE
        }
        mBinding?.ivMicList?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                mInputViewListener?.onMicListClick()
            }
        })

        mBinding?.let {
            // Hidden in modes 24 and 30, while a game is playing, or for room_type 50001; a null
            // room shows the button.
            it.ivGame.visibility = if (room?.mode == 24 || room?.mode == 30 || (room?.isPlayingGame == true) || (room?.room_type == 50001)) View.GONE else View.VISIBLE
        }
        mBinding?.ivGame?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                mInputViewListener?.onGameClick()
            }
        })

        mBinding?.ivGift?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The title is read from the current room in DranoLorState at click time, not from
                // the room passed to initViewByData.
                val liveTitle = DranoLorState.getCurrentRoom()?.liveTitle ?: ""
                LiveTrackReporter.trackAppClick(liveTitle, "gift")
                mInputViewListener?.onGiftClick()
            }
        })

        mBinding?.ivGift?.visibility = if (shouldHideGiftButton(room)) View.GONE else View.VISIBLE


        mBinding?.moreView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mInputViewListener?.onMoreClick()
            }

        })

        mBinding?.let {
            // Uses the member found in the passed room, so a null room or an absent member hides
            // the mic icon.
            it.ivMic.visibility = if (selfMember?.isInMic == true && room?.mode != 24) View.VISIBLE else View.GONE
        }
        // Same order as setMicState (open, then buff mute, then default), but keyed on the
        // member's mic flag; the micState field is not updated here.
        val micIcon = if (selfMember?.isMicOpen == true) {
            ResourceIds.micOpenIcon
        } else {
            val controller = DranoLorState.getMicController()
            val hasMicClosure = controller?.hasSelfMuteBuff() ?: false
            if (hasMicClosure) {
                ResourceIds.micMuteIcon
            } else {
                ResourceIds.micDefaultIcon
            }
        }
        mBinding?.let {
            it.ivMic.setImageResource(micIcon)
            it.ivMic.setOnClickListener(object :NoDoubleClickListener(0L){
                override fun onNoDoubleClick(v: View?) {
                    mInputViewListener?.onMicClick()
                }
            })
        }
        // Runs after ivMic visibility and icon are set, because showMicGuide checks that
        // visibility.
        showMicGuide(mBinding?.ivMic)
        onViewChangedAction?.invoke()
    }

    /**
     * A null bean matches no branch and only logs. Effect 5 has no undo here; its defaults are set
     * by bindSkillBuff.
     */
    fun hiddenSkillBuff(bean: SkillBuffBean?) {
        SkillLogUtil.logDebug("PublicLiveInputView hiddenSkillBuff ${SkillLogUtil.describeBuff(bean)}, micState:$micState")
        when (bean?.effect_id) {
            2 -> {
                mBinding?.also { binding ->
                    binding.entranceView.setBackgroundResource(ResourceIds.sendDefaultBackground)
                }

            }

            3 -> {
                // Clears the stored buff so that later icon choices in setMicState and
                // initViewByData stop showing the mute icon.
                DranoLorState.getMicController()?.selfMuteBuff = null
                mBinding?.also { binding ->
                    if (micState != 1) {
                        binding.ivMic.setImageResource(ResourceIds.micDefaultIcon)
                    }
                }
            }
        }
    }

    fun setInputViewListener(inputViewListener: InputViewListener) {
        this.mInputViewListener = inputViewListener
    }

    /**
     * Stores the state before picking the icon, so buff updates that arrive later respect it.
     */
    fun setMicState(micState: Int) {
        this.micState = micState
        val micIcon: Int
        micIcon = if (micState == 1) {
            ResourceIds.micOpenIcon
        } else {
            val controller = DranoLorState.getMicController()
            val hasMicClosure = controller?.hasSelfMuteBuff() ?: false
            if (hasMicClosure) {
                ResourceIds.micMuteIcon
            } else {
                ResourceIds.micDefaultIcon
            }
        }
        mBinding?.ivMic?.setImageResource(micIcon)
    }

    /**
     * Toggles the inputText view, which also carries a click listener that opens the input dialog.
     */
    fun showChatDot(show: Boolean) {
        mBinding?.inputText?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Exposes the gift button view; it is non-null once the constructor has run.
     */
    fun getGiftItemView(): View? {
        return mBinding?.ivGift
    }

    /**
     * Each callback is fired by its matching button through a NoDoubleClickListener; no callback
     * fires before setInputViewListener is called.
     */
    interface InputViewListener {
        fun onMicClick()

        fun onMoreClick()

        fun onGiftClick()

        fun onEntranceClick()

        fun onMicListClick()

        fun onShareScreenClick()

        fun onGameClick()
    }

    /**
     * Does nothing if the guide was never created in this view or is already dismissed.
     */
    fun closeMicGuide() {
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
