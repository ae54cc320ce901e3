/*
 * Holds two nullable recommendation switches, each starting as false rather than null.
 */
package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

class UserSetting : BaseBean() {
    var switch_personalized_recommendation: Boolean? = false
    var recommend_second_degree: Boolean? = false
}
