/*
 * Holds optional per-module configuration; im stays null until set.
 */
package com.daltavia.core.configuration.bean.modular

import com.daltavia.core.common.bean.BaseBean
import app.lib.core.config.ModuleConfig

// 具体模块的配置表, 只是将其进行集中化
class ModularConfigBean : BaseBean() {
    var im: ModuleConfig.ImConfig? = null
}
