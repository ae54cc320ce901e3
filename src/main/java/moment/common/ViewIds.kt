package moment.common

import android.view.View

/** The view ids the video player manager gives its normal and full-screen player views. */
object ViewIds {
    val normalPlayerId = View.generateViewId()
    val fullscreenPlayerId = View.generateViewId()
}
