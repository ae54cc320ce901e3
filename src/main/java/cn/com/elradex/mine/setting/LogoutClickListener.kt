/*
 * Stateless shared click listener that ignores the view and navigates back.
 */
package cn.com.elradex.mine.setting

import android.view.View
import app.router.config.Router
object LogoutClickListener : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        Router.back()
    }
}
