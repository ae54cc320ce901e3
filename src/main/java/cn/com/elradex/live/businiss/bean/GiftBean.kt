/*
 * Gift record with id, display name and icon URL, all of them nullable.
 */
package cn.com.elradex.live.businiss.bean

import com.daltavia.core.common.bean.BaseBean
data class GiftBean(var Id: Int?, var name: String?, var icon_url: String?) : BaseBean()
