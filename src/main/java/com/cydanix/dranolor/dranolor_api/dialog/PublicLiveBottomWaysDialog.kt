/*
 * Shows a bottom sheet of room activities and sends a tap on one to the matching action. The
 * actions are a room mode switch, a game launch, the music panel, a wedding web page or pretend CP
 * mode. onCreateView inflates the binding once, then loads the game config and, after it, the
 * trial-entry bean. Only then does initView build the entry list, split it into pages of
 * mMaxPageCount, and wire the ViewPager2 adapter, the dot indicator and the random-expression
 * buttons. Each tap goes through handleClickPlayWay, which closes the sheet and runs the intercept
 * helpers in a fixed order before acting. Every decision reads the current room from
 * LiveRoomManager and the user id from AuthSession.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import apirequest.request
import com.cydanix.ChannelRiskChecker
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.GameInfoBean
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.adapter.PublicLivePlayWayViewpagerAdapter
import com.cydanix.dranolor.dranolor_api.bean.PlayWaysBean
import com.cydanix.dranolor.dranolor_api.bean.TqEntryBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveBottomWaysBinding
import com.cydanix.dranolor.dranolor_api.music.MusicPlayTabFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.config6.ConfigManager
import app.config6.WeddingUrls
import selvofen.TalvoVoApi
import app.dranolor.dialog.NavigatorHolder
import app.util7.ScreenUtils
import app.spine.dp as dpToPx
import app.event.bus.EventBusProxy
import events.GameStartEvent
import events.KtvModeEvent
import app.enter.PublicLiveGameHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.api.room.DranoLorApi
import app.dranolor.state.RoomRepository as LiveRoomManager
import app.log6.LogFacade
import app.api4.RetrofitProvider as ApiClient
import router.Router
import app.session.AuthSession
import member.util.EventTracker
import app.dranolor.mic.GameVersionUtils
import app.common.util.isNullish
import app.common3.ToastUtils

/**
 * Per-instance state is the binding, the cached app config and the entry list. All three are
 * filled lazily and reused while the fragment lives.
 */
class PublicLiveBottomWaysDialog : BaseBottomDialogFragment() {

    /**
     * The constants are the playId values of built-in entries. Configured games get playId -1 in
     * initView, so they never match these and are sent on by game_id instead.
     */
    companion object {
        const val PLAY_ID_WZ = 1//王者荣耀
        const val PLAY_ID_HPJY = 2//和平精英
        const val PLAY_ID_MUSIC = 3//听歌
        const val PLAY_ID_KTV = 4//KTV
        const val PLAY_ID_KLLT = 12
        const val PLAY_ID_PRETEND_CP = 16//假装CP
        const val PLAY_ID_HLDT = 15 //教堂

        fun newInstance(): PublicLiveBottomWaysDialog {
            return PublicLiveBottomWaysDialog()
        }

        /**
         * Lives in the companion so it can be called without a dialog instance. Checks run in
         * order: pk state, show_type 14, show_type 10, playing game, then share screen. The first
         * match shows a toast and returns. With no current room every safe-call comparison is
         * false, so nothing blocks and the music panel opens.
         */
        fun handleMusicClick() {
            if (LiveRoomManager.getCurrentRoom()?.show_type == 12
                || LiveRoomManager.getCurrentRoom()?.isCpPkIng() == true
            ) {
                ToastUtils.showText("正在pk中...")
                return
            }
            if (LiveRoomManager.getCurrentRoom()?.show_type == 14) {
                ToastUtils.showText("正在游戏pk中~")
                return
            }
            if (LiveRoomManager.getCurrentRoom()?.show_type == 10) {
                ToastUtils.showText("KTV模式下不能播放音乐哦~")
                return
            }
            if (LiveRoomManager.getCurrentRoom()?.isPlayingGame() == true) {
                ToastUtils.showText("游戏模式下不能播放音乐哦~")
                return
            }
            if (LiveRoomManager.getCurrentRoom()?.isShareScreenMode() == true) {
                ToastUtils.showText("投屏模式下不能播放音乐哦~")
                return
            }

            //打开音乐面板
            NavigatorHolder.navigateTo(MusicPlayTabFragment.newInstance())
            // The tracking label depends on ownership: the room owner logs play_music and anyone
            // else logs add_music.
            EventTracker.track(
                "public_audio",
                if (LiveRoomManager.getCurrentRoom()?.checkIsOwner(AuthSession.getUserId()) == true) "play_music"
                else "add_music"
            )
        }
    }

