/*
 * Holds a list of pictures, which stays null when never set, unlike an empty list.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
open class FriendsCircle : BaseBean() {
    @JvmField var pictures: ArrayList<Picture>? = null
}
