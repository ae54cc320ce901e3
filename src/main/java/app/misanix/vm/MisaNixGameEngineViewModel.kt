/*
 * Passes game actions from senders to collectors, using one SharedFlow per action type. Each send
 * method launches a coroutine on the inherited scope, and that coroutine emits into a private
 * MutableSharedFlow. Observers collect the matching read-only flow. The flows are built with no
 * replay and no extra buffer. So emit suspends until every current subscriber has taken the value,
 * and an action sent while nobody is collecting is lost.
 */
package app.misanix.vm

import kotlinx.coroutines.launch
import app.game.engine.CoroutineScopeHolder
import misanix.action.MisaNixActionCommonClick
import misanix.action.MisaNixActionGameLoad
import misanix.action.MisaNixActionJoinTeam
import misanix.action.MisaNixActionPageLayoutChange
import misanix.action.MisaNixActionPlayMusic
import misanix.action.MisaNixActionPlayMusicEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MisaNixGameEngineViewModel : CoroutineScopeHolder() {
    private var gameLoadChannel: MutableSharedFlow<MisaNixActionGameLoad> = MutableSharedFlow()

    /**
     * Collectors subscribe here. A collector that starts after an emit will not see that emit,
     * because nothing is replayed.
     */
    val gameLoadFlow: SharedFlow<MisaNixActionGameLoad> = gameLoadChannel.asSharedFlow()

    fun sendMisaNixActionGameLoad(action: MisaNixActionGameLoad) {
        // Launching lets callers send from code that does not suspend. The emitting coroutine
        // belongs to scope, so emits that are still pending when that scope is cancelled never
        // arrive.
        scope.launch { gameLoadChannel.emit(action) }
    }

    /**
     * 加入小队
     */
    private var joinTeamChannel: MutableSharedFlow<MisaNixActionJoinTeam> = MutableSharedFlow()

    val joinTeamFlow: SharedFlow<MisaNixActionJoinTeam> = joinTeamChannel.asSharedFlow()

    fun sendMisaNixActionJoinTeam(action: MisaNixActionJoinTeam) {
        // Uses the same launch-and-emit pattern as the game load sender. Each action type has its
        // own flow, so collectors of one type never see actions of another type.
        scope.launch { joinTeamChannel.emit(action) }
    }

    /**
     * 页面布局变化
     */
    private var pageLayoutChannel: MutableSharedFlow<MisaNixActionPageLayoutChange> = MutableSharedFlow()

    val pageLayoutFlow: SharedFlow<MisaNixActionPageLayoutChange> = pageLayoutChannel.asSharedFlow()

    fun sendMisaNixActionPageLayoutChanged(action: MisaNixActionPageLayoutChange) {
        scope.launch { pageLayoutChannel.emit(action) }
    }

    /**
     * 播放音效
     */
    private var playMusicEffectChannel: MutableSharedFlow<MisaNixActionPlayMusicEffect> = MutableSharedFlow()

    val playMusicEffectFlow: SharedFlow<MisaNixActionPlayMusicEffect> = playMusicEffectChannel.asSharedFlow()

    fun sendMisaNixActionPlayMusicEffect(action: MisaNixActionPlayMusicEffect) {
        scope.launch { playMusicEffectChannel.emit(action) }
    }

    /**
     * 播放音乐
     */
    private var playMusicChannel: MutableSharedFlow<MisaNixActionPlayMusic> = MutableSharedFlow()

    val playMusicFlow: SharedFlow<MisaNixActionPlayMusic> = playMusicChannel.asSharedFlow()

    fun sendMisaNixActionPlayMusic(action: MisaNixActionPlayMusic) {
        scope.launch { playMusicChannel.emit(action) }
    }

    private var commonClickChannel: MutableSharedFlow<MisaNixActionCommonClick> = MutableSharedFlow()
    val commonClickFlow: SharedFlow<MisaNixActionCommonClick> = commonClickChannel.asSharedFlow()

    fun sendMisaNixActionCommonClick(action: MisaNixActionCommonClick) {
        scope.launch { commonClickChannel.emit(action) }
    }

    private var anyChannel: MutableSharedFlow<Any> = MutableSharedFlow()
    val anyFlow: SharedFlow<Any> = anyChannel.asSharedFlow()
}
