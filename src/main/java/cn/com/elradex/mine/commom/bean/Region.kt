package cn.com.elradex.mine.commom.bean

import com.contrarywind.interfaces.IPickerViewData

import com.daltavia.core.common.bean.BaseBean as b

/**
 * childen nests further regions, so entries form a tree of any depth.
 */
data class Region(val id: Int, var name: String, var childen: ArrayList<Region>) : b(), IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
