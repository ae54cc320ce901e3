/*
 * Holds one nullable tag name, on top of whatever BaseBean provides.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean
class MomentMemberTag : BaseBean() {

    var tag_name: String? = null
}
