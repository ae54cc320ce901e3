package feature.audio.main.manager

import android.view.View
import android.widget.ImageView
import app.image2.ImageLoader
import app.util.StringUtils

/** The interest-ball room's background: the room's picture under a dark cover, or the plain room colour. */
class BackgroundController(private val bgView: ImageView?, private val bgCover: View?) {
    private var shownUrl: String? = null

    fun updateBackground(url: String?, roomId: String?) {
        if (url == shownUrl) return
        shownUrl = url
        val hasPicture = !StringUtils.isEmpty(url)
        bgCover?.visibility = if (hasPicture) View.VISIBLE else View.GONE
        bgView?.let { if (hasPicture) ImageLoader.load(it, url, -1, false) else it.setImageDrawable(null) }
    }
}
