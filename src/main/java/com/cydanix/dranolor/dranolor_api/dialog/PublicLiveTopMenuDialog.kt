/*
 * Shows a top-anchored drop-down menu for the current live room and carries out whichever entry
 * the user taps. On the first view creation, initView reads DranoLorState.currentRoom and the
 * signed-in user's member record to decide which entries to show. initListener then wires each
 * entry to one of four things: a host callback stored by create, a Router navigation, a
 * confirmation dialog, or a direct request through DranoLorApi or FleetApi. The binding, the ten
 * callback fields and the stored mount-voice flag are the only state the class keeps. Instances
 * must come from create, because the callbacks are only set there.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogTopMenuBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.config6.ConfigManager
import app.config6.WeddingUrls
import app.display.dpToPx as dp2px
import app.fleet.api.FleetApi
import http.request
import app.api.room.DranoLorApi
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import app.dranolor.state.DranoLorState
import router.Router
import router.withParam
import app.session.AuthSession
import app.storage2.StorageManager
import app.common3.showToast
import uistyle.AnimStyles

class PublicLiveTopMenuDialog : BaseDialogFragment() {
    /**
     * Set once in onCreateView and never cleared, so every later onCreateView call returns the
     * same root without rebuilding it.
     */
    private var mBinding: PublicLiveDialogTopMenuBinding? = null
    /**
     * Each callback is null on a default-constructed instance, and every call site uses ?.invoke.
     * An unset callback therefore makes its entry only dismiss the menu.
     */
    private var mReportCallback: (() -> Unit)? = null
    private var mMinimizeCallback: (() -> Unit)? = null
    private var mQuitCallback: (() -> Unit)? = null
    private var mSettingCallback: (() -> Unit)? = null
    private var mOwnRoomSettingCallback: (() -> Unit)? = null
    private var mLeagueChangeCallback: (() -> Unit)? = null
    private var mClearChatCallback: (() -> Unit)? = null
    private var mHostRankCallback: (() -> Unit)? = null
    private var mCloseLockRoomCallback: (() -> Unit)? = null
    private var mOpenLockRoomCallback: (() -> Unit)? = null

    /**
     * Runs before any view or dialog is built. A restore after process death or a configuration
     * change closes the menu at once instead of showing it without callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun create(
            reportCallback: () -> Unit,
            minimizeCallback: () -> Unit,
            quitCallback: () -> Unit,
            settingCallback: () -> Unit,
            ownRoomSettingCallback: () -> Unit,
            leagueChangeCallback: () -> Unit,
            clearChatCallback: () -> Unit,
            hostRankCallback: () -> Unit,
            openLockRoomCallback: () -> Unit,
            closeLockRoomCallback: () -> Unit
        ): PublicLiveTopMenuDialog {
            // The callbacks live only in fields, not in the arguments bundle. If the system
            // re-creates this dialog through its no-argument constructor, every callback stays
            // null, so onCreate dismisses the re-created menu.
            return PublicLiveTopMenuDialog().apply {
                mReportCallback = reportCallback
                mMinimizeCallback = minimizeCallback
                mQuitCallback = quitCallback
                mSettingCallback = settingCallback
                mOwnRoomSettingCallback = ownRoomSettingCallback
                mLeagueChangeCallback = leagueChangeCallback
                mClearChatCallback = clearChatCallback
                mHostRankCallback = hostRankCallback
                mCloseLockRoomCallback = closeLockRoomCallback
                mOpenLockRoomCallback = openLockRoomCallback
            }
        }
    }

    /**
     * The window animation and transparent background are set inside the Dialog's own onCreate, so
     * they apply before the window is first shown. BaseDialogFragment's onDialogCreate hook is
     * then called with the finished dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(bundle: Bundle?) {
                super.onCreate(bundle)
                window?.setWindowAnimations(AnimStyles.topDialogAnimation)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                onDialogCreate(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and the two init passes happen once per instance. Visibility and labels
        // therefore reflect the room state when the menu was first shown, not any later change.
        if (mBinding == null) {
            mBinding = PublicLiveDialogTopMenuBinding.inflate(
                inflater, container, false
            )
            initView()
            initListener()
        }
        return mBinding?.root
    }

    override fun onStart() {
        // The whole window setup, including super.onStart, sits inside one catch. Any Throwable is
        // printed and swallowed, so a failure leaves the menu with default window settings rather
        // than crashing.
        try {
            super.onStart()
            // Gravity is written straight into the attributes object. It takes effect because
            // setLayout below pushes the updated attributes back to the window, so it must stay
            // before that call.
            dialog?.window?.attributes?.gravity = Gravity.TOP
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            // The window is full width and fixed at 360dp tall, converted to pixels through dp2px.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(360))
            dialog?.setCanceledOnTouchOutside(true)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun initListener() {
        // The report and minimize entries use plain click listeners. The others go through
        // NoDoubleClickListener, with the action in onNoDoubleClick. Here the menu is dismissed
        // before the host callback runs.
        mBinding?.menuItem13?.setOnClickListener {
            dismissAllowingStateLoss()
            mReportCallback?.invoke()
        }
        mBinding?.menuItem8?.setOnClickListener {
            dismissAllowingStateLoss()
            mMinimizeCallback?.invoke()
        }
        mBinding?.menuItem12?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mLeagueChangeCallback?.invoke()
            }
        })
        // The quit entry's label depends on two things: checkIsOwner for the current user, and
        // show_type 19. An owner in a show_type 19 room gets the first text; everyone else,
        // including the case of no current room, gets the second.
        mBinding?.label3?.text =
            if (DranoLorState.currentRoom?.checkIsOwner(AuthSession.getUserId()) == true) {
                if (DranoLorState.currentRoom?.show_type == 19) {
                    "解散"
                } else {
                    "退出房间"
                }
            } else {
                "退出房间"
            }
        // For the quit, settings and clear-chat entries, the order is reversed: the callback runs
        // while the menu is still attached, then the menu dismisses.
        mBinding?.menuItem11?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mQuitCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        // The menu is dismissed before the reset-income request is sent. The request's result is
        // not reported back to this menu.
        mBinding?.menuItem14?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                resetIncome()
            }
        })
        // menuItem16 and menuItem17 both invoke the same settings callback.
        mBinding?.menuItem16?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mSettingCallback?.invoke()
                dismissAllowingStateLoss()
            }

        })
        mBinding?.menuItem17?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mSettingCallback?.invoke()
                dismissAllowingStateLoss()
            }

        })
        mBinding?.menuItem10?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mOwnRoomSettingCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        // No dismiss happens on this click. If switchFleetMode stops at a guard, the toast appears
        // over the still-open menu.
        mBinding?.menuItem6?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                switchFleetMode()
            }
        })
        mBinding?.menuItem1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mClearChatCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        mBinding?.menuItem5?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mHostRankCallback?.invoke()
                dismissAllowingStateLoss()
            }
        })
        // Dismisses first, so the confirmation dialog in transferToFamilyRoom is shown from the
        // navigator's current fragment rather than from this dialog.
        mBinding?.menuItem19?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                transferToFamilyRoom()
            }
        })
        // The guards run after the dismiss, so a blocked request shows its toast with the menu
        // already closed. The checks run in this order: show_type 10, a running game, show_type
        // 12, screen sharing. Only when none applies does it open the web view with the hall URL.
        mBinding?.menuItem21?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                if (DranoLorState.currentRoom?.show_type == 10) {
                    showToast("KTV模式中，不能开启活动大厅")
                    return
                }
                if (DranoLorState.currentRoom?.isPlayingGame() == true) {
                    showToast("游戏中，不能开启活动大厅")
                    return
                }
                if (DranoLorState.currentRoom?.show_type == 12) {
                    showToast("PK中,不能开启活动大厅")
                    return
                }
                if (DranoLorState.currentRoom?.isShareScreenMode() == true) {
                    showToast("投屏中，不能开启活动大厅")
                    return
                }
                val url = WeddingUrls.getBirthdayHallUrl()
                Router.create("/webview").withParam("url", url).build()
            }
        })
        mBinding?.menuItem20?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                endWedding()
            }
        })
        // The hint dialog's builder lambda hands this menu to CloseRoomHintListener. This gives
        // that listener a route back to the menu's internal methods, such as superCloseRoom.
        mBinding?.menuItem18?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                NavigatorHolder.navigateWith(
                    DialogFactory.createTextHintDialog(false, true) {
                        CloseRoomHintListener(this@PublicLiveTopMenuDialog).invoke(this)
                    }
                )
            }

        })
        // The menu stays open, so the result can update its icon and label. This fragment is
        // passed to MatchStateCallback together with the requested state. For example, if
        // isRecGameOpen() is true, then toState is 0.
        mBinding?.menuItem7?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Toggle recommendation matching to the opposite of its current state
                val toState = if (DranoLorState.currentRoom?.isRecGameOpen() == true) {
                    0
                } else {
                    1
                }
                changeMatchState(toState, MatchStateCallback(this@PublicLiveTopMenuDialog, toState))
            }

        })
        mBinding?.menuItem9?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mOpenLockRoomCallback?.invoke()
            }
        })
        mBinding?.menuItem3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                mCloseLockRoomCallback?.invoke()
            }
        })
        // Same pattern as the close-room entry, with KickNonCpHintListener receiving this menu.
        mBinding?.menuItem2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                NavigatorHolder.navigateWith(
                    DialogFactory.createTextHintDialog(false, true) {
                        KickNonCpHintListener(this@PublicLiveTopMenuDialog).invoke(this)
                    }
                )
            }
        })
        mBinding?.menuItem4?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                Router.create("/friend/live/cp_room_bg_manage").build()
            }
        })
        // The flag defaults to true when never stored. One tap reads it, stores the inverse and
        // shows the icon for the new state. For example, stored true is written as false and shows
        // voiceOffIcon. The menu stays open.
        mBinding?.menuItem15?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val isMountVoiceOn = StorageManager.defaultStorage.getBoolean(
                    "PREF_KEY_PUBLIC_LIVE_IS_MOUNT_VOICE_ON", true
                )
                StorageManager.defaultStorage.putBoolean(
                    "PREF_KEY_PUBLIC_LIVE_IS_MOUNT_VOICE_ON", !isMountVoiceOn
                )
                mBinding?.topIcon?.setImageResource(if (!isMountVoiceOn) ResourceIds.voiceOnIcon else ResourceIds.voiceOffIcon)
            }
        })
    }

    /**
     * Returns without a request when there is no current room or it has no id. Reached only from
     * the confirm button built in transferToFamilyRoom.
     */
    private fun apiTransferToFamilyRoom() {
        val api: DranoLorApi =
            RetrofitProvider.ApiHolder.getInstanceForClass(DranoLorApi::class.java)
        val roomId = DranoLorState.currentRoom?.id ?: return
        // Runs for its side effect; the room update arrives by the room's own messages.
        api.transferFamily(roomId)
            .request { onSuccess { _, _ -> } }
    }

    /**
     * The room id is passed as-is, even when null. The callback gets the toState it was asked for
     * on both paths, plus a flag telling success from error.
     */
    private fun changeMatchState(
        toState: Int,
        callback: ((toState: Int, isSuccess: Boolean) -> Unit)? = null
    ) {
        val api: DranoLorApi =
            RetrofitProvider.ApiHolder.getInstanceForClass(DranoLorApi::class.java)
        api.switchRecommend(DranoLorState.currentRoom?.id, toState)
            .request {
                // Success and error both report back under toState; no failure handler is set.
                onSuccess { _, _ -> callback?.invoke(toState, true) }
                onError { _, _ -> callback?.invoke(toState, false) }
            }
    }

    /**
     * Internal rather than private, so code elsewhere in the module can call it. Nothing is sent
     * when there is no current room id, and success is ignored.
     */
    internal fun clearRoom() {
        val api: DranoLorApi =
            RetrofitProvider.ApiHolder.getInstanceForClass(DranoLorApi::class.java)
        val roomId = DranoLorState.currentRoom?.id ?: return
        api.clearRoom(roomId)
            .request { onSuccess { _, _ -> } }
    }

    /**
     * Sends mode 26 for the current room, passing the id even when it is null. The response body
     * is not read.
     */
    private fun endWedding() {
        val api: DranoLorApi =
            RetrofitProvider.ApiHolder.getInstanceForClass(DranoLorApi::class.java)
        api.changeRoomMode(DranoLorState.currentRoom?.id, 26)
            .request { onSuccess { _, _ -> } }
    }

    /**
     * Decides entry visibility from the current room and the user's role, and must run before
     * initListener uses the same binding. With no current room, every == true check is false: the
     * report entry stays visible, and the owner-only and role-based entries are hidden.
     */
    private fun initView() {
        // The report entry is hidden only for room_type 50001.
        if (DranoLorState.currentRoom?.room_type == 50001) {
            mBinding?.menuItem13?.visibility = View.GONE
        } else {
            mBinding?.menuItem13?.visibility = View.VISIBLE
        }
        // The room list loads only in a league room or a family room.
        mBinding?.menuItem12?.visibility =
            if (DranoLorState.currentRoom?.isLeagueRoom() == true || DranoLorState.currentRoom?.isFamilyRoom() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Despite its name, this flag is true in four cases. The first is a mode 22 or mode 50
        // room where the user's member record is owner or manager. The second is a league room
        // where that record is owner. The third is a hall room where checkIsOwner passes. For
        // example, a manager in a mode 50 room gets true and sees the reset-income entry. A user
        // with no member record in the room gets false.
        val isLeagueRoom = if (DranoLorState.currentRoom?.mode == 22
            && DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())
                ?.isRoomOwnerOrManager() == true
        ) {
            true
        } else if (DranoLorState.currentRoom?.mode == 50 &&
            DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())
                ?.isRoomOwnerOrManager() == true
        ) {
            true
        } else if (DranoLorState.currentRoom?.isLeagueRoom() == true &&
            DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())
                ?.isRoomOwner() == true
        ) {
            true
        } else {
            if (DranoLorState.currentRoom?.isHallRoom() == true &&
                DranoLorState.currentRoom?.checkIsOwner(AuthSession.getUserId()) == true
            ) {
                true
            } else {
                mBinding?.menuItem14?.visibility = View.GONE
                false
            }
        }
        // Only the true case needs handling here. The false branch above already hid the
        // reset-income entry before returning false.
        if (isLeagueRoom) {
            mBinding?.menuItem14?.visibility = View.VISIBLE
        }

        if (DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())?.isRoomOwner() == true) {
            if (isLeagueRoom) {
                mBinding?.menuItem16?.visibility = View.GONE
                mBinding?.menuItem17?.visibility = View.GONE
            } else {
                mBinding?.menuItem16?.visibility = View.GONE
                mBinding?.menuItem17?.visibility = View.GONE
            }
        } else {
            mBinding?.menuItem16?.visibility = View.GONE
            mBinding?.menuItem17?.visibility = View.GONE
        }
        // The own-room settings entry needs mode 24 or 20 and an owner member record. The league,
        // hall and family block below can hide it again.
        if ((
                    DranoLorState.currentRoom?.mode == 24 ||
                            DranoLorState.currentRoom?.mode == 20
                    ) &&
            DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())?.isRoomOwner() == true
        ) {
            mBinding?.menuItem10?.visibility = View.VISIBLE
        } else {
            mBinding?.menuItem10?.visibility = View.GONE
        }
        if (DranoLorState.currentRoom?.mode == 22
            || DranoLorState.currentRoom?.mode == 50
        ) {
            mBinding?.menuItem16?.visibility = View.GONE
            mBinding?.menuItem17?.visibility = View.GONE
        }
        // In league, hall and family rooms, the fleet entry is shown only when two things hold:
        // the member record allows changing fleet mode, and the car_queue switch in the remote
        // configuration is on. A missing configuration counts as off. Its label reflects show_type
        // 18, which is the same test switchFleetMode uses to pick the new mode.
        if (
            DranoLorState.currentRoom?.isLeagueRoom() == true ||
            DranoLorState.currentRoom?.isHallRoom() == true ||
            DranoLorState.currentRoom?.isFamilyRoom() == true
        ) {
            val switchConfig =
                ConfigManager.configurationHolder.get()?.tt_ab_switch?.car_queue
            if (DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())?.canChangeFleetMode == true &&
                switchConfig?.is_switch_on == true
            ) {
                mBinding?.menuItem6?.visibility = View.VISIBLE
                if (DranoLorState.currentRoom?.show_type == 18) {
                    mBinding?.label1?.text = "关闭车队模式"
                } else {
                    mBinding?.label1?.text = "切换车队模式"
                }
            } else {
                mBinding?.menuItem6?.visibility = View.GONE
            }
            mBinding?.menuItem16?.visibility = View.GONE
            mBinding?.menuItem17?.visibility = View.GONE
            mBinding?.menuItem10?.visibility = View.GONE
        } else {
            mBinding?.menuItem6?.visibility = View.GONE
        }

        // Clear chat starts hidden, and only the first branch whose room test matches can reveal
        // it. A mode 22 room therefore uses the owner, manager or family-host rule, even if it is
        // also a league room. For example, a manager who is not the owner in a mode 24 room keeps
        // it hidden.
        mBinding?.menuItem1?.visibility = View.GONE
        if (DranoLorState.currentRoom?.mode == 22) {
            if (DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())
                    ?.isRoomOwnerOrManager() == true
                ||
                DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())
                    ?.isFamilyRoomHost() == true
            ) {
                mBinding?.menuItem1?.visibility = View.VISIBLE
            }
        } else if (DranoLorState.currentRoom?.isLeagueRoom() == true
            || DranoLorState.currentRoom?.isWeddingHall() == true
            || DranoLorState.currentRoom?.isBirthdayHall() == true
        ) {
            if (DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())
                    ?.isRoomOwnerOrManager() == true
            ) {
                mBinding?.menuItem1?.visibility = View.VISIBLE
            }
        } else if (DranoLorState.currentRoom?.mode == 24
            || DranoLorState.currentRoom?.mode == 20
        ) {
            if (DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())
                    ?.isRoomOwner() == true
            ) {
                mBinding?.menuItem1?.visibility = View.VISIBLE
            }
        } else if (DranoLorState.currentRoom?.mode == 50) {
            if (DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())
                    ?.isRoomOwnerOrManager() == true
            ) {
                mBinding?.menuItem1?.visibility = View.VISIBLE
            }
        } else if (DranoLorState.currentRoom?.isHallRoom() == true) {
            if (DranoLorState.currentRoom?.checkIsOwner(AuthSession.getUserId()) == true) {
                mBinding?.menuItem1?.visibility = View.VISIBLE
            }
        } else if (DranoLorState.currentRoom?.mode == 30) {
            if (DranoLorState.currentRoom?.checkIsOwner(AuthSession.getUserId()) == true) {
                mBinding?.menuItem1?.visibility = View.VISIBLE
            }
        }
        // The kick entry and the background-management entry below share one rule: mode 50 with an
        // owner or manager member record.
        if (DranoLorState.currentRoom?.mode == 50) {
            if (DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())
                    ?.isRoomOwnerOrManager() == true
            ) {
                mBinding?.menuItem2?.visibility = View.VISIBLE
            } else {
                mBinding?.menuItem2?.visibility = View.GONE
            }
        } else {
            mBinding?.menuItem2?.visibility = View.GONE
        }
        if (DranoLorState.currentRoom?.mode == 50) {
            if (DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())
                    ?.isRoomOwnerOrManager() == true
            ) {
                mBinding?.menuItem4?.visibility = View.VISIBLE
            } else {
                mBinding?.menuItem4?.visibility = View.GONE
            }
        } else {
            mBinding?.menuItem4?.visibility = View.GONE
        }
        if (DranoLorState.currentRoom?.mode == 24 ||
            DranoLorState.currentRoom?.mode == 20
        ) {
            if (DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())
                    ?.isRoomOwner() == true
            ) {
                mBinding?.menuItem5?.visibility = View.GONE
            } else {
                mBinding?.menuItem5?.visibility = View.GONE
            }
        } else {
            mBinding?.menuItem5?.visibility = View.GONE
        }
        // The family-transfer entry needs four things: mode 20, the owner, and a show_type other
        // than 19. transferToFamilyRoom still re-checks show_type 19 at click time.
        if (DranoLorState.currentRoom?.mode == 20) {
            if (DranoLorState.currentRoom?.checkIsOwner(AuthSession.getUserId()) == true &&
                DranoLorState.currentRoom?.show_type != 19
            ) {
                mBinding?.menuItem19?.visibility = View.VISIBLE
            } else {
                mBinding?.menuItem19?.visibility = View.GONE
            }
        } else {
            mBinding?.menuItem19?.visibility = View.GONE
        }
        // Only owners by checkIsOwner can see either hall entry. League or hall rooms with
        // wedding_hall_feature_switch_v2 equal to 1 get the open-hall entry. Wedding or birthday
        // halls get the end entry instead. Any other owner room shows neither.
        if (DranoLorState.currentRoom?.checkIsOwner(AuthSession.getUserId()) == true) {
            if ((DranoLorState.currentRoom?.isLeagueRoom() == true
                        || DranoLorState.currentRoom?.isHallRoom() == true)
                && ConfigManager.moduleConfigHolder.get()?.wedding_hall_cfg
                    ?.wedding_hall_feature_switch_v2 == 1
            ) {
                mBinding?.menuItem21?.visibility = View.VISIBLE
                mBinding?.menuItem20?.visibility = View.GONE
            } else if (DranoLorState.currentRoom?.isWeddingHall() == true
                || DranoLorState.currentRoom?.isBirthdayHall() == true
            ) {
                mBinding?.menuItem21?.visibility = View.GONE
                mBinding?.menuItem20?.visibility = View.VISIBLE
            } else {
                mBinding?.menuItem21?.visibility = View.GONE
                mBinding?.menuItem20?.visibility = View.GONE
            }
        } else {
            mBinding?.menuItem21?.visibility = View.GONE
            mBinding?.menuItem20?.visibility = View.GONE
        }
        // The super-close entry depends only on isSuperManager in the user's member record, not on
        // room mode.
        if (DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())?.isSuperManager() == true
        ) {
            mBinding?.menuItem18?.visibility = View.VISIBLE
        } else {
            mBinding?.menuItem18?.visibility = View.GONE
        }
        // The match toggle needs three things: the owner, a running game, and mode 20. Its icon
        // and label are set from isRecGameOpen when the menu is built.
        if (DranoLorState.currentRoom?.checkIsOwner(AuthSession.getUserId()) == true && DranoLorState.currentRoom?.isPlayingGame() == true &&
            DranoLorState.currentRoom?.mode == 20
        ) {
            mBinding?.menuItem7?.visibility = View.VISIBLE
            refreshTvMatchState(DranoLorState.currentRoom?.isRecGameOpen() == true)
        } else {
            mBinding?.menuItem7?.visibility = View.GONE
        }

        // In mode 24 owner rooms, exactly one lock entry shows. With show_type 11 it is the close
        // entry; otherwise it is the open entry.
        if (DranoLorState.currentRoom?.checkIsOwner(AuthSession.getUserId()) == true
            && DranoLorState.currentRoom?.mode == 24
        ) {
            if (DranoLorState.currentRoom?.show_type == 11) {
                mBinding?.menuItem9?.visibility = View.GONE
                mBinding?.menuItem3?.visibility = View.VISIBLE
            } else {
                mBinding?.menuItem9?.visibility = View.VISIBLE
                mBinding?.menuItem3?.visibility = View.GONE
            }
        } else {
            mBinding?.menuItem9?.visibility = View.GONE
            mBinding?.menuItem3?.visibility = View.GONE
        }
        // Reads the same key and default as the menuItem15 click handler, so the icon matches the
        // stored state when the menu opens.
        val isMountVoiceOn =
            StorageManager.defaultStorage.getBoolean("PREF_KEY_PUBLIC_LIVE_IS_MOUNT_VOICE_ON", true)
        mBinding?.topIcon?.setImageResource(if (isMountVoiceOn) ResourceIds.voiceOnIcon else ResourceIds.voiceOffIcon)
    }

    /**
     * Internal so callers outside this class in the module can update the entry. True selects
     * matchOnIcon and one label; false selects matchOffIcon and the other. Each call writes
     * through the binding, so it is a no-op before the view exists.
     */
    internal fun refreshTvMatchState(isOpen: Boolean) {
        if (isOpen) {
            mBinding?.bottomIcon?.setImageResource(ResourceIds.matchOnIcon)
            mBinding?.label2?.text = "接受匹配"
        } else {
            mBinding?.bottomIcon?.setImageResource(ResourceIds.matchOffIcon)
            mBinding?.label2?.text = "停止匹配"
        }
    }

    private fun resetIncome() {
        val api: DranoLorApi =
            RetrofitProvider.ApiHolder.getInstanceForClass(DranoLorApi::class.java)
        // The room id is converted with toIntOrNull. A missing or non-numeric id is sent as null;
        // for example, "123" becomes 123 and "abc" becomes null.
        api.resetIncome(DranoLorState.currentRoom?.id?.toIntOrNull())
            .request { onSuccess { _, _ -> } }
    }

    /**
     * Uses the same id conversion as resetIncome, and the response body is not read. It is
     * internal so code outside this class in the module can trigger it.
     */
    internal fun superCloseRoom() {
        val api: DranoLorApi =
            RetrofitProvider.ApiHolder.getInstanceForClass(DranoLorApi::class.java)
        api.closeSupperRoom(DranoLorState.currentRoom?.id?.toIntOrNull())
            .request { onSuccess { _, _ -> } }
    }

    /**
     * The first matching guard shows its toast and returns without a request. They are checked in
     * this order: show_type 10, a running game, show_type 12, screen sharing, show_type 16.
     */
    private fun switchFleetMode() {
        if (DranoLorState.currentRoom?.show_type == 10) {
            showToast("KTV模式下不能切换车队模式")
            return
        }
        if (DranoLorState.currentRoom?.isPlayingGame() == true) {
            showToast("游戏过程中不能切换车队模式")
            return
        }
        if (DranoLorState.currentRoom?.show_type == 12) {
            showToast("正在PK中...")
            return
        }
        if (DranoLorState.currentRoom?.isShareScreenMode() == true) {
            showToast("正在投屏中...")
            return
        }
        if (DranoLorState.currentRoom?.show_type == 16) {
            showToast("假装CP活动进行中，不能切换车队模式")
            return
        }
        // Sends 2 when the room is already in show_type 18, and 1 otherwise. For example,
        // show_type 18 gives 2, and show_type 0 gives 1.
        val newType = if (DranoLorState.currentRoom?.show_type == 18) {
            2
        } else {
            1
        }
        // The success handler is a DismissDialogCallback holding this menu. On the guard paths
        // above, nothing dismisses the menu.
        val api = RetrofitProvider.ApiHolder.getInstanceForClass(FleetApi::class.java)
        api.setMotorcadeMode(DranoLorState.currentRoom?.id?.toIntOrNull(), newType).request {
            setOnSuccess(
                DismissDialogCallback(this@PublicLiveTopMenuDialog)
            )
        }
    }

    /**
     * The guards are checked in this order: show_type 19, show_type 10, a running game. Each
     * failing guard shows a toast and returns.
     */
    private fun transferToFamilyRoom() {
        if (DranoLorState.currentRoom?.show_type == 19) {
            showToast("车队模式下不能进行跳转家族操作")
            return
        }
        if (DranoLorState.currentRoom?.show_type == 10) {
            showToast("KTV模式下不能进行跳转家族操作")
            return
        }
        if (DranoLorState.currentRoom?.isPlayingGame() == true) {
            showToast("游戏中不能跳转家族大厅")
            return
        }

        // The menu has already been dismissed, so the confirmation is attached to the navigator's
        // current fragment. When no current fragment exists, nothing is shown and no request is
        // made.
        val fragmentManager = NavigatorHolder.getCurrentFragment()?.childFragmentManager
        if (fragmentManager != null) {
            // Only the confirm button's lambda triggers apiTransferToFamilyRoom. Closing the
            // dialog any other way sends nothing.
            PublicLiveSingleBtnDialog.newInstance(
                "跳转家族大厅",
                content = "是否转移至家族大厅，并且邀请房间所有用户进入家族大厅？",
                btnText = "确定转移",
            ) {
                apiTransferToFamilyRoom()
            }.show(fragmentManager, "PublicLiveSingleBtnDialog")
        }
    }
}
