package app.media.svga.core.preload

import app.gift.resource.GiftResUtil

/** Fetches named SVGA effects ahead of use, so a later bind finds them on disk. */
object SvgaPreloader {

    /** Starts the download of svgaName when it is not on disk yet; nothing for an empty name. */
    @JvmStatic
    fun preload(svgaName: String?) {
        if (svgaName.isNullOrEmpty()) return
        GiftResUtil.checkDownloadAvatarGiftSvga(svgaName)
    }
}
