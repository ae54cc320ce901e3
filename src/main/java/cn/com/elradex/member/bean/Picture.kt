package cn.com.elradex.member.bean

import lib.app.core.base.bean.BaseBean

/**
 * Only id is required; path defaults to empty and status to 0.
 */
data class Picture(@JvmField var id: Int, @JvmField var path: String = "", @JvmField var status: Int = 0) : BaseBean()
