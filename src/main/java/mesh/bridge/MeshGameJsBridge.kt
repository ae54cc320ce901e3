/*
 * Receives calls from a page's JavaScript, logs each string argument and hands it unchanged to the
 * matching MeshGame method.
 */
package mesh.bridge

import android.webkit.JavascriptInterface
import com.cydanix.game.mesh.MeshGame

internal class MeshGameJsBridge(private val meshGame: MeshGame) {

    /**
     * Only methods with this annotation can be reached from JavaScript, and the web view calls
     * them on its own background thread rather than the main thread.
     */
    @JavascriptInterface
    fun destroy(params: String) {
        log("destroy param:" + params)
        meshGame.exitGame(params)
    }

    @JavascriptInterface
    fun gameLoaded(params: String) {
        log("gameLoaded param:" + params)
        meshGame.onGameLoaded(params)
    }
    
    @JavascriptInterface
    fun gameRecharge(params: String) {
        log("gameRecharge param:" + params)
        meshGame.requestRecharge(params)
    }
    
    @JavascriptInterface
    fun getConfig(params: String?) {
        log("getConfig param:" + params)
        meshGame.requestGameConfig(params)
    }
    
    @JavascriptInterface
    fun sendGameAction(params: String) {
        log("sendGameAction param:" + params)
        meshGame.sendGamCallback(params)
    }

    private fun log(msg: String) {
        MeshGame.logDebug("MeshGameJsBridge " + msg)
    }

}
