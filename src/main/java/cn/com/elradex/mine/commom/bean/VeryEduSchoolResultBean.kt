/*
 * Holds a nullable boolean result flag; null means it was never set.
 */
package cn.com.elradex.mine.commom.bean

import com.daltavia.core.common.bean.BaseModel

class VeryEduSchoolResultBean() : BaseModel() {
    var res: Boolean? = null
}
