/*
 * Runs the public live room screen: it binds and shows the room's component tree, starts coroutine
 * observers for web-game, TT-game and mesh-game actions, and loads the game the room record names.
 * Room components are bound in onCreate, receive their view in onViewCreated, and are hidden in
 * onDestroyView before the view goes away. The inner observer classes each collect one action flow
 * from the MisaNix view model. They turn its actions into overlay-view changes, RTC music calls or
 * player join updates, and SoundEffectCollector does the same for sound effects. LiveRoomRequest
 * is a standalone callable that answers a room invite for the current room.
 */
package com.cydanix.dranolor.dranolor_api

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.enter.EnterSource
import app.game.manager.GameEngineManager
import app.enter.PublicLiveGameHelper
import app.enter.PublicLiveGameLoadHelper
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.room.api.Services
import app.misanix.vm.MisaNixGameEngineViewModel
import app.viewmodel.ComponentBinder
import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import com.cydanix.dranolor.dranolor_api.ttgame.TTGameManager
import com.cydanix.game.mesh.MeshGameEngineImpl
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import misanix.action.MisaNixActionGameLoad
import misanix.action.MisaNixActionJoinTeam
import misanix.action.MisaNixActionPageLayoutChange
import misanix.action.MisaNixActionPlayMusic
import misanix.action.MisaNixActionPlayMusicEffect

class PublicLiveFragment : FragmentDranolor() {

    // The room's components (reward, captain card, garden entry, weak guide) work on this screen.
    private val rootComponent = PublicLiveRootComponent()

