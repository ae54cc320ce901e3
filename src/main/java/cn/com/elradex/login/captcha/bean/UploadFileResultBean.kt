/*
 * One upload result: path, status (0 by default) and comment.
 */
package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 文件上传result bean
 */
class UploadFileResultBean : BaseBean() {
    var path: String? = null
    var status: Int = 0
    var comment: String? = null
}
