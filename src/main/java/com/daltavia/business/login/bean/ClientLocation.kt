/*
 * Holds a client's location as plain mutable fields: coordinates starting at 0.0, nullable address
 * parts, and two flags starting false.
 */
package com.daltavia.business.login.bean

import com.daltavia.core.common.bean.BaseBean
class ClientLocation : BaseBean() {
    var latitude = 0.0
    var longitude = 0.0
    var city: String? = null
    var province: String? = null
    var district: String? = null
    var distance: String? = null
    var country: String? = null
    var street: String? = null
    var refresh = false
    var hide = false

}
