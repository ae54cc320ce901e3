package com.cydanix.dranolor.dranolor_api.pretendcp.bean

import com.cydanix.feature.config.bean.PretendCpSceneBean
import com.daltavia.core.common.bean.BaseBean

/**
 * 假装情侣相关数据
 */
class PretendCpLoveValueListBean : BaseBean() {

    /**
     * 情侣公播情侣列表
     */
    var list: MutableList<PretendCpPairs>? = null

    /**
     * 场景信息
     */
    var scene_info: MutableList<PretendCpSceneBean>? = null
}
