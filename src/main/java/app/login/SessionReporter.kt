/*
 * Each call puts the current session user id and the app's version name into two APM parameters.
 */
package app.login

import android.content.Context
import app.apm.ApmSdk
import app.session.AuthSession
import app.util7.AppUtils

/**
 * 登录会话上报：登录后记录一次用户与版本。
 */
object SessionReporter {

    @JvmStatic
    fun report(context: Context) {
        ApmSdk.putParam("session_uid", AuthSession.userId)
        ApmSdk.putParam("session_version", AppUtils.getVersionName(context))
    }
}
