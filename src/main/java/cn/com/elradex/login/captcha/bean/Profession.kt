/*
 * Tree of professions for a picker: each node keeps its parent_id and a list of child professions.
 */
package cn.com.elradex.login.captcha.bean

import com.contrarywind.interfaces.IPickerViewData

import com.daltavia.core.common.bean.BaseBean

import java.util.ArrayList

/**
 * 职业定义
 */
data class Profession(
    val id: Int,
    var name: String,
    val parent_id: Int,
    var professions: ArrayList<Profession>
) : BaseBean(), IPickerViewData {
    /**
     * The picker shows only the name, never the id.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
