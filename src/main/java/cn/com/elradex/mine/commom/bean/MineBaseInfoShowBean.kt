package cn.com.elradex.mine.commom.bean

import shared.core.base.common.model.BaseModel

/**
 * All three lists are required and non-null in the constructor.
 */
data class MineBaseInfoShowBean(
        var pledges: ArrayList<String>,
        var professions: ArrayList<Profession>,
        var region: ArrayList<Region>,
) : BaseModel()
