/*
 * Passes game events (view attach, playing state, headphone, room entry or exit, microphone,
 * score) from senders to collectors through one hot flow per action type. Each send method
 * launches a coroutine in the holder's scope that emits onto a private MutableSharedFlow, and
 * callers collect the matching public read-only flow. The flows keep no replay, so a collector
 * must subscribe before a value is sent or that value is lost.
 */
package game.sud.vm

import app.game.engine.CoroutineScopeHolder
import game.sud.action.SudActionGamePlayerScore
import game.sud.action.SudActionGameViewAttach
import game.sud.action.SudActionPlayerIn
import game.sud.action.SudActionPlayerPlaying
import game.sud.action.SudActionSelfHeadphone
import game.sud.action.SudActionSelfMicrophone
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 游戏引擎ViewModel
 */
class SudGameEngineViewModel : CoroutineScopeHolder() {


    //region 游戏View附着 SudActionGameViewAttach
    private val gameViewAttachChannel = MutableSharedFlow<SudActionGameViewAttach>()
    /**
     * Read-only view, so only this class's send methods can emit.
     */
    val gameViewAttachFlow = gameViewAttachChannel.asSharedFlow()

    fun sendSudActionGameViewAttach(sudActionGameViewAttach: SudActionGameViewAttach) {
        // With no buffer, emit suspends until every current subscriber takes the value; launching
        // keeps the caller from waiting.
        scope.launch { gameViewAttachChannel.emit(sudActionGameViewAttach) }
    }
    //endregion

    //region 游戏用户变化 SudActionPlayerPlaying
    private val playerPlayingChannel = MutableSharedFlow<SudActionPlayerPlaying>()
    val playerPlayingFlow = playerPlayingChannel.asSharedFlow()

    fun sendSudActionPlayerPlaying(sudActionPlayerPlaying: SudActionPlayerPlaying) {
        // With no subscriber, emit returns at once and the action is dropped.
        scope.launch { playerPlayingChannel.emit(sudActionPlayerPlaying) }
    }
    //endregion

    //region 点击耳机 SudActionSelfHeadphone
    private val selfHeadphoneChannel = MutableSharedFlow<SudActionSelfHeadphone>()
    val selfHeadphoneFlow = selfHeadphoneChannel.asSharedFlow()

    fun sendSudActionSelfHeadphone(sudActionSelfHeadphone: SudActionSelfHeadphone) {
        scope.launch { selfHeadphoneChannel.emit(sudActionSelfHeadphone) }
    }
    //endregion

    //region 进入、退出房间 SudActionPlayerIn
    private val playerInChannel = MutableSharedFlow<SudActionPlayerIn>()
    /**
     * Carries both entry and exit, told apart by isIn.
     */
    val playerInFlow = playerInChannel.asSharedFlow()

    fun sendSudActionPlayerJoin(sudActionPlayerIn: SudActionPlayerIn) {
        // Emits onto the same flow for joins and leaves.
        scope.launch { playerInChannel.emit(sudActionPlayerIn) }
    }
    //endregion

    //region 点击麦克风 SudActionSelfMicrophone
    private val selfMicrophoneChannel = MutableSharedFlow<SudActionSelfMicrophone>()
    val selfMicrophoneFlow = selfMicrophoneChannel.asSharedFlow()

    fun sendSudActionSelfMicrophone(sudActionSelfMicrophone: SudActionSelfMicrophone) {
        scope.launch { selfMicrophoneChannel.emit(sudActionSelfMicrophone) }
    }
    //endregion

    //region 游戏用户分数 SudActionGamePlayerScore
    private val gamePlayerScoreChannel = MutableSharedFlow<SudActionGamePlayerScore>()
    /**
     * Score arrives as a nullable string value.
     */
    val gamePlayerScoreFlow = gamePlayerScoreChannel.asSharedFlow()

    fun sendSudActionGamePlayerScore(sudActionGamePlayerScore: SudActionGamePlayerScore) {
        // Same launch-and-emit pattern as the other channels.
        scope.launch { gamePlayerScoreChannel.emit(sudActionGamePlayerScore) }
    }
    //endregion

}
