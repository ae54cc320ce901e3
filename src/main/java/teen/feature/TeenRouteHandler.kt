/*
 * Turns router routes into calls on the help-page openers and into a teen-mode reminder dialog. It
 * reads the optional "ignore_appeal" and "source" values from the route, defaults source to an
 * empty string, and uses the app-wide context.
 */
package teen.feature

import app.config6.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.member.setting.dialog.TeenRemindDialog
import app.dranolor.dialog.NavigatorHolder
import app.dialog2.ShowInterval
import app.common3.AppGlobals
import app.route2.Route
object TeenRouteHandler {
  // 打开客服webview
  fun openCustomerServiceRoute(route: Route) {
    val ignoreAppeal = route.getBoolean("ignore_appeal")
    val source = route.getString("source") ?: ""
    CustomerServiceLauncher.openCustomerServiceWebView(
      context = AppGlobals.appContext,
      ignoreAppeal = ignoreAppeal,
      source = source
    )
  }

  fun openAppealRoute(route: Route) {
    CustomerServiceLauncher.openAppealWebView()
  }

  fun openOnlineServiceRoute(route: Route) {
    val source = route.getString("source") ?: ""
    val config = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
    val useKefuWebView = config?.tt_ab_switch?.enable_direct_jump_kefu == true
    if (useKefuWebView) {
      CustomerServiceLauncher.openOnlineService(source)
    } else {
      CustomerServiceLauncher.openCustomerServiceWebView(
        context = AppGlobals.appContext,
        ignoreAppeal = false,
        source = source
      )
    }
  }

  // 展示青少年模式提醒弹窗
  fun openTeenRemindRoute(route: Route) {
    // The route is not read; the dialog is shown with a new ShowInterval whose maxCount is 0.
    NavigatorHolder.showDialog(TeenRemindDialog(), interval = ShowInterval().apply { maxCount = 0 })
  }
}
