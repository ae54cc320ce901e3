/*
 * Scans the platform MediaCodecList for decoders, skipping encoders, that list a given MIME type.
 * For each one it derives size bounds from its video capabilities, and it can also check whether
 * one specific size is supported. The measurements are sent to ApmSdk tracking.
 * getMaxSupportedResolution returns a CodecCapability whose pairs have the same shape as the
 * parameters of reportMaxMinSupport. The codec list is rebuilt on every call, so nothing is cached
 * between calls.
 */
package app.spine

import android.media.MediaCodecList
import app.apm.ApmSdk
import app.log6.LogFacade

/**
 *   description : 检查当前设备是否支持 mp4 播放
 */
object Mp4CodecChecker {

    private val tag = "GiftMp4Checker"

    /**
     * 检查mp4的视频播放 编解码以及最大分辨率
     */
    @JvmStatic
    fun getMaxSupportedResolution(mimeType: String): CodecCapability {
        val codecCapability =  CodecCapability()
        var maxWidth = 0
        var maxHeight = 0
        // The minimums start high so the first matching decoder's lower bounds replace them.
        var minWidth = 100000
        var minHeight = 100000

        // If no decoder matches, the result carries max (0,0) and min (100000,100000), overwriting
        // CodecCapability's own defaults.
        var maxPair = Pair(maxWidth, maxHeight)
        var minPair = Pair(minWidth, minHeight)
        val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        for (codecInfo in codecList.codecInfos) {
            if (codecInfo.isEncoder) {
                continue
            }
            for (type in codecInfo.supportedTypes) {
                if (type.equals(mimeType, true)) {
                    val capabilities = codecInfo.getCapabilitiesForType(mimeType)
                    val videoCapabilities = capabilities.videoCapabilities
                    // Codecs without video capabilities, such as audio codecs, contribute nothing.
                    if (videoCapabilities != null) {
                        LogFacade.info(tag, "$mimeType Decoder: ${codecInfo.name}")
                        LogFacade.info(tag, "$mimeType Supported Width: ${videoCapabilities.supportedWidths}")
                        LogFacade.info(tag, "$mimeType Supported Height: ${videoCapabilities.supportedHeights}")
                        LogFacade.info(tag, "$mimeType Width Alignment: ${videoCapabilities.widthAlignment}")
                        LogFacade.info(tag, "$mimeType Height Alignment: ${videoCapabilities.heightAlignment}")
                        LogFacade.info(tag, "$mimeType Supported Frame Rates: ${videoCapabilities.supportedFrameRates}")

                        val upperWidth = videoCapabilities.supportedWidths.upper
                        val upperHeight = videoCapabilities.supportedHeights.upper
                        val lowerWidth = videoCapabilities.supportedWidths.lower
                        val lowerHeight = videoCapabilities.supportedHeights.lower

                      LogFacade.info(
                          tag,
                          "getMaxSupportedResolution::mimeType:$mimeType, " +
                              "isSupport = ${videoCapabilities.isSizeSupported(1500,1624)}, loop: " +
                              "upperWidth = $upperWidth, " +
                              "upperHeight = $upperHeight, " +
                              "lowerWidth = $lowerWidth, " +
                              "lowerHeight = $lowerHeight"
                      )
                        // The pair changes only when both dimensions grow. For example, with a
                        // current pair of (1920,1080), a decoder reporting (4096,1080) leaves it
                        // unchanged, because 1080 is not greater than 1080.
                        if (upperWidth > maxPair.first) {
                            if (upperHeight > maxPair.second) {
                                maxPair = Pair(upperWidth,upperHeight)
                            }
                        }
                        // The minimum pair likewise changes only when both lower bounds shrink
                        // together.
                        if (lowerWidth < minPair.first) {
                            if (lowerHeight < minPair.second) {
                                minPair = Pair(lowerWidth,lowerHeight)
                            }
                        }

                        // These per-axis extremes can disagree with the pairs, and they are used
                        // only in the log line below.
                        if (upperWidth > maxWidth) {
                            maxWidth = upperWidth
                        }
                        if (upperHeight > maxHeight) {
                            maxHeight = upperHeight
                        }
                        if (lowerWidth < minWidth) {
                            minWidth = lowerWidth
                        }
                        if (lowerHeight < minHeight) {
                            minHeight = lowerHeight
                        }
                    }
                }
            }
        }
        // Only the pairs are returned; the per-axis values are discarded after logging.
        codecCapability.mimeType = mimeType
        codecCapability.maxPair = maxPair
        codecCapability.minPair = minPair
       LogFacade.info(
            tag,
            "Max supported resolution for maxPair: $maxPair,minPair: $minPair, maxWidth: $maxWidth, maxHeight: $maxHeight, minWidth: $minWidth, minHeight: $minHeight"
        )
        return codecCapability
    }

    @JvmStatic
    fun isSizeSupported(codecMimeType :String, width: Int, height: Int) :Boolean{
        var supportFlag = false
        val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        for (info in codecList.codecInfos) {
            if (info.isEncoder) {
                continue
            }
            for (mediatype in info.supportedTypes) {
                if (mediatype.equals(codecMimeType, true)) {
                    val capabilities = info.getCapabilitiesForType(mediatype)
                    // Each matching decoder overwrites the flag, but the check below returns as
                    // soon as one decoder supports the size.
                    supportFlag = capabilities.videoCapabilities.isSizeSupported(width, height)
                }
                if(supportFlag) {
                    return supportFlag
                }
            }

        }
        // Reached only when no matching decoder supports the size, or when none matches at all,
        // giving false.
        return supportFlag
    }

    @JvmStatic
    fun reportMaxMinSupport (maxSupport :Pair<Int,Int>, minSupport :Pair<Int,Int>,codec :String?) {
        // Sizes are sent as strings joined with "*", for example (1920,1080) becomes "1920*1080";
        // a null codec is sent as "null".
        ApmSdk.getStorage().track("/device/mp4/support") {
            put("codec", codec.toString())
            put("maxSupport", "${maxSupport.first}*${maxSupport.second}")
            put("minSupport", "${minSupport.first}*${minSupport.second}")
            put("maxWidth", maxSupport.first.toString())
            put("maxHeight", maxSupport.second.toString())
            put("minWidth", minSupport.first.toString())
            put("minHeight", minSupport.second.toString())
        }
    }

    @JvmStatic
    fun reportMp4Support (
        path:String?,
        videoWidth :Int,
        videoHeight :Int,
        isSupport :Boolean,
        codec :String?
    ) {
        // A null path or codec is sent as the text "null".
        ApmSdk.getStorage().track("/gift/mp4/support") {
            put("codec", codec.toString())
            put("videoWidth", videoWidth.toString())
            put("videoHeight", videoHeight.toString())
            put("isSupport", isSupport.toString())
            put("path", path.toString())
        }
    }


}
