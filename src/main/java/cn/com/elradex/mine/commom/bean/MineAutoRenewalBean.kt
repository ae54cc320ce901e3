/*
 * Wraps a nullable list of AutoRenewalItemBean; null differs from empty.
 */
package cn.com.elradex.mine.commom.bean

import com.daltavia.core.common.bean.BaseModel

class MineAutoRenewalBean : BaseModel() {
    var result: ArrayList<AutoRenewalItemBean>? = null
}
