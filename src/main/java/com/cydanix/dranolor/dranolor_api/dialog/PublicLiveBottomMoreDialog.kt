/*
 * Builds the bottom "more" panel of a live room: a grid of option tiles whose visibility depends
 * on the current room, the user's role in it and app configuration. A click either acts directly
 * or posts a DialogEvent so another screen opens the matching dialog. onCreateView inflates the
 * binding once and calls initView, which sizes the icons, decides each tile's visibility, wires
 * its listener and finally sets margins for the tiles left visible. Shared state lives in
 * DranoLorState and AuthSession, read at setup and read again when a tile is tapped.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.Context
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.fennevik.ktv.ApplauseGiftHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveBottomMoreBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.event2.CdnAction
import app.api.room.DranoLorApi
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.util7.ScreenUtils
import app.spine.dp as dpToPx
import app.event4.DialogEvent
import app.event.bus.EventBusProxy
import app.dranolor.state.DranoLorState
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import router.Router
import app.session.AuthSession
import app.dranolor.mic.RoomEventTracker
import util.isNullish

class PublicLiveBottomMoreDialog : BaseBottomDialogFragment() {
    companion object {
        fun newInstance() = PublicLiveBottomMoreDialog()
    }

    /**
     * Kept after the first onCreateView, so a later call returns the same root without rerunning
     * initView; tile visibility therefore reflects the room state at first creation.
     */
    private var binding: DialogPublicLiveBottomMoreBinding? = null
    /**
     * Config snapshot taken once from getAppConfigRef and read only for the screen-share switch;
     * the PK switch instead reads getLatestAppConfigRef during setup.
     */
    private var mAppConfig: AppConfiguration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mAppConfig == null) {
            mAppConfig = ConfigManager.getAppConfigRef().get()
        }

        if (binding == null) {
            binding = DialogPublicLiveBottomMoreBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    /**
     * Order matters: icon sizes and visibilities must all be set before setItemsMargin at the end,
     * because margins are assigned by position among visible tiles only.
     */
    private fun initView() {
        resizeIcon(binding?.fifthImage)
        resizeIcon(binding?.eighthImage)
        resizeIcon(binding?.twelfthImage)
        resizeIcon(binding?.thirdImage)
        resizeIcon(binding?.secondImage)
        resizeIcon(binding?.sixthImage)
        resizeIcon(binding?.ninthImage)
        resizeIcon(binding?.seventhImage)
        resizeIcon(binding?.eleventhImage)
        resizeIcon(binding?.tenthImage)
        resizeIcon(binding?.fourthImage)
        resizeIcon(binding?.firstImage)
        // The fifthImage icon mirrors the mic-lock state, and the sixthOption click below
        // refreshes it after each toggle.
        binding?.fifthImage?.setImageResource(
            if (DranoLorState.isMicLocked()) {
                ResourceIds.muteOthersOn
            } else {
                ResourceIds.muteOthersOff
            }
        )
        val currentRoom = DranoLorState.currentRoom
        val mode = currentRoom?.mode
        val myId = AuthSession.getUserId()
        // The mute toggle is hidden in modes 24 and 20 and while a game is running; a null room
        // fails every test and leaves it visible.
        binding?.sixthOption?.visibility = if (currentRoom?.mode == 24 || currentRoom?.mode == 20 || currentRoom?.isPlayingGame() == true) View.GONE else View.VISIBLE
        binding?.sixthOption?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The flag is flipped first, so the RTC remote mute, the tracked micType (1
                // locked, 0 unlocked) and the icon all read the new value.
                DranoLorState.setMicLocked(!DranoLorState.isMicLocked())
                DranoLorState.getMicController()?.let { controller ->
                    controller.rtcService?.muteAllRemoteAudioStream(DranoLorState.isMicLocked())
                }
                RoomEventTracker.trackMuteOthers("mute_others", micType = if (DranoLorState.isMicLocked()) 1 else 0)
                binding?.fifthImage?.setImageResource(
                    if (DranoLorState.isMicLocked()) {
                        ResourceIds.muteOthersOn
                    } else {
                        ResourceIds.muteOthersOff
                    }
                )
            }
        })
        binding?.ninthOption?.visibility = View.GONE
        binding?.ninthOption?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                EventBusProxy.post(DialogEvent("friend_dialog"))
            }
        })
        // Shown only to the owner of a league room; myId is read once at setup.
        binding?.fourthOption?.visibility = if (currentRoom != null && currentRoom.isLeagueRoom() && currentRoom.checkIsOwner(myId)) View.VISIBLE else View.GONE
        binding?.fourthOption?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                EventBusProxy.post(DialogEvent("open_league_data"))
            }
        })
        val mineRoomBean = AuthSession.store.getLoginUserData().family
        val fty = mineRoomBean?.ext?.fty
        // Needs a family room the user owns and a family ext fty of 0 or 2; a missing family or
        // ext gives a null fty and hides the tile.
        binding?.secondOption?.visibility = if (currentRoom != null && currentRoom.isFamilyRoom() && currentRoom.checkIsOwner(myId) && (fty == 0 || fty == 2)) View.VISIBLE else View.GONE
        binding?.secondOption?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                EventBusProxy.post(DialogEvent("open_family_data"))
            }
        })
        binding?.thirdOption?.visibility = View.GONE
        binding?.thirdOption?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                EventBusProxy.post(DialogEvent("convene_dialog"))
            }
        })
        // selfInfo and mode are captured at setup, so the PK role checks use the membership seen
        // when the panel opened, while the other checks reread DranoLorState.currentRoom at tap
        // time.
        val selfInfo = currentRoom?.getMemberById(myId)
        binding?.seventhOption?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The panel closes before any check, so a refused tap still dismisses it and only
                // a toast remains.
                dismissAllowingStateLoss()
                // Checks run in order and the first failure shows its toast and stops: mode 22
                // needs an owner or manager, a league room needs the owner, then mode 25, an
                // ongoing PK, the KTV mic, a game, screen sharing and show_type 16 each block it.
                if ((mode == 22 && (selfInfo == null || !selfInfo.isRoomOwnerOrManager()))) {
                    ToastUtils.showText("只有家族长或副家族长可以开启PK")
                    return
                }
                if (DranoLorState.currentRoom?.isLeagueRoom() == true && selfInfo?.isRoomOwner() != true) {
                    ToastUtils.showText("只有联盟长可以开启PK")
                    return
                }
                if (DranoLorState.currentRoom?.mode == 25) {
                    ToastUtils.showText("当前在联盟大厅非活动模式，不能开启PK")
                    return
                }
                if (intercepedPKState()) {
                    return
                }
                if (ApplauseGiftHelper.isMicOn()) {
                    ToastUtils.showText("当前在KTV中，不能开启PK")
                    return
                }
                if (DranoLorState.currentRoom?.isPlayingGame() == true) {
                    ToastUtils.showText("当前在游戏中，不能开启PK")
                    return
                }
                if (DranoLorState.currentRoom?.isShareScreenMode() == true) {
                    ToastUtils.showText("投屏模式下不能开启PK哦~")
                    return
                }
                if (DranoLorState.currentRoom?.show_type == 16) {
                    ToastUtils.showText("假装CP活动进行中，不能开启PK")
                    return
                }
                // Final role gate repeating the two allowed cases, so a room that is neither mode
                // 22 nor a league room ends at the fallback toast.
                if ((mode == 22 && selfInfo?.isRoomOwnerOrManager() == true)
                    || (DranoLorState.currentRoom?.isLeagueRoom() == true && selfInfo?.isRoomOwner() == true)
                ) {
                    EventBusProxy.post(DialogEvent("open_pk_dialog", null))
                } else {
                    ToastUtils.showText("当前身份不能开启PK")
                }
            }
        })
        // A missing config, AB block or flag counts as off, which hides both PK tiles.
        val pkSwitchOn = ConfigManager.getLatestAppConfigRef().get()?.tt_ab_switch?.ab_live_pk?.is_switch_on ?: false
        binding?.seventhOption?.visibility = pkSwitchOn.let {
            // With the switch on, it shows for mode 22 outside a white room, or for any league
            // room.
            if (it && ((mode == 22 && currentRoom?.isInWhiteRoom() != true) || currentRoom?.isLeagueRoom() == true)) View.VISIBLE else View.GONE
        }
        binding?.eighthOption?.visibility = pkSwitchOn.let {
            if (it && currentRoom?.isLeagueRoom() == true) View.VISIBLE else View.GONE
        }
        binding?.eighthOption?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                // The test flag picks between two hosts serving the same page.
                val url = if (AppGlobals.isTestEnabled()) {
                    "https://h5-test.livechat.example/webview/page/social/view/league_data/pk/index.html"
                } else {
                    "https://h5.livechat.example/webview/page/social/view/league_data/pk/index.html"
                }
                // Appending the current millis makes every opened URL distinct.
                val noCacheUrl = "$url?time=${System.currentTimeMillis()}"
                Router.buildRoute("/webview")
                    .addParameter("url", noCacheUrl)
                    .go()
            }
        })
        // Visible only when share_screen_switch is exactly 1, the room is not a white room and its
        // mode is one of 20, 22, 25, 26 or 28; a null config falls back to false and hides it.
        binding?.tenthOption?.visibility = (mAppConfig?.share_screen_switch?.let {
            (it == 1) && !(currentRoom?.isInWhiteRoom() == true) && listOf(20, 22, 25, 26, 28).contains(currentRoom?.mode)
        } ?: false)
            .let {
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        binding?.tenthOption?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                openShareScreen()
            }
        })
        // checkIsEmcee yields null on a null room, which the == true test turns into GONE; both
        // wedding tiles share this rule and differ only in the type sent.
        binding?.twelfthOption?.visibility = currentRoom?.checkIsEmcee(selfInfo?.id).let {
            if (it == true) View.VISIBLE else View.GONE
        }
        binding?.twelfthOption?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                startWeddingEffect(1)
            }
        })
        binding?.eleventhOption?.visibility = currentRoom?.checkIsEmcee(selfInfo?.id).let {
            if (it == true) View.VISIBLE else View.GONE
        }
        binding?.eleventhOption?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                startWeddingEffect(2)
            }
        })
        // A null room makes this chain null, which falls back to GONE.
        binding?.fifthOption?.visibility = currentRoom?.isLeagueRoom()?.let {
            if (it && currentRoom.checkIsOwner(myId)) View.VISIBLE else View.GONE
        } ?: View.GONE
        binding?.fifthOption?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                EventBusProxy.post(DialogEvent("open_member_manage_dialog"))
            }
        })
        binding?.firstOption?.visibility = if (currentRoom != null && currentRoom.isFamilyRoom() && currentRoom.checkIsOwner(myId)) View.VISIBLE else View.GONE
        binding?.firstOption?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
                EventBusProxy.post(DialogEvent("open_change_family_room_type_dialog"))
            }
        })
        setItemsMargin()
    }

    /**
     * Shared gate for PK and screen sharing: returns true with a toast when show_type is 12, when
     * a CP PK is running, or when show_type is 14; a null room returns false.
     */
    private fun intercepedPKState(): Boolean {
        val currentRoom = DranoLorState.currentRoom
        return if (currentRoom?.show_type == 12 || currentRoom?.isCpPkIng() == true) {
            ToastUtils.showText("正在pk中...")
            true
        } else {
            if (currentRoom?.show_type == 14) {
                ToastUtils.showText("正在游戏pk中~")
                true
            } else {
                false
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast; only a user on mic, on API
     * 29 or later, with a MediaProjectionManager available, reaches the request.
     */
    private fun openShareScreen() {
        // Unless real_status is 1 the panel closes at once; otherwise it stays open until the
        // request succeeds.
        if (AuthSession.store.getLoginUserData().real_status != 1) {
            dismissAllowingStateLoss()
        }
        if (intercepedPKState()) {
            return
        }
        val currentRoom = DranoLorState.currentRoom
        if (currentRoom?.show_type == 16) {
            ToastUtils.showText("假装CP活动进行中，不能开启投屏")
            return
        }
        // show_type 10 blocks sharing outright, and the game and music checks run only when it is
        // not 10.
        if (currentRoom?.show_type == 10) {
            ToastUtils.showText("ktv模式下不能开启投屏")
            return
        } else {
            if (currentRoom?.isPlayingGame() == true) {
                ToastUtils.showText("游戏中不能开启投屏")
                return
            }
            if (currentRoom?.isPlayingMusic() == true) {
                ToastUtils.showText("正在播放音乐，不能开启投屏")
                return
            }
        }
        // MediaProjection screen capture is allowed here only from API 29 (Android 10) on.
        if (Build.VERSION.SDK_INT < 29) {
            ToastUtils.showText("手机系统版本过低，不能开启投屏")
            return
        }
        val systemService = context?.getSystemService(Context.MEDIA_PROJECTION_SERVICE)
        if (systemService !is MediaProjectionManager) {
            ToastUtils.showText("当前设备不支持投屏功能")
            return
        } else {
            val selfInfo = currentRoom?.getMemberById(AuthSession.getUserId())
            // A null selfInfo, as when the user is not found among members, counts as being off
            // mic.
            if (selfInfo?.isInMic() != true) {
                ToastUtils.showText("上麦才能开启投屏")
                return
            }
            val api = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
            // Requests projection mode 1 for the current room; the panel closes on success whether
            // or not a push_url came back.
            HttpLauncher.enqueue(api.switchProjectionLive(currentRoom?.id, 1)) {
                onSuccess { _, body ->
                    dismissAllowingStateLoss()
                    // Capture starts only when the response carries a push_url; the URL and the
                    // user's member_id are stored on the room before setCaptureSource and
                    // startScreenCapture run, then CdnAction(1, "") is posted.
                    if (!body?.push_url.isNullish()) {
                        DranoLorState.currentRoom?.push_url = body?.push_url
                        DranoLorState.currentRoom?.push_member_id = AuthSession.store.getLoginUserData().member_id
                        DranoLorState.getMicController()?.let { controller ->
                            controller.rtcService?.setCaptureSource()
                            controller.rtcService?.startScreenCapture(body?.push_url)
                        }
                        EventBusProxy.post(CdnAction(1, ""))
                    }
                }
            }
        }
    }

    /**
     * Worked example: a 1080px screen at density 3 gives (1080 - 324 - 180) / 4 = 144px square
     * icons; integer division drops any remainder.
     */
    private fun resizeIcon(iconView: ImageView?) {
        // Four icons per row: two 30dp edges and three 36dp gaps
        val btnWidth = (ScreenUtils.getScreenWidth(context) - (36.dpToPx() * 3) - (30.dpToPx() * 2)) / 4
        // Only existing layoutParams are changed; an icon without them keeps its size.
        iconView?.layoutParams?.width = btnWidth
        iconView?.layoutParams?.height = btnWidth
    }

    private fun setItemsMargin() {
        // The index counts visible tiles only, so every fourth one starts a row with the 30dp
        // edge: with five visible tiles, indices 0 and 4 get 30dp and the rest 36dp, and all get a
        // 30dp bottom margin. Tiles whose params are not MarginLayoutParams are left unchanged.
        binding?.flexboxLayout?.children?.filter { it.visibility == View.VISIBLE }?.forEachIndexed { index, view ->
            if (index % 4 == 0) {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = 30.dpToPx()
            } else {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = 36.dpToPx()
            }
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 30.dpToPx()
        }
    }

    /**
     * Sends type 1 from the twelfth tile and 2 from the eleventh; a nullish room id returns
     * without a request, and the panel stays open unless the call succeeds.
     */
    private fun startWeddingEffect(type: Int) {
        val roomId = DranoLorState.currentRoom?.id
        if (roomId.isNullish()) {
            return
        }
        val api = RetrofitProvider.getInstanceForClass(DranoLorApi::class.java)
        HttpLauncher.enqueue(api.operateWeddingCeremony(roomId, type)) {
            onSuccess { _, _ ->
                dismissAllowingStateLoss()
            }
        }
    }

}
