/*
 * Callback that gets a loaded config, which may be null, and is told when a save succeeds.
 */
package app.prinolia.callback

import com.daltavia.business.gift.api.prinolia.bean.PrinoLiaSettingBean

/**
 * gift wall config callback
 */
interface PrinoLiaConfigCallback {

    fun onLoadConfig(config: PrinoLiaSettingBean?)

    fun onSaveConfigSuccess()

}
