/*
 * init hands AuthSession's user id to ApmSdk, turning a null id into an empty string. release sets
 * the id to an empty string.
 */
package app.monitor7

import android.content.Context
import app.apm.ApmSdk
import app.session.AuthSession

/**
 * 登录后把当前用户交给 APM，登出时清掉。
 */
object ApmInitializer {

    @JvmStatic
    fun init(context: Context) {
        ApmSdk.setUserId(AuthSession.userId.orEmpty())
    }

    @JvmStatic
    fun release() {
        ApmSdk.setUserId("")
    }
}
