/*
 * Opens two invite-related screens from a Route: a withdraw web page whose address depends on the
 * environment, and a share dialog filled from the route's parameters.
 */
package app.resource

import com.quararo.game.game_redpackage.ui.dialog.InviteNewShareDialog
import com.quararo.game.game_redpackage.ui.dialog.NewUserInviteData
import app.common3.AppGlobals
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import app.route2.Route
import app.router.config.Router
object GameRedPackageRouter {
    
    val TAG = "GameRedpackageModule"
    
    fun openWithdrawPage(requireRoute: Route) {
        // 提现页面
        var h5Url = "https://h5.app.example/webview/page/social/view/invitation/withdraw/index.html"
        // When the test flag is on, the test host address replaces the default one before it is
        // put into the route.
        if (AppGlobals.isTestEnabled()) {
            // dev/test
            h5Url = "https://h5-test.app.example/webview/page/social/view/invitation/withdraw/index.html"
        }
        val route = Router.buildRoute("/webview")
        route.addParameter(
            "url", h5Url
        ).build()
    }
    
    fun showInviteShareDialog(requireRoute: Route) {
        LogFacade.info(TAG, "showInviteShareDialog:: requireRoute = $requireRoute")
        val title = requireRoute.getString("title")
        val desc = requireRoute.getString("desc")
        val url = requireRoute.getString("url")
        val appName = AppGlobals.getAppName()
        // The third field is always null. The last field is share text that inserts the app name
        // three times and the route's url once, on its own line.
        val newUserInviteData = NewUserInviteData(
            title,
            desc,
            null,
            url,
            "【${appName}】我在${appName}等你～点击链接下载\n${
                url
            }\n来${appName}和我一起K歌、一起开心消消乐～"
        )
        NavigatorHolder.showDialog(InviteNewShareDialog().apply {
            this.bindData(newUserInviteData)
        })
    }

}
