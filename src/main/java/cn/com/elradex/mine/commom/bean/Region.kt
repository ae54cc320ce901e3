/*
 * Nests regions as a tree through childen, and each node shows its name on a picker wheel.
 */
package cn.com.elradex.mine.commom.bean

import com.contrarywind.interfaces.IPickerViewData

import com.daltavia.core.common.bean.BaseBean

data class Region(val id: Int, var name: String, var childen: ArrayList<Region>) : BaseBean(), IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
