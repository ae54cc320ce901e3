package app.core.common.base.utils

import app.common3.AppGlobals
import com.daltavia.base.common.utils.DeviceUtil

/** The device id to send when the device gives none: the one kept in the app's own files. */
object PrivacyStore {
    fun fallbackId(): String = DeviceUtil.getDistinctId(AppGlobals.appContext)
}
