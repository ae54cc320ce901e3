/*
 * Describes one task, where only icon_url is non-null and the rest may be null.
 */
package cn.com.elradex.mine.commom.bean

import com.daltavia.core.common.bean.BaseBean

data class TaskBean(var mission_desc: String?, var reward_desc: String?, var icon_url: String, var is_finish: Boolean?) : BaseBean()
