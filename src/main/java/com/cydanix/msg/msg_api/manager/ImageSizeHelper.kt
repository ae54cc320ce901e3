/*
 * Holds one shared, lazily created instance of an image URL helper. One check accepts links
 * containing ".gif" or links whose host matches a fixed domain. The other check reads positive w
 * and h query values from URLs carrying a specific source tag and applies them to an ImageView's
 * layout params, converted from dp. applySizeFromUrl keeps the text after the first '?', matches
 * the tag case-insensitively, and uses parseQueryParams to split that text on '&' and '='.
 */
package com.cydanix.msg.msg_api.manager

import android.text.TextUtils
import android.widget.ImageView
import com.cydanix.dp2px
import java.util.Locale

class ImageSizeHelper {

    companion object {
        private val instance: Lazy<ImageSizeHelper> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                ImageSizeHelper()
            }
        val TAG: String = ImageSizeHelper::class.java.simpleName
        fun getLazyInstance(): Lazy<ImageSizeHelper> {
            return instance
        }

        fun getInstance(): ImageSizeHelper {
            return instance.value
        }
    }

    /**
     * 判断是否为微闪图片地址
     */
    fun isWeshineImageUrl(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        // A URL containing ".gif" anywhere is accepted before its host is checked.
        if (url!!.contains(other = ".gif")) {
            return true
        }
        val splits = url.split("/")
        if (splits.size > 3) {
            // 判断是否为微闪域名
            return splits[2].contains(other = "weshineapp.com")
        }
        return false
    }

    /**
     * 检测url中是否带有尺寸参数，有则解析并应用到对应的ImageView上
     */
    fun applySizeFromUrl(view: ImageView?, url: String?) {
        // If the URL has no '?', substringAfter returns the whole URL, so the tag is searched in
        // all of it.
        val imgUri = url?.substringAfter(delimiter = "?") ?: return
        if (imgUri.isEmpty()) {
            return
        }
        // 判断图片地址是否带有指定来源标记
        val hasSourceTag = imgUri.lowercase(Locale.getDefault()).contains(other = "source=daltavia")
        if (hasSourceTag) {
            val queryParams = parseQueryParams(imgUri)
            val w = queryParams["w"]?.toFloatOrNull() ?: 0f
            val h = queryParams["h"]?.toFloatOrNull() ?: 0f
            // The view keeps its size unless both values parse as numbers above zero.
            if (w > 0 && h > 0) {
                view?.layoutParams?.width = dp2px(w)
                view?.layoutParams?.height = dp2px(h)
            }
        }
    }

    fun parseQueryParams(uri: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        val splits = uri.split("&")
        if (splits.isEmpty()) {
            return params
        }
        splits.forEach {
            // Pairs without exactly one '=' are dropped, and a repeated key keeps its last value.
            val item = it.split("=")
            if (item.size == 2) {
                params[item[0]] = item[1]
            }
        }
        return params
    }
}
