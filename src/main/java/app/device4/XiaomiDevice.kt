/*
 * Device returned for xiaomi and redmi brands, with three lazily built cached ROM values that
 * start as an empty name, version code -1 and an empty version.
 */
package app.device4

import com.daltavia.base.common.utils.CachedValue

class XiaomiDevice : Device() {

    val romName: Lazy<CachedValue<String>> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CachedValue("") }

    val romVersionCode: Lazy<CachedValue<Int>> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CachedValue(-1) }

    val romVersion: Lazy<CachedValue<String>> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CachedValue("") }

}
