package cn.com.elradex.feature.mine.avatar.bean

import com.daltavia.core.common.bean.BaseBean
/**
 *
 * @param avatar 用户头像
 */
data class UploadBean(var url: String, var avatar: String) : BaseBean()
