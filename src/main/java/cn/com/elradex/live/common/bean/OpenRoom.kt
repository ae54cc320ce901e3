/*
 * Wraps a single open flag that defaults to false.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class OpenRoom : BaseBean() {
    var open = false
}
