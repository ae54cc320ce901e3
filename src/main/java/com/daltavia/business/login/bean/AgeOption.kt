/*
 * Holds a titled list of age strings plus selectIndex, which starts at -1.
 */
package com.daltavia.business.login.bean

import com.daltavia.core.common.bean.BaseBean
class AgeOption : BaseBean() {
    var title: String? = null
    var ages: ArrayList<String> = arrayListOf()
    var selectIndex: Int? = -1
}
