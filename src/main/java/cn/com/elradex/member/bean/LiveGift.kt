/*
 * Describes one gift with its price, images, description text and colors, a send count and
 * optional face data. Gifts compare by id alone.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
class LiveGift : BaseBean() {
    class FaceData : BaseBean() {
        var price_arr: Array<IntArray>? = null
        var faceTrackBundleFile: String? = null
        var destroyFaceDelay: Long = 5000 // 礼物销毁的延迟时间，毫秒
    }

    @JvmField var id = 0
    @JvmField var child_id = 0
    @JvmField var name: String? = null

    // 礼物价格
    @JvmField var price = 0
    @JvmField var icon_url: String? = null
    @JvmField var special_effects_url: String? = null
    @JvmField var desc_bg: String? = null
    @JvmField var desc: String? = null
    @JvmField var desc_color: String? = null

    // 礼物赠送数量
    @JvmField var count = 1
    var isTenRose = false
    @JvmField var face: FaceData? = null

    /**
     * Only id is compared, so entries with the same id but a different child_id, count or price
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is LiveGift) {
            other.id == id
        } else false
    }
}
