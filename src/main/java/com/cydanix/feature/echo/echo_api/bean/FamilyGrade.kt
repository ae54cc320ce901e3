package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A family's fighting grade. */
class FamilyGrade : BaseBean() {
    var fighting_level: Int? = null
}
