/*
 * Carries the uploader's id, name and avatar, each nullable and null by default.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

/** Who uploaded a song. */
class Uploader : BaseBean() {
  var id: String? = null
  var name: String? = null
  var avatar: String? = null
}
