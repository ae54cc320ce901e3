/*
 * Loads a mesh game into a host fragment and unloads it again, publishing the load state through a
 * view model that callers read as pageData. attach runs on a global coroutine scope. It first
 * unloads any previous game through initialize, then fetches the game list and finds the requested
 * id. It then adds a new H5 fragment into the given container and sends a load event. initialize
 * removes the H5 fragment while the host is added, clears all fields and sends an unload event. A
 * missing list, match, host fragment or container ends attach early with no load event.
 */
package com.cydanix.game.mesh

import android.content.Context
import androidx.fragment.app.Fragment
import app.api4.RetrofitProvider
import app.attrs.engineLogger
import app.game.bean.GameEngineStartBean
import app.game.util.GameActionTracker
import app.game.util.GlobalScopeHolder
import kotlinx.coroutines.launch
import app.mesh.action.MeshActionGameLoad
import app.mesh.MeshGameApi
import app.picker.source.PageDataSource
import mesh.viewmodel.MeshGameEngineViewModel

class MeshGameEngineImpl : PageDataSource {
    private var h5Fragment: MeshGameH5Fragment? = null
    /**
     * Created once per engine and returned as pageData, so one observer sees both load and unload
     * events across repeated attaches.
     */
    private val eventBus = MeshGameEngineViewModel()
    private var fragment: Fragment? = null
    private var gameId: String? = null
    private val logTag = "MeshGameEngineImpl"

    override val pageData: MeshGameEngineViewModel
        get() = eventBus
    override fun attach(gameStartBean: GameEngineStartBean) {
        GlobalScopeHolder.scope.launch {
            engineLogger.i(logTag, "loadGame: gameId:${gameStartBean.game_id}, room_id:${gameStartBean.room_id}")
            // Set before the lookup, so an unload after a failed attach still reports this id to
            // the tracker.
            gameId = gameStartBean.game_id
            if (h5Fragment != null) {
                initialize(null) // 如果已经存在则先销毁原来的Fragment
            }
            val meshGameApi = RetrofitProvider.instance.getInstanceForClass(MeshGameApi::class.java)
            // A null response or null data returns from the coroutine after the earlier unload,
            // leaving no game loaded.
            val meshGameListBean = meshGameApi.getGameList()?.data ?: return@launch
            val mutableList = meshGameListBean.meshGameList ?: return@launch
            val meshGame =
                mutableList.find { it.gameId == (gameStartBean.game_id?.toLongOrNull() ?: -1) } ?: return@launch
            val loadF = gameStartBean.fragment ?: return@launch
            // The host is stored before the container check, so a missing container leaves
            // fragment set while h5Fragment stays null.
            this@MeshGameEngineImpl.fragment = loadF
            val fm = this@MeshGameEngineImpl.fragment?.childFragmentManager ?: return@launch
            val container = gameStartBean.game_container ?: return@launch
            h5Fragment = MeshGameH5Fragment.newInstance(meshGame)
            // Tells the tracker whether this attach added the fragment (true) or only showed an
            // existing one (false).
            var isFirstAdd = false
            h5Fragment?.let { fragment ->
                if (fragment.isAdded) {
                    engineLogger.i(logTag, " loadGame: isAdd show")
                    fm.beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .show(fragment)
                        .commit()
                } else {
                    isFirstAdd = true
                    engineLogger.i(logTag, " loadGame: isNotAdd add")
                    fm.beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .add(container.id, fragment, "h5_game_mesh")
                        .commit()
                }
            }

            GameActionTracker.apmCommonGameAction("mesh", gameStartBean.game_id, "loadGame") {
                it.put("isFirstAdd", isFirstAdd.toString())
            }
            // Sent only after both the transaction commit and the tracker call, and only when
            // every lookup above succeeded.
            eventBus.sendMeshActionGameLoad(MeshActionGameLoad(true))
        }
    }

    override fun initialize(context: Context?) {
        engineLogger.i(logTag, "unloadGame")
        fragment?.apply {
            if (isAdded) {
                h5Fragment?.let {
                    // commitAllowingStateLoss lets the removal go through even after the host has
                    // saved its state, where commit would throw.
                    childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                    GameActionTracker.apmCommonGameAction("mesh", gameId, "unLoadGame")
                }
            }
        }
        // Cleared even when the host is not added, so the next attach starts from an empty state.
        h5Fragment = null
        fragment = null
        gameId = null
        eventBus.sendMeshActionGameLoad(MeshActionGameLoad(false))
    }
}
