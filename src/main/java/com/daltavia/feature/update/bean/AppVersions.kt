/*
 * Plain mutable holder for one app version record; every text field starts as null and status
 * starts at zero.
 */
package com.daltavia.feature.update.bean

import com.daltavia.core.common.bean.BaseBean

class AppVersions : BaseBean() {
    var id: String? = null
    var desc: String? = null
    var version_num: String? = null
    var url: String? = null
    var name: String? = null
    var title: String? = null
    var status = 0
    var created_at: String? = null
    var updated_at: String? = null
}
