/*
 * Request body holding an act value, default 1, and optional extend_uid strings.
 */
package cn.com.elradex.home.bean

import com.daltavia.core.common.bean.BaseBean
import java.util.ArrayList

class CardRequestBody(
    var act: Int = 1,
    var extend_uid: ArrayList<String>? = null
) : BaseBean()
