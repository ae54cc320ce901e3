package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** The width and height of a picked image or video, as the publish request sends them. */
class ImageSizeEntity : BaseBean() {
    var width: Int = 0
    var height: Int = 0
}
