/*
 * Drives a SUD mini-game view model behind the SudGameView interface. attach checks the fragment,
 * the game id and the config switch, then creates or reuses the view model, sets its listener and
 * view rect, enters the room and binds the fragment lifecycle. The other overriding methods
 * forward to the view model and record a tracking event only while gameId is set. On destroy, the
 * lifecycle observer drops the view model so that the next attach builds a new one.
 */
package com.quararo.game.game_engine_sud

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.config6.ConfigManager
import com.quararo.game.game_engine_sud.sud.game.SudGameViewModel
import com.cydanix.feature.config.bean.AppConfiguration
import app.spine.dp as dp2px
import game.sud.vm.SudGameEngineViewModel
import app.sud.view.SudGameView
import app.game.bean.GameEngineStartBean
import app.game.util.DranoLorRoomHelper
import app.game.util.GameActionTracker
import app.attrs.EngineLoggerHolder
import app.session.AuthSession
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel
import app.common.util.isNullish

class SudGameEngineImpl : SudGameView {

    private val logTag = "SudGameEngineImpl"

    /**
     * Created by attach and set back to null on ON_DESTROY; every call through it is null-safe, so
     * calls made before attach or after destroy leave the game untouched.
     */
    private var game: SudGameViewModel? = null

    /**
     * Set once attach passes its guards and cleared by initialize; runWhenGameReady treats it as
     * the loaded flag.
     */
    private var gameId: String? = null

    /**
     * Given to the game as its event listener on each attach and exposed through gameEngine, so it
     * outlives any one view model.
     */
    private var stateHolder: SudGameEngineViewModel = SudGameEngineViewModel()

    override val gameEngine: SudGameEngineViewModel
        get() = stateHolder

    override fun setSceneId(sceneId: String) {
        EngineLoggerHolder.engineLogger.i(
            logTag,
            "notifyGameGuessResult: input=$sceneId, gameKeyWord=${game?.getHitWord()}, currentGameId=${game?.roomId}"
        )
        // The value is forwarded only when the game has a keyword and its roomId equals this one
        // fixed value; otherwise the call only logs.
        if (!isNullish(game?.getHitWord()) && game?.roomId == 1461228410184400899L) {
            game?.notifyKeyWordHit(sceneId)

            runWhenGameReady {
                GameActionTracker.trackEvent(
                    "sud",
                    gameId,
                    "notifyGameGuessResult"
                )
            }
        }
    }

    override fun setReady(ready: Boolean) {
        EngineLoggerHolder.engineLogger.i(logTag, "setAutoJoinGameOnLoadFinish: $ready")
        // After a destroy, game is null while gameId may still be set, so nothing reaches the game
        // but the event is still tracked.
        game?.setPendingRestart(ready)

        runWhenGameReady {
            GameActionTracker.trackEvent(
                "sud",
                gameId,
                "setAutoJoinGameOnLoadFinish"
            )
        }
    }


    override fun release() {
        EngineLoggerHolder.engineLogger.i(logTag, "onlyDestroyMG: ")
        game?.onClose()

        runWhenGameReady {
            GameActionTracker.trackEvent("sud", gameId, "onlyDestroyMG")
        }
    }

    override fun attach(gameStartBean: GameEngineStartBean) {
        EngineLoggerHolder.engineLogger.i(
            logTag,
            "loadGame: gameId:${gameStartBean.game_id}, room_id:${gameStartBean.room_id}"
        )
        // Each guard returns before gameId or the view model changes, so a rejected call leaves
        // the earlier state in place.
        if (gameStartBean.fragment?.isAdded != true) return
        if (gameStartBean.game_id == null || gameStartBean.game_id == "0") return
        var config =
            ConfigManager.moduleConfigHolder.get() as AppConfiguration?
        val sudConfig = config?.sud_config
        // Loading also needs the module config with sud_config present and sud_switch on.
        if (config == null || sudConfig == null || !sudConfig.sud_switch) return

        gameId = gameStartBean.game_id
        // An existing view model is reused, so a second attach before any destroy enters the new
        // room on the same instance.
        if (game == null) {
            game = SudGameViewModel()
        }
        // Only top (68) and bottom (54) pass through dp2px; left and right stay 0.
        val rect = GameViewInfoModel.GameViewRectModel().apply {
            left = 0
            top = 68.dp2px()
            right = 0
            bottom = 54.dp2px()
        }

        game?.setEventListener(stateHolder)

        game?.gameViewRect = rect

        GameActionTracker.trackEvent("sud", gameStartBean.game_id, "loadGame")

        val activity = gameStartBean.fragment?.activity
        // Without an activity the room is not entered, yet the lifecycle is still bound below.
        if (activity != null) {
            EngineLoggerHolder.engineLogger.i(logTag, "loadGame::mQuickStartGameViewModel.switchGame()")
            game?.enterRoom(
                activity,
                gameStartBean.room_id
                    ?: DranoLorRoomHelper.getRoomId().toString(),
                gameStartBean.game_id?.toLongOrNull() ?: 0L
            )
        }
        bindLifecycle(gameStartBean.fragment)
    }

    override fun initialize(context: Context?) {
        EngineLoggerHolder.engineLogger.i(logTag, "unloadGame: ")
        game?.onCaptainUserChanged(AuthSession.userId)
        game?.onClose()

        runWhenGameReady {
            GameActionTracker.trackEvent("sud", gameId, "unLoadGame")
        }

        // Must follow the tracking call, since runWhenGameReady would skip it once gameId is null.
        gameId = null
    }

    private val gameLifeCycleObserver =
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        EngineLoggerHolder.engineLogger.i(logTag, "mQuickStartGameViewModel.onResume()")
                        game?.onResume()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        EngineLoggerHolder.engineLogger.i(logTag, "mQuickStartGameViewModel.onPause()")
                        game?.onPause()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        EngineLoggerHolder.engineLogger.i(logTag, "mQuickStartGameViewModel.onDestroy()")
                        // The next attach then builds a fresh view model, and removing the
                        // observer stops events from the finished lifecycle.
                        game?.onDetach()
                        game = null
                        source.lifecycle.removeObserver(this)
                    }

                    else -> {}
                }
            }
        }

    fun bindLifecycle(fragment: Fragment?) {
        // Removing first leaves a single registration when attach runs again with the same
        // fragment.
        fragment?.lifecycle?.removeObserver(gameLifeCycleObserver)
        fragment?.lifecycle?.addObserver(gameLifeCycleObserver)
    }

    // Runs the block only while a game is loaded.
    fun runWhenGameReady(block: () -> Unit) {
        if (gameId != null) block()
    }
}
