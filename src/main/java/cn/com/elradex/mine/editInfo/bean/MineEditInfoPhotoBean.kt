/*
 * Tracks a photo's url with upload and review flags, both false by default.
 */
package cn.com.elradex.mine.editInfo.bean

import com.daltavia.core.common.bean.BaseBean

data class MineEditInfoPhotoBean(var isHasUpload: Boolean = false, var isHasReviewed: Boolean = false, var url: String = "") : BaseBean()
