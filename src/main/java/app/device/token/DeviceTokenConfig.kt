package app.device.token

import app.device.vendor.Vendor

data class DeviceTokenConfig(
    /**
     * 项目中使用的默认厂商，进行操作
     */
    val defaultVendor: Vendor = Vendor.ALI,

    /**
     * 阿里云盾配置，详细见 [AliDeviceTokenConfig]
     */
    val aliConfig: AliDeviceTokenConfig = AliDeviceTokenConfig(),

    /**
     * 网易易盾配置，详细见 [IxvaTecDeviceTokenConfig]
     */
    val ixvaTecConfig: IxvaTecDeviceTokenConfig = IxvaTecDeviceTokenConfig(
        produceId = "", businessId = ""
    ),
) {
    /**
     * With defaultVendor ALI: ALI and ALL give true, IXVATEC gives false. Only the default vendor or
     * ALL is supported.
     */
    fun supports(vendor: Vendor): Boolean {
        return defaultVendor == vendor || (vendor == Vendor.ALL)
    }
}
