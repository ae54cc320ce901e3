/*
 * Wraps one nullable ChannelConfigInfo in a result field.
 */
package com.daltavia.core.uikit.view.configure_ui.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class ChannelConfigureWrapper : BaseBean() {
    var result: ChannelConfigInfo? = null
}
