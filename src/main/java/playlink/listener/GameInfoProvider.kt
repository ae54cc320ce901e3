/*
 * Supplies a game with user, room and current-round data as string-keyed maps, and lets it
 * intercept WebView resource requests and serve proxied responses.
 */
package playlink.listener

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.telnolio.playlink.models.GamePackage

interface GameInfoProvider {
    /**
     * 获取用户信息
     */
    fun getUserInfo(gamePackage: GamePackage? = null): HashMap<String, Any>

    /**
     * 获取房间信息
     */
    fun getRoomInfo(): HashMap<String, Any>

    /**
     * 获取当前对局信息
     */
    fun getGameRoundInfo(): HashMap<String, Any>

    /**
     * 是否拦截请求
     */
    fun shouldInterceptRequest(request: WebResourceRequest?): Boolean {
        // Defaults to false, so no request is intercepted unless an implementation overrides this.
        return false
    }

    /**
     * 请求拦截
     */
    fun getResponseByProxy(request: WebResourceRequest?): WebResourceResponse? {
        return null
    }
}
