package com.cydanix.dranolor.dranolor_api.bean.music

import com.daltavia.core.common.bean.BaseBean

/** A song menu (play list): its id, name, cover and the member who owns it. */
class SongListInfo : BaseBean() {
    var category_id: String? = null
    var name: String? = null
    var logo: String? = null
    /** How many songs the list holds. */
    var total: Int? = null
    var owner: Owner? = null

    class Owner : BaseBean() {
        var id: String? = null
        var name: String? = null
    }
}
