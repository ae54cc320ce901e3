package cn.com.elradex.mine.verification.bean

import com.daltavia.core.common.bean.BaseBean
/**
 * 阿里云认证
 * @property token String?
 * @property ticket_id String?
 */
class AliAuthModel : BaseBean() {
    // 验证状态
    var success = false

    /**
     * Defaults to false; this stays false until the field is assigned.
     */
    var face = false
    var token: String? = null
    var ticket_id: String? = null
}
