/*
 * Stateless click handler that opens the /dev/config route with no extras; settings binds it to
 * the title.
 */
package cn.com.elradex.mine.setting

import android.view.View
import app.router.config.Router
object DevConfigClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Router.navigate("/dev/config")
    }
}
