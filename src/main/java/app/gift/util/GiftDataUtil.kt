/*
 * Helpers for gift records: testing for a face-track bundle, turning HTML into display text,
 * checking whether a send targets the signed-in member, and resolving a bundle file name from a
 * gift id and price tiers. updateFaceTrackBundle ties these together. It builds a name with
 * getBundleFileName, which uses findPriceTier, asks GiftResUtil for an existing file at that name,
 * and writes the path back onto the gift's face data only when one is found.
 */
package app.gift.util

import android.os.Build
import android.text.Html
import android.text.TextUtils
import app.common.util.isNullish
import app.common3.AppGlobals
import app.gift.resource.GiftResUtil
import app.session.AuthSession
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend

/**
 * 礼物数据处理工具类
 */
object GiftDataUtil {

    /**
     * 判断 GiftSend 是否包含人脸追踪 Bundle 文件
     */
    fun GiftSend.hasFaceTrackBundle(): Boolean {
        return !effect?.faceTrackBundleFile.isNullish()
    }

    /**
     * 处理 HTML 文本内容
     */
    fun toHtmlText(content: String?): CharSequence {
        // A null or empty input returns an empty string without calling Html.
        if (TextUtils.isEmpty(content)) return ""

        // Compact mode needs API 24 or later; older devices fall back to the single-argument
        // legacy call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml(content)
        }
    }

    /**
     * 根据礼物 ID 和价格获取 Bundle 文件名
     */
    fun getBundleFileName(
        gift_id: Int,
        price: Int?,
        price_arr: Array<IntArray>?,
        faceTrackBundleFile: String?
    ): String {
        var name = ""
        // findPriceTier returns -1 for no match and 0 for the first tier, and the check below
        // accepts only index 1 and up. For example, id 7 with tiers [[0,100],[100,500]] gives
        // "svga_res/gift_id_7_1.bundle" for price 150, while price 50 leaves the name empty.
        val arrIndex= if (price != null) findPriceTier(price_arr, price) else 0
        if (price != null) {
            if (arrIndex > 0) {
                name = "svga_res/gift_id_${gift_id}_${arrIndex}.bundle"
            }
        }
        // An empty faceTrackBundleFile replaces any tiered result with the untiered name. A
        // non-empty one keeps the tiered or empty result.
        if (TextUtils.isEmpty(faceTrackBundleFile)) {
            name = "svga_res/gift_id_${gift_id}.bundle"
        }
        return name
    }

    /**
     * 判断礼物发送是否是向自己发送
     */
    fun GiftSend.isSelfTarget(): Boolean {
        val currentMember = AuthSession.getStore().getCurrentMember()
        // If both the target and the current member are missing, both ids are null and the
        // comparison returns true.
        return target?.id == currentMember?.id
    }

    /**
     * 匹配到具体价格区间
     */
    fun findPriceTier(price_arr: Array<IntArray>?, target: Int): Int {
        price_arr?.forEachIndexed { index, intArray ->
            if (intArray.size >= 2) {
                val min = intArray[0]
                val max = intArray[1]
                // The minimum is inclusive and the maximum exclusive, so [100,500] matches 100 but
                // not 500. Rows shorter than two values are skipped, and the first matching row
                // wins.
                if (target in min until max) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * 匹配人脸 face数据 Bundle 文件路径
     *
     * @param gift 礼物数据
     * @param price 礼物价格，用于匹配礼物动效文件
     */
    fun updateFaceTrackBundle(gift: Gift?, price: Int?) {
        // A null gift resolves with id 0, and nothing is written back because the assignment below
        // goes through gift?.face.
        val bundleFileName =
            getBundleFileName(
                gift?.id ?: 0,
                price,
                gift?.face?.price_arr,
                gift?.face?.faceTrackBundleFile
            )
        val bundleFilePath = GiftResUtil.getExistingFilePath(AppGlobals.appContext, bundleFileName)
        // The gift's file path is replaced only when the lookup returns a non-nullish path;
        // otherwise the previous value stays.
        bundleFilePath.takeIf { !it.isNullish() }?.let {
            gift?.face?.faceTrackBundleFile = it
        }
    }
}
