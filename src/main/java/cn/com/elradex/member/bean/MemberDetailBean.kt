/*
 * Holds profile details as text, including house, car, marriage and residence fields. car_status
 * and love_purpose are strings here, while BaseMemberBean keeps car_status as an Int.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
class MemberDetailBean : BaseBean() {
    // 房产
    var house_status: String? = null

    var house_province: String? = null
    var house_city: String? = null

    var house_count: String? = null

    var car_status: String? = null

    // 公司
    var company: String? = null

    // 婚姻
    var marriage: String? = null

    // 住房
    var apartment_province: String? = null
    var apartment_city: String? = null

    // 征友宣言
    var love_purpose: String? = null
}
