/*
 * Wraps a single is_gag flag that defaults to false.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class GagModel : BaseBean() {
    var is_gag = false
}
