package cn.com.elradex.mine.setting

import android.view.View
import lib.base.core.navigation.router.Router

/**
 * Only calls Router.back(), whatever view was clicked.
 */
object CancelClickListener : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        Router.back()
    }
}
