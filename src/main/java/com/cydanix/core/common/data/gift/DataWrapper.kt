package com.cydanix.core.common.data.gift

import com.cydanix.core.common.data.live.DranoLorMember
import java.io.Serializable

/** A ring gift between two members, with the blessing gift that answers it. */
class DataWrapper : Serializable {
    var gift: Gift? = null
    var member: DranoLorMember? = null
    var target: DranoLorMember? = null
    /** The headline shown with the pair (reach-relation dialog). */
    var title: String? = null
    var bless_gift: Gift? = null
    /** The room the ring was given in, where a blessing joins. */
    var room_id: Int? = null
    var room_type: Int? = null
}
