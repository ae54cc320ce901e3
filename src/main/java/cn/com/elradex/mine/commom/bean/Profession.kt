package cn.com.elradex.mine.commom.bean

import com.contrarywind.interfaces.IPickerViewData

import com.daltavia.core.common.bean.BaseBean

/**
 * 职业
 *
 * @property id 职业id
 * @property name 职业名
 * @property parent_id 职业父ID
 * @property professions 子职业
 */
data class Profession(val id: Int, var name: String, val parent_id: Int, var professions: ArrayList<Profession>) : BaseBean(), IPickerViewData {
    /**
     * Only name is returned as picker text; id and parent_id are never shown.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
