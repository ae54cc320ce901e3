/*
 * A family's grade and fighting level, with cur_ and up_ pairs for experience and member count.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

class FamilyGrade : BaseBean() {
  var grade: Int? = null
  var fighting_level: Int? = null
  var cur_empirical: Int? = null
  var up_empirical: Int? = null
  var cur_member_count: Int? = null
  var up_member_count: Int? = null
}
