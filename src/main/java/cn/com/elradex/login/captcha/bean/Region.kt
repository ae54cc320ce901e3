/*
 * Region tree for a picker: each node nests its children in childen and shows its name.
 */
package cn.com.elradex.login.captcha.bean

import com.contrarywind.interfaces.IPickerViewData

import com.daltavia.core.common.bean.BaseBean

import java.util.ArrayList

/**
 * 城市
 */
data class Region(
    val id: Int,
    var name: String,
    var childen: ArrayList<Region>
) : BaseBean(), IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
