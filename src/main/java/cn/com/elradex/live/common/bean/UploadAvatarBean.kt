/*
 * Data class whose equals and copy use both the required url and avatar strings.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
data class UploadAvatarBean(var url: String, var avatar: String) : BaseBean()
