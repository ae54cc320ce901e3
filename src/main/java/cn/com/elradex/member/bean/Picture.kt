/*
 * Carries a picture's numeric id, its path and an integer status.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
data class Picture(@JvmField var id: Int, @JvmField var path: String = "", @JvmField var status: Int = 0) : BaseBean()
