/*
 * Holds a nullable list of picture strings, which stays null until set.
 */
package cn.com.elradex.feature.mine.avatar.bean

import com.daltavia.core.common.bean.BaseBean
class UploadFileListBean: BaseBean() {
    var pictures: List<String>? = null
}
