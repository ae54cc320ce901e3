/*
 * Stateless click handler that routes to /update/check_version and passes is_user_active as the
 * string "1", not as a number.
 */
package cn.com.elradex.mine.setting

import android.view.View
import app.router.config.Router
object VersionCheckClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Router.build("/update/check_version")
            .withString(
                "is_user_active",
                "1"
            ).navigate()
    }
}
