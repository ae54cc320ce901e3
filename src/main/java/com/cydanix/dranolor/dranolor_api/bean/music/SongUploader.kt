/*
 * BaseModel subclass with three nullable fields: name, avatar and member_id, all initially null.
 */
package com.cydanix.dranolor.dranolor_api.bean.music

import com.daltavia.mvvm.BaseModel

class SongUploader : BaseModel(0) {
    var name: String? = null
    var avatar: String? = null
    var member_id: Int? = null
}
