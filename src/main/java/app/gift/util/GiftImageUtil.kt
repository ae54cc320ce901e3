/*
 * Rewrites image URLs by adding image-processing suffixes. getCircleImageUrl appends a
 * circular-crop query parameter. getResizedImageUrl replaces the part after "@" with a size
 * suffix, but only for URLs that contain the domain or a "@!normal" marker, and it adds blur
 * parameters for "@!checking" URLs.
 */
package app.gift.util

import app.common.util.isNullish
import app.log6.LogFacade

/**
 * 图片 URL 工具类
 */
object GiftImageUtil {

    /**
     * 获取圆形图片 URL（阿里云 OSS 图片裁剪）
     */
    @JvmStatic
    fun getCircleImageUrl(url: String?): String? {
        LogFacade.info("GiftImageUtil", "getImageUrlWithCircle :: url = $url")
        // A URL that already carries x-oss-process is returned unchanged, so calling this twice
        // does not add a second parameter.
        if (url.isNullish() || url == null || url.contains("x-oss-process")) {
            return url
        }
        var iconUrl: String = url
        if (iconUrl.contains("@")) {
            // Keeps only the text before the first "@", dropping any existing style suffix; for
            // example, "a.png@!normal" becomes "a.png".
            val atArr = iconUrl.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            iconUrl = atArr[0]
        }
        //用于头像圆形切割的OSS参数
        val circleRadius = "400"
        val circleParamOSS = "x-oss-process=image/circle,r_$circleRadius/format,png"
        // Uses "&" when a query already exists, so "a.png?v=2" becomes
        // "a.png?v=2&x-oss-process=image/circle,r_400/format,png".
        iconUrl = if (iconUrl.contains("?")) {
            "$iconUrl&$circleParamOSS"
        } else {
            "$iconUrl?$circleParamOSS"
        }
        return iconUrl
    }

    /**
     * 获取压缩后的图片 URL
     */
    @JvmStatic
    fun getResizedImageUrl(url: String?, width: Int, height: Int): String? {
        if (url.isNullish()) return url
        var imageUrl = url

        // URLs matching neither the domain nor "@!normal" skip both rewrites and are returned as
        // given.
        if (url != null && (url.contains("daltavia.me") || url.contains("@!normal"))) {
            if (!url.contains("checking")) {
                val atArr = url.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (atArr.isNotEmpty()) {
                    imageUrl = atArr[0]
                    // For width 200 and height 100 the result is "a.jpg@1c_1e_200w_100h". With
                    // height 0 it is "a.jpg@200w", and with both values zero it is the bare base.
                    return if (height > 0) {
                        imageUrl +
                                "@1c_1e_" +
                                (if (width > 0) "${width}w_" else "") +
                                "${height}h"
                    } else {
                        imageUrl + (if (width > 0) "@${width}w" else "")
                    }
                }
            }

            // Reached only for URLs that contain "checking". For width 200 and height 100 the
            // result is "a.jpg@200w_100h_1e_1c_25-25bl", while a "checking" URL without
            // "@!checking" falls through unchanged.
            if (url.contains("@!checking")) {
                val atArr = url.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                imageUrl = atArr[0]
                imageUrl = if (height > 0) {
                    (imageUrl +
                            "@" +
                            (if (width > 0) "${width}w_" else "") +
                            "${height}h_1e_1c_25-25bl")
                } else {
                    (imageUrl +
                            "@" +
                            (if (width > 0) "${width}w_" else "") +
                            "1e_1c_25-25bl")
                }
                return imageUrl
            }
        }
        return url
    }
}
