/*
 * Wraps the list of upload results; null until set.
 */
package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 文件上传result List bean
 */
class UploadFileResultListBean : BaseBean() {
    var pictures: List<UploadFileResultBean>? = null
}
