package cn.com.elradex.live.common.bean

import com.app.base.bean.model.BaseBean

/**
 * Data class, so equals and copy cover url and avatar, both non-null.
 */
data class UploadAvatarBean(var url: String, var avatar: String) : BaseBean()
