package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** The body of MomentApi setRelationWallBg: the url of the background now set on the wall. */
class CpRelationBgUrlWrapper : BaseBean() {

    var url: String? = null
}
