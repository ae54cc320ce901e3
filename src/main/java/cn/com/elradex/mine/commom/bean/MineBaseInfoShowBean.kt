/*
 * A data class holding three required lists: pledge strings, Profession and Region items.
 */
package cn.com.elradex.mine.commom.bean

import com.daltavia.core.common.bean.BaseModel

data class MineBaseInfoShowBean(
        var pledges: ArrayList<String>,
        var professions: ArrayList<Profession>,
        var region: ArrayList<Region>,
) : BaseModel()
