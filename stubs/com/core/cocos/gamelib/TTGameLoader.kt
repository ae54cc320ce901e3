// Stand-in for the Cocos game library's loader (the Cocos game SDK and its runtime are not on Maven
// Central): loadGame puts a plain game, one solid view, into the container, reports its load and launch,
// and hands the host's lifecycle to the given observer; unloadGame takes the view out again and reports
// the game's end. It downloads nothing.
package com.core.cocos.gamelib

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.core.cocos.gamelib.interfaces.IGameLoadProcess

class TTGameLoader private constructor() {
    private var gameView: View? = null
    private var process: IGameLoadProcess? = null
    private var observer: LifecycleObserver? = null

    fun loadGame(context: Context, container: ViewGroup, process: IGameLoadProcess, observer: LifecycleObserver) {
        unloadGame(context)
        val view = View(context)
        view.setBackgroundColor(Color.rgb(40, 120, 200))
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        gameView = view
        this.process = process
        this.observer = observer
        (context as? LifecycleOwner)?.lifecycle?.addObserver(observer)
        process.onGameLoadSuccess("loaded")
        process.onGameLaunchSuccess("launched")
    }

    fun unloadGame(context: Context) {
        val view = gameView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        observer?.let { (context as? LifecycleOwner)?.lifecycle?.removeObserver(it) }
        process?.onGameEnd("unloaded")
        gameView = null
        process = null
        observer = null
    }

    companion object {
        private val instance = TTGameLoader()

        @JvmStatic
        fun getInstance(): TTGameLoader = instance
    }
}
