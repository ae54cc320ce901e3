package app.base.live.room.effect.svga

import android.content.Context
import app.gift.resource.GiftResUtil

/** Finds the local file of a named SVGA effect (avatar frames and the like). */
object SvgaHelper {

    /** The downloaded file of svgaName under svga_res, or "" when it is not on disk (or no name). */
    @JvmStatic
    fun resolvePath(context: Context?, svgaName: String?): String {
        if (svgaName.isNullOrEmpty()) return ""
        return GiftResUtil.getSvgaFilePath(context, svgaName)
    }
}
