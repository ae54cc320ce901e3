/*
 * Holds two nullable lists of id and name entries, professions and companys, and both stay null
 * until set.
 */
package cn.com.elradex.mine.editInfo.bean

import com.daltavia.core.common.bean.BaseBean
import java.util.ArrayList

class MineProfessionBean : BaseBean() {
    var professions: ArrayList<MineSchoolListBean>? = null
    var companys: ArrayList<MineSchoolListBean>? = null
}
