/*
 * Chooses which variant of a gift effect zip to download, low-resolution, H265 or the original,
 * and the digest that goes with it. Each choice combines the remote gift config, HEVC decoder
 * availability and a codec size probe cached in lowResolutionDevice. The URL and digest getters
 * run the same ordered checks, so they pick the same variant while the config stays unchanged. The
 * URL is passed through DomainUtil.rewriteResUrl, and an empty string is passed when nothing
 * qualifies.
 */
package app.gift.resource

import app.common.util.isNullish
import app.common3.HevcSupport
import app.config5.VideoCodec
import app.config6.ConfigManager
import app.domain2.DomainUtil
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.spine.Mp4CodecChecker
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.gift.common.bean.GiftResCompatDownloadBean
import gift.apm.GiftApmReporter

/**
 * 控制 H265 是否需要下載。
 *
 */
object H265DownloadHelper {

    private val TAG = "H265DownloadHelper"

    /**
     * Null until the first isLowResolutionDevice call stores the probe result.
     */
    private var lowResolutionDevice: Boolean? = null

    fun isH265Supported():Boolean{
        return isH265CodecAllowed() && HevcSupport.isHevcDecoderAvailable()
    }

    private fun isH265CodecAllowed(): Boolean {
        val gift_videoCodec_switch =
            ((ConfigManager.activeConfigRef.get() as AppConfiguration?)?.tt_gift_config)?.videoCodecType
        // H265 is allowed when the config, its gift section or videoCodecType is missing, or when
        // videoCodecType equals VideoCodec.H265.name. Any other value turns it off.
        if (gift_videoCodec_switch != null &&
            ((ConfigManager.activeConfigRef.get() as AppConfiguration?)?.tt_gift_config)?.videoCodecType != VideoCodec.H265.name
        ) {
            return false
        }

        return true
    }

    fun isSupportLowResolutionEffects(): Boolean {
        // A missing config or flag counts as not supported.
        val isSupport = ((ConfigManager.activeConfigRef.get() as AppConfiguration?)?.tt_gift_config)?.support_low_resolution_effects ?: false
        return isSupport
    }

    /**
     * 評估可下載的禮物版本。
     *
     * 禮物特效版本優先順序（高到低）：
     * 1. 低解析度（mobile 版）
     * 2. H265（高品質，且裝置支援 H265 解碼）
     * 3. 原版
     */
    fun isDownloadable(res: GiftResCompatDownloadBean?): Boolean {
        // A null res gives three null URLs, so the result is false.
        return hasDownloadableUrl(
            h264Url = res?.url ,
            h265Url = res?.h265Url,
            lowResUrl = res?.lower_url
        )
    }



    /**
     * 依照優先順序取得最高支援品質的下載 URL。
     *
     * 禮物特效選擇優先順序（高到低）：
     * 1. 低解析度（mobile 版）
     * 2. H265（高品質，且裝置支援 H265 解碼）
     * 3. 原版
     */
    fun getUrlForDownload(res: GiftResCompatDownloadBean?): String {
        val isDownloadable = isDownloadable(res)
        val resultUrl = if (isDownloadable) {
            if (canDownloadLowResolution(res?.lower_url)) {
                res?.lower_url // 優先嘗試低解析度
            } else if (canDownloadH265(res?.h265Url)) {
                res?.h265Url // 其次嘗試 H265
            } else {
                // Reached only when the first two checks fail while isDownloadable was true, so
                // this url passed the https and ".zip" checks.
                res?.url // 最後使用原版
            }
        } else {
            null
        }
        return DomainUtil.rewriteResUrl(resultUrl ?: "")
    }

    fun getDigestForDownload(res: GiftResCompatDownloadBean?): String? {
        val isDownloadable = isDownloadable(res)
        val urlDigest = if (isDownloadable) {
            if (canDownloadLowResolution(res?.lower_url)) {
                res?.lower_digest // 優先嘗試低解析度
            } else if (canDownloadH265(res?.h265Url)) {
                res?.h265Digest // 其次嘗試 H265
            } else {
                res?.digest // 最後使用原版
            }
        } else {
            null
        }
        return urlDigest
    }

    private fun hasDownloadableUrl(
        h264Url: String?,
        h265Url: String?,
        lowResUrl:String?
    ): Boolean {
        return canDownloadLowResolution(lowResUrl) || canDownloadH265(h265Url) || (!h264Url.isNullOrEmpty() && h264Url.startsWith("https://") && h264Url.endsWith(".zip"))
    }


    private fun canDownloadH265(h265Url: String?): Boolean {
       return isH265CodecAllowed() && !h265Url.isNullish() && h265Url?.startsWith("https://") == true && h265Url?.endsWith(".zip") == true && HevcSupport.isHevcDecoderAvailable()
    }

    fun canDownloadLowResolution(lowUrl: String?): Boolean {
        // The config flag, the device probe and the URL shape must all hold. A device that passes
        // both size checks does not get the low-resolution file, even when its URL is present.
        return isSupportLowResolutionEffects() && isLowResolutionDevice() && !lowUrl.isNullish() && lowUrl?.startsWith("http") == true && lowUrl?.endsWith(".zip") == true
    }


    /**
     * 檢查手機硬體支援（僅第一次檢查，後續使用快取結果）
     */
    fun isLowResolutionDevice(): Boolean {
        if (lowResolutionDevice == null) {
            val isLowResolutionWidth = Mp4CodecChecker.isSizeSupported("video/avc", 1500, 1624)
            val isLowResolutionHeight = Mp4CodecChecker.isSizeSupported("video/hevc", 1500, 1624)
            // The device counts as low-resolution when either codec cannot handle the 1500 by 1624
            // size. For example, avc supported and hevc not gives true.
            lowResolutionDevice = !isLowResolutionWidth || !isLowResolutionHeight
            log("isLowResolutionDevice:: isVideoSizeSupportH264:$isLowResolutionWidth, isVideoSizeSupportH265:$isLowResolutionHeight,isLowResolutionDevice:${lowResolutionDevice.toString()}")
            // The report is sent together with filling the cache, while the cached value was still
            // null.
            GiftApmReporter.reportLowResolution(isLowResolutionWidth, isLowResolutionHeight, lowResolutionDevice ?: false)
        }
        return lowResolutionDevice ?: false
    }

    private fun log(message: String) {
        // When getService returns null the message is dropped.
        LogManager.getService(LogWriter::class.java)?.i(TAG, message)
    }
}
