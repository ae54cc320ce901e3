package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean as o00Ooo

/**
 * Both paths start null and isUploading starts false until assigned.
 */
class UploadImageBean: o00Ooo() {
    var filePath:String? = null
    var imgUrl:String? = null
    var isUploading:Boolean = false
}
