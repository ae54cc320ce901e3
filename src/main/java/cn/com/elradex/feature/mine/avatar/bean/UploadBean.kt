package cn.com.elradex.feature.mine.avatar.bean

import app.core.common.model.bean.BaseBean

/**
 *
 * @param avatar 用户头像
 */
data class UploadBean(var url: String, var avatar: String) : BaseBean()
