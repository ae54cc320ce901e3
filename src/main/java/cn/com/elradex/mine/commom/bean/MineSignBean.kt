package cn.com.elradex.mine.commom.bean

import g.y.d.b.d.b

/**
 * All three fields are nullable; any of them may be missing.
 */
data class MineSignBean(var id: String?, var title: String?, var url: String?) : b()
