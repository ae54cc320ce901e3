package cn.com.elradex.mine.setting

import android.view.View
import app.router.config.Router
/**
 * Stateless singleton. Every click opens a new MineAccountSecurityFragment and ignores the clicked
 * view.
 */
object OpenSecurityClickListener : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        Router.open(MineAccountSecurityFragment.create())
    }
}
