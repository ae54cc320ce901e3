package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

class UploadImageBean: BaseBean() {
    /**
     * Both the file path and the image URL start as null until assigned.
     */
    var filePath:String? = null
    var imgUrl:String? = null
    /**
     * Starts false on construction.
     */
    var isUploading:Boolean = false
}
