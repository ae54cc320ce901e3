/*
 * A place record that BaseMemberBean reuses for location, house, apartment and hometown, with
 * city, province and coordinates.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
class Location : BaseBean() {
    private var distance: String? = null

    // 城市名称
    @JvmField var city: String? = null
    @JvmField var city_id: String? = null
    @JvmField var province: String? = null
    @JvmField var province_id: String? = null
    /**
     * Both coordinates stay 0.0 when never set.
     */
    @JvmField var longitude = 0.0
    @JvmField var latitude = 0.0
    private var house_status = 0
    fun getDistance(): String? {
        return distance
    }

    fun setDistance(distance: String?) {
        this.distance = distance
    }

    fun getHouse_status(): Int {
        return house_status
    }

    fun setHouse_status(house_status: Int) {
        this.house_status = house_status
    }
}
