/*
 * Nests a MomentPublishConfig whose text_count defaults to 0. The outer field stays null unless it
 * is assigned.
 */
package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * @Description: 业务模块相关配置接口响应
 */
class V3ModuleConfig : BaseBean() {
    var moment_publish_config: MomentPublishConfig? = null

    class MomentPublishConfig : BaseBean() {
        var text_count: Int = 0
    }
}
