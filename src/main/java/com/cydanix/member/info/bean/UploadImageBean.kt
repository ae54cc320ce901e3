package com.cydanix.member.info.bean

import OooOO0o.Oooo.OooO0Oo.OooO0O0.OooO0oo.o00Ooo

/**
 * Both paths start null and isUploading starts false until assigned.
 */
class UploadImageBean: o00Ooo() {
    var filePath:String? = null
    var imgUrl:String? = null
    var isUploading:Boolean = false
}
