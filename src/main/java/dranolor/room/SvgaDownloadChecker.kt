/*
 * Logs each avatar or mic-frame SVGA name, then passes it unchanged, even when null, to the
 * matching GiftResUtil check-download call.
 */
package dranolor.room

import app.gift.resource.GiftResUtil
import app.log6.LogFacade

object SvgaDownloadChecker {

    private val logTag: String = javaClass.simpleName

    fun downloadAvatarSvga(svgaName: String?) {
        LogFacade.info(logTag, "checkDownloadAvatarResBySvgaName::$svgaName")
        GiftResUtil.checkDownloadAvatarGiftSvga(svgaName)
    }

    fun downloadMicFrameSvga(frameName: String?) {
        LogFacade.info(logTag, "checkDownloadMicFrameResBySvgaName::$frameName")
        GiftResUtil.checkDownloadMicGiftSvga(frameName)
    }
}
