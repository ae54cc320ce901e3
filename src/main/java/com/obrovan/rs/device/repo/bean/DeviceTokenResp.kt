package com.obrovan.rs.device.repo.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The risk server's reply to a device-token report: the umid it assigns to this device.
 */
class DeviceTokenResp : BaseBean() {
    var umid: String? = null
}
