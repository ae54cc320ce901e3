/*
 * Configures navigation to a new LoginGuideFragment with the clear-top flag set, and is passed
 * around as a function value.
 */
package cn.com.elradex.ui.kickout

import cn.com.elradex.login.api.mvp.view.LoginGuideFragment
import core.app.common.base.navigation.AnalyticsUtil
object LoginGuideSetup : (AnalyticsUtil.Config) -> Unit {

    override fun invoke(config: AnalyticsUtil.Config) {
        config.setFragment(LoginGuideFragment())
        config.setClearTop(true)
    }
}
