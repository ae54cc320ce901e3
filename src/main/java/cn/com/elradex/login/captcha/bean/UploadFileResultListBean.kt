package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean as b

/**
 * 文件上传result List bean
 */
class UploadFileResultListBean : b() {
    /**
     * Null until set and may be empty, so check both.
     */
    var pictures: List<UploadFileResultBean>? = null
}