    /**
     * Inflated once in onCreateView and kept for the fragment's life. Every use is a safe call, so
     * callbacks that arrive late do not crash on a null binding.
     */
    private var binding:DialogPublicLiveBottomWaysBinding? = null

    /**
     * Cached on the first onCreateView. initView reads the KTV switch from this cached copy, while
     * its other flags re-read ConfigManager.
     */
    private var mAppConfig: AppConfiguration? = null

    /**
     * initView clears this list before refilling it, so building the view again does not duplicate
     * entries.
     */
    private var mAllPlayWays = mutableListOf<PlayWaysBean>()

    //每页显示的节目数目
    private var mMaxPageCount = 12
    private var mMainScope: CoroutineScope = MainScope()
    /**
     * Asks the room-count endpoint for trial-entry data. Success passes the returned bean, while
     * error and failure both pass null. initView therefore treats an unreachable endpoint the same
     * as having no trial entry.
     */
    private fun checkCanShowTq(callback: (TqEntryBean?) -> Unit) {
        ApiClient.ApiHolder.getInstanceForClass(DranoLorApi::class.java).getRoomCount().request {

            onSuccess { _, data -> callback(data) }
            onError { _, _ -> callback(null) }
            onFailure { _, _ -> callback(null) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cast because getAppConfig returns a loosely typed value. This read is kept only if
        // nothing was cached before.
        if (mAppConfig == null) mAppConfig =
            ConfigManager.getAppConfig().get() as AppConfiguration?
        if (binding == null) {
            binding = DialogPublicLiveBottomWaysBinding.inflate(inflater, container, false)

            // The two requests run one after the other: the game list first, then the trial bean.
            // initView gets both results together.
            getGameConfig { gameList ->
                checkCanShowTq { bean ->
                    if (!isAdded) return@checkCanShowTq
                    initView(gameList, bean)
                }
            }
        }
        return binding?.root
    }

    /**
     * Builds the message with a string template. id is quoted as a string and member_id is
     * inserted bare, so a missing member gives a JSON null. For example, type 2 with result 5
     * yields expression_type 2 and expression_result 5.
     */
    private fun generateBodyJson(expressionType: Int, expressionResult: Int): String {
        val id = AuthSession.getUserId()
        val member = AuthSession.getStore().getCurrentMember()
        return """
        {
          "msgType": "RANDOM_EXPRESSION",
          "member": {
            "id": "$id",
            "member_id": ${member?.member_id}
          },
          "random_expression": {
            "expression_type": $expressionType,
            "expression_result": $expressionResult
          }
        }
    """.trimIndent()
    }

    /**
     * On success with data, the fresh live_game_config is written into the shared app config so
     * later reads see it, and its game_list is passed on. Success with null data passes null. On
     * error or failure, the game_list from the app config already held is passed instead.
     */
    private fun getGameConfig(callback: (List<GameInfoBean>?) -> Unit) {
        ApiClient.ApiHolder.getInstanceForClass(DranoLorApi::class.java).getConfigByName("live_game_config").request {
            onSuccess { _, data ->
                if (data != null) {
                    data.live_game_config?.let {
                        (ConfigManager.getAppConfig().get() as AppConfiguration?)
                            ?.live_game_config = it
                    }
                }
                callback(if (data != null) data.live_game_config?.game_list else null)
            }

            onError { _, _ ->
                val config =
                    ConfigManager.getAppConfig().get() as AppConfiguration?

                callback(
                    if (config != null) config.live_game_config?.game_list
                    else null
                )
            }
            onFailure { _, _ ->
                val config =
                    ConfigManager.getAppConfig().get() as AppConfiguration?

                callback(
                    if (config != null) config.live_game_config?.game_list
                    else null
                )

            }
        }
    }

    /**
     * There are three routes. An entry without game_id is a built-in one and is chosen by playId.
     * A game_type that is null or at most 0 is a generic game. Game types 1, 2 and 3 are launched
     * after their own checks. Each branch dismisses the sheet first, so it closes even when a
     * guard then blocks with a toast.
     */
    private fun handleClickPlayWay(playWaysBean: PlayWaysBean) {
        LogFacade.debug("test", "handleClickPlayWay::playWaysBean::${playWaysBean}")

        val room = LiveRoomManager.getCurrentRoom()
        val me = room?.getMemberById(AuthSession.getUserId())
        // Built-in entries never get a game_id in initView. Configured games copy theirs from
        // GameInfoBean.
        if (playWaysBean.game_id.isNullish()) {
            when (playWaysBean.playId) {
                PLAY_ID_WZ -> {
                    dismissAllowingStateLoss()
                    if (intercepedPKState()) {
                        return
                    }
                    if(interceptWhiteRoom())return
                    // -4, -3 and -5 are passed unchanged to the server as the game type for these
                    // entries. switchGameType adds an owner-only check.
                    switchGameType(-4)
                }

                PLAY_ID_HPJY -> {
                    dismissAllowingStateLoss()
                    if (intercepedPKState()) {
                        return
                    }
                    if(interceptWhiteRoom())return
                    switchGameType(-3)
                }

                PLAY_ID_MUSIC -> {
                    dismissAllowingStateLoss()
                    // The music entry reuses the companion checks, which do not include the
                    // white-room check the other entries run.
                    handleMusicClick()
                }

                PLAY_ID_KTV -> {
                    dismissAllowingStateLoss()
                    if (intercepedPKState()) {
                        return
                    }
                    if(interceptWhiteRoom())return
                    //KTV
                    if (me?.isRoomOwner() != true) {
                        ToastUtils.showText("只有房主可以开启KTV")
                        return
                    }
                    if (LiveRoomManager.getCurrentRoom()?.isPlayingGame() == true) {
                        ToastUtils.showText("当前在游戏中，不能开启KTV")
                        return
                    }
                    if (LiveRoomManager.getCurrentRoom()?.show_type == 10) {
                        ToastUtils.showText("当前已经是KTV模式")
                        return
                    }

                    if (LiveRoomManager.getCurrentRoom()?.show_type == 16) {
                        ToastUtils.showText("假装CP活动进行中，不能开启KTV")
                        return
                    }
                    if (LiveRoomManager.getCurrentRoom()?.show_type == 18) {
                        ToastUtils.showText("车队模式下，不能开启KTV")
                        return
                    }
                    if (LiveRoomManager.getCurrentRoom()?.isShareScreenMode() ?: false) {
                        ToastUtils.showText("投屏模式下不能开启KTV哦~")
                        return
                    }
                    if (LiveRoomManager.getCurrentRoom()?.isCpPkIng() ?: false) {
                        ToastUtils.showText("正在进行PK，不能开启KTV哦~ ")
                        return
                    }
                    // The owner part is already ensured above. The current song is stopped before
                    // the KTV event is posted, so the music is not left playing.
                    if (me?.isRoomOwner() == true && LiveRoomManager.getCurrentRoom()?.isPlayingMusic() == true) {
                        LiveRoomManager.DranoLorState.getMicController()?.roomStore?.stopSong()
                    }
                    // KTV is requested through the event bus with KtvModeEvent(0). The dialog
                    // itself makes no API call for it.
                    EventBusProxy.post(KtvModeEvent(0))
                }

                PLAY_ID_KLLT -> {
                    dismissAllowingStateLoss()
                    if (intercepedPKState()) {
                        return
                    }
                    if(interceptWhiteRoom())return
                    switchGameType(-5)
                }

                PLAY_ID_HLDT -> {
                    dismissAllowingStateLoss()
                    // The wedding entry runs no intercept checks; it only waits for the member
                    // state.
                    reserveWedding()
                }

                // Guards run in order: pk, share screen, playing game, white room, then show_type
                // 10 and 18. Only when all pass is the server asked to start the mode.
                PLAY_ID_PRETEND_CP -> {
                    dismissAllowingStateLoss()
                    if (intercepedPKState()) {
                        return
                    }
                    if (interceptedShareScreenState()) {
                        return
                    }
                    if (interceptedGameStateForPretendCp()) {
                        return
                    }
                    if(interceptWhiteRoom())return

                    if (LiveRoomManager.getCurrentRoom()?.show_type == 10) {
                        ToastUtils.showText("ktv模式下，不能开启假装CP")
                        return
                    }
                    if (LiveRoomManager.getCurrentRoom()?.show_type == 18) {
                        ToastUtils.showText("车队模式下，不能开启假装CP")
                        return
                    }
                    startPretendCpMode()
                }
            }
            return
        }

        // A null game_type counts as 0. The guard chain is pk, share screen, pretend CP, fleet,
        // white room, market family, the same order the typed branches below use.
        if ((playWaysBean.game_type ?: 0) <= 0) {
            dismissAllowingStateLoss()
            if (intercepedPKState()) {
                return
            }
            if (interceptedShareScreenState()) {
                return
            }
            if (interceptedPretendCpStateForGame()) {
                return
            }
            if (interceptedFleetForGame()) {
                return
            }
            if (interceptWhiteRoom()) {
                return
            }
            if (interceptedMarketFamily()) {
                return
            }
            // A game_id that is null maps to 0, and startGame ignores 0.
            startGame(me, playWaysBean.game_id?.toLong() ?: 0)
            return
        }

        if (playWaysBean.game_type == 1 && !playWaysBean.game_id.isNullish()) {
            dismissAllowingStateLoss()
            if (intercepedPKState()) {
                return
            }
            if (interceptedShareScreenState()) {
                return
            }
            if (interceptedPretendCpStateForGame()) {
                return
            }
            if (interceptedFleetForGame()) {
                return
            }
            if (interceptWhiteRoom()) {
                return
            }
            if (interceptedMarketFamily()) {
                return
            }
            startGame(me, playWaysBean.game_id?.toLong() ?: 0)
        }

        // tt_game_id only gates this branch. The launch itself uses game_id, like the other types.
        if (playWaysBean.game_type == 2 && !playWaysBean.tt_game_id.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            if (intercepedPKState()) {
                return
            }

            if (interceptedShareScreenState()) {
                return
            }

            if (interceptedPretendCpStateForGame()) {
                return
            }
            if (interceptedFleetForGame()) {
                return
            }
            if (interceptWhiteRoom()) {
                return
            }
            if (interceptedMarketFamily()) {
                return
            }
            LogFacade.debug("PublicLiveBottomWaysDialog","startGame")
            startGame(me, playWaysBean.game_id?.toLong() ?: 0)
        }

        if (playWaysBean.game_type == 3 && !playWaysBean.game_id.isNullish()) {
            dismissAllowingStateLoss()
            if (intercepedPKState()) {
                return
            }

            if (interceptedShareScreenState()) {
                return
            }

            if (interceptedPretendCpStateForGame()) {
                return
            }
            if (interceptedFleetForGame()) {
                return
            }
            if (interceptWhiteRoom()) {
                return
            }
            if (interceptedMarketFamily()) {
                return
            }
            startGame(me, playWaysBean.game_id?.toLong() ?: 0)
        }

    }

    /**
     * Every intercept helper shows a toast and returns true when it blocks, and returns false
     * otherwise. With no current room, each of them returns false.
     */
    private fun intercepedPKState(): Boolean {
        if (LiveRoomManager.getCurrentRoom()?.show_type == 12
            || LiveRoomManager.getCurrentRoom()?.isCpPkIng() == true
        ) {
            ToastUtils.showText("正在pk中...")
            return true
        }
        if (LiveRoomManager.getCurrentRoom()?.show_type == 14) {
            ToastUtils.showText("正在游戏pk中~")
            return true
        }
        return false
    }

    /**
     * Blocks when the room reports it is a white room.
     */
    private fun interceptWhiteRoom():Boolean {
        val room = LiveRoomManager.getCurrentRoom()
        if (room?.isInWhiteRoom() == true) {
            ToastUtils.showText("正在白噪音房间中...")
            return true
        }
        return false
    }

    /**
     * Blocks game launches while show_type is 18.
     */
    private fun interceptedFleetForGame(): Boolean {
        val room = LiveRoomManager.getCurrentRoom()
        if (room?.show_type == 18) {
            ToastUtils.showText("车队模式下，不能开启游戏")
            return true
        }
        return false
    }

    /**
     * Blocks pretend CP mode while a game is running.
     */
    private fun interceptedGameStateForPretendCp(): Boolean {
        val room = LiveRoomManager.getCurrentRoom()
        if (room?.isPlayingGame() == true) {
            ToastUtils.showText("游戏中，不能开启该模式")
            return true
        }
        return false
    }

    /**
     * Applies only to rooms whose ext marks them as market self-created families. There, anyone
     * but the owner is blocked; every other room passes.
     */
    private fun interceptedMarketFamily(): Boolean {
        val room = LiveRoomManager.getCurrentRoom()
        if (room?.ext?.isMarketSelfCreateFamily() == true) {
            if (LiveRoomManager.getCurrentRoom()?.checkIsOwner(AuthSession.getUserId()) != true) {
                ToastUtils.showText("只有家族长才可以开启游戏")
                return true
            }
        }
        return false
    }

    /**
     * Blocks game launches while show_type is 16.
     */
    private fun interceptedPretendCpStateForGame(): Boolean {
        val room = LiveRoomManager.getCurrentRoom()
        if (room?.show_type == 16) {
            ToastUtils.showText("假装CP活动进行中，不能开启游戏")
            return true
        }
        return false
    }

    /**
     * A null result from isShareScreenMode counts as false.
     */
    private fun interceptedShareScreenState(): Boolean {
        val room = LiveRoomManager.getCurrentRoom()
        if (room?.isShareScreenMode() ?: false) {
            ToastUtils.showText("正在投屏中...")
            return true
        }
        return false
    }

    /**
     * Adds entries in a fixed order: pretend CP, wedding hall, the two PLAY_ID_WZ/PLAY_ID_HPJY
     * entries, music and KTV, then configured games. It sets each show flag, keeps only visible
     * entries, and pages them. That order is the order on screen.
     */
    private fun initView(list: List<GameInfoBean>?, tqEntryBean: TqEntryBean?) {
        mAllPlayWays.clear()
        val wzPlayWay =
            PlayWaysBean(
                PLAY_ID_PRETEND_CP,
                "假装CP",
                R.drawable.wb_room_play_ways_wz
            )
        val playWaysWz =
            PlayWaysBean(
                PLAY_ID_WZ,
                "王者荣耀",
                R.drawable.wb_room_play_ways_wangzhe
            )
        val playWaysHPJY =
            PlayWaysBean(
                PLAY_ID_HPJY,
                "和平精英",
                R.drawable.wb_room_play_ways_pingjyin
            )
        val playWaysMusic =
            PlayWaysBean(
                PLAY_ID_MUSIC,
                "听歌",
                R.drawable.wb_room_play_ways_yinyue
            )

        val playWaysKTV = PlayWaysBean(
                PLAY_ID_KTV,
                "KTV",
                R.drawable.wb_room_play_ways_ktv_icon
            )

        val playWeddingHall = PlayWaysBean(
                PLAY_ID_HLDT,
                "教堂",
                R.drawable.wb_room_play_way_wedding_hall
            )

        mAllPlayWays.add(wzPlayWay)
        mAllPlayWays.add(playWeddingHall)
        mAllPlayWays.add(playWaysWz)
        mAllPlayWays.add(playWaysHPJY)
        mAllPlayWays.add(playWaysMusic)
        mAllPlayWays.add(playWaysKTV)
        val room = LiveRoomManager.getCurrentRoom()
        val mode = room?.mode
        val channelSetting = ChannelRiskChecker.getChannelRiskSetting()
        //游戏开关
        val gameEnable = channelSetting?.game_enable?.switch == true

        if (gameEnable.not()) {
            // A game stays only if its show_room_mode list contains the current room mode. A null
            // list drops the game.
            list?.filter { it.show_room_mode?.contains(mode) == true }
                ?.forEach {
                    // With no bean, tqEntryBean?.game_id.toString() is the text null, so no
                    // ordinary game_id matches. Every game then falls back to the version check
                    // alone. The matching game also needs can_trial_play to be true.
                    val game_mode_support = if (it.game_id == tqEntryBean?.game_id.toString()) {
                        tqEntryBean?.can_trial_play == true
                                && GameVersionUtils.isVersionSupported(it.game_support_version)
                    } else {
                        GameVersionUtils.isVersionSupported(it.game_support_version)
                    }

                    // playId -1 keeps configured games out of the built-in when block. The icon is
                    // passed as -1, and the picture for these entries is the game_icon set below.
                    mAllPlayWays.add(PlayWaysBean(
                        -1,
                        it.name ?: "",
                        -1,
                        game_mode_support
                    ).apply {
                        game_id = it.game_id
                        game_icon = it.icon
                        game_type = it.game_type
                        zego_game_id = it.zego_game_id
                        tt_game_id = it.tt_game_id
                    })
                }
        }

        LiveRoomManager.getCurrentRoom()?.getMemberById(AuthSession.getUserId())

        val configuration = ConfigManager.getAppConfig().get() as AppConfiguration?
        playWaysMusic.show =
            configuration?.live_room_setting?.room_music_switch?.android_switch_new == true

        //KTV开关，并判断房间模式
        playWaysKTV.show =
            mAppConfig?.ktv_score?.ktv_switch == true && mode != 100 && (mode != 24) && (mode != 27) &&
                    mode != 29

        if (mode == 20) {
            playWaysWz.show = false
            playWaysHPJY.show = false
        } else {
            playWaysWz.show = false
            playWaysHPJY.show = false
        }

        // Uses the cached app config when the live one is null. The entry shows only if the room
        // id is in hall_ids and mode is 26. A missing list gives false.
        wzPlayWay.show =
            ((ConfigManager.getAppConfig().get() as AppConfiguration?)
                ?: ConfigManager.getCachedAppConfig()?.get())
                ?.live_pretend_cp_config?.hall_ids?.let {
                    it.contains(LiveRoomManager.getCurrentRoom()?.id)
                        && mode == 26
                } ?: false

        // When the switch is not 1 or the room is none of these three types, the entry keeps the
        // show value set by its constructor.
        if ((ConfigManager.getAppConfig().get() as AppConfiguration?)?.wedding_hall_cfg?.wedding_hall_feature_switch_v2 == 1 &&
            (LiveRoomManager.getCurrentRoom()?.isLeagueRoom() == true
                    || LiveRoomManager.getCurrentRoom()?.isWeddingHall() == true
                    || LiveRoomManager.getCurrentRoom()?.isBirthdayHall() == true)
        ) {
            playWeddingHall.show = true
        }

        //可见列表
        val tempVisible = mAllPlayWays
            .filter { it.show }

        // For example, 25 visible entries become pages of 12, 12 and 1.
        val pages = tempVisible.chunked(mMaxPageCount)

        val adapter = context?.let {
            PublicLivePlayWayViewpagerAdapter(
                it, pages as List<MutableList<PlayWaysBean>>
            )
        }
        binding?.viewPager?.adapter = adapter

        adapter?.setItemClickListener {
            handleClickPlayWay(it)
        }
        //页面切换的
        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                notifyIndicator(position, binding?.linearLayout6?.childCount ?: 0)
            }
        })