    /**
     * Binds the component tree once per fragment instance; onViewCreated depends on this having
     * run before it attaches the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentBinder.bind(rootComponent, requireContext(), this)
    }

    /**
     * Order matters: components get the view before onShow. The observers are launched on the
     * fragment's lifecycleScope, so they run until the fragment itself is destroyed, not only its
     * view. The game is loaded last, after the observers are launched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootComponent.attachView(this)
        rootComponent.onShow()
        observeMisaNixGame()
        ObserveTTGameAction(lifecycleScope, this).invokeSuspend()
        lifecycleScope.launch {
            // The mesh engine may not be registered, in which case null page data is handed over;
            // the observer is invoked with this launched coroutine's scope.
            ObserveMeshGameCoroutine(GameEngineManager.getEngine(MeshGameEngineImpl::class.java)?.pageData, this@PublicLiveFragment)(this)
        }
        loadRoomGame()
    }

    /** A room playing a game loads it on entering, through the room's game engines (a TT game through the Cocos runtime). */
    private fun loadRoomGame() {
        // The "room_info" argument takes precedence over the fragment's roomInfo; with neither,
        // nothing is loaded.
        val room = (arguments?.getSerializable("room_info") as? DranoLorRoom) ?: roomInfo ?: return
        room.ext?.tt_game_info?.id?.let { ttGameId ->
            TTGameManager.loadGame2(context, mBinding?.frameLayout7, ttGameId, null)
            // The unload is tied to the view lifecycle, so a TT game loaded here is unloaded when
            // the view is destroyed, not when the fragment is.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) = TTGameManager.unloadGame2(context)
            })
        }
        // This return skips only the sud game, so a room carrying both a TT game id and sud info
        // loads both into the same frame. Example: sud_info with a null room_id loads under
        // room.id instead.
        val sudInfo = room.ext?.sud_info ?: return
        lifecycleScope.launch {
            PublicLiveGameLoadHelper.loadGame(
                sudInfo.sud_game_id?.toString(),
                sudInfo.room_id ?: room.id,
                this@PublicLiveFragment,
                mBinding?.frameLayout7,
                mCurrentMember,
                EnterSource.FROM_ENTER_ROOM
            )
        }
    }

    override fun onDestroyView() {
        // onHide runs before super so the components still see a live view when they hide.
        rootComponent.onHide()
        super.onDestroyView()
    }


    private fun observeMisaNixGame() {
        // The web game's load, team, layout, sound, music and button-click actions.
        lifecycleScope.launch { MisaNixGameObserver(mMisaNixGameEngineViewModel, this@PublicLiveFragment).observe(lifecycleScope) }
    }


    inner class GameLoadObserver(private val vm: MisaNixGameEngineViewModel?) {
        suspend operator fun invoke() {
            // If the view model or its flow is null this returns at once; otherwise collect
            // suspends for as long as the flow keeps emitting.
            vm?.gameLoadFlow?.collect(GameLoadCollector())
        }
        inner class GameLoadCollector() : FlowCollector<MisaNixActionGameLoad> {
            override suspend fun emit(value: MisaNixActionGameLoad) {
                handleGameLoad(value)
            }

            private fun handleGameLoad(action: MisaNixActionGameLoad) {
                LogFacade.info(
                    TAG,
                    "observeMisaNixGame::misaNixActionGameLoadFlow,$action"
                )
                if (action.isLoad) {//是否是游戏加载
                    mBinding?.run {
                        initTtGameOverlayView(init = true)
                    }
                    checkShowShakePeople()
                } else {
                    // Reverses the load branch: the input area loses its background, and the
                    // overlay and the shake people view are hidden.
                    mBinding?.run {
                        inputView.setBackgroundColor(Color.TRANSPARENT)
                        mGameOverlayView?.hide()
                    }

                    hideShakePeople()
                }
            }
        }

    }

    inner class MusicFlowObserver(private val vm: MisaNixGameEngineViewModel?)  {
        suspend fun invoke() {
            vm?.playMusicFlow?.collect(MusicActionCollector())
        }

        inner class MusicActionCollector() : FlowCollector<MisaNixActionPlayMusic> {
            override suspend fun emit(value: MisaNixActionPlayMusic) {
                handleMusicAction(value)
            }

            private fun handleMusicAction(action: MisaNixActionPlayMusic) {
                LogFacade.info(
                    TAG,
                    "observeMisaNixGame::misaNixActionPlayMusicFlow,$action"
                )
                // With no mic controller or RTC service, both branches do nothing.
                if (action.isPlay) {
                    DranoLorState.micController?.rtcService?.playMusic(
                        action.path,
                        action.loopBack,
                        action.cycle
                    )
                } else {
                    DranoLorState.micController?.rtcService?.stopMusic()
                }
            }
        }
    }

    inner class SoundEffectCollector() : FlowCollector<MisaNixActionPlayMusicEffect> {
        override suspend fun emit(value: MisaNixActionPlayMusicEffect) {
            handleSoundEffect(value)
        }

        private fun handleSoundEffect(action: MisaNixActionPlayMusicEffect) {
            LogFacade.info(
                TAG,
                "observeMisaNixGame::misaNixActionPlaySoundFlow,$action"
            )
            // A null soundId is passed on as 0.
            DranoLorState.micController?.rtcService?.playEffect(
                action.soundId?:0,
                action.path,
                action.loopCount,
                action.isPublish
            )
        }
    }

    inner class JoinTeamObserver(private val vm: MisaNixGameEngineViewModel?) {
        suspend fun invoke() {
            vm?.joinTeamFlow?.collect(JoinTeamCollector())
        }

        inner class JoinTeamCollector() : FlowCollector<MisaNixActionJoinTeam> {
            override suspend fun emit(value: MisaNixActionJoinTeam) {
                handleJoinTeam(value)
            }

            private fun handleJoinTeam(action: MisaNixActionJoinTeam) {
                LogFacade.info(
                    TAG,
                    "observeMisaNixGame::misaNixActionJoinTeamFlow,$action"
                )
                // Each join or leave action is forwarded per user, so the helper receives one call
                // per emitted action.
                PublicLiveGameHelper.handlePlayerInGame(action.userId, action.isJoin)
            }
        }
    }

    inner class PageLayoutObserver(private val vm: MisaNixGameEngineViewModel?) {

        suspend fun invoke() {
            vm?.pageLayoutFlow?.collect(PageLayoutCollector())
        }

        inner class PageLayoutCollector() : FlowCollector<MisaNixActionPageLayoutChange?> {
            /**
             * Null actions are passed through, so a null layout change still reaches the overlay.
             */
            override suspend fun emit(value: MisaNixActionPageLayoutChange?) {
                handlePageLayout(value)
            }

            private fun handlePageLayout(action: MisaNixActionPageLayoutChange?) {
                LogFacade.info(
                    TAG,
                    "observeMisaNixGame::misaNixActionPageLayoutChangedFlow,$action"
                )

                // 使用统一的覆盖层视图处理布局变化
                mGameOverlayView?.notifyLayoutChange(action?.type)

                // Only two layout types change the game state: "preparing" stays "preparing" and
                // "gaming" is reported as "playing". Any other type, or null, only updates the
                // layout.
                when (action?.type) {
                    "preparing" -> {
                        mGameOverlayView?.notifyGameStateChange("preparing")
                    }
                    "gaming" -> {
                        mGameOverlayView?.notifyGameStateChange("playing")
                    }
                }
            }


        }
    }

    /**
     * A callable that answers a room invite for the current room at the given position. With no
     * current room the room id is an empty string, and a null position is sent as the text "null".
     */
    class LiveRoomRequest(
        private val position: Int?
    ) : () -> Unit {
        override fun invoke() {
            // The reply callback ignores both of its arguments, so the outcome of the request is
            // not acted on here.
            Services.getInstance().respondToInvite(DranoLorState.currentRoom?.id.orEmpty(), position.toString(), 1) { _, _ -> }
        }
    }
}
