/*
 * Picks a Device subclass from the phone's brand, and gives every device a lazily created cached
 * boolean flag that starts as false.
 */
package app.device4

import app.resources3.LogHolder as LoggerHolder
import com.daltavia.base.common.utils.CachedValue
import com.daltavia.base.common.utils.DeviceUtil
import java.util.Locale

open class Device {
    companion object {
        fun create(): Device {
            // The brand is lowercased and trimmed before matching, so " Redmi " maps to
            // XiaomiDevice, while any unmatched brand gets the base Device.
            val name = DeviceUtil.getBrand().lowercase(Locale.CHINA).trim()
            LoggerHolder.get().i(DeviceUtil::class.java.simpleName, "AndroidDevice create $name")
            return when (name) {
                "huawei" -> HuaweiDevice()
                "honor" -> HonorDevice()
                "xiaomi", "redmi" -> XiaomiDevice()
                "oppo", "oneplus", "realme" -> DefaultDevice()
                "vivo" -> VivoDevice()
                else -> Device()
            }
        }
    }

    val lazyFlag: Lazy<CachedValue<Boolean>> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CachedValue(false) }
}