        // Adds one 6dp dot per page with a 6dp gap after every dot except the last, then marks the
        // first page. removeAllViews keeps dots from piling up when initView runs again.
        if (pages.size > 1) {
            binding?.linearLayout6?.removeAllViews()
            binding?.linearLayout6?.visibility = View.VISIBLE
            for (i in pages.indices) {
                binding?.linearLayout6?.addView(
                    View(context), LinearLayout.LayoutParams(
                        6.dpToPx(),
                        6.dpToPx()
                    )
                        .apply {
                            marginEnd = if (i != pages.size - 1) 6.dpToPx() else 0
                        }
                )
            }
            notifyIndicator(0, pages.size)
        } else {
            binding?.linearLayout6?.visibility = View.GONE
        }

        // The containing views are hidden in both branches. The four expression buttons get their
        // sizes and listeners only when the user holds a mic.
        if (LiveRoomManager.getCurrentRoom()?.getMicMemberById(AuthSession.getUserId()) == null) {
            binding?.linearLayout1?.visibility = View.GONE
            binding?.textView?.visibility = View.GONE
        } else {
            binding?.linearLayout1?.visibility = View.GONE
            binding?.textView?.visibility = View.GONE
            setIconSize(binding?.imageView1)
            setIconSize(binding?.imageView2)
            setIconSize(binding?.imageView3)
            setIconSize(binding?.imageView4)
            binding?.linearLayout2?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    sendRandomExpression(1)
                }
            })

            binding?.linearLayout3?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    sendRandomExpression(2)
                }
            })
            binding?.linearLayout4?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    sendRandomExpression(3)
                }
            })
            binding?.linearLayout5?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    sendRandomExpression(4)
                }
            })
        }
    }

    /**
     * Gives the dot at position the on icon and every other dot the off icon. getChildAt returns
     * null for an index with no child, and the safe call then skips it.
     */
    private fun notifyIndicator(position: Int, count: Int) {
        for (i in 0 until count) {
            if (i == position) {
                binding?.linearLayout6?.getChildAt(i)
                    ?.setBackgroundResource(R.drawable.wb_room_ways_posiotion_on_icon)
            } else {
                binding?.linearLayout6?.getChildAt(i)
                    ?.setBackgroundResource(R.drawable.wb_room_ways_posiotion_off_icon)
            }
        }
    }

    /**
     * Dismisses and opens the web view only after fetchMemberState calls back, passing the
     * ceremony hall URL as the url extra.
     */
    private fun reserveWedding() {
        AuthSession.getStore().fetchMemberState {

            dismissAllowingStateLoss()
            //打开H5界面
            val url = WeddingUrls.getCeremonyHallUrl()

            Router.build("/webview")
                .putExtra("url", url)
                .navigate()

        }

    }

    /**
     * A game_id of 0 is ignored and mode 25 is refused. Permission then depends on mode: 22 needs
     * family_role 4, 5 or 6, while 20, 26, 28 and 50 need an owner or manager. For example, a
     * manager in mode 26 passes, but any other mode always fails and gets a toast chosen by room
     * type.
     */
    private fun startGame(me: DranoLorMember?, game_id: Long) {
        if (game_id == 0L) return
        if (LiveRoomManager.getCurrentRoom()?.mode == 25) {
            ToastUtils.showText("只有活动模式才能开启游戏")
            return
        }
        val mode = LiveRoomManager.getCurrentRoom()?.mode

        val hasFamilyRoomPermission: Boolean = mode == 22 && (me?.family_role == 4 ||
                me?.family_role == 6 || me?.family_role == 5)

        val hasLeagueRoomPermission: Boolean = mode == 20 && (me?.isRoomOwnerOrManager() == true)

        val hasWeddingHallRoomPermission: Boolean = mode == 26 && (me?.isRoomOwnerOrManager() == true)

        val hasBirthdayHallRoomPermission: Boolean = mode == 28 && (me?.isRoomOwnerOrManager() == true)

        val hasMarketFamilySelf: Boolean = mode == 50 && (me?.isRoomOwnerOrManager() == true)

        if (hasFamilyRoomPermission || hasLeagueRoomPermission || hasWeddingHallRoomPermission
            || hasBirthdayHallRoomPermission || hasMarketFamilySelf
        ) {
            // KTV mode blocks the launch even for permitted members. A playing song is stopped
            // instead of blocking.
            if (LiveRoomManager.getCurrentRoom()?.show_type == 10) {
                ToastUtils.showText("当前在KTV模式中，不能开启游戏")
                return
            }

            if (LiveRoomManager.getCurrentRoom()?.isPlayingMusic() == true) {
                LiveRoomManager.DranoLorState.getMicController()?.roomStore?.stopSong()
            }
            PublicLiveGameHelper
                .startGame(
                    LiveRoomManager.getCurrentRoom()?.id, game_id.toString()
                )

            // Posted after the helper call so listeners react to the start. The arguments are
            // passed as they stand.
            EventBusProxy.post(GameStartEvent(0, null, false))
        } else {
            ToastUtils.showText(
                if (LiveRoomManager.getCurrentRoom()?.isFamilyRoom() == true)
                    "只有家族长、副家族长和主持人可以开启游戏"
                else if (LiveRoomManager.getCurrentRoom()?.isLeagueRoom() == true)
                    "只有联盟长和家族长可以开启游戏"
                else "只有房主和管理员可以开启游戏"
            )
        }

    }

    /**
     * The room id is parsed to Int, with 0 when it is missing or not numeric. The values 0 and 1
     * are passed unchanged, and the result is not handled.
     */
    private fun startPretendCpMode() {
        val room = LiveRoomManager.getCurrentRoom()
        ApiClient
            .ApiHolder
            .getInstanceForClass(TalvoVoApi::class.java)
            .setFakeCpMode(
                room?.id?.toIntOrNull() ?: 0,
                0,
                1
            ).request { }
    }

    /**
     * Only the owner may switch. The success handler is empty, so the dialog shows nothing after
     * the request.
     */
    private fun switchGameType(type: Int) {
        if (LiveRoomManager.getCurrentRoom()?.checkIsOwner(AuthSession.getUserId()) != true) {
            ToastUtils.showText("只有房主可以开启")
            return
        }
        ApiClient.ApiHolder.getInstanceForClass(DranoLorApi::class.java)
            .switchGameType(LiveRoomManager.getCurrentRoom()?.id, type)
            .request {
                onSuccess { _, _ -> }
            }
    }

    /**
     * Fits four icons in a row: screen width minus 30dp on each side and three 20dp gaps, divided
     * by 4 with integer division. For example, a 1080px width at density 3 gives (1080 - 180 -
     * 180) / 4 = 180px.
     */
    private fun setIconSize(view: ImageView?) {
        //设置一排4个 SIZE
        val itemSize =
            (ScreenUtils.getWidth(context) - 30.dpToPx() * 2 - (20.dpToPx() * 3)) / 4
        view?.layoutParams?.width = itemSize
        view?.layoutParams?.height = itemSize
    }

    /**
     * Picks a random result from the range for the button: 1 gives 1..8, 2 gives 1..6, 3 is always
     * 1, 4 gives 1..2, and any other type gives 0. A room id that is not numeric is sent as null.
     * The sheet closes only on success, so after a failure it stays open.
     */
    private fun sendRandomExpression(type: Int) {
        var randomExpression = 0
        when (type) {
            1 -> {
                randomExpression = (1..8).random()
            }

            2 -> {
                randomExpression = (1..6).random()
            }

            3 -> {
                randomExpression = 1
            }

            4 -> {
                randomExpression = (1..2).random()
            }

        }

        ApiClient.ApiHolder.getInstanceForClass(DranoLorApi::class.java)
            .sayHiToIds(
                LiveRoomManager.getCurrentRoom()?.id?.toIntOrNull(),
                generateBodyJson(type, randomExpression)
            ).request {
                onSuccess { _, _ ->
                    dismissAllowingStateLoss()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutine scope created with the instance once the fragment is destroyed.
        mMainScope.cancel()
    }

}
