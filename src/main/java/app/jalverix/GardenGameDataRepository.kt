/*
 * Holds the garden game's shared state as coroutine flows and runs a one-second countdown until
 * the garden ripens. requestGameInfo fetches the garden from GardenApi, caches it in
 * gardenInfoState, stores the user's level, and chooses the claim state: claimable info stops the
 * countdown, otherwise the countdown restarts from the seconds left. Each tick emits a
 * TickOneSecondEvent, and when the count reaches zero the garden is fetched again. requestPick and
 * requestUpgrade publish their API results to earningsState and upgradeResultState. The
 * countDownAllowed flag and gameJob are shared by the countdown methods so that at most one
 * countdown loop is started at a time.
 */
package app.jalverix

import android.util.Log
import app.event.bus.FlowEventBus
import app.garden.api2.GardenApi
import app.session.AuthSession
import app.storage2.StorageManager
import app.time.ServerClock
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import garden.event.GameState
import garden.event.MineCarEvent.MineCarFullEvent
import garden.event.MineCarEvent.TickOneSecondEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object GardenGameDataRepository {
    /**
     * True means no countdown owns the loop: startCountDown claims it by setting false, and the
     * loop runs only while it stays false.
     */
    private val countDownAllowed = AtomicBoolean(true)
    /**
     * Null before the first fetch and after clearCachedData.
     */
    private val mutableGardenInfo = MutableStateFlow<GardenGameInfoBean?>(null)

    // No-op; calling it loads the object.
    fun warmUp() {}

    val gardenInfoState: StateFlow<GardenGameInfoBean?> = mutableGardenInfo

    /** The object itself, for callers that reach it as GardenGameDataRepository.instance. */
    val instance: GardenGameDataRepository get() = this

    /** The last garden info loaded, or an empty one before the first load. */
    val gardenInfo: GardenGameInfoBean @JvmName("getGardenInfoValue") get() = mutableGardenInfo.value ?: GardenGameInfoBean()
    private val mutableRewardEvents = MutableSharedFlow<TickOneSecondEvent>()
    val rewardEvents: SharedFlow<TickOneSecondEvent> = mutableRewardEvents
    /**
     * Built when the object loads, when gardenInfoState still holds null.
     */
    private val mutableClaimState =
        MutableStateFlow(MineCarFullEvent(false, gardenInfoState.value))
    val claimState: StateFlow<MineCarFullEvent> = mutableClaimState
    private val mutableEarnings = MutableStateFlow<GardenGameInfoBean.Earnings?>(null)
    val earningsState: StateFlow<GardenGameInfoBean.Earnings?> = mutableEarnings
    private val mutableUpgradeResult = MutableStateFlow<MiningGameUpgradeResultBean?>(null)
    val upgradeResultState: StateFlow<MiningGameUpgradeResultBean?> = mutableUpgradeResult
    private var gameJob: Job? = null
    val mutablePickInProgress = MutableStateFlow(false)

    fun isPickInProgress(): Boolean = mutablePickInProgress.value

    /** 风控审核中：当前渠道的风控配置关闭了花园。 */
    fun isRiskReviewing(): Boolean =
        app.route.ChannelRiskSettings.getChannelRiskSetting()?.garden_enable?.switch == true

    fun getGardenInfo(): GardenGameInfoBean {
        return mutableGardenInfo.value ?: GardenGameInfoBean()
    }

    /**
     * Clears the cached garden info, upgrade result and earnings.
     */
    fun clearCachedData() {
        runCatching { // 操作 MutableStateFlow
            mutableGardenInfo.value = null
            mutableUpgradeResult.value = null
            mutableEarnings.value = null
        }
    }

    /**
     * Errors thrown by the API call reach the caller, and nothing is emitted then.
     */
    suspend fun requestPick(targetUid: String): GardenGameInfoBean.Earnings {
        val state = GardenApi.create().pickEarnings(targetUid)
        mutableEarnings.emit(state)
        return state
    }

    suspend fun requestGameInfo(): GardenGameInfoBean? {
        val start = System.currentTimeMillis()
        val state = GardenApi.create().myGarden()
        "6-time:end:${(System.currentTimeMillis() - start) / 1000.0}"
        state?.let {
            // Server seconds left until ripening, e.g. ripeningTimeS 1000 at server time 940000 ms
            // gives 1000 - 940 = 60.
            val remainSeconds = (it.ripeningTimeS - ServerClock.currentTimeMillis() / 1000)
            if (it.canClaim()) {
                cancelCountDown()
                mutableClaimState.emit(MineCarFullEvent(true, state))
            } else {
                mutableClaimState.emit(MineCarFullEvent(false, state))
                restartCountDown(remainSeconds)
            }
        }
        // Saved under a key tied to the current user id, see GameLevelStore.
        state?.let { GameLevelStore.saveGameLevel(it.currentGrade()) }
        val toEmit = state?.also { it.timestamp = System.currentTimeMillis() }
        // Emitted even when the fetch returned null, which clears the cached info.
        mutableGardenInfo.emit(toEmit)
        // Sent after every fetch, whether or not it returned data.
        FlowEventBus.offer(GameState.Finished)
        return state
    }

    suspend fun requestUpgrade(): MiningGameUpgradeResultBean? {
        val state = GardenApi.create().upgradeGarden()
        when (state) {
            null -> {

            }

            else -> {
                // Adds the grade from the cached garden info to the upgrade result.
                state.currentMineLevel = this.getGardenInfo().currentGrade()
            }
        }
        mutableUpgradeResult.emit(state)
        return state
    }

    /**
     * Serializes cancel and start when several threads refetch at once.
     */
    @Synchronized
    private fun restartCountDown(seconds: Long) {
        cancelCountDown()
        startCountDown(seconds)
    }

    private fun cancelCountDown() {
        // Setting true lets the next compareAndSet succeed and makes a running loop stop at its
        // next check.
        countDownAllowed.getAndSet(true)
        gameJob?.cancel()
    }

    private fun startCountDown(seconds: Long) {
        // Nothing left to count, e.g. ripening time already passed.
        if (seconds <= 0L) {
            return
        }
        // If another start already claimed the flag, this call does nothing.
        if (!countDownAllowed.compareAndSet(true, false)) {
            return
        }
        var remainSeconds = seconds
        var count = 0L
        gameJob = GlobalScope.launch(Dispatchers.IO + CountDownExceptionHandler(CoroutineExceptionHandler)) {
            // Counts remainSeconds down to 0 inclusive, so seconds = 3 emits ticks with 3, 2, 1
            // and 0, while count rises from 0. At 0 it waits one second and refetches, and that
            // fetch decides whether a new countdown starts.
            while (!countDownAllowed.get() && remainSeconds >= 0) {
                "CountDown: running remainSeconds=$remainSeconds"
                mutableRewardEvents.emit(TickOneSecondEvent(count, remainSeconds, gardenInfoState.value))
                if (remainSeconds == 0L) {
                    delay(1000L)
                    requestGameInfo()
                }
                remainSeconds--
                count++
                delay(1000L)
            }
            // Frees the flag once the loop ends so a later start can run.
            countDownAllowed.getAndSet(true)
        }
    }

    fun setRipeningTime(value: Long) {
        // Copies the cached info with the new ripening time and a fresh timestamp; while the cache
        // is null it stays null.
        mutableGardenInfo.value?.copy(ripeningTimeS = value)
            ?.also { it.timestamp = System.currentTimeMillis() }
            .also { mutableGardenInfo.value = it }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so it logs exceptions escaping the
     * countdown coroutine.
     */
    private class CountDownExceptionHandler(key : CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("DataRepository", "startCountDown: ", exception)
        }
    }

    object GameLevelStore {
        private const val KEY = "key_mining_game_level"

        private val gameLevelKey
            get() = KEY + AuthSession.getUserId()

        fun getGameLevel(): Int {
            // Returns 0 when no level was saved for this user.
            return StorageManager.defaultStorage.getInt(gameLevelKey, 0)
        }

        fun saveGameLevel(gameLevel: Int) {
            StorageManager.defaultStorage.putInt(gameLevelKey, gameLevel)
        }

        /** Fetches the garden info again; requestGameInfo stores the level it carries. */
        suspend fun refreshGameLevel() {
            requestGameInfo()
        }
    }
}
