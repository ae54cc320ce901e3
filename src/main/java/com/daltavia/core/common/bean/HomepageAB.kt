/*
 * Holds strings for even and odd, defaulting to B and A.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class HomepageAB : BaseBean() {
    var even: String = "B"
    var odd: String = "A"
}
