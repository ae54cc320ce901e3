package titlebar

import android.view.View

/**
 * The back and right buttons' clicks of a title bar (com.cydanix.msg.msg_api.view.TitleBarView).
 */
interface TitleBarListener {
    fun onLeftClick(view: View)

    fun onRightClick(view: View)
}
