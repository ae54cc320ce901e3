/*
 * Holds nullable money and money_arrival amounts, a creation time string and a status string.
 */
package cn.com.elradex.mine.commom.bean

import com.daltavia.core.common.bean.BaseModel

class MineBillBean : BaseModel() {
    var money: Int? = null
    var created_at: String? = null
    var status_str: String? = null
    var money_arrival: Int? = null
}
