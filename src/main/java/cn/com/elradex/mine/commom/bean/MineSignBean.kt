/*
 * Carries a nullable id, title and url, all three strings.
 */
package cn.com.elradex.mine.commom.bean

import com.daltavia.core.common.bean.BaseBean

data class MineSignBean(var id: String?, var title: String?, var url: String?) : BaseBean()
