/*
 * Describes one entry below the message input: an icon, a title, show and red flags, and a type
 * compared against the constants below.
 */
package cn.com.elradex.msg.common.bean

import com.daltavia.core.common.bean.BaseBean
class MessageInputBottom : BaseBean() {

    var iconId: Int = 0
    var show = true
    var title: String? = null
    /**
     * The value -1 matches none of the BOTTOM_TYPE constants, which span 0 to 3.
     */
    var type = -1

    var isRed: Boolean = false

    companion object {
        const val BOTTOM_TYPE_1V1_AUDIO = 2
        const val BOTTOM_TYPE_1V1_VIDEO = 3
        const val BOTTOM_TYPE_CAMERA = 1
        const val BOTTOM_TYPE_PICTURE = 0
    }
}
