package cn.com.elradex.mine.commom.bean

import shared.core.base.common.model.BaseModel

class MineAutoRenewalBean : BaseModel() {
    /**
     * Null when absent, which differs from an empty list.
     */
    var result: ArrayList<AutoRenewalItemBean>? = null
}
