/*
 * Mounts a web game fragment inside a host fragment's child fragment manager, tears it down again,
 * and reports each step to one shared view model. attach stores the game id and tears down any
 * existing game through initialize. It then creates a fresh TTWebGameFragment bound to the view
 * model, adds or shows it in the container, tracks the event and sends a loaded action. initialize
 * removes the fragment, clears the game, host and id fields, and sends a not-loaded action.
 * notifyUserSpeakChanged forwards speaker ids only while a fragment is added.
 */
package misanix.engine

import android.content.Context
import androidx.fragment.app.Fragment
import app.attrs.EngineLoggerHolder
import app.game.bean.GameEngineStartBean
import app.game.util.GameActionTracker
import app.misanix.api.MisaNixListener
import app.misanix.vm.MisaNixGameEngineViewModel
import com.core.cocos.game_engine_misanix.ui.TTWebGameFragment
import misanix.action.MisaNixActionGameLoad

class MisaNixGameEngineImpl : MisaNixListener {
    private val tag = "MisaNixGameEngineImpl"
    /**
     * Created once per engine and returned by getScope; every game fragment created here gets this
     * same instance, so load actions stay on one channel across reloads.
     */
    private val viewModel = MisaNixGameEngineViewModel()

    private var gameId: String? = null
    private var hostFragment: Fragment? = null
    private var gameFragment: TTWebGameFragment? = null

    override fun getScope(): MisaNixGameEngineViewModel {
        return viewModel
    }

    override fun attach(gameStartBean: GameEngineStartBean) {

        EngineLoggerHolder.engineLogger.i(
            tag,
            "loadGame::gameId=${gameStartBean.game_id}, roomId=${gameStartBean.room_id}，mTTWebGameFragment != null ${gameFragment != null}"
        )

        gameId = gameStartBean.game_id

        // Tears down a previously attached game first, so at most one game fragment is held at a
        // time.
        if (gameFragment != null) {
            initialize(null)
        }

        // A missing fragment, child fragment manager or container ends attach here, with no
        // fragment added, no tracking event and no load action sent.
        hostFragment = gameStartBean.fragment ?: return
        val childFragmentManager = hostFragment?.childFragmentManager ?: return
        val container = gameStartBean.game_container ?: return

        // Null ids are passed to createInstance as empty strings.
        val actualGid = gameStartBean.game_id ?: ""
        val actualRid = gameStartBean.room_id ?: ""
        gameFragment = TTWebGameFragment.createInstance(actualGid, actualRid)
        gameFragment?.setViewModel(viewModel)
        // Records which branch below ran, and is reported as isFirstAdd in the tracking event.
        var isFirstAdd = false

        gameFragment?.let {
            if (it.isAdded) {
                EngineLoggerHolder.engineLogger.i(tag, " loadGame: isAdd show")
                childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    .show(it)
                    .commit()
            } else {
                isFirstAdd = true
                EngineLoggerHolder.engineLogger.i(tag, " loadGame: isNotAdd add")
                // commit is asynchronous, so the fragment may not be attached yet when the load
                // action below is sent.
                childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    .add(container.id, it, "tt_web_game")
                    .commit()
            }
        }

        // 统计加载事件
        GameActionTracker.apmCommonGameAction(
            "web_center",
            gameStartBean.game_id,
            "loadGame"
        ) {
            it.put("isFirstAdd", isFirstAdd.toString())
        }
        // Sent on both the show and the add path.
        viewModel.sendMisaNixActionGameLoad(MisaNixActionGameLoad(true))
    }


    override fun initialize(context: Context?) {
        EngineLoggerHolder.engineLogger.i(tag, "unloadGame")

        // Removal needs the host's child fragment manager; without a host, only the fields below
        // are reset.
        if (hostFragment != null) {
            try {
                val fragmentManager = hostFragment?.childFragmentManager
                gameFragment?.let { fragment ->
                    if (gameFragment != null) {
                        // commitAllowingStateLoss lets the removal go ahead after the host has
                        // saved its state, where commit would throw.
                        fragmentManager
                            ?.beginTransaction()
                            ?.remove(fragment)
                            ?.commitAllowingStateLoss()
                    }

                    GameActionTracker.apmCommonGameAction("web_center", gameId, "unLoadGame")
                }
            } catch (e: Exception) {
                // Errors are logged and swallowed, so the fields below are still reset.
                EngineLoggerHolder.engineLogger.e(tag, "unloadGame remove fragment error: ${e.message}")
            }
        }
        gameFragment = null
        hostFragment = null
        gameId = null

        // Sent on every call, even when no game was attached.
        viewModel.sendMisaNixActionGameLoad(MisaNixActionGameLoad(false))
    }

    override fun notifyUserSpeakChanged(speakIds: ArrayList<String>) {
        // While the fragment is not added, the speaker list is dropped.
        if (gameFragment?.isAdded == true) {
            gameFragment?.notifyUserSpeakChanged(speakIds)
        }
    }

}
