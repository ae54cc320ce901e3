// Stand-in for the PlayLink web-game SDK's engine (the SDK and its web game runtime are not on Maven
// Central). loadGame puts a plain game into the host's container: one solid view that reports its
// loading, load, launch and play to the config's event listener; a tap on it is the player joining
// the game's team (the uid the info provider gives). It downloads nothing and reaches no server.
package com.telnolio.playlink.core

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class GameEngine private constructor(
    private val fragmentRef: WeakReference<Fragment>,
    @IdRes private val containerId: Int,
    private val config: PlayLinkConfig
) {
    private val main = Handler(Looper.getMainLooper())

    fun loadGame(addToBackStack: Boolean = false): Boolean {
        val host = fragmentRef.get() ?: return false
        val container = host.view?.findViewById<ViewGroup>(containerId) ?: return false
        val events = config.gameEventListener
        val view = View(host.requireContext())
        view.setBackgroundColor(Color.rgb(21, 101, 192))
        view.setOnClickListener {
            val uid = config.gameProviderListener.getUserInfo()["uid"]?.toString() ?: ""
            events?.onPlayerJoinTeam(uid, 0)
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        events?.onGameLoading()
        main.post {
            events?.onGameLoaded()
            events?.onGameLaunch()
            events?.onGamePlaying()
        }
        return true
    }

    /** The plain game needs none of the app's events. */
    fun sendCustomEvent(type: String, params: String? = null, callbackId: Int = 0) {
    }

    companion object {
        fun create(context: Context, fragment: Fragment, @IdRes containerId: Int, config: PlayLinkConfig): GameEngine {
            return GameEngine(WeakReference(fragment), containerId, config)
        }
    }
}
