/*
 * Bean holding one song's metadata (name, singer, url, id, duration, size, image, year and MIME
 * type), each starting as null or zero.
 */
package com.cydanix.dranolor.dranolor_api.utils

import com.daltavia.core.common.bean.BaseBean

/*
* 歌曲实例
* */
class Song : BaseBean() {
    var name: String? = null
    var url: String? = null
    var id: String? = null
    var singer: String? = null
    var duration: Int? = 0
    var size: Long = 0L
    var image: String? = null
    var year: String? = null
    var mimeType: String? = null
}
