package com.daltavia.core.common.bean.modular

import com.daltavia.core.common.bean.BaseBean
/**
 * 关于业务模块 module 配置的 bean 实体类
 */
class ModularConfigBean : BaseBean() {
    // 礼物模块
    var gift: GiftConfig? = null


}
