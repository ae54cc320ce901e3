/*
 * Holds a student id, which defaults to zero, and an image address.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 师徒数据
 */
class MentorData : BaseBean() {
    var student_id: Int = 0
    var line_img: String? = null // 图片地址
}
