package app.lib.core.config

import com.daltavia.core.common.bean.modular.BaseModuleConfig

/**
 * Per-module configuration entries of the modular config table.
 */
class ModuleConfig {

    /** The IM module's entry: its minimum supported client version. */
    class ImConfig : BaseModuleConfig()
}
