package msg.api.listener

import android.view.View

/** Clicks on the conversation title bar. */
interface TitleBarListener {
    fun onClickLeftImg(view: View)
    fun onClickRightImg(view: View)
    fun onClickAvatar(view: View)
    fun onClickTitle(view: View)
}
